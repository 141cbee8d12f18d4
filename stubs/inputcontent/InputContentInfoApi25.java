// Stand-in for androidx's API 25 input-content holder (private in androidx.core, scrambled here):
// the content uri, its description and the link uri of committed keyboard content.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfoApi25 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
