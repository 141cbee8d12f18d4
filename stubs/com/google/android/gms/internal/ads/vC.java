// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): an executor type.
package com.google.android.gms.internal.ads;

public interface vC {
}
