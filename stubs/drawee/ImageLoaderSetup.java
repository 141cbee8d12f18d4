// Stand-in for the image library's initialization flag (a scrambled library internal, not served).
package drawee;

public final class ImageLoaderSetup {
    public static boolean initialized;
}
