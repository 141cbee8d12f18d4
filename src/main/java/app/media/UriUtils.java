/*
 * Static helpers that classify a Uri by its scheme or by its string prefix.
 */
package app.media;

import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

public abstract class UriUtils {
    public static final Uri DISPLAY_PHOTO_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "display_photo");

    public static String getScheme(Uri uri) {
        // Returning null for a null uri lets isHttpUri(null) return false instead of throwing.
        if (uri == null)
            return null;
        return uri.getScheme();
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // Matches by string prefix, so any URI under the external or internal image content URIs
        // counts. A null uri throws NullPointerException here.
        String uriString = uri.toString();
        return uriString.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) || uriString.startsWith(MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString());
    }

    public static boolean isHttpUri(Uri uri) {
        final String scheme = getScheme(uri);
        // Requires an exact lowercase match of the scheme.
        return "https".equals(scheme) || "http".equals(scheme);
    }
}
