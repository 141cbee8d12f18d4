// Stand-in for androidx.browser's CustomTabsIntent (not served): build() gives the intent, and
// launchUrl opens the link with a plain ACTION_VIEW intent.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {
    public static final class Builder {
        public CustomTabsIntent build() {
            return new CustomTabsIntent();
        }
    }

    public void launchUrl(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Unlike androidx, adds NEW_TASK outside activities.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
