// Stand-in for the image library's list of image extras a decoded image may carry (scrambled name,
// not served).
package images;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ImageMetadata {
    public static final Set<String> SUPPORTED_KEYS = new HashSet<>(Arrays.asList(
            "encoded_size", "encoded_width", "encoded_height", "uri_source", "image_format", "bitmap_config", "is_rounded"));
}
