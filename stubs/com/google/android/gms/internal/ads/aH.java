// Stand-in for a scrambled string-building helper of the ads SDK (not served).
package com.google.android.gms.internal.ads;

public final class aH {
    /** Appends value and suffix to sb and returns the whole string. */
    public static String m(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** A builder holding prefix, value and suffix, for the caller to append to. */
    public static StringBuilder n(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
