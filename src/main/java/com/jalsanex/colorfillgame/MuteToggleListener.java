/*
 * Mirrors a toggle's checked state into the mute icon and stores it under "mute_key", with
 * commit() writing synchronously before the callback returns; ColorActivity reads the same key
 * when it picks its starting icon.
 */
package com.jalsanex.colorfillgame;

import android.widget.CompoundButton;
import android.widget.ImageView;

public final class MuteToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ImageView muteIcon;

    public MuteToggleListener(ImageView imageView) {
        this.muteIcon = imageView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ImageView imageView = this.muteIcon;
        if (z) {
            imageView.setImageResource(2131231240);
        } else {
            imageView.setImageResource(2131231239);
        }
        MyApplication.prefsEditor.putBoolean("mute_key", z);
        MyApplication.prefsEditor.commit();
    }
}
