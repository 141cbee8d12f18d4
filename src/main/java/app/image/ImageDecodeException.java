package app.image;

import images.EncodedImage;

/** Exception thrown when failing to decode an image. */
public final class ImageDecodeException extends RuntimeException {
    /**
     * The image that failed to decode, kept for whoever handles the error.
     */
    public final EncodedImage encodedImage;

    public ImageDecodeException(String message, EncodedImage encodedImage) {
        super(message);
        this.encodedImage = encodedImage;
    }
}
