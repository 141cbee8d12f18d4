// Stand-in for the default uri loader a resource loader falls back on (scrambled name).
package modelloading;

public final class LoaderDefaults {
    public static final LoaderDefaults DEFAULT = new LoaderDefaults();
}
