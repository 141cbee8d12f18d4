/*
 * Holds a swatch image and check mark for one row; PaletteAdapter assigns both right after
 * inflation.
 */
package colorfill.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder
{
    public ImageView checkMark;
    public ImageView swatch;

    public ImageHolder(View view)
    {
        super(view);
    }
}
