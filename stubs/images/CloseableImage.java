// Stand-in for the image library's decoded image (scrambled name, not served).
package images;

import java.util.HashMap;
import java.util.Map;

public class CloseableImage {
    public final Map<String, Object> extras = new HashMap<>();
}
