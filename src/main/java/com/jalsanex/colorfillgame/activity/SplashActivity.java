/*
 * Runs the startup screen that settles consent, ads and an optional forced update before moving on
 * to StartActivity. onCreate may start the AppLovin SDK from remote config, schedules SplashTask
 * every 200 ms on a Timer, and asks the UMP SDK for a consent update. One ConsentUpdateListener
 * type handles both its success and its failure. checkUpdateAndStart and initAds post
 * SplashRunnable jobs three seconds out, and showAppOpenAd picks an interstitial, an app-open ad
 * or a direct start. isPaused and shouldStartAfterResume defer that choice until the activity is
 * resumed, and onDestroy cancels the timer and any posted jobs.
 */
package com.jalsanex.colorfillgame.activity;

import measurement.MeasurementClient;

import utils.AppUtils;

import common.ActivityHolder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import callbacks.LogResultCallback;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.jalsanex.colorfillgame.MyApplication;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ui.ConsentUpdateListener;
import ui.EventParcel;
import app.listeners.SplashTask;
import ui.SplashRunnable;
import ui.UpdateDialogListener;

import ads.AppOpenContentCallback;
import ads.AppOpenLoadCallback;
import ads.AppOpenManager;
import ads.InterstitialAdManager;
import ads.NativeAdFailedListener;
import ads.NativeAdLoadedListener;
import ads.NativeAdManager;

