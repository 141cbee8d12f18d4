// Stand-in for the ads SDK's overlay state (scrambled, not served): the stored text and state the
// overlay events set and clear, and the sink the events are reported to.
package com.google.android.gms.ads.internal.overlay;

import java.util.Map;

public class zzx {
    public String a;
    public Object b;
    public boolean e;

    public void a(String event, Map<String, String> params) {
    }
}
