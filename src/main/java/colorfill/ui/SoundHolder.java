package colorfill.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for sound rows: a name label and a check icon that doubles as the click target.
 */
public final class SoundHolder extends RecyclerView.ViewHolder
{
    public ImageView check;
    public TextView label;

    public SoundHolder(View view)
    {
        super(view);
    }
}
