// Stand-in for the Realtime Database SDK's URL parser (not served): "scheme://host/a/b" gives the
// root "scheme://host" and the path "a/b".
package urls;

import android.net.Uri;

import realtime.DatabaseSetupException;
import realtime.Path;

public final class UrlParser {
    public static ParsedUrl parse(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new DatabaseSetupException("Invalid Firebase Database url specified: " + url);
        }
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+|/+$", "");
        // Any port is dropped here, while the SDK keeps host and port in the repo info.
        return new ParsedUrl(uri.getScheme() + "://" + uri.getHost(), new Path(path));
    }
}
