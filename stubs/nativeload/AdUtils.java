// Stand-in for the native-code loader holder of the image pipeline (a scrambled library internal,
// not served): keeps the fallback loader MyApplication installs when native init is unavailable.
package nativeload;

public final class AdUtils {
    public static Object loader;

    public static synchronized void setLoader(Object newLoader) {
        loader = newLoader;
    }
}
