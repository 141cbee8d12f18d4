package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.ColorAdapter;
import app.sticker.FontAdapter;
import app.sticker.TextEditFragment;
import colorfill.ui.PaletteAdapter;
import com.jalsanex.colorfillgame.BackgroundMusic;
import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.utils.BackgroundModel;

/**
 * Click listener shared by several views, built as new OptionClickListener(kind, owner, item).
 * kind picks the view: 3 the rate dialog's "tap to rate" text (owner the home screen, item the
 * dialog); 5 a sound row's check, 6 a text colour swatch, 7 a font row (owner the adapter, item the
 * row's holder). A row tapped while its list waits for the next layout has no position, and the
 * tap does nothing.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public OptionClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                // The tapped sound becomes the checked row and the saved music; it plays at once
                // while music is on ("mute_key", as the home screen reads it).
                PaletteAdapter adapter = (PaletteAdapter) owner;
                // The position is read at tap time, so a row moved since it was bound still maps
                // to the right sound.
                int position = ((RecyclerView.ViewHolder) item).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                adapter.positionSelect = position;
                // The whole list rebinds, so the previously checked row is cleared as well.
                adapter.notifyDataSetChanged();
                MyApplication.prefsEditor.putInt("audio_pos", position);
                // commit writes synchronously, so the saved choice is on disk before playback
                // starts.
                MyApplication.prefsEditor.commit();
                if (MyApplication.prefs.getBoolean("mute_key", false)) {
                    // play releases the current player first, so only one track ever sounds.
                    BackgroundMusic.play(adapter.context, position);
                }
                return;
            }
            case 6: {
                // The tapped colour becomes the text colour; with the outline on it is the fill
                // instead and the text contrasts with it, as in the outline toggle.
                ColorAdapter adapter = (ColorAdapter) owner;
                TextEditFragment fragment = adapter.fragment;
                int position = ((RecyclerView.ViewHolder) item).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The position indexes colors, so colors must hold at least as many entries as the
                // list shows.
                int color = adapter.colors.get(position);
                fragment.colorIndex = position;
                fragment.textColor = color;
                if (fragment.outlined) {
                    fragment.backColor = color;
                    fragment.applyInputColor(color);
                    // These are ARGB ints: -16777216 is opaque black and -1 is opaque white. A
                    // fill at index 0 gets black text; every other fill gets white.
                    fragment.input.setTextColor(position == 0 ? -16777216 : -1);
                } else {
                    fragment.input.setTextColor(color);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 7: {
                // The tapped font is used for the input and for the sticker on confirm.
                FontAdapter adapter = (FontAdapter) owner;
                int position = ((RecyclerView.ViewHolder) item).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                String url = ((BackgroundModel) adapter.fonts.get(position)).getUrl();
                // Rows below assetCount are bundled fonts under "font/" in assets. Later rows
                // carry a file path in url.
                Typeface typeface = position < adapter.assetCount
                        ? Typeface.createFromAsset(adapter.fragment.requireActivity().getAssets(), "font/" + url)
                        : Typeface.createFromFile(url);
                // The new index marks the row once notifyDataSetChanged rebinds the list.
                adapter.selectedIndex = position;
                adapter.fragment.typeface = typeface;
                adapter.fragment.input.setTypeface(typeface);
                adapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                // The text is a shortcut to the store listing, like a good rating.
                Activity activity = (Activity) owner;
                ((Dialog) item).dismiss();
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                return;
            }
            // Other kinds ignore the tap.
            default:
                break;
        }
    }
}
