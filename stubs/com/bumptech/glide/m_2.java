// Stand-in for the Realtime Database SDK's Query (not served; the scrambled name sits in another
// library's package): c is set once an orderBy was called, d the repo, f the path, g the params.
package com.bumptech.glide;

import p4.f_2;
import p4.l_2;
import u4.e_2;

public class m_2 {
    public boolean c;
    public final Object d;
    public final Object f;
    public final Object g;

    public m_2(l_2 repo, f_2 path, e_2 params) {
        this.d = repo;
        this.f = path;
        this.g = params;
    }
}
