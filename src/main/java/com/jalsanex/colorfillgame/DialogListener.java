/*
 * Declares one callback that receives a Dialog once it is ready.
 */
package com.jalsanex.colorfillgame;

import android.app.Dialog;

public interface DialogListener {
    void onDialogReady(Dialog dialog);
}
