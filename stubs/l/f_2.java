// Stand-in for androidx.browser's Custom Tabs intent builder (not served): a() builds, and
// a(context, uri) opens the link with a plain ACTION_VIEW intent.
package l;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class f_2 {
    public f_2 a() {
        return this;
    }

    public void a(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
