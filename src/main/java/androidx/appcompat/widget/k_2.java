package androidx.appcompat.widget;

import android.view.View;

import com.jalsanex.colorfillgame.ColoringDrawModel;
import com.jalsanex.colorfillgame.activity.ColorDrawListActivity;
import com.jalsanex.colorfillgame.adapter.DrawListAdapter;

import java.util.ArrayList;

/**
 * Runnable built as new k_2(kind, owner, value). kind 13 puts the picture list into its grid.
 */
public final class k_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public k_2(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 13: {
                ColorDrawListActivity activity = (ColorDrawListActivity) owner;
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.recyclerDraws.setLayoutManager(activity.layoutManager);
                activity.binding.recyclerDraws.setAdapter(new DrawListAdapter(activity, (ArrayList<ColoringDrawModel>) value));
                return;
            }
            default:
                break;
        }
    }
}
