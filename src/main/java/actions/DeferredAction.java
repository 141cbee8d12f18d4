/*
 * Runs a deferred step picked by kind, and kind 19 builds the music dialog in code each time it
 * runs. A switch is set from the saved mute_key flag, and a sound list is filled from
 * MyApplication.sounds with the saved audio_pos row marked. Both are stacked in a vertical layout
 * and shown as a plain Dialog. Nothing is kept between runs, so each run makes new views.
 */
package actions;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ColorToolbarClickListener;
import colorfill.ui.PaletteAdapter;
import com.jalsanex.colorfillgame.BackgroundMusic;
import com.jalsanex.colorfillgame.MuteToggleListener;
import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.activity.ColorActivity;

/**
 * A step run later, built as new DeferredAction(owner, kind). kind 19: the colouring toolbar's
 * music button (owner its ColorToolbarClickListener) opens the music choice: the music switch
 * ("mute_key", with the toolbar's icon) and the list of MyApplication.sounds.
 */
public final class DeferredAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DeferredAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19: {
                // Kind 19 needs owner to be a ColorToolbarClickListener; any other owner fails
                // this cast.
                ColorActivity activity = ((ColorToolbarClickListener) owner).activity;
                Switch music = new Switch(activity);
                music.setText("Music");
                // getBoolean answers false when mute_key was never saved, so the switch then
                // starts off.
                music.setChecked(MyApplication.prefs.getBoolean("mute_key", false));
                music.setOnCheckedChangeListener(new MuteToggleListener(activity.binding.muteIcon));
                PaletteAdapter adapter = new PaletteAdapter(activity, BackgroundMusic.getInstance(activity));
                adapter.items = MyApplication.sounds;
                // Row 0 is marked when audio_pos was never saved; OptionClickListener kind 5
                // writes this key when a row is tapped.
                adapter.positionSelect = MyApplication.prefs.getInt("audio_pos", 0);
                RecyclerView list = new RecyclerView(activity);
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(adapter);
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding(32, 32, 32, 32);
                layout.addView(music);
                layout.addView(list);
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(layout);
                dialog.show();
                break;
            }
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
