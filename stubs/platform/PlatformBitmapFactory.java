// Stand-in for the image library's platform decoder (scrambled name, not served): decodes the
// encoded bytes with Android's BitmapFactory into a reference that recycles the bitmap on close.
package platform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;

import images.EncodedImage;

public class PlatformBitmapFactory {

    public CloseableReference<Bitmap> decodeFromEncodedImage(EncodedImage encodedImage, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        Bitmap bitmap = BitmapFactory.decodeStream(encodedImage.getInputStream(), null, options);
        return CloseableReference.of(bitmap, SimpleBitmapReleaser.getInstance());
    }
}
