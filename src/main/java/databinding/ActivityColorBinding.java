/*
 * Holds the colouring screen's views for the data-binding base class. A static table gives each id
 * its slot in the bindings array and is filled once when the class loads. The constructor then
 * stores the views handed to it, several of them under two field names, and finds three more by id
 * in the inflated tree. Nothing here reads or changes the views after construction.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsanex.colorfillgame.R;

/**
 * Binding of layout 0x7f0d001c (activity_main), built by DataBinderMapperImpl. ColorActivity and
 * ColorToolbarClickListener name the same views differently, so those views carry both names:
 * firstTab/fillButton, secondTab/paintButton, thirdTab/editButton (and their icons),
 * paletteRecycler/recyclerView, drawingLayout/canvasLayout.
 */
public final class ActivityColorBinding extends ViewDataBinding {
    /** Slot of each view with an id in DataBinderMapperImpl's bindings array; slot 0 is the root. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Array order is slot order: toolbar at index 0 gets slot 1 and overlay_container at index
        // 26 gets slot 27. Inserting or moving an id shifts every later slot, and the change must
        // be matched wherever the slots are read.
        int[] ids = {R.id.toolbar, R.id.back_button, R.id.title, R.id.work_area, R.id.drawing_layout, R.id.iv_drawble,
                R.id.bottom_bar, R.id.first_tab, R.id.first_tab_icon, R.id.second_tab, R.id.second_tab_icon,
                R.id.third_tab, R.id.third_tab_icon, R.id.erase_button, R.id.erase_icon, R.id.fill_panel,
                R.id.color_recycler, R.id.palette_row, R.id.scroll_left, R.id.scroll_right, R.id.done_button,
                R.id.palette_recycler, R.id.reset_button, R.id.paint_panel, R.id.picture_recycler,
                R.id.ad_view_container, R.id.overlay_container};
        for (int i = 0; i < ids.length; i++) {
            // put replaces the value of an existing key, so an id listed twice would keep only its
            // later slot.
            viewsWithIds.put(ids[i], i + 1);
        }
    }

    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final ImageView backButton, firstTabIcon, fillIcon, secondTabIcon, paintIcon, thirdTabIcon, editIcon;
    public final ImageView redoButton, undoButton, shareButton, saveButton, eraseIcon, muteIcon, eraseButton;
    public final RecyclerView paletteRecycler, recyclerView, colorRecycler, pictureRecycler;
    public final LinearLayout firstTab, fillButton, secondTab, paintButton, thirdTab, editButton;
    public final LinearLayout fillPanel, paintPanel, textButton;
    public final FrameLayout overlayContainer;
    public final RelativeLayout drawingLayout, canvasLayout, stickerContainer;
    public final TextView titleText;

    /**
     * Arguments are positional and many share a type, so a caller that passes two ImageViews or
     * two LinearLayouts in the wrong order still compiles but wires the wrong view to each field.
     */
    public ActivityColorBinding(View root, ImageView backButton, RecyclerView paletteRecycler, LinearLayout firstTab,
                                ImageView firstTabIcon, LinearLayout fillPanel, RecyclerView colorRecycler,
                                LinearLayout secondTab, ImageView secondTabIcon, LinearLayout paintPanel,
                                RecyclerView pictureRecycler, ImageView redoButton, FrameLayout overlayContainer,
                                LinearLayout thirdTab, ImageView thirdTabIcon, ImageView shareButton,
                                RelativeLayout rootLayout, ImageView saveButton, RelativeLayout drawingLayout,
                                TextView titleText, LinearLayout textButton, ImageView eraseIcon, ImageView undoButton) {
        super(root);
        this.backButton = backButton;
        // The chained assignment makes both names refer to one view object, so a listener or
        // visibility change set through either name acts on the same view.
        this.paletteRecycler = this.recyclerView = paletteRecycler;
        this.firstTab = this.fillButton = firstTab;
        this.firstTabIcon = this.fillIcon = firstTabIcon;
        this.fillPanel = fillPanel;
        this.colorRecycler = colorRecycler;
        this.secondTab = this.paintButton = secondTab;
        this.secondTabIcon = this.paintIcon = secondTabIcon;
        this.paintPanel = paintPanel;
        this.pictureRecycler = pictureRecycler;
        this.redoButton = redoButton;
        this.overlayContainer = overlayContainer;
        this.thirdTab = this.editButton = thirdTab;
        this.thirdTabIcon = this.editIcon = thirdTabIcon;
        this.shareButton = shareButton;
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.drawingLayout = this.canvasLayout = drawingLayout;
        this.titleText = titleText;
        this.textButton = textButton;
        this.eraseIcon = eraseIcon;
        this.undoButton = undoButton;
        // Views the mapper does not pass are looked up in the inflated tree.
        this.muteIcon = root.findViewById(R.id.mute_icon);
        // findViewById answers null when the inflated tree has no view with that id, so each of
        // these three fields can be null and code using them should check.
        this.eraseButton = root.findViewById(R.id.sound_button);
        this.stickerContainer = root.findViewById(R.id.sticker_container);
    }
}
