package com.jalsanex.colorfillgame.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalsanex.colorfillgame.ColoringDrawModel;
import com.jalsanex.colorfillgame.LoadingDialog;
import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.ColorActivity;
import com.jalsanex.colorfillgame.activity.ColorDrawListActivity;

import java.util.ArrayList;

import ads.NativeAdManager;
import ads.RewardedAdManager;
import app.libversion.MultiTypeHolder;
import common.ActivityHolder;

/**
 * The picture grid. A record with url "nads" is the native-ad row, which shows the cached native
 * ad; every other record is a picture that opens the colouring screen with its url; a record with
 * isads 1 opens only after its rewarded ad has been watched.
 */
public final class DrawListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ColorDrawListActivity activity;
    public final ArrayList<ColoringDrawModel> items;

    public DrawListAdapter(ColorDrawListActivity activity, ArrayList<ColoringDrawModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact url "nads" marks an ad row. Calling equals on the constant means a null
        // url counts as a picture.
        return "nads".equals(items.get(position).getUrl()) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_native_row : R.layout.item_color_draw;
        // ViewHolder is abstract, so an empty anonymous subclass is needed.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // The ad the splash cached reaches activity.nativeAd through MultiTypeHolder kind 22;
            // with none cached the row stays empty.
            NativeAdManager.getInstance().showNativeAd(new MultiTypeHolder(activity, 22), false);
            FrameLayout container = holder.itemView.findViewById(R.id.native_container);
            // The container is cleared first, because a recycled row may still hold an earlier ad
            // view.
            container.removeAllViews();
            if (activity.nativeAd != null) {
                NativeAdView adView = new NativeAdView(activity);
                adView.setNativeAd(activity.nativeAd);
                container.addView(adView);
            }
            return;
        }
        final String url = items.get(position).getUrl();
        // Calling equals on Long 1 treats a null isads as not rewarded, with no unboxing
        // exception.
        final boolean rewarded = Long.valueOf(1L).equals(items.get(position).getIsads());
        // The picture layout's root view must itself be the ImageView, or this cast throws.
        Glide.with(activity).load(url).into((ImageView) holder.itemView);
        // The listener is set on every bind, so a recycled row opens its current record's url.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewarded) {
                    showRewarded(url);
                } else {
                    activity.startActivity(new Intent(activity, ColorActivity.class).putExtra("url", url));
                }
            }
        });
    }

    /**
     * The url waits in pendingUrl; the reward sets rewarded, and the ad's dismissal then opens
     * the picture (MultiModeAdCallback kind 1). A failed load leaves a message instead.
     */
    public final void showRewarded(String url) {
        activity.pendingUrl = url;
        // rewarded is cleared so a reward from an earlier ad cannot open this picture.
        activity.rewarded = false;
        // The manager is created on first use and then shared.
        if (RewardedAdManager.instance == null) {
            RewardedAdManager.instance = new RewardedAdManager();
        }
        RewardedAdManager manager = RewardedAdManager.instance;
        // The holder is replaced on each call, so reports go to this list.
        manager.activityHolder = new ActivityHolder(activity, 0);
        // A loaded ad shows at once. Otherwise the spinner covers the load.
        if (manager.rewardedAd != null) {
            manager.showAd(activity);
        } else {
            LoadingDialog.showLoadingDialog(activity);
            manager.loadAd(activity);
        }
    }
}
