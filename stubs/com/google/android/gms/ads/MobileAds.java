// Stand-in for the Google Mobile Ads SDK (not served). No network: every load is answered on the
// main looper, as the real SDK answers on the main thread. The switch: a load succeeds when
// MobileAds.loadSucceeds is true, else it fails with code 3 "No fill.". Runs keep the default
// false - a run has no ad network, so each placement takes its failure continuation and the
// splash still goes on to StartActivity; tests set it. A shown full-screen ad stays on until
// dismissShownAd() is called, which runs its callback's onAdDismissedFullScreenContent.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static boolean loadSucceeds = false;
    public static Object shownAd;
    public static FullScreenContentCallback shownCallback;
    public static OnUserEarnedRewardListener shownReward;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status carries no adapter entries, unlike the real SDK's.
        post(() -> listener.onInitializationComplete(new InitializationStatus() { }));
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Answers a load later on the main looper, by the switch as it stands then. */
    public static void answer(Runnable loaded, java.util.function.Consumer<LoadAdError> failed) {
        post(() -> {
            if (loadSucceeds) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError(3, "No fill."));
            }
        });
    }

    public static void show(Object ad, FullScreenContentCallback callback, OnUserEarnedRewardListener reward) {
        shownAd = ad;
        shownCallback = callback;
        shownReward = reward;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    /** The user closes the ad on screen; a rewarded ad pays its reward first. */
    public static void dismissShownAd() {
        FullScreenContentCallback callback = shownCallback;
        OnUserEarnedRewardListener reward = shownReward;
        shownAd = null;
        shownCallback = null;
        shownReward = null;
        if (reward != null) {
            // Fixed amount 1 and type "reward"; the real SDK pays the ad unit's configured reward.
            reward.onUserEarnedReward(new com.google.android.gms.ads.rewarded.RewardItem() {
                public int getAmount() { return 1; }
                public String getType() { return "reward"; }
            });
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
