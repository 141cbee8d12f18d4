// Stand-in for the image library's per-format decoders (scrambled name, not served).
// Kind 0 decodes a JPEG with the platform decoder held in owner; kind 1 routes an image of the
// ImageDecoderChain held in owner to the decoder for its format.
package decoders;

import app.image.ImageDecodeException;
import app.image.ImageDecoder2;
import app.image.ImageDecoderChain;

import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.QualityInfo;

import images.CloseableImage;
import images.CloseableStaticImage;
import images.EncodedImage;
import platform.PlatformBitmapFactory;

public final class ProgressiveDecoder implements ImageDecoder2 {
    public final Object owner;
    public final int kind;

    public ProgressiveDecoder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
        if (kind == 0) {
            CloseableReference reference = ((PlatformBitmapFactory) owner).decodeFromEncodedImage(encodedImage, options.bitmapConfig);
            try {
                encodedImage.parseMetadataIfNeeded();
                return new CloseableStaticImage(reference, qualityInfo, encodedImage.width, encodedImage.height);
            } finally {
                reference.close();
            }
        }
        ImageDecoderChain chain = (ImageDecoderChain) owner;
        ImageFormat format = encodedImage.imageFormat;
        if (format == DefaultImageFormats.JPEG) {
            return chain.defaultDecoder.decode(encodedImage, length, qualityInfo, options);
        }
        if (format == DefaultImageFormats.GIF || format == DefaultImageFormats.WEBP_ANIMATED) {
            // A caller that asks for a still image gets the first frame decoded statically.
            if (options.forceStaticImage) {
                return chain.decodeStatic(encodedImage, options);
            }
            return chain.animatedDecoder.decode(encodedImage, length, qualityInfo, options);
        }
        if (format == null || format == ImageFormat.UNKNOWN) {
            throw new ImageDecodeException("unknown image format", encodedImage);
        }
        return chain.decodeStatic(encodedImage, options);
    }
}
