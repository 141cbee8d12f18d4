/*
 * Shows one color swatch per Integer color in the list it is given, for the text editor. Each bind
 * draws an oval ShapeDrawable filled with that color and shows a checkmark only on the row whose
 * position equals the fragment's colorIndex, so that field is the selection state shared with the
 * fragment. Taps on a swatch go to an OptionClickListener built with this adapter and the holder.
 */
package app.sticker;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanex.colorfillgame.R;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Colors in display order. The constructor stores the caller's list without copying it, so a
     * position here is the same number the fragment keeps in colorIndex.
     */
    public final ArrayList<Integer> colors;
    public final TextEditFragment fragment;

    public ColorAdapter(TextEditFragment fragment, ArrayList<Integer> colors) {
        this.fragment = fragment;
        this.colors = colors;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return colors.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color, viewGroup, false);
        ColorViewHolder colorViewHolder = new ColorViewHolder(inflateItem);
        colorViewHolder.swatch = (ImageView) inflateItem.findViewById(R.id.swatch);
        colorViewHolder.checkmark = (ImageView) inflateItem.findViewById(R.id.checkmark);
        return colorViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        // A recycled holder can still carry the checkmark from its previous row, so the else
        // branch hides it on every bind.
        if (fragment.colorIndex == position) {
            viewHolder.checkmark.setImageResource(R.drawable.checkmark_black);
            viewHolder.checkmark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkmark.setVisibility(View.INVISIBLE);
        }
        ImageView swatch = viewHolder.swatch;
        int color = colors.get(position);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        // getDimension returns pixels as a float and the cast truncates, so 40.7 px becomes 40.
        // requireActivity throws if the fragment is detached.
        shapeDrawable.setIntrinsicWidth((int) fragment.requireActivity().getResources().getDimension(R.dimen.colorsit));
        shapeDrawable.setIntrinsicHeight((int) fragment.requireActivity().getResources().getDimension(R.dimen.colorsit));
        shapeDrawable.getPaint().setColor(color);
        swatch.setImageDrawable(shapeDrawable);

        viewHolder.swatch.setOnClickListener(new app.listeners.OptionClickListener(6, this, viewHolder));
    }
}
