/*
 * Covers the UriUtils helpers. A null URI gives a null scheme and is not HTTP. Only lower-case
 * http and https count as HTTP. Media-store URIs are matched by prefix against the images content
 * URIs.
 */
package app.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UriUtilsTest {
    @Test
    public void nullUriHasNoSchemeAndIsNotHttp() {
        assertNull(UriUtils.getScheme(null));
        assertFalse(UriUtils.isHttpUri(null));
    }

    @Test
    public void httpSchemesAreCaseSensitive() {
        assertTrue(UriUtils.isHttpUri(Uri.parse("https://example.com/a.png")));
        assertTrue(UriUtils.isHttpUri(Uri.parse("http://example.com/a.png")));
        // Uri.parse keeps the case of the scheme, so the upper-case form fails the comparison.
        assertFalse(UriUtils.isHttpUri(Uri.parse("HTTP://example.com/a.png")));
        assertFalse(UriUtils.isHttpUri(Uri.parse("file:///sdcard/a.png")));
    }

    @Test
    public void mediaStoreUrisMatchByPrefix() {
        Uri item = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "12");
        assertTrue(UriUtils.isMediaStoreUri(item));
        assertTrue(UriUtils.isMediaStoreUri(MediaStore.Images.Media.INTERNAL_CONTENT_URI));
        // This URI falls under neither images content prefix, so it is rejected.
        assertFalse(UriUtils.isMediaStoreUri(UriUtils.DISPLAY_PHOTO_URI));
    }
}
