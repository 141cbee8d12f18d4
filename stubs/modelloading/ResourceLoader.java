// Stand-in for Glide's resource-id loader under its scrambled name.
package modelloading;

import android.content.res.Resources;

public final class ResourceLoader implements Loader {
    public final Resources resources;
    public final LoaderDefaults defaults;

    public ResourceLoader(Resources resources, LoaderDefaults defaults) {
        this.resources = resources;
        this.defaults = defaults;
    }
}
