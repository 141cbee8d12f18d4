// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an event listener.
package com.google.android.gms.internal.ads;

public interface ng {
}
