// Stand-in for a Realtime Database SDK task (not served); kind 1 adds a value event registration
// to the query's repo, which answers with the current snapshot.
package k4;

import com.bumptech.glide.m_2;

import p4.D_2;
import p4.l_2;

public final class j_2 implements Runnable {
    public final m_2 query;
    public final D_2 registration;
    public final int kind;

    public j_2(m_2 query, D_2 registration, int kind) {
        this.query = query;
        this.registration = registration;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((l_2) query.d).addEventCallback(registration);
                break;
            default:
                break;
        }
    }
}
