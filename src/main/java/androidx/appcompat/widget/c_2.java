package androidx.appcompat.widget;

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
import com.google.android.gms.internal.measurement.c2_2;
import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.utils.BackgroundModel;

/**
 * Click listener shared by several views, built as new c_2(kind, a, b). kind picks the view:
 * 3 the rate dialog's "tap to rate" text (a the home screen, b the dialog); 5 a sound row's check,
 * 6 a text colour swatch, 7 a font row (a the adapter, b the row's holder). A row tapped while its
 * list waits for the next layout has no position, and the tap does nothing.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public c_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                // The tapped sound becomes the checked row and the saved music; it plays at once
                // while music is on ("mute_key", as the home screen reads it).
                PaletteAdapter adapter = (PaletteAdapter) a;
                int position = ((RecyclerView.ViewHolder) b).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                adapter.positionSelect = position;
                adapter.notifyDataSetChanged();
                MyApplication.prefsEditor.putInt("audio_pos", position);
                MyApplication.prefsEditor.commit();
                if (MyApplication.prefs.getBoolean("mute_key", false)) {
                    c2_2.I(adapter.context, position);
                }
                return;
            }
            case 6: {
                // The tapped colour becomes the text colour; with the outline on it is the fill
                // instead and the text contrasts with it, as in the outline toggle.
                ColorAdapter adapter = (ColorAdapter) a;
                TextEditFragment fragment = adapter.fragment;
                int position = ((RecyclerView.ViewHolder) b).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int color = adapter.colors.get(position);
                fragment.colorIndex = position;
                fragment.textColor = color;
                if (fragment.outlined) {
                    fragment.backColor = color;
                    fragment.applyInputColor(color);
                    fragment.input.setTextColor(position == 0 ? -16777216 : -1);
                } else {
                    fragment.input.setTextColor(color);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 7: {
                // The tapped font is used for the input and for the sticker on confirm.
                FontAdapter adapter = (FontAdapter) a;
                int position = ((RecyclerView.ViewHolder) b).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                String url = ((BackgroundModel) adapter.fonts.get(position)).getUrl();
                Typeface typeface = position < adapter.assetCount
                        ? Typeface.createFromAsset(adapter.fragment.requireActivity().getAssets(), "font/" + url)
                        : Typeface.createFromFile(url);
                adapter.selectedIndex = position;
                adapter.fragment.typeface = typeface;
                adapter.fragment.input.setTypeface(typeface);
                adapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                // The text is a shortcut to the store listing, like a good rating.
                Activity activity = (Activity) a;
                ((Dialog) b).dismiss();
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                return;
            }
            default:
                break;
        }
    }
}
