/*
 * Holds one font item's label view, which FontAdapter assigns after inflation and restyles on each
 * bind.
 */
package app.sticker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public FontViewHolder(View itemView) {
        super(itemView);
    }
}
