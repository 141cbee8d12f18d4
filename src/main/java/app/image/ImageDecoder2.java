package app.image;

import images.CloseableImage;
import images.DecodeOptions;
import images.EncodedImage;

import options.ImageDecodeOptions;

/**
 * Decodes an encoded image into a closeable image with the given options.
 */
public interface ImageDecoder2 {

    CloseableImage decode(EncodedImage encodedImage, int i, DecodeOptions decodeOptions, ImageDecodeOptions imageDecodeOptions);
}
