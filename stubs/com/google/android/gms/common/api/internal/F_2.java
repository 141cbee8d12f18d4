// Stand-in for a Play services lifecycle fragment (scrambled, not served): the lifecycle state c
// reached (1 created .. 5 destroyed) and the saved bundle d.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public final class F_2 {
    public int c;
    public Bundle d;
}
