// Stand-in for the image library's decoder constants (scrambled name, not served).
package images;

public final class DecoderConstants {
    public static final int DEFAULT_ROTATION = 0;
}