public class SplashActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public int progress = 0;
    public TextView status_tv;
    public Handler startHandler, adsHandler;
    public SplashRunnable startRunnable, adsRunnable;
    public Timer timer;
    public MaterialProgressBar materialProgressBar;
    public boolean isFullScreenShown = false;
    /**
     * Set in onPause and cleared in onResume; showAppOpenAd checks it so no ad or activity start
     * happens while the screen is not in front.
     */
    public boolean isPaused = false;
    /**
     * Marks a showAppOpenAd call that arrived while paused; onResume consumes it exactly once.
     */
    public boolean shouldStartAfterResume = false;
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558575);

        status_tv = findViewById(2131362552);
        materialProgressBar = findViewById(2131362383);
        // A no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread, so posted runnables run on the UI thread.
        startHandler = new Handler();
        try {
            // Guarded by a remote config flag, and the SDK key also comes from remote config. Any
            // failure is printed so the splash carries on without AppLovin.
            if (MyApplication.remoteConfig.getBoolean("IsApplovinStart")) {
                AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(MyApplication.remoteConfig.getString("sdkkey"), SplashActivity.this)
                        .setMediationProvider("max")
                        .build();
                AppLovinSdk sdk = AppLovinSdk.getInstance(SplashActivity.this);
                sdk.initialize(initConfig, new LogResultCallback(19));
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        timer = new Timer();
        // SplashTask runs on the Timer's own background thread, first at once and then every 200
        // ms, until onDestroy cancels the timer.
        timer.schedule(new SplashTask(this), 0, 200);
        // adsHandler is created only here, so initAds must not run before onCreate has passed this
        // line.
        adsHandler = new Handler();
        // Set tag for under age of consent. false means users are not under age
        // of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(SplashActivity.this);
        // A listener is passed for both the update and the failure callback, so the flow continues
        // either way; which path it then takes is up to ConsentUpdateListener.
        consentInformation.requestConsentInfoUpdate(
                SplashActivity.this,
                params,
                new ConsentUpdateListener(this),
                new ConsentUpdateListener(this)
        );

    }

    @Override
    public final void onDestroy() {
        // The runnables exist only if checkUpdateAndStart or initAds ran, hence the null checks.
        // Removing them stops a delayed job from firing after the activity is gone.
        if (startHandler != null && startRunnable != null)
            startHandler.removeCallbacks(startRunnable);
        if (adsHandler != null && adsRunnable != null)
            adsHandler.removeCallbacks(adsRunnable);
        // Stops SplashTask from running after the activity is destroyed.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    public final void onResume() {
        isPaused = false;
        // The flag is cleared before calling showAppOpenAd while isPaused is already false, so the
        // deferred call runs once and is not deferred again.
        if (shouldStartAfterResume) {
            shouldStartAfterResume = false;
            showAppOpenAd();
        }
        super.onResume();
    }

    /**
     * Posts a SplashRunnable with code 1 for three seconds later, then starts Mobile Ads
     * initialization with an EventParcel listener. The delayed job stays queued whether or not
     * initialization finishes first.
     */
    public final void initAds() {
        try {
            adsRunnable = new SplashRunnable(this, 1);
            adsHandler.postDelayed(adsRunnable, 3000L);
            MobileAds.initialize(getApplicationContext(), new EventParcel(SplashActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showUpdateDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(SplashActivity.this).create();
        alertDialog.setTitle(getString(2131951931));
        alertDialog.setMessage(MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_Update_message"));
        // The message text comes from remote config; the positive and negative buttons share
        // UpdateDialogListener, told apart by codes 0 and 1.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(2131951932), new UpdateDialogListener(this, 0));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(2131951909), new UpdateDialogListener(this, 1));
        alertDialog.show();
    }

    public final void goToStartActivity() {
        startActivity(new Intent(SplashActivity.this, StartActivity.class));
        // finish removes the splash from the back stack, so Back from StartActivity does not
        // return here.
        finish();
    }

    /**
     * Decides the first full-screen step: an interstitial when the StartSplash flag is on,
     * otherwise an app-open ad when appOpenAdEnabled is set, otherwise a direct start.
     */
    public final void showAppOpenAd() {
        if (isPaused) {
            // Called while paused, so the request is remembered and replayed by onResume instead
            // of showing anything now.
            shouldStartAfterResume = true;
            return;
        }
        if (MyApplication.remoteConfig.getBoolean("com_jalsanex_colorfillgame_StartSplash")) {
            InterstitialAdManager.getInstance().show(this, new MeasurementClient(this, 18), true, true);
        } else if (MyApplication.appOpenAdEnabled) {
            // The ad unit id is refreshed from remote config on every call, before the manager is
            // used.
            AppOpenManager.adUnitId = MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_openAds");
            // Creates the shared manager lazily, starting with no cached ad.
            if (AppOpenManager.instance == null) {
                AppOpenManager newManager = new AppOpenManager();
                newManager.appOpenAd = null;
                AppOpenManager.instance = newManager;
            }
            AppOpenManager appOpenManager = AppOpenManager.instance;
            // The callback is stored on the manager and also kept locally so that onLoadStarted
            // can be called on it below.
            ActivityHolder runnableListener = appOpenManager.callback = new ActivityHolder(SplashActivity.this, 23);
            AppOpenAd fullScreenAd = appOpenManager.appOpenAd;
            // A cached ad is shown at once with a content callback; otherwise one is loaded and
            // AppOpenLoadCallback receives the outcome.
            if (fullScreenAd != null) {
                fullScreenAd.setFullScreenContentCallback(new AppOpenContentCallback(appOpenManager));
                appOpenManager.appOpenAd.show(SplashActivity.this);
            } else {
                runnableListener.onLoadStarted();
                String openAdsId = AppOpenManager.adUnitId;
                // An empty remote id is replaced by the fixed id string below before loading.
                if (openAdsId.equals("")) {
                    openAdsId = "ca-app-pub-0000000000000000/0000000000";
                }

                AppOpenAd.load(
                        SplashActivity.this,
                        openAdsId,
                        new AdRequest.Builder().build(),
                        new AppOpenLoadCallback(appOpenManager, SplashActivity.this));
            }
        } else {
            // With both ad kinds switched off, the flag is set and the user goes straight to
            // StartActivity.
            MyApplication.showAppOpenAd = true;
            goToStartActivity();
        }
    }

    /**
     * Preloads ads. The interstitial is loaded only when StartSplash is on and none is held yet. A
     * native ad is always requested: its loader, with loaded and failed listeners, is stored on
     * the shared NativeAdManager before loadAd runs.
     */
    public final void loadNativeAd() {
        if (MyApplication.remoteConfig.getBoolean("com_jalsanex_colorfillgame_StartSplash")) {
            InterstitialAdManager interstitialManager = InterstitialAdManager.getInstance();

            if (interstitialManager.interstitialAd == null)
                interstitialManager.loadAd(SplashActivity.this);
        }
        NativeAdManager nativeAdManager = NativeAdManager.getInstance();
        Context applicationContext = getApplicationContext();
        AdLoader.Builder builder = new AdLoader.Builder(applicationContext, NativeAdManager.adUnitId);
        builder.forNativeAd(new NativeAdLoadedListener(nativeAdManager));
        nativeAdManager.adLoader = builder.withAdListener(new NativeAdFailedListener(nativeAdManager)).build();
        nativeAdManager.loadAd();
    }

    public final void checkUpdateAndStart() {
        // Forced update path: the installed versionName must end with the configured version. For
        // example 1.2.5 passes against 2.5 or 1.2.5, but against 1.3 it shows the update dialog
        // and no start job is posted.
        if (MyApplication.remoteConfig.getBoolean("com_jalsanex_colorfillgame_ForceFullyUpdate")) {
            try {
                if (!getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName.endsWith(MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_App_Version"))) {
                    showUpdateDialog();
                    return;
                }

                // When offline, ads are not preloaded and a toast is shown, but the start job is
                // still posted three seconds out.
                if (AppUtils.isNetworkAvailable(this)) {
                    loadNativeAd();

                    startRunnable = new SplashRunnable(this, 0);
                    startHandler.postDelayed(startRunnable, 3000L);
                } else {
                    AppUtils.showToast(SplashActivity.this, getString(2131951926));
                    startRunnable = new SplashRunnable(this, 0);
                    startHandler.postDelayed(startRunnable, 3000L);
                }
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
        } else {
            // Without forced update there is no version or network check: ads are preloaded and
            // the start job is posted.
            loadNativeAd();
            startRunnable = new SplashRunnable(this, 0);
            startHandler.postDelayed(startRunnable, 3000L);
        }
    }
}
