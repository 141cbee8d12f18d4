// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): the overlay service callback for a client and its listener.
package com.google.android.gms.internal.ads;

public final class Cz {
    public final Dz client;
    public final Object listener;

    public Cz(Dz client, Object listener) {
        this.client = client;
        this.listener = listener;
    }
}
