// Stand-in for the Play in-app review manager internals (not served by these names). The service
// client exists only when the Play Store app is installed; without it the review request fails.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.PlayLogger;
import reviewservice.ReviewServiceClient;

public final class ReviewManagerImpl {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public final ReviewServiceClient serviceClient;

    public ReviewManagerImpl(Context context) {
        this.packageName = context.getPackageName();
        ReviewServiceClient client = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            client = new ReviewServiceClient();
        } catch (PackageManager.NameNotFoundException e) {
            // No store: the request fails with status -1.
        }
        this.serviceClient = client;
    }
}
