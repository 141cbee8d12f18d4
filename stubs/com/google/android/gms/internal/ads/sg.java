// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an event listener that takes an event with alternating keys and values.
package com.google.android.gms.internal.ads;

public class sg implements ng {
    public void c(String event, String[] keysAndValues) {
    }
}
