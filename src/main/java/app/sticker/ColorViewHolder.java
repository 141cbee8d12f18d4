/*
 * Holds one color item's swatch and checkmark views, which ColorAdapter assigns right after
 * inflation.
 */
package app.sticker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView swatch;
    public ImageView checkmark;

    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
