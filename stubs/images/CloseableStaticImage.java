// Stand-in for the image library's static bitmap image (scrambled name, not served). It holds its
// own clone of the bitmap reference, so the decoder may close the one it passed in.
package images;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.QualityInfo;

public class CloseableStaticImage extends CloseableImage {
    public final CloseableReference bitmapReference;
    public final QualityInfo qualityInfo;
    public final int width;
    public final int height;

    public CloseableStaticImage(CloseableReference bitmapReference, QualityInfo qualityInfo, int width, int height) {
        this.bitmapReference = bitmapReference.clone();
        this.qualityInfo = qualityInfo;
        this.width = width;
        this.height = height;
    }
}
