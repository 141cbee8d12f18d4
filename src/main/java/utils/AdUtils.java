package utils;

import android.content.Context;
import android.widget.Toast;

import com.jalsanex.colorfillgame.LoadingDialog;

/**
 * What the ad placements show the user: a short message, and the loading dialog taken down.
 */
public final class AdUtils {

    public static void showMessage(Context context, String text) {
        // Like any Toast, this must be called on the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void hideLoading() {
        // The same dismissal the interstitial callbacks use.
        LoadingDialog.dismissLoadingDialog();
    }
}
