/*
 * Routes full-screen ad events by kind: interstitial events update InterstitialAdManager timing
 * and state, rewarded events update RewardedAdManager and the ColorDrawListActivity its holder
 * keeps, and the adapter kind forwards open and close to a mediation listener. Each close or
 * failed show for kinds 0 and 1 clears the manager's ad reference first. Interstitials may
 * schedule a delayed reload, and a dismissed rewarded ad whose activity marked a reward hands on
 * to an interstitial shown with a ReloadCallback.
 */
package ads;

import android.app.Activity;

import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.ColorDrawListActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import helper.ActivityHelper;
import app.listeners.ReloadCallback;
import utils.AdUtils;

// Shared full-screen callback; kind 0 serves interstitials, 1 rewarded ads, any other a mediation adapter.
public final class MultiModeAdCallback extends FullScreenContentCallback {
    public final int kind;
    /**
     * The manager for kinds 0 and 1, the mediation listener for kind 2.
     */
    public final Object callbackTarget;
    /**
     * The Activity for kinds 0 and 1, the adapter for kind 2; each branch casts it back.
     */
    public final Object context;

    public MultiModeAdCallback(int kind, Activity context, Object callbackTarget) {
        this.kind = kind;
        this.callbackTarget = callbackTarget;
        this.context = context;
    }

    public MultiModeAdCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.kind = 2;
        this.context = adapter;
        this.callbackTarget = listener;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                // Copies the manager's last request time into the static last-shown time when the
                // ad appears on screen.
                InterstitialAdManager.lastShownTime = ((InterstitialAdManager) callbackTarget).lastRequestTime;
                break;
            case 1:
                break;
            default:
                MediationInterstitialListener listener = (MediationInterstitialListener) callbackTarget;
                AbstractAdViewAdapter adapter = (AbstractAdViewAdapter) context;
                listener.onAdOpened(adapter);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0: {
                InterstitialAdManager m = (InterstitialAdManager) callbackTarget;
                Activity act = (Activity) context;
                m.interstitialAd = null;

                if (m.listener != null) {
                    m.listener.onAdClosed();
                }

                // The reload waits the ad interval less 8000 ms, e.g. 30000 ms gives a 22000 ms
                // countdown, and runs only when the dialog mode is off and showOption is set.
                if (!InterstitialAdManager.showAdDialog && m.showOption) {
                    new InterstitialReloadTimer(m, InterstitialAdManager.getAdInterval() - 8000, act).start();
                }
                break;
            }
            case 1: {
                RewardedAdManager m = (RewardedAdManager) callbackTarget;
                m.rewardedAd = null;
                if (m.activityHolder != null) {
                    AdUtils.hideLoading();
                    // activityHolder.activity must be a ColorDrawListActivity, or this cast
                    // throws.
                    ColorDrawListActivity act = (ColorDrawListActivity) m.activityHolder.activity;
                    AdUtils.showMessage(act, act.getResources().getString(R.string.something_went_wrong));
                    m.activityHolder = null;
                    // A new rewarded ad loads on the failure path only when isRewardEarned is set.
                    if (m.isRewardEarned) {
                        m.loadAd((Activity) context);
                    }
                }
                break;
            }
            default:
                // The mediation listener hears nothing on a failed show; only the base class
                // handles it.
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                InterstitialAdManager m = (InterstitialAdManager) callbackTarget;
                Activity act = (Activity) context;
                m.interstitialAd = null;

                if (m.listener != null) {
                    m.listener.onAdClosed();
                }

                if (!InterstitialAdManager.showAdDialog && m.showOption) {
                    new InterstitialReloadTimer(m, InterstitialAdManager.getAdInterval() - 8000, act).start();
                }
                break;
            }
            case 1: {
                RewardedAdManager m = (RewardedAdManager) callbackTarget;
                m.rewardedAd = null;
                if (m.activityHolder != null) {
                    ColorDrawListActivity act = (ColorDrawListActivity) m.activityHolder.activity;
                    // When the activity has no reward marked, the action is not run, but the
                    // holder is still cleared and the reload check still runs.
                    if (act.rewarded) {
                        // This is read before handleAction() runs, so ReloadCallback receives the value
                        // from when the ad closed.
                        String url = act.pendingUrl;
                        ActivityHelper.getInstance(act).handleAction(act, 1);
                        // The interstitial follows only when the reward was earned.
                        InterstitialAdManager.getInstance().show(act, new ReloadCallback(1, act, url), true, false);
                    }
                    m.activityHolder = null;
                    if (m.isRewardEarned) {
                        m.loadAd((Activity) context);
                    }
                }
                break;
            }
            default:
                MediationInterstitialListener listener = (MediationInterstitialListener) callbackTarget;
                AbstractAdViewAdapter adapter = (AbstractAdViewAdapter) context;
                // The mediation close is forwarded with the adapter that built this callback.
                listener.onAdClosed(adapter);
                break;
        }
    }
}
