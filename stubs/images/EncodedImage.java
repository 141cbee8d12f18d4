// Stand-in for the image library's encoded image (scrambled name, not served): the bytes of one
// image as they have arrived so far, with the metadata the decoders read.
package images;

import android.graphics.BitmapFactory;

import com.facebook.imageformat.ImageFormat;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class EncodedImage {
    public final byte[] bytes;
    public ImageFormat imageFormat;
    public int width = -1;
    public int height = -1;

    public EncodedImage(byte[] bytes) {
        this.bytes = bytes;
    }

    public int getSize() {
        return bytes.length;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(bytes);
    }

    /** Reads the dimensions once; the format is left to whoever detects it. */
    public void parseMetadataIfNeeded() {
        if (width < 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            width = options.outWidth;
            height = options.outHeight;
        }
    }
}
