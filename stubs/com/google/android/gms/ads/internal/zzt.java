// Stand-in for an ads SDK internal view holder (ads SDK not served): only the touch handler field
// that TouchListener reads.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.h5_2;

public class zzt {
    public h5_2 j;
}
