/*
 * Lists fonts for the text editor, and each row shows the same sample text in its font. The
 * typeface comes from the BackgroundModel url: rows before assetCount load it from the app's
 * assets under font/, and later rows load it from a file path. The row at selectedIndex gets white
 * text and the others get off-white. Taps go to an OptionClickListener built with this adapter and
 * the holder.
 */
package app.sticker;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.utils.BackgroundModel;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public final class FontAdapter extends RecyclerView.Adapter {
    /**
     * In the only construction shown, fragment and owner are the same fragment. fragment supplies
     * the assets and owner supplies the colors.
     */
    public final TextEditFragment fragment;
    public final TextEditFragment owner;
    /**
     * Position whose label is drawn white. It starts at 0, so the first font looks selected until
     * the value is changed from elsewhere.
     */
    public int selectedIndex = 0;
    /**
     * Rows at positions below this value load from assets. TextEditFragment passes the full list
     * size here, so every row it creates loads from assets.
     */
    public final int assetCount;

    public List fonts;

    public FontAdapter(TextEditFragment owner, TextEditFragment fragment, ArrayList fonts, int assetCount) {
        this.owner = owner;
        this.fragment = fragment;
        this.fonts = fonts;
        this.assetCount = assetCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        FontViewHolder viewHolder = new FontViewHolder(inflate);
        viewHolder.label = (TextView) inflate.findViewById(R.id.label);
        return viewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is read from getBindingAdapterPosition, not from the position parameter,
        // both for the font lookup and for the selection check.
        FontViewHolder viewHolder = (FontViewHolder) holder;
        viewHolder.label.setText("Merry Christmas");
        viewHolder.label.setVisibility(View.VISIBLE);
        // The first assetCount fonts are bundled assets, the rest are files
        if (this.assetCount > viewHolder.getBindingAdapterPosition()) {
            // If the asset load fails, the stack trace is printed and the label keeps whatever
            // typeface it already had.
            try {
                AssetManager assets = fragment.requireActivity().getAssets();
                Typeface createFromAsset = Typeface.createFromAsset(assets, "font/" + ((BackgroundModel) this.fonts.get(viewHolder.getBindingAdapterPosition())).getUrl());
                viewHolder.label.setTypeface(createFromAsset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.label.setTypeface(Typeface.createFromFile(((BackgroundModel) this.fonts.get(viewHolder.getBindingAdapterPosition())).getUrl()));
        }
        if (this.selectedIndex == viewHolder.getBindingAdapterPosition()) {
            viewHolder.label.setTextColor(ContextCompat.getColor(owner.requireActivity(), R.color.white));
        } else {
            viewHolder.label.setTextColor(ContextCompat.getColor(owner.requireActivity(), R.color.offwhite));
        }

        viewHolder.label.setOnClickListener(new app.listeners.OptionClickListener(7, this, viewHolder));
    }
}
