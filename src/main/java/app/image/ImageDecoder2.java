/*
 * Decodes an encoded image of a given length, quality and options into a closeable image.
 */
package app.image;

import images.CloseableImage;
import com.facebook.imagepipeline.image.QualityInfo;
import images.EncodedImage;

import com.facebook.imagepipeline.common.ImageDecodeOptions;

public interface ImageDecoder2 {

    CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions imageDecodeOptions);
}
