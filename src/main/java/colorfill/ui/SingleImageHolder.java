package colorfill.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for sticker rows: one image whose background marks selection.
 */
public final class SingleImageHolder extends RecyclerView.ViewHolder
{
    public ImageView image;

    public SingleImageHolder(View view)
    {
        super(view);
    }
}
