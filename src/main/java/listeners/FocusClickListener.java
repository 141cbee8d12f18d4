package listeners;

import android.view.View;

import app.sticker.TextEditFragment;

/** Click listener built as new FocusClickListener(owner, kind); 3: a tap on the text editor's input. */
public final class FocusClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public FocusClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 3 acts; any other kind ignores the click.
        switch (kind) {
            case 3: {
                // Typing brings the keyboard up, so the font list gives way and the keyboard
                // button is the highlighted one.
                TextEditFragment fragment = (TextEditFragment) owner;
                fragment.highlightButton(fragment.keyboardToggle);
                // Hiding the font panel frees the space the keyboard takes over.
                fragment.optionsPanel.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }
}
