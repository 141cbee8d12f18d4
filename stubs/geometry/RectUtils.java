// Stand-in for an image library switch (a scrambled library internal, not served).
package geometry;

public final class RectUtils {
    public static boolean enabled;
}
