// Stand-in for the core library's font callback under a scrambled name (not served by this name).
package fonts;

import android.graphics.Typeface;

public interface FontRetrievedCallback {
    void onFontRetrieved(Typeface typeface);
}
