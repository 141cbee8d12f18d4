// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): the type of an owner's engine.
package com.google.android.gms.internal.ads;

public interface dM {
}
