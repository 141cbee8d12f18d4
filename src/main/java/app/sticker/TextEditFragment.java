/*
 * Holds the style of the sticker being typed and turns it into sticker changes on confirm.
 * onCreateView binds the views and reads the isEditNot argument. In edit mode it also copies the
 * style from ColorActivity and looks up the matching color index. It then attaches both adapters
 * and starts watching the keyboard through a layout listener and an application lifecycle hook.
 * onClick changes the shared fields textColor, backColor, outlined and colorIndex, which
 * ColorAdapter and the confirm step read. Confirm and allowToggle both restore fullscreen and pop
 * the back stack, and onDestroy releases the keyboard hook.
 */
package app.sticker;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.SoftInputCallback;

import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.ColorActivity;
import com.jalsanex.colorfillgame.utils.BackgroundModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import keyboard.ActivityLifecycleHook;
import keyboard.LayoutChangeListener;
import keyboard.WeakRefHolder;

import listeners.FocusClickListener;

/**
 * Text sticker editor: one EditText plus toggles for keyboard, font list, outline and a color
 * list. On confirm it either restyles ColorActivity.currentSticker when isEditing or builds and
 * adds a new TextSticker.
 */
public class TextEditFragment extends Fragment implements View.OnClickListener {
    /**
     * Created only when null, so a recreated view reuses the same adapter, and it keeps reading
     * this fragment's colorIndex.
     */
    public ColorAdapter colorAdapter;
    public RecyclerView colorList;
    /**
     * Fill color behind the text, where 0 means no fill. While outlined it holds the text color
     * that was current when the outline was switched on.
     */
    public int backColor = 0;
    /**
     * Position of the selected swatch in the color list, where ColorAdapter draws the checkmark.
     * Index 0 also makes outlined text black, and any other index makes it white.
     */
    public int colorIndex = 0;
    public EditText input;
    public RecyclerView fontList;
    public FontAdapter fontAdapter;
    public ImageView fontToggle;
    public ImageView keyboardToggle;
    public ImageView outlineToggle;
    public RelativeLayout optionsPanel;
    /**
     * Whether the text sits on a filled background. Edit mode turns it on when the stored fill is
     * nonzero, and the outline toggle flips it.
     */
    public boolean outlined = false;
    /**
     * Taken from the isEditNot argument. When true, onCreateView copies the style from
     * ColorActivity and confirm restyles ColorActivity.currentSticker instead of adding a new
     * sticker.
     */
    public boolean isEditing = false;
    /**
     * Set to Color.WHITE in onCreateView. A value of 0 at confirm makes a new sticker fall back to
     * white, and in edit mode it skips the text update.
     */
    public int textColor = 0;
    /**
     * Null keeps the sticker's current or default font, because confirm applies it only when it is
     * non-null. In this class it is assigned only by the edit-mode copy in onCreateView.
     */
    public Typeface typeface = null;
    /**
     * Decides whether the toggles hide or show the keyboard. This class never assigns it after its
     * initializer.
     */
    public boolean keyboardVisible = false;
    /** The keyboard watch set up with this editor's view; released when the editor goes. */
    public ActivityLifecycleHook keyboardHook;

