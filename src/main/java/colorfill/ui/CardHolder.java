/*
 * Holds a colour-card row's CardView and check mark, which PaletteAdapter assigns right after
 * inflating the row.
 */
package colorfill.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardHolder extends RecyclerView.ViewHolder
{
    public CardView card;
    public ImageView check;

    public CardHolder(View view)
    {
        super(view);
    }
}
