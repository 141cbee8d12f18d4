// Stand-in for the Realtime Database SDK's DatabaseReference (not served): a query at a path with
// default parameters; i(child) is child(). Also read as k4.d_2, data.AdSettings, services.AdsService.
package realtime;

import com.bumptech.glide.m_2;

import p4.f_2;
import p4.l_2;
import u4.e_2;

public final class DatabaseRef extends m_2 {
    public DatabaseRef(l_2 repo, f_2 path) {
        super(repo, path, new e_2());
    }

    public DatabaseRef i(String child) {
        return new DatabaseRef((l_2) d, ((f_2) f).child(child));
    }
}
