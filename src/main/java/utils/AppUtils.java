package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

/**
 * Small helpers the screens share.
 */
public final class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Requires connected, not just connecting. No active network gives false.
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The view with this id inside root, or null. */
    public static View findChildViewById(int id, View root) {
        // root must not be null. The search includes root itself.
        return root.findViewById(id);
    }

    /** Where pictures are saved below API 29: Pictures/ChristmasColoring, the bucket MyWorkActivity lists. */
    public static java.io.File getSaveDirectory() {
        // Written to directly only below API 29. Newer versions go through MediaStore instead.
        return new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ChristmasColoring");
    }
}
