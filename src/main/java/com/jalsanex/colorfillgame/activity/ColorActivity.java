/*
 * Runs the colouring screen: onCreate loads a picture from the "url" extra through Glide, and
 * onTouchFill maps a touch to a bitmap pixel and fills there with the native floodfill library,
 * writing into paintBitmap in place and showing it again. onCreate also wires three PaletteAdapter
 * lists (colour names, palette images, picture images), the toolbar buttons, the back callback and
 * the touch listener. The static helpers take the activity as an argument and work on its fields.
 * The native constructor() runs in onCreate before any fill or redo. Text-sticker state lives in
 * the static currentSticker, shared with TextEditFragment, while editingSticker holds the item in
 * edit mode; saveImage clears both before it renders the drawing layout for SaveImageTask.
 */
package com.jalsanex.colorfillgame.activity;

import databinding.ActivityColorBinding;

import callbacks.BackPressCallback;

import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.utils.TouchImageView;

import colorfill.ui.PaletteAdapter;

import app.listeners.ColorToolbarClickListener;
import app.listeners.SaveAdCallback;
import app.listeners.BitmapLoadCallback;
import app.listeners.TouchListener;
import listeners.SaveImageTask;

import app.sticker.TextEditFragment;

import ads.BannerAdManager;

import callbacks.RewardCallback;
import common.ActivityHolder;
import helper.ActivityHelper;
import utils.AppUtils;
import sticker.EditModeListener;
import app.sticker.TextSticker;

public class ColorActivity extends AppCompatActivity {
    public ActivityColorBinding binding;
    public TouchImageView imageView;
    /**
     * paintBitmap is the bitmap that fills write into and the image view shows, and sourceBitmap's
     * width sets the touch-to-pixel scale. Both are null until they are set, and onTouchFill
     * returns early while either is null.
     */
    public Bitmap paintBitmap, sourceBitmap;
    public String imageUrl;
    /**
     * Both are set in onCreate from the display metrics; availableHeight is the screen height less
     * a dimension resource and the banner height.
     */
    public int screenWidth;
    public int availableHeight;
    /**
     * Sixteen colour-name sets read from string-array resources in onCreate; currentNames points
     * at the set in use.
     */
    public String[] colorNames1, colorNames2, colorNames3, colorNames4, colorNames5, colorNames6, colorNames7, colorNames8, colorNames9, colorNames10, colorNames11, colorNames12, colorNames13, colorNames14, colorNames15, colorNames16, currentNames;
    public int fillColor = Color.RED;
    /**
     * Passed unchanged to every native floodFill call, in paint and erase mode alike.
     */
    public final int tolerance = 10;
    /**
     * When true, onTouchFill fills with white instead of fillColor; resetSelection sets it back to
     * false.
     */
    public boolean eraseMode = false;
    /**
     * Drawable ids for paletteAdapter (17 entries) and pictureAdapter (21 entries), filled in the
     * constructor.
     */
    public final int[] paletteIds;
    public final int[] pictureIds;
    public PaletteAdapter colorAdapter, paletteAdapter, pictureAdapter;
    public LinearLayoutManager horizontalLayoutManager;
    /**
     * Hold the last touch in bitmap pixel coordinates, as written by onTouchFill.
     */
    public int touchX, touchY;
    public boolean isReady = true;
    public BackPressCallback backPressedCallback;
    /**
     * The item in edit mode; saveImage and resetSelection call setInEdit(false) on it when it is
     * not null.
     */
    public EditModeListener editingSticker;
    public Typeface typeface;
    public String stickerText;
    public int stickerTextColor, stickerBackColor;
    /** The text sticker last added or touched; TextEditFragment restyles it in edit mode. */
    public static TextSticker currentSticker;
    public boolean singleColorMode, multiColorMode;

    /**
     * Only fills the id arrays; all view work waits for onCreate.
     */
    public ColorActivity() {
        paletteIds = new int[]{2131230999, 2131231000, 2131231001, 2131231002, 2131231003, 2131231004, 2131231005, 2131231006, 2131231011, 2131231012, 2131231013, 2131231014, 2131231015, 2131231016, 2131231017, 2131231018, 2131231020};
        pictureIds = new int[]{2131231110, 2131231121, 2131231124, 2131231125, 2131231126, 2131231127, 2131231128, 2131231129, 2131231130, 2131231111, 2131231112, 2131231113, 2131231114, 2131231115, 2131231116, 2131231117, 2131231118, 2131231119, 2131231120, 2131231122, 2131231123};
    }

