// Stand-in for a scrambled internal (not served): null checks on values the home screen uses.
package com.google.android.gms.internal.ads;

public final class rG {
    public static void h(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void j(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
