/*
 * Holds four views of the picture list layout as final fields, set once in the constructor.
 * PictureListRunnable reads progressBar and recyclerDraws from it to replace the spinner with the
 * grid.
 */
package viewbinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Ow;

/**
 * Views of the picture list layout, which ColorDrawListActivity looks up by hand.
 */
public final class ColorDrawListBinding {
    public final RelativeLayout root;
    public final Ow header;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerDraws;

    public ColorDrawListBinding(RelativeLayout root, Ow header, ProgressBar progressBar, RecyclerView recyclerDraws) {
        this.root = root;
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerDraws = recyclerDraws;
    }
}
