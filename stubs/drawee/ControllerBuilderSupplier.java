// Stand-in for the image library's drawee controller builder supplier (a scrambled library internal, not served).
package drawee;

import android.content.Context;

public final class ControllerBuilderSupplier {
    public final Context context;

    public ControllerBuilderSupplier(Context context) {
        this.context = context;
    }
}
