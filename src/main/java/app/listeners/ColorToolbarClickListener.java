/*
 * Handles the toolbar buttons on the coloring screen. Each button gets its own instance, and the
 * action code picks the branch in onClick. Every branch calls showInterstitialAd, and most also
 * clear erase mode, before working directly on the activity's shared fields and views: eraseMode,
 * isReady, the tool button tints, the fill and paint panels, the palette scroll position and the
 * painted bitmap. isReady is set true only by the fill branch and false by paint and edit;
 * TouchListener reads it to decide whether canvas taps reach the fill routine. The other branches
 * pass work to activity methods for saving, going back or showing the edit fragment.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import actions.DeferredAction;

import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.ColorActivity;
import com.jalsanex.colorfillgame.BackgroundMusic;

/**
 * Click handler for the ColorActivity toolbar actions.
 */
public final class ColorToolbarClickListener implements View.OnClickListener {

    /**
     * action picks the button: 0 paint, 1 edit, 2 hand-off through BackgroundMusic, 3 scroll left, 4 scroll
     * right, 5 erase, 6 reset fill, 7 done, 8 back. Any other value selects fill.
     */
    public final ColorActivity activity;
    public final int action;

    public ColorToolbarClickListener(ColorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each branch ends in break, so exactly one action runs per click.
        switch (action) {

            // -----------------------------------------------------------
            // PAINT BUTTON
            // -----------------------------------------------------------
            case 0:

                ColorActivity.showInterstitialAd(activity);
                // Choosing another tool always leaves erase mode, so the erase icon is also reset
                // to its off image further down.
                activity.eraseMode = false;

                // The three tool buttons are restyled together. The chosen one gets the
                // design_frame_grid_tool_selected_bg tint and the design_gallery_icons_fg icon
                // color, and the other two get design_tool_selected_bg and
                // design_tool_selected_fg. Here paint is the chosen one; the edit and fill
                // branches repeat the pattern for their own button.
                activity.binding.fillButton.setBackgroundTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_bg)));
                activity.binding.fillIcon.setColorFilter(
                        ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_fg));

                activity.binding.paintButton.setBackgroundTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(activity.getApplicationContext(), R.color.design_frame_grid_tool_selected_bg)));
                activity.binding.paintIcon.setColorFilter(
                        ContextCompat.getColor(activity.getApplicationContext(), R.color.design_gallery_icons_fg));

                activity.binding.editButton.setBackgroundTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_bg)));
                activity.binding.editIcon.setColorFilter(
                        ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_fg));

                activity.binding.eraseIcon.setImageResource(R.drawable.baseline_auto_fix_off_24);

                // The paint and fill panels are shown one at a time; the fill branch sets the
                // opposite pair.
                activity.binding.fillPanel.setVisibility(View.GONE);
                activity.binding.paintPanel.setVisibility(View.VISIBLE);

                // With isReady false, TouchListener's canvas branch stops filling and only takes a
                // sticker out of edit mode.
                activity.isReady = false;
                break;

            // -----------------------------------------------------------
            // EDIT BUTTON
            // -----------------------------------------------------------
            case 1:

                ColorActivity.showInterstitialAd(activity);
                activity.eraseMode = false;

                activity.binding.fillButton.setBackgroundTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_bg)));
                activity.binding.fillIcon.setColorFilter(
                        ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_fg));

                activity.binding.paintButton.setBackgroundTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_bg)));
                activity.binding.paintIcon.setColorFilter(
                        ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_fg));

                // Edit is the highlighted tool here. This branch shows the edit fragment instead
                // of switching panels, so whichever panel was visible stays as it is.
                activity.binding.editButton.setBackgroundTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(activity.getApplicationContext(), R.color.design_frame_grid_tool_selected_bg)));
                activity.binding.editIcon.setColorFilter(
                        ContextCompat.getColor(activity.getApplicationContext(), R.color.design_gallery_icons_fg));

                activity.binding.eraseIcon.setImageResource(R.drawable.baseline_auto_fix_off_24);

                activity.showEditFragment(false);
                activity.isReady = false;
                break;

            // Unlike the tool branches, this one changes no button tint or panel; the follow-up
            // work is wrapped with this listener and handed to BackgroundMusic.runNext.
            case 2:

                ColorActivity.showInterstitialAd(activity);
                activity.eraseMode = false;
                activity.binding.eraseIcon.setImageResource(R.drawable.baseline_auto_fix_off_24);

                BackgroundMusic.getInstance(activity).runNext(
                        (activity),
                        new DeferredAction(
                                this,
                                19)
                );
                break;

            // -----------------------------------------------------------
            // MOVE LEFT
            // -----------------------------------------------------------
            case 3: {

                activity.eraseMode = false;
                activity.binding.eraseIcon.setImageResource(R.drawable.baseline_auto_fix_off_24);

                ColorActivity.showInterstitialAd(activity);

                // Positions are read from horizontalLayoutManager, but scrolling goes through the
                // RecyclerView's current layout manager; both must be the same object for the step
                // to move by exactly one item.
                int firstVisible =
                        activity.horizontalLayoutManager
                                .findFirstVisibleItemPosition();

                // The guard stops at position 0 and also skips RecyclerView.NO_POSITION (-1),
                // which is returned when no item is visible. For example, first visible 3 scrolls
                // to 2, and first visible 0 does nothing.
                if (firstVisible > 0) {
                    activity.binding.recyclerView
                            .getLayoutManager()
                            .scrollToPosition(firstVisible - 1);
                }
                break;
            }

            // -----------------------------------------------------------
            // MOVE RIGHT
            // -----------------------------------------------------------
            case 4:

                activity.eraseMode = false;
                activity.binding.eraseIcon.setImageResource(R.drawable.baseline_auto_fix_off_24);

                ColorActivity.showInterstitialAd(activity);

                int lastVisible =
                        activity.horizontalLayoutManager
                                .findLastVisibleItemPosition();

                // Unlike the left button, the target is not checked against a limit: last visible
                // 7 scrolls to 8, and NO_POSITION (-1) gives 0.
                activity.binding.recyclerView
                        .getLayoutManager()
                        .scrollToPosition(lastVisible + 1);
                break;

            // -----------------------------------------------------------
            // ERASE BUTTON
            // -----------------------------------------------------------
            case 5:

                ColorActivity.showInterstitialAd(activity);

                // This toggles rather than sets, so a second tap turns erase mode off again, and
                // the icon follows the mode.
                activity.eraseMode = !activity.eraseMode;
                activity.binding.eraseIcon.setImageResource(activity.eraseMode ? R.drawable.erase_btn : R.drawable.baseline_auto_fix_off_24);

                // Erase and reset pass RecyclerView.NO_POSITION here, while the fill branch passes
                // 0.
                ColorActivity.updateSelectedColor(activity, RecyclerView.NO_POSITION);
                break;

            // -----------------------------------------------------------
            // RESET INIT FILL
            // -----------------------------------------------------------
            case 6: {

                activity.eraseMode = false;
                activity.binding.eraseIcon.setImageResource(R.drawable.baseline_auto_fix_off_24);

                ColorActivity.showInterstitialAd(activity);
                ColorActivity.updateSelectedColor(activity, RecyclerView.NO_POSITION);

                // The local reference is taken before the call, so the image view below receives
                // the same bitmap object that redoFromBitmap was given along with the current
                // fillColor.
                Bitmap working = activity.paintBitmap;
                ColorActivity.redoFromBitmap(
                        activity,
                        working,
                        activity.fillColor
                );

                activity.imageView.setImageBitmap(working);
                break;
            }

            // -----------------------------------------------------------
            // DONE BUTTON
            // -----------------------------------------------------------
            case 7:

                ColorActivity.showInterstitialAd(activity);

                // Leave edit mode
                if (activity.editingSticker != null) {
                    // Sticker edit state is cleared before the save or permission request.
                    activity.editingSticker.setInEdit(false);
                }

                // Permissions (for versions below Android 13)
                boolean needsWrite =
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                                && ((ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)
                                || (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED));

                // Below API 33 (TIRAMISU), both storage permissions must be granted. If either is
                // missing, both are requested under request code 1 and saveImage is not called on
                // this tap. From API 33 on the check is skipped and saveImage runs directly.
                if (needsWrite) {
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            },
                            1
                    );
                } else {
                    // Trigger saving logic in activity
                    activity.saveImage();
                }
                break;

            // -----------------------------------------------------------
            // BACK BUTTON
            // -----------------------------------------------------------
            case 8:

                ColorActivity.showInterstitialAd(activity);
                // Calls handleOnBackPressed on the activity's backPressedCallback directly rather
                // than going through a back dispatcher.
                activity.backPressedCallback.handleOnBackPressed();
                break;

            // -----------------------------------------------------------
            // FILL BUTTON
            // -----------------------------------------------------------
            default:

                ColorActivity.showInterstitialAd(activity);

                // Fill selects palette position 0, unlike erase and reset, which pass NO_POSITION.
                ColorActivity.updateSelectedColor(activity, 0);
                activity.eraseMode = false;

                activity.binding.fillButton.setBackgroundTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(activity.getApplicationContext(), R.color.design_frame_grid_tool_selected_bg)));
                activity.binding.fillIcon.setColorFilter(
                        ContextCompat.getColor(activity.getApplicationContext(), R.color.design_gallery_icons_fg));

                activity.binding.paintButton.setBackgroundTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_bg)));
                activity.binding.paintIcon.setColorFilter(
                        ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_fg));

                activity.binding.editButton.setBackgroundTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_bg)));
                activity.binding.editIcon.setColorFilter(
                        ContextCompat.getColor(activity.getApplicationContext(), R.color.design_tool_selected_fg));

                activity.binding.eraseIcon.setImageResource(R.drawable.baseline_auto_fix_off_24);

                activity.binding.fillPanel.setVisibility(View.VISIBLE);
                activity.binding.paintPanel.setVisibility(View.GONE);

                // Only this branch sets isReady true, which lets TouchListener route canvas taps
                // to onTouchFill.
                activity.isReady = true;
                break;
        }
    }
}