    /**
     * Replaces the input's background with a freshly loaded background_sticker drawable and fills
     * it with color i, where 0 gives a transparent fill. The cast assumes that resource inflates
     * to a GradientDrawable.
     */
    public final void applyInputColor(int i) {
        this.input.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_sticker));
        // mutate gives this view its own drawable state, so setColor does not change other
        // drawables loaded from the same resource.
        GradientDrawable gradientDrawable = (GradientDrawable) this.input.getBackground().mutate();
        gradientDrawable.setColor(i);
        gradientDrawable.invalidateSelf();
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        View currentFocus = getActivity().getCurrentFocus();
        // When nothing has focus, a new unattached View stands in, so there is still a view to
        // take a window token from.
        if (currentFocus == null) {
            currentFocus = new View(getActivity());
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Sets FLAG_FULLSCREEN, which onCreateView cleared, before the fragment manager call
     * that follows.
     */
    public final void enterFullscreen() {
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ColorActivity) requireActivity()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FragmentManager fragmentManager = ((ColorActivity) requireActivity()).getSupportFragmentManager();
        // popBackStack is asynchronous, so the confirm branch can still read input and the style
        // fields after this call returns.
        fragmentManager.popBackStack();
    }

    /**
     * Resets both the font and keyboard toggles to an off-white tint, then tints the given view
     * white, so after either shown call exactly one of the two looks active. MULTIPLY scales the
     * icon's own colors by the tint.
     */
    public final void highlightButton(ImageView view) {
        this.fontToggle.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.offwhite), PorterDuff.Mode.MULTIPLY);
        this.keyboardToggle.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.offwhite), PorterDuff.Mode.MULTIPLY);
        view.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.MULTIPLY);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        // Dispatches on the clicked view id. The keyboard branch and the outline-off branch return
        // early, and every other branch runs to the end of the method.
        int id = view.getId();
        int i = 0;
        if (id == R.id.keyboardToggle) {
            highlightButton(keyboardToggle);
            // Hide when shown; otherwise focus the input and request the keyboard with SHOW_FORCED.
            if (this.keyboardVisible) {
                hideKeyboard();
            } else {
                input.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
            // The options panel closes whenever the keyboard toggle is used, so the font list and
            // the keyboard do not stay open together from this button.
            optionsPanel.setVisibility(View.GONE);
            return;
        } else if (id == R.id.fontToggle) {
            highlightButton(fontToggle);
            optionsPanel.setVisibility(View.VISIBLE);
            // The font list is rebuilt from the fonts string array on every tap, one
            // BackgroundModel per name. Its size becomes assetCount, so every entry loads from
            // assets.
            List asList = Arrays.asList(getResources().getStringArray(R.array.fonts));
            ArrayList arrayList = new ArrayList();
            while (i < asList.size()) {
                BackgroundModel backgroundModel = new BackgroundModel();
                backgroundModel.setUrl((String) asList.get(i));
                arrayList.add(backgroundModel);
                i++;
            }
            // An empty array leaves the list untouched. The first tap creates and attaches the
            // adapter, and later taps swap its list and refresh it through owner, which is this
            // fragment.
            if (asList.size() > 0) {
                FontAdapter fontAdapter = this.fontAdapter;
                if (fontAdapter == null) {
                    FontAdapter fontAdapter2 = new FontAdapter(this, this, arrayList, asList.size());
                    this.fontAdapter = fontAdapter2;
                    this.fontList.setAdapter(fontAdapter2);
                } else {
                    fontAdapter.fonts = arrayList;
                    fontAdapter.owner.fontAdapter.notifyDataSetChanged();
                }
            }
            if (this.keyboardVisible) {
                hideKeyboard();
            }
        } else if (id == R.id.allowToggle) {
            if (this.keyboardVisible) {
                hideKeyboard();
            }
            // Closes the editor without touching any sticker, discarding the typed text and style.
            enterFullscreen();
        } else if (id == R.id.confirmButton) {
            if (keyboardVisible) {
                hideKeyboard();
            }
            enterFullscreen();
            // Without an outline, the fill is dropped. With one, the text color is forced to
            // contrast with the fill: black for color index 0, white otherwise,
            // matching the preview set in the outline toggle.
            if (!this.outlined) {
                this.backColor = 0;
            } else if (this.colorIndex == 0) {
                this.textColor = Color.BLACK;
            } else {
                this.textColor = Color.WHITE;
            }
            // Edit mode changes ColorActivity.currentSticker in place, and nothing is changed when
            // it is null.
            if (this.isEditing) {
                // Update the sticker being edited
                int color = this.textColor;
                int background = this.backColor;
                Typeface font = this.typeface;
                String text = input.getText().toString();
                TextSticker sticker = ColorActivity.currentSticker;
                if (sticker != null) {
                    sticker.setTextColor(color);
                    if (font != null) {
                        ColorActivity.currentSticker.setTypefaceN(font);
                    }
                    ColorActivity.currentSticker.setBackTextColor(background);
                    // The text is replaced only when the color is nonzero, so a 0 color keeps the
                    // sticker's old text.
                    if (color != 0) {
                        ColorActivity.currentSticker.setText(text);
                    }
                }
            } else {
                // Create a new text sticker and add it to the activity
                ColorActivity activity = (ColorActivity) requireActivity();
                int color = this.textColor;
                int background = this.backColor;
                Typeface font = this.typeface;
                String text = input.getText().toString();
                // Every paint, rect and touch field of the new sticker is set here before any of
                // its setters below is called.
                TextSticker sticker = new TextSticker(activity);
                TextPaint textPaint = new TextPaint();
                sticker.textPaint = textPaint;
                Paint borderPaint = new Paint();
                sticker.outlinePaint = borderPaint;
                Paint backgroundPaint = new Paint();
                sticker.backPaint = backgroundPaint;
                sticker.textBounds = new Rect();
                sticker.frame = new RectF();
                Rect deleteSrcRect = sticker.deleteSrc = new Rect();
                Rect rotateSrcRect = sticker.scaleSrc = new Rect();
                Rect editSrcRect = sticker.editSrc = new Rect();
                sticker.deleteRect = new RectF();
                sticker.scaleRect = new RectF();
                sticker.editRect = new RectF();
                // The sticker starts selected, at scale 1 with no rotation or offset, and with
                // needsInit true.
                sticker.touchMode = 2;
                sticker.offsetX = 0;
                sticker.offsetY = 0;
                sticker.lastX = 0.0F;
                sticker.lastY = 0.0F;
                sticker.rotation = 0.0F;
                sticker.scale = 1.0F;
                sticker.needsInit = true;
                sticker.selected = true;
                sticker.lines = new ArrayList<>(2);
                sticker.touchPoint = new Point(0, 0);
                sticker.context = activity;
                // cornerRadius is static, so this sets it for every TextSticker, not only this one.
                TextSticker.cornerRadius = (int) activity.getResources().getDimension(R.dimen.sticker_padding);
                sticker.deleteBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sticker_delete);
                sticker.scaleBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sticker_rotate);
                sticker.editBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sticker_edit);
                // The source rects cover each whole control bitmap. The destination rects set just
                // after are fixed 60 by 60 squares at the origin.
                deleteSrcRect.set(0, 0, sticker.deleteBitmap.getWidth(), sticker.deleteBitmap.getHeight());
                rotateSrcRect.set(0, 0, sticker.scaleBitmap.getWidth(), sticker.scaleBitmap.getHeight());
                editSrcRect.set(0, 0, sticker.editBitmap.getWidth(), sticker.editBitmap.getHeight());
                sticker.deleteRect = new RectF(0.0F, 0.0F, 60.0F, 60.0F);
                sticker.scaleRect = new RectF(0.0F, 0.0F, 60.0F, 60.0F);
                sticker.editRect = new RectF(0.0F, 0.0F, 60.0F, 60.0F);
                // Text starts as white, antialiased, 72 px; the color setters below may replace
                // the color.
                textPaint.setColor(Color.WHITE);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(72.0F);
                textPaint.setAntiAlias(true);
                textPaint.setTextAlign(Paint.Align.LEFT);
                borderPaint.setColor(sticker.getResources().getColor(R.color.white));
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setAntiAlias(true);
                borderPaint.setStrokeWidth(2.0F);
                backgroundPaint.setStyle(Paint.Style.FILL);
                // The fill paint starts transparent and gets a color only when background is
                // nonzero.
                backgroundPaint.setColor(Color.TRANSPARENT);
                sticker.setText(text);
                if (font != null) {
                    sticker.setTypefaceN(font);
                }
                // Zero values keep the defaults: no fill, and white text. For example, textColor 0
                // gives white text.
                if (background != 0) {
                    sticker.setBackTextColor(background);
                }
                if (color != 0) {
                    sticker.setTextColor(color);
                } else {
                    sticker.setTextColor(Color.WHITE);
                }
                // The sticker becomes its own touch listener, is added to the activity's sticker
                // container, and is stored as ColorActivity.currentSticker, which edit mode
                // restyles later.
                ColorActivity.deselectStickers();
                sticker.setOnTouchListener(sticker);
                activity.binding.stickerContainer.addView(sticker);
                ColorActivity.currentSticker = sticker;
            }
        } else if (id == R.id.toggleOutline) {
            // Turning the outline off moves a nonzero fill back into the text color. For example,
            // with backColor red the text becomes red, the fill clears and the input shows red
            // text.
            if (this.outlined) {
                int colorTextTemp = this.backColor;
                if (colorTextTemp != 0) {
                    this.textColor = colorTextTemp;
                }
                this.backColor = 0;
                applyInputColor(0);
                input.setTextColor(this.textColor);
                this.outlined = false;
                this.outlineToggle.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_outline_off));
                return;
            }
            // Turning it on copies the text color into the fill. For example, with textColor red
            // the input fill turns red and the text shows black at index 0 or white otherwise.
            // textColor itself stays red until confirm forces it.
            this.outlined = true;

            int i1 = this.textColor;
            this.backColor = i1;

            if (colorIndex == 0) {
                this.input.setTextColor(Color.BLACK);
            } else {
                this.input.setTextColor(Color.WHITE);
            }
            applyInputColor(i1);
            this.outlineToggle.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_outline_on));
        }

    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // FLAG_FULLSCREEN is cleared while the editor is open, and enterFullscreen sets it again
        // on close.
        View inflate = inflater.inflate(R.layout.fragment_nametypeyo, viewGroup, false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        input = (EditText) inflate.findViewById(R.id.text);
        optionsPanel = (RelativeLayout) inflate.findViewById(R.id.options_container);
        fontList = (RecyclerView) inflate.findViewById(R.id.rv_fontlist);
        keyboardToggle = (ImageView) inflate.findViewById(R.id.keyboardToggle);
        fontToggle = (ImageView) inflate.findViewById(R.id.fontToggle);
        colorList = (RecyclerView) inflate.findViewById(R.id.rv_colorlist);
        outlineToggle = (ImageView) inflate.findViewById(R.id.toggleOutline);
        // getArguments must return a Bundle here even when not editing. A missing isEditNot key
        // counts as false.
        isEditing = getArguments().getBoolean("isEditNot", false);

        ((RelativeLayout) inflate.findViewById(R.id.confirmButton)).setOnClickListener(this);
        outlineToggle.setOnClickListener(this);
        keyboardToggle.setOnClickListener(this);
        fontToggle.setOnClickListener(this);
        ((RelativeLayout) inflate.findViewById(R.id.allowToggle)).setOnClickListener(this);
        this.fontList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        textColor = Color.WHITE;

        if (isEditing) {
            // In edit mode, the sticker's style comes from the activity's sticker fields.
            textColor = ((ColorActivity) getActivity()).stickerTextColor;
            typeface = ((ColorActivity) getActivity()).typeface;
            backColor = ((ColorActivity) getActivity()).stickerBackColor;
            // A nonzero stored fill means the sticker was outlined, so the outline toggle starts
            // in the on state.
            if (backColor != 0) {
                this.outlined = true;
                this.outlineToggle.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_outline_on));
            }
            input.setText(((ColorActivity) getActivity()).stickerText);
            input.setTextColor(textColor);
            applyInputColor(backColor);
            if (typeface != null) {
                input.setTypeface(typeface);
            }
        }
        // The color to look up is the fill when outlined and the text color otherwise. The local
        // colorIndex holds that color value, not an index.
        if (colorAdapter == null) {
            int colorIndex;
            if (outlined) {
                colorIndex = backColor;
            } else {
                colorIndex = textColor;
            }
            ArrayList<Integer> arrayList = MyApplication.getColors();
            // Only edit mode searches, and the first entry equal to that color becomes the
            // selected index. For example, a list of white, black, red with a red, non-outlined
            // sticker gives colorIndex 2. With no match, colorIndex keeps its current value, which
            // is 0 on first creation.
            if (isEditing) {
                int i = 0;
                while (true) {
                    if (i >= arrayList.size()) {
                        break;
                    } else if (arrayList.get(i) == colorIndex) {
                        this.colorIndex = i;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            this.colorAdapter = new ColorAdapter(this, arrayList);
        }
        this.colorList.setAdapter(colorAdapter);

        // Listen for the soft keyboard opening and closing
        FragmentActivity activity = requireActivity();
        SoftInputCallback softInputCallback = new SoftInputCallback(this, 4);
        if (activity == null) {
            throw new NullPointerException("Parameter:activity must not be null");
        }
        // Keyboard detection depends on the window being resized. SOFT_INPUT_ADJUST_NOTHING
        // prevents that, so it is rejected up front.
        if ((activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        }
        // The listener watches the first child of the activity's content frame, whose layout
        // changes when the window resizes for the keyboard.
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View viewChildAt = contentView.getChildAt(0);
        LayoutChangeListener layoutListener = new LayoutChangeListener(viewChildAt, softInputCallback);
        viewChildAt.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The holder keeps only weak references to the activity and the listener, so it does not
        // keep either alive by itself. The hook is registered application-wide and kept in
        // keyboardHook so that onDestroy can release it.
        WeakRefHolder refHolder = new WeakRefHolder();
        refHolder.activityRef = new WeakReference<>(activity);
        refHolder.listenerRef = new WeakReference<>(layoutListener);
        keyboardHook = new ActivityLifecycleHook(activity, refHolder);
        activity.getApplication().registerActivityLifecycleCallbacks(keyboardHook);

        input.setOnClickListener(new FocusClickListener(this, 3));

        // The editor opens with the input focused and the keyboard forced up, before the view is
        // returned.
        this.input.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        // A closed editor stops watching the keyboard, so repeated opens don't pile up listeners.
        if (keyboardHook != null) {
            keyboardHook.release();
        }
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
    }
}
