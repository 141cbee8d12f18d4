/*
 * Maps an inflated root view to a generated ActivityColorBinding. getDataBinder checks a one-entry
 * lookup table and the view's tag, then gathers the layout's views into an indexed array with
 * ViewDataBinding.mapBindings. It passes chosen slots to the binding constructor, stores the
 * binding on the view and schedules its first bind. collectDependencies names the base adapters
 * mapper, so the data binding runtime consults that mapper as well.
 */
package com.jalsanex.colorfillgame;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsanex.colorfillgame.utils.TouchImageView;

import databinding.ActivityColorBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds a single entry; its value 1 is the one internal id that getDataBinder goes on to bind.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558428, 1);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view) {
        // SparseIntArray.get returns 0 for a missing key, which would fall through to returning
        // null; with the entry put in the static block it yields 1.
        int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(2131558428);
        if (layoutId > 0) {
            Object tag = view.getTag();
            // A view with no tag throws before any other check.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (layoutId != 1) {
                return null;
            }
            // Only this exact tag string is accepted; any other tag throws an
            // IllegalArgumentException that includes the received value.
            if (!"layout/activity_main_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            SparseIntArray viewsWithIds = ActivityColorBinding.viewsWithIds;
            // The array has 28 slots, so every index from 0 to 27 read below exists. mapBindings
            // places views at the indexes given by viewsWithIds; a slot it leaves unfilled stays
            // null, so its cast yields null instead of failing.
            Object[] bindings = new Object[28];
            ViewDataBinding.mapBindings(view, bindings, viewsWithIds, true);
            ImageView imageView = (ImageView) bindings[2];
            LinearLayout linearLayout = (LinearLayout) bindings[26];
            RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
            RecyclerView recyclerView = (RecyclerView) bindings[22];
            LinearLayout linearLayout2 = (LinearLayout) bindings[8];
            ImageView imageView2 = (ImageView) bindings[9];
            LinearLayout linearLayout3 = (LinearLayout) bindings[16];
            RecyclerView recyclerView2 = (RecyclerView) bindings[17];
            LinearLayout linearLayout4 = (LinearLayout) bindings[10];
            ImageView imageView3 = (ImageView) bindings[11];
            LinearLayout linearLayout5 = (LinearLayout) bindings[24];
            RecyclerView recyclerView3 = (RecyclerView) bindings[25];
            ImageView imageView4 = (ImageView) bindings[20];
            FrameLayout frameLayout = (FrameLayout) bindings[27];
            LinearLayout linearLayout6 = (LinearLayout) bindings[12];
            ImageView imageView5 = (ImageView) bindings[13];
            RelativeLayout relativeLayout2 = (RelativeLayout) bindings[1];
            TouchImageView touchImageView = (TouchImageView) bindings[6];
            ImageView imageView6 = (ImageView) bindings[21];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            LinearLayout linearLayout8 = (LinearLayout) bindings[18];
            RelativeLayout relativeLayout3 = (RelativeLayout) bindings[0];
            ImageView imageView7 = (ImageView) bindings[23];
            RelativeLayout relativeLayout4 = (RelativeLayout) bindings[5];
            TextView textView = (TextView) bindings[3];
            LinearLayout linearLayout9 = (LinearLayout) bindings[14];
            ImageView imageView8 = (ImageView) bindings[15];
            ImageView imageView9 = (ImageView) bindings[19];
            // Arguments must follow the parameter order of the ActivityColorBinding constructor.
            ActivityColorBinding activityMainBinding = new ActivityColorBinding(view, imageView, recyclerView, linearLayout2, imageView2, linearLayout3, recyclerView2, linearLayout4, imageView3, linearLayout5, recyclerView3, imageView4, frameLayout, linearLayout6, imageView5, imageView6, relativeLayout3, imageView7, relativeLayout4, textView, linearLayout9, imageView8, imageView9);
            activityMainBinding.dirtyFlags = -1L;
            activityMainBinding.rootLayout.setTag(null);
            // The binding is stored as a keyed tag on the root view, separate from the plain tag
            // checked above.
            view.setTag(2131362050, activityMainBinding);
            synchronized (activityMainBinding) {
                // The flag is written while holding the binding's monitor, which orders it with
                // other code that synchronizes on the same binding.
                activityMainBinding.dirtyFlags = 1L;
            }
            // requestRebind schedules the bindings to run instead of evaluating them inline, so
            // the returned binding may not yet show its variables.
            activityMainBinding.requestRebind();
            return activityMainBinding;
        }
        return null;
    }
}