    static {
        // Runs once when the class is initialised, so the library is loaded before any native
        // method can be called; if it is missing, loading fails here with UnsatisfiedLinkError.
        System.loadLibrary("floodfill");
    }

    private native void constructor();

    /**
     * Changes bitmap in place; onTouchFill always passes Color.BLACK as borderColor and then sets
     * paintBitmap on the view again.
     */
    private native void floodFill(Bitmap bitmap, int x, int y, int fillColor, int borderColor, int tolerance);

    private native void redo(Bitmap bitmap, int i, int i2, int i3);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the first native fill or redo.
        constructor();
        // The layout is inflated without a parent and wrapped in the generated binding, whose root
        // then becomes the content view.
        binding = (ActivityColorBinding) DataBindingUtil.mapper.getDataBinder(getLayoutInflater().inflate(2131558428, null, false));
        setContentView(binding.root);

        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_view_container);
        // Clears the shared manager's loaded flag before a banner is requested for this screen's
        // container.
        bannerAdManager.loaded = false;
        bannerAdManager.loadAdaptiveBanner(this, adContainer, BannerAdManager.adUnitId);
        // Null when the intent has no "url" extra; the value goes to Glide as it is.
        imageUrl = getIntent().getStringExtra("url");

        binding.shareButton.setOnClickListener(new ColorToolbarClickListener(this, 7));
        backPressedCallback = new BackPressCallback(1, this, true);
        // With the activity as lifecycle owner, the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);

        binding.backButton.setOnClickListener(new ColorToolbarClickListener(this, 8));
        // Reads the key MuteToggleListener writes, with false as the default when nothing is
        // stored yet, so the icon matches the stored state.
        if (MyApplication.prefs.getBoolean("mute_key", false)) {
            this.binding.muteIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131231240));
        } else {
            this.binding.muteIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131231239));
        }
        Resources resources = getResources();
        // The resource ids are not in numeric order: sets 9 to 16 come from lower ids than sets 1
        // to 8, so keep this mapping when editing.
        colorNames1 = resources.getStringArray(2130903052);
        colorNames2 = resources.getStringArray(2130903053);
        colorNames3 = resources.getStringArray(2130903054);
        colorNames4 = resources.getStringArray(2130903055);
        colorNames5 = resources.getStringArray(2130903056);
        colorNames6 = resources.getStringArray(2130903057);
        colorNames7 = resources.getStringArray(2130903058);
        colorNames8 = resources.getStringArray(2130903059);
        colorNames9 = resources.getStringArray(2130903042);
        colorNames10 = resources.getStringArray(2130903043);
        colorNames11 = resources.getStringArray(2130903044);
        colorNames12 = resources.getStringArray(2130903045);
        colorNames13 = resources.getStringArray(2130903046);
        colorNames14 = resources.getStringArray(2130903047);
        colorNames15 = resources.getStringArray(2130903048);
        colorNames16 = resources.getStringArray(2130903049);

        // currentNames starts equal to the data given to colorAdapter. Keep the two in step when
        // switching sets.
        currentNames = colorNames1;
        // Colour names are laid out six per row.
        binding.colorRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        colorAdapter = new PaletteAdapter(1, this, new ActivityHolder(this, 20));
        colorAdapter.items = colorNames1;
        binding.colorRecycler.setAdapter(colorAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horizontalLayoutManager = linearLayoutManager;
        binding.paletteRecycler.setLayoutManager(linearLayoutManager);
        // Palette images sit in a single horizontal row, and the first entry starts selected.
        paletteAdapter = new PaletteAdapter(0, this, new SaveAdCallback(this));
        paletteAdapter.items = paletteIds;
        switch (0) {
            case 0:
                paletteAdapter.positionSelect = 0;
                break;
            default:
                paletteAdapter.positionSelect = 0;
                break;
        }
        binding.paletteRecycler.setAdapter(paletteAdapter);

        // The first tab gets its own tint pair, while the second and third share another, so the
        // first tab starts out marked.
        binding.firstTab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), 2131100501)));
        binding.firstTabIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), 2131099713));
        binding.secondTab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), 2131100499)));
        binding.secondTabIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), 2131100500));
        binding.thirdTab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), 2131100499)));
        binding.thirdTabIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), 2131100500));

        // Each ColorToolbarClickListener in this method gets a distinct code from 0 to 9, and that
        // code selects which action it runs.
        binding.firstTab.setOnClickListener(new ColorToolbarClickListener(this, 9));
        binding.secondTab.setOnClickListener(new ColorToolbarClickListener(this, 0));
        binding.thirdTab.setOnClickListener(new ColorToolbarClickListener(this, 1));
        binding.eraseButton.setOnClickListener(new ColorToolbarClickListener(this, 2));
        binding.undoButton.setOnClickListener(new ColorToolbarClickListener(this, 3));
        binding.redoButton.setOnClickListener(new ColorToolbarClickListener(this, 4));
        binding.textButton.setOnClickListener(new ColorToolbarClickListener(this, 5));
        binding.saveButton.setOnClickListener(new ColorToolbarClickListener(this, 6));


        // Five rows that scroll horizontally (orientation 0), in normal order.
        binding.pictureRecycler.setLayoutManager(new GridLayoutManager(this, 5, 0, false));
        // This adapter uses the constructor without a type code, and its picks go to
        // RewardCallback with code 15.
        pictureAdapter = new PaletteAdapter(this, new RewardCallback(this, 15));
        pictureAdapter.items = pictureIds;
        binding.pictureRecycler.setAdapter(pictureAdapter);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: heightPixels 2000, a 150 px dimension and a 100 px banner give 2000 - (150 +
        // 100) = 1750. The dimension is truncated to int before the sum.
        availableHeight = displayMetrics.heightPixels - (((int) getResources().getDimension(2131165328)) + BannerAdManager.bannerHeight);
        screenWidth = displayMetrics.widthPixels;

        imageView = findViewById(R.id.iv_drawble);
        // Caps zoom at 15 times.
        imageView.setMaxZoom(15f);

        new BitmapFactory.Options().inScaled = false;
        RequestManager requestManager = Glide.with(this);
        String url = this.imageUrl;
        // Loaded as a Drawable with no target view; BitmapLoadCallback gets the result or the
        // failure, and submit() starts the request.
        RequestBuilder<Drawable> request = requestManager.as(Drawable.class).load(url).listener(new BitmapLoadCallback(this));
        request.getClass();
        request.submit();
        // Touches on the image go to TouchListener with code 0.
        imageView.setOnTouchListener(new TouchListener(this, 0));
    }

    /**
     * Delegates to the ActivityHelper singleton with code 1.
     */
    public static void showInterstitialAd(ColorActivity colorActivity) {
        colorActivity.getClass();
        ActivityHelper.getInstance(colorActivity).showInterstitial(colorActivity, 1);
    }

    /**
     * Marks row i as selected and rebinds every row so the old highlight clears. Does nothing
     * before colorAdapter exists, and both switch arms do the same.
     */
    public static void updateSelectedColor(ColorActivity colorActivity, int i) {
        PaletteAdapter colorAdapter = colorActivity.colorAdapter;
        if (colorAdapter != null) {
            switch (colorAdapter.options) {
                case 0:
                    colorAdapter.positionSelect = i;
                    break;
                default:
                    colorAdapter.positionSelect = i;
                    break;
            }
            colorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Before a colour, palette or sticker is picked: erase mode ends and no sticker stays in
     * edit mode.
     */
    public static void resetSelection(ColorActivity colorActivity) {
        colorActivity.eraseMode = false;
        // The icon changes to the erase-off drawable to match eraseMode.
        colorActivity.binding.eraseIcon.setImageResource(R.drawable.baseline_auto_fix_off_24);
        if (colorActivity.editingSticker != null) {
            colorActivity.editingSticker.setInEdit(false);
        }
        deselectStickers();
    }

    /** Hides the frame and handles of the current text sticker. */
    public static void deselectStickers() {
        TextSticker sticker = currentSticker;
        if (sticker != null) {
            sticker.selected = false;
            // Redraws the sticker without its frame and handles.
            sticker.invalidate();
        }
    }

    /** A new picture sticker is the one in edit mode, so the text sticker leaves it. */
    public static void onStickerAdded() {
        deselectStickers();
    }

    public static void redoFromBitmap(ColorActivity colorActivity, Bitmap bitmap, int i) {
        colorActivity.redo(bitmap, -1, i, 0);
    }

    /**
     * Callers get no result; the change shows up in paintBitmap and the image view.
     */
    public static void onTouchFill(ColorActivity colorActivity, MotionEvent motionEvent) {
        colorActivity.getClass();
        // A tap before the picture has loaded has nothing to fill.
        if (colorActivity.sourceBitmap == null || colorActivity.paintBitmap == null) {
            return;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        colorActivity.touchX = x;
        colorActivity.touchY = y;
        // map the touch point onto the bitmap's pixels
        float fLengthOfScale = TouchImageView.imageWidth / colorActivity.sourceBitmap.getWidth();
        // Converts the raw view point with the image view's own mapping, passing true as the third
        // argument.
        PointF bitmapPoint = colorActivity.imageView.touchToBitmapCoords(motionEvent.getX(), motionEvent.getY(), true);
        // Example: a 1080-wide image over a 540-pixel-wide source gives a scale of 2, so a mapped
        // point of (300.7, 401) becomes pixel (150, 200), because the int casts truncate.
        int i = (int) (bitmapPoint.x / fLengthOfScale);
        colorActivity.touchX = i;
        int i2 = (int) (bitmapPoint.y / fLengthOfScale);
        colorActivity.touchY = i2;
        if (colorActivity.eraseMode) {
            Log.i("Erase", "Erase Call");
            // Erasing fills the region with white.
            colorActivity.floodFill(colorActivity.paintBitmap, colorActivity.touchX, colorActivity.touchY, Color.WHITE, Color.BLACK, colorActivity.tolerance);
        } else {
            colorActivity.floodFill(colorActivity.paintBitmap, i, i2, colorActivity.fillColor, Color.BLACK, colorActivity.tolerance);
        }
        // The view gets paintBitmap again so the in-place change is shown.
        colorActivity.imageView.setImageBitmap(colorActivity.paintBitmap);
    }

    /**
     * Sends an ACTION_CANCEL event to the current text sticker to end any gesture in progress;
     * its cancel case deselects it. Does nothing while currentSticker is null.
     */
    public static void cancelTouch() {
        View view = currentSticker;
        if (view != null) {
            // downTime is now and eventTime 100 ms later, at (0, 0) with no meta state.
            view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // The result arrays are empty when the request is interrupted. Only the first result is
        // checked.
        if (iArr.length > 0) {
            if (iArr[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                AppUtils.showToast(this, getString(2131951900));
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Adds TextEditFragment to overlay_container with z passed as "isEditNot". The flag check and
     * addToBackStack put the transaction on the back stack under the fragment's class name.
     */
    public final void showEditFragment(boolean z) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        TextEditFragment placeHolderFragment = new TextEditFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEditNot", z);
        placeHolderFragment.setArguments(bundle);
        transaction.add(R.id.overlay_container, placeHolderFragment, TextEditFragment.class.getName());
        String name = TextEditFragment.class.getName();
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack(name);
        // commit() is asynchronous, so the fragment attaches on a later main-thread pass, and it
        // throws IllegalStateException if the activity state has already been saved.
        transaction.commit();
    }

    /**
     * Ends edit mode on editingSticker and cancels touches before drawing. The drawing layout is
     * then rendered into a new bitmap that goes to SaveImageTask.
     */
    public final void saveImage() {
        EditModeListener editModeListener = this.editingSticker;
        if (editModeListener != null) {
            editModeListener.setInEdit(false);
        }
        cancelTouch();
        try {
            // The size comes from the layout params, so they must be positive pixel values;
            // MATCH_PARENT or WRAP_CONTENT are negative and make createBitmap throw
            // IllegalArgumentException, which the catch only logs, so nothing is saved.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(this.binding.drawingLayout.getLayoutParams().width, this.binding.drawingLayout.getLayoutParams().height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            // Lays the view out again at its current bounds before it is drawn into the canvas.
            this.binding.drawingLayout.layout(this.binding.drawingLayout.getLeft(), this.binding.drawingLayout.getTop(), this.binding.drawingLayout.getRight(), this.binding.drawingLayout.getBottom());
            this.binding.drawingLayout.draw(canvas);
            this.binding.drawingLayout.setDrawingCacheEnabled(false);
            if (bitmapCreateBitmap != null) {
                // The rendered bitmap goes to SaveImageTask with code 0.
                new SaveImageTask(this, 0).execute(bitmapCreateBitmap);
            } else {
                AppUtils.showToast(this, getResources().getString(2131951902));
            }
        } catch (Exception e) {
            // Any exception during rendering is only logged, and the user sees no message.
            e.printStackTrace();
        }
    }
}
