// Stand-in for the Realtime Database SDK's value event registration (not served).
package p4;

import java.util.concurrent.atomic.AtomicBoolean;

import realtime.ValueEventListener;

public final class D_2 {
    /** Set once the registration is removed; a removed one gets no more events. */
    public final AtomicBoolean a = new AtomicBoolean();
    public G_2 b;
    public boolean c;
    public final l_2 d;
    public final ValueEventListener e;
    public final u4.f_2 f;

    public D_2(l_2 repo, ValueEventListener listener, u4.f_2 spec) {
        this.d = repo;
        this.e = listener;
        this.f = spec;
    }
}
