// Stand-in for the Audience Network SDK (not served): the SDK's ad activity. Its delegate calls
// back into the activity's own (super) lifecycle through these static accessors.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * This stub overrides no lifecycle method, so the system runs Activity's own; the SDK's activity
 * overrides them to hand each one to its AudienceNetworkActivityApi delegate.
 */
public class AudienceNetworkActivity extends Activity {
    public static void access$001(AudienceNetworkActivity a, Bundle bundle) { a.superOnCreate(bundle); }

    public static void access$101(AudienceNetworkActivity a) { a.superOnStart(); }

    public static void access$201(AudienceNetworkActivity a) { a.superOnPause(); }

    public static void access$301(AudienceNetworkActivity a) { a.superOnResume(); }

    public static void access$401(AudienceNetworkActivity a) { a.superOnStop(); }

    public static void access$501(AudienceNetworkActivity a, Bundle bundle) { a.superOnSaveInstanceState(bundle); }

    public static void access$601(AudienceNetworkActivity a) { a.superFinish(); }

    public static void access$701(AudienceNetworkActivity a) { a.superOnDestroy(); }

    public static void access$801(AudienceNetworkActivity a) { a.superOnBackPressed(); }

    public static void access$901(AudienceNetworkActivity a, Configuration c) { a.superOnConfigurationChanged(c); }

    public static boolean access$1001(AudienceNetworkActivity a, MotionEvent e) { return a.superOnTouchEvent(e); }

    public static void access$1101(AudienceNetworkActivity a, int request, int result, Intent data) { a.superOnActivityResult(request, result, data); }

    public static void access$1201(AudienceNetworkActivity a, String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { a.superDump(prefix, fd, writer, args); }

    void superOnCreate(Bundle bundle) { super.onCreate(bundle); }

    void superOnStart() { super.onStart(); }

    void superOnPause() { super.onPause(); }

    void superOnResume() { super.onResume(); }

    void superOnStop() { super.onStop(); }

    void superOnSaveInstanceState(Bundle bundle) { super.onSaveInstanceState(bundle); }

    void superFinish() { super.finish(); }

    void superOnDestroy() { super.onDestroy(); }

    void superOnBackPressed() { super.onBackPressed(); }

    void superOnConfigurationChanged(Configuration c) { super.onConfigurationChanged(c); }

    boolean superOnTouchEvent(MotionEvent e) { return super.onTouchEvent(e); }

    void superOnActivityResult(int request, int result, Intent data) { super.onActivityResult(request, result, data); }

    void superDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { super.dump(prefix, fd, writer, args); }
}
