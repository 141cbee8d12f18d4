/*
 * Shows the privacy string from resources as a padded text view inside a scroll view, built in
 * code without a layout file.
 */
package com.jalsanex.colorfillgame.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsanex.colorfillgame.R;

/**
 * Shows the privacy text, opened from the share-us dialog.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView text = new TextView(this);
        // 16 dp in pixels, truncated by the cast; at density 2.0 this is 32.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(R.string.privacy_text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
