/*
 * Decodes encoded images. decode first fills in a missing or unknown format by reading the stream,
 * then hands the image to a progressive decoder that is built with a reference to this chain.
 * decodeStatic is a separate path: it turns the image into a platform bitmap and wraps it as a
 * full-quality static image, using the width and height from its metadata.
 */
package app.image;

import images.CloseableImage;
import images.CloseableStaticImage;
import com.facebook.imagepipeline.image.QualityInfo;
import images.EncodedImage;
import images.ImageMetadata;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;

import decoders.AnimatedDecoder;
import decoders.ProgressiveDecoder;

import com.facebook.imagepipeline.common.ImageDecodeOptions;

import platform.PlatformBitmapFactory;

import com.facebook.common.references.CloseableReference;

import com.facebook.common.internal.Throwables;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class ImageDecoderChain implements ImageDecoder2 {

    public final ImageDecoder2 defaultDecoder;
    public final ImageDecoder2 animatedDecoder;
    public final ProgressiveDecoder progressiveDecoder;
    public final PlatformBitmapFactory bitmapFactory;

    public ImageDecoderChain(ProgressiveDecoder defaultDecoder, AnimatedDecoder animatedDecoder, PlatformBitmapFactory bitmapFactory) {
        super();
        // The decoder that decode uses is created here from this chain; the defaultDecoder
        // argument is stored in its own field instead.
        this.progressiveDecoder = new ProgressiveDecoder(this, 1);
        this.defaultDecoder = defaultDecoder;
        this.animatedDecoder = animatedDecoder;
        this.bitmapFactory = bitmapFactory;
    }

    /** Detects the image format when it is still unknown, then decodes through the progressive decoder. */
    @Override
    public CloseableImage decode(
            EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions imageDecodeoptions) {
        // Null options fail here, before any metadata is parsed.
        Objects.requireNonNull(imageDecodeoptions);
        encodedImage.parseMetadataIfNeeded();
        ImageFormat imageFormat = encodedImage.imageFormat;
        // The format is read from the stream only when metadata left it null or UNKNOWN. A null
        // stream leaves it unchanged.
        if (imageFormat == null || imageFormat == ImageFormat.UNKNOWN) {
            InputStream stream = encodedImage.getInputStream();
            if (stream != null) {
                ImageFormat detectedFormat;
                try {
                    // lets the catch clause compile even if the call does not declare IOException
                    if (false) {
                        throw (IOException) null;
                    }
                    detectedFormat = ImageFormatChecker.getImageFormat(stream);
                } catch (IOException e) {
                    Throwables.propagate(e);
                    // propagate rethrows the failure; this throw only tells the compiler the path
                    // ends, so detectedFormat is always assigned below.
                    throw null;
                }
                // The detected format is written back onto the encoded image, so the progressive
                // decoder sees it.
                encodedImage.imageFormat = detectedFormat;
            }
        }
        return progressiveDecoder.decode(encodedImage, length, qualityInfo, imageDecodeoptions);
    }

    /**
     * Decodes images using the default Android platform's mechanism into an {@link
     * CloseableStaticImage}.
     */
    public final CloseableStaticImage decodeStatic(
            EncodedImage encodedImage, ImageDecodeOptions imageDecodeoptions) {
        Bitmap.Config bitmapConfig = imageDecodeoptions.bitmapConfig;
        CloseableReference bitmapReference;
        // This reference is owned here, and the finally block closes it on every path, including
        // when building the static image throws.
        bitmapReference =
                bitmapFactory.decodeFromEncodedImage(encodedImage, bitmapConfig);
        CloseableStaticImage staticImage;
        try {
            QualityInfo fullQuality = ImmutableQualityInfo.FULL_QUALITY;
            encodedImage.parseMetadataIfNeeded();
            int width = encodedImage.width;
            encodedImage.parseMetadataIfNeeded();
            int height = encodedImage.height;
            staticImage = new CloseableStaticImage(
                    bitmapReference,
                    fullQuality,
                    width,
                    height);
            Boolean isRounded = Boolean.FALSE;
            // The is_rounded extra is set to false only when ImageMetadata lists it as a supported
            // key.
            if (ImageMetadata.SUPPORTED_KEYS.contains("is_rounded")) {
                staticImage.extras.put("is_rounded", isRounded);
            }
        } finally {
            bitmapReference.close();
        }
        return staticImage;
    }

}
