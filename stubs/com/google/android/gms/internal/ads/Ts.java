// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a service connection holding its service l (a vz) once bound.
package com.google.android.gms.internal.ads;

public final class Ts {
    public Object l;
}
