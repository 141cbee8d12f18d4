/*
 * Runs the start screen. onCreate wires the menu buttons to listeners, shows or hides two
 * remote-config GIF images, resumes background music from a saved position, and asks for
 * notification permission on Android 13+. Its last step decides whether to ask for a rating: it
 * either posts a delayed custom dialog, or uses RateHelper's stored install date, launch count and
 * flags to gate an in-app review request built on ReviewManagerImpl's service client.
 * showRateDialog builds the custom rating dialog for an activity. onDestroy releases the media
 * players held by ActivityHelper and BackgroundMusic and clears their static references.
 */
package com.jalsanex.colorfillgame.activity;

import reviewservice.PendingTaskListener;
import reviewservice.ReviewRunnable;
import reviewservice.ReviewServiceClient;

import callbacks.SoftInputCallback;
import callbacks.BackPressCallback;
import callbacks.LogResultCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.jalsanex.colorfillgame.BackgroundMusic;
import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import rate.PreferenceHelper;
import rate.RateHelper;

import androidx.activity.result.contract.ActivityResultContracts;

import holder.ContextHolder;

import review.ReviewManagerFactory;
import review.ReviewManagerImpl;

import reviewmodel.ReviewErrorCodes;

import logging.PlayLogger;

import helper.ActivityHelper;

import ui.ScreenRunnable;

import androidx.core.content.ContextCompat;

import app.listeners.PermissionDialogClickListener;
import app.listeners.OptionClickListener;
import app.listeners.SettingsDialogClickListener;
import app.listeners.RatingAnimationListener;
import app.listeners.RatingChangeListener;

public class StartActivity extends AppCompatActivity {

    /**
     * Assigned 0 in the static initializer rather than at its declaration; as a blank final it
     * must be assigned exactly once there.
     */
    public static final int DEFAULT_INT;
    public BackPressCallback backPressedCallback;
    /**
     * Created during onCreate and used there for the notification permission request; the grant
     * result goes to a LogResultCallback.
     */
    public ActivityResultLauncher permissionLauncher;
    public final ArrayList items = new ArrayList();

    static {
        DEFAULT_INT = 0;
    }

    /**
     * Builds and shows the custom rating dialog over the given activity. The Lottie animation
     * plays first, with a listener that receives both the animation view and the rating bar.
     * Changing the rating hands the activity and the dialog to RatingChangeListener, and tapping
     * the text uses OptionClickListener with code 3, so both get the same dialog instance.
     */
    public static void showRateDialog(final StartActivity startActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(startActivity);
        View inflate = startActivity.getLayoutInflater().inflate(R.layout.rate_dialog, null);
        builder.setView(inflate);
        final AlertDialog create = builder.create();
        RatingBar ratingBar = (RatingBar) inflate.findViewById(R.id.rt_first);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_rate);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) inflate.findViewById(R.id.lottie_init);
        lottieAnimationView.addAnimatorListener(new RatingAnimationListener(lottieAnimationView, ratingBar));
        lottieAnimationView.setAnimation("ratedialog.json");
        lottieAnimationView.playAnimation();
        SpannableString spannableString = new SpannableString(startActivity.getResources().getString(R.string.tap_to_rate));
        // The span runs from index 0 to the full length, so the whole tap-to-rate text is
        // underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);
        // A transparent window, so only the inflated layout's own background
        // shows.
        create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(startActivity, create));
        textView.setOnClickListener(new OptionClickListener(3, startActivity, create));
        create.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);

        // Registered with this activity as lifecycle owner, so the callback only receives back
        // presses while the activity is started and is removed when it is destroyed.
        this.backPressedCallback = new BackPressCallback(6, this, true);
        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);

        // Every menu control gets a SettingsDialogClickListener built with this activity and its
        // own integer code: 1 play, 2 exit, 3 and 4 the two GIF images, 5 the music icon.
        findViewById(R.id.btnPlay).setOnClickListener(new SettingsDialogClickListener(this, 1));
        findViewById(R.id.btnExit).setOnClickListener(new SettingsDialogClickListener(this, 2));

        ImageView imageView = findViewById(R.id.btnSettings);

        // Chỉ hiển thị GIF khi khóa cấu hình được bật
        if (MyApplication.remoteConfig.getBoolean("com_jalsanex_colorfillgame_showHomeAds")) {
            imageView.setVisibility(View.VISIBLE); // Đảm bảo ImageView hiển thị

            // The GIF URL is read from remote config at this moment, so it reflects whatever
            // values MyApplication.remoteConfig holds when onCreate runs.
            Glide.with(this)
                    .asGif()
                    .load(MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_gifUrl"))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE); // Ẩn ImageView
        }

        ImageView imageView2 = findViewById(R.id.ic_right_icon);

        // Chỉ hiển thị GIF khi khóa cấu hình được bật
        if (MyApplication.remoteConfig.getBoolean("com_jalsanex_colorfillgame_showHomeGame")) {
            imageView2.setVisibility(View.VISIBLE); // Đảm bảo hiển thị ImageView

            Glide.with(this)
                    .asGif()
                    .load(MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_game_gifUrl"))
                    .into(imageView2);
        } else {
            imageView2.setVisibility(View.GONE);
        }

        // The click listeners are attached even when the images are GONE; a GONE view receives no
        // taps, so they only act when the matching flag is on.
        imageView2.setOnClickListener(new SettingsDialogClickListener(this, 3));

        imageView.setOnClickListener(new SettingsDialogClickListener(this, 4));

        SharedPreferences sharedPreferences = MyApplication.prefs;
        boolean musicOn = sharedPreferences.getBoolean("mute_key", false);
        int audioPos = sharedPreferences.getInt("audio_pos", 0);
        // Music calls run only when "mute_key" is true. The saved "audio_pos" (default 0) is
        // passed to BackgroundMusic.play.
        if (musicOn) {
            BackgroundMusic.getInstance(this);
            BackgroundMusic.play(this, audioPos);
        }
        findViewById(R.id.iv_music).setOnClickListener(new SettingsDialogClickListener(this, 5));
        // The launcher's callback is a LogResultCallback with code 20; the grant result is passed
        // to it and not handled in this method.
        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
        LogResultCallback permissionResultCallback = new LogResultCallback(20);
        // This must stay in onCreate, because registering with a lifecycle owner after it is
        // STARTED throws.
        this.permissionLauncher = registerForActivityResult(permissionContract, permissionResultCallback);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the whole request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // When the system says a rationale should be shown, a bottom sheet appears first;
                // its allow row goes to PermissionDialogClickListener with code 0 and the other
                // row only dismisses. Otherwise the system permission dialog is requested
                // directly.
                if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                    bottomSheetDialog.setContentView(R.layout.layout_permission);
                    View findViewById = bottomSheetDialog.findViewById(R.id.ll_noti_off);
                    LinearLayout linearLayout = (LinearLayout) bottomSheetDialog.findViewById(R.id.ll_alow);
                    linearLayout.setOnClickListener(new PermissionDialogClickListener(0, this, bottomSheetDialog));
                    findViewById.setOnClickListener(view -> bottomSheetDialog.dismiss());
                    bottomSheetDialog.show();
                } else {
                    this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
            }
        }

        // Keep this rating step at the end of onCreate: the checks below return from the method,
        // so any code placed after them would be skipped whenever a check fails.
        if (MyApplication.remoteConfig.getBoolean("com_jalsanex_colorfillgame_rate_dialog_custom")) {
            // new Handler() binds to the current thread's looper, the main one here, so
            // ScreenRunnable with code 13 runs on the UI thread about 700 ms later.
            new Handler().postDelayed(new ScreenRunnable(this, 13), 700L);
        } else {
            // Double-checked lazy creation of the shared RateHelper; the inner check inside the
            // lock stops two threads from each creating one.
            if (RateHelper.instance == null) {
                synchronized (RateHelper.class) {
                    if (RateHelper.instance == null) {
                        RateHelper.instance = new RateHelper(this);
                    }
                }
            }
            RateHelper rateHelper = RateHelper.instance;
            Intrinsics.checkNotNull(rateHelper);

            // These settings are reset on every onCreate: no waiting days after install, at least
            // 3 launches, and dialogShown cleared, so the gates below run each time.
            rateHelper.delayDays = 0;
            rateHelper.minLaunches = 3;
            rateHelper.dialogShown = false;
            Context context = rateHelper.context;

            // Stores the install time only while the stored value is still the 0 default, that is
            // on the first launch.
            if (PreferenceHelper.getPreferences(context).getLong("android_rate_install_date", 0L) == 0) {
                Date date = new Date();
                SharedPreferences.Editor editorEdit = PreferenceHelper.getPreferences(context).edit();
                editorEdit.putLong("android_rate_install_date", date.getTime());
                editorEdit.apply();
            }

            // Counts this launch. Example: the first start stores 1, the third stores 3.
            int launchTimes = PreferenceHelper.getPreferences(context).getInt("android_rate_launch_times", 0) + 1;
            SharedPreferences.Editor editorEdit2 = PreferenceHelper.getPreferences(context).edit();
            editorEdit2.putInt("android_rate_launch_times", launchTimes);
            editorEdit2.apply();

            RateHelper rateHelper2 = RateHelper.instance;
            Intrinsics.checkNotNull(rateHelper2);
            if (!rateHelper2.dialogShown) {
                RateHelper rateHelper3 = RateHelper.instance;
                Intrinsics.checkNotNull(rateHelper3);
                Context context2 = rateHelper3.context;
                // Once a review has been requested this flag is stored as false, so every later
                // launch returns here.
                if (!PreferenceHelper.getPreferences(context2).getBoolean("android_rate_is_agree_show_dialog", true)) {
                    return;
                }
                // With minLaunches 3, launches 1 and 2 return here; the third and later pass.
                if (PreferenceHelper.getPreferences(context2).getInt("android_rate_launch_times", 0) < rateHelper3.minLaunches) {
                    return;
                }
                // The install date is read from the android_rate_pref_file preferences directly
                // rather than through PreferenceHelper. With delayDays 0 the limit is 0 ms, so any
                // non-negative time since install passes; 86400000 is the number of milliseconds
                // in a day.
                long installDate = context2.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L);
                int delayDays = rateHelper3.delayDays;
                long sinceInstall = new Date().getTime() - installDate;
                if (sinceInstall < delayDays * 86400000) {
                    return;
                }
                // The remind time defaults to 0 when never stored, so now minus 0 far exceeds one
                // day and the check passes; a stored time blocks the request until a full day has
                // elapsed.
                long remindTime = context2.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_remind_interval", 0L);
                if (new Date().getTime() - remindTime < 86400000) {
                    return;
                }
            }
            RateHelper rateHelper4 = RateHelper.instance;
            Intrinsics.checkNotNull(rateHelper4);
            // No review flow starts for an activity that is already finishing, and the agree flag
            // then stays true for the next launch.
            if (!isFinishing()) {
                // Yêu cầu luồng đánh giá trong ứng dụng
                ReviewManagerFactory reviewManagerFactory = new ReviewManagerFactory(this);
                Task reviewTask;
                ReviewManagerImpl reviewManagerImpl = (ReviewManagerImpl) ((ContextHolder) reviewManagerFactory.manager).instance;
                PlayLogger playLogger = ReviewManagerImpl.logger;
                Object[] objArr = {reviewManagerImpl.packageName};
                playLogger.log("requestInAppReview (%s)", objArr);
                // Without a service client the task fails at once with an ApiException whose
                // status code is -1; the message appends the description and name for code -1 only
                // when ReviewErrorCodes has an entry, otherwise an empty string.
                if (reviewManagerImpl.serviceClient == null) {
                    Object[] objArr2 = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", PlayLogger.format(playLogger.tag, "Play Store app is either not installed or not the official version", objArr2));
                    }
                    reviewTask = Tasks.forException(new ApiException(new Status(-1, String.format(Locale.getDefault(), "Review Error(%d): %s", new Object[]{-1, !ReviewErrorCodes.messages.containsKey(-1) ? "" : ReviewErrorCodes.messages.get(-1) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ReviewErrorCodes.names.get(-1) + ")"}))));
                } else {
                    // The completion source is added to the client's pendingTasks and its
                    // completion listener attached inside the same lock, so the task is tracked
                    // before any work can complete it.
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    ReviewServiceClient serviceClient = reviewManagerImpl.serviceClient;
                    ReviewRunnable reviewRunnable = new ReviewRunnable(reviewManagerImpl, taskCompletionSource, taskCompletionSource, 2);
                    synchronized (serviceClient.lock) {
                        serviceClient.pendingTasks.add(taskCompletionSource);
                        taskCompletionSource.getTask().addOnCompleteListener(new PendingTaskListener(serviceClient, taskCompletionSource));
                    }
                    synchronized (serviceClient.lock) {
                        // getAndIncrement returns the count before adding one, so any value above
                        // 0 means an earlier connection request exists and only a debug line is
                        // logged.
                        if (serviceClient.connectionCount.getAndIncrement() > 0) {
                            PlayLogger logger = serviceClient.logger;
                            Object[] objArr3 = new Object[0];
                            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                Log.d("PlayCore", PlayLogger.format(logger.tag, "Already connected to the service.", objArr3));
                            }
                        }
                    }
                    // The request itself runs later on the client's handler; reviewRunnable,
                    // holding the manager and the completion source, is wrapped by the outer
                    // runnable posted here.
                    serviceClient.getHandler().post(new ReviewRunnable(serviceClient, taskCompletionSource, reviewRunnable, 0));

                    reviewTask = taskCompletionSource.getTask();
                }

                Intrinsics.checkNotNullExpressionValue(reviewTask, "manager.requestReviewFlow()");
                // SoftInputCallback gets the factory and code 3 and runs when the review task
                // finishes, whether it succeeded or failed.
                reviewTask.addOnCompleteListener(new SoftInputCallback(reviewManagerFactory, 3));

                // Written right after the request is issued, not after it completes, so even a
                // failed request stops later launches at the agree check.
                SharedPreferences.Editor editorEdit = PreferenceHelper.getPreferences(rateHelper4.context).edit();
                editorEdit.putBoolean("android_rate_is_agree_show_dialog", false);
                editorEdit.apply();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The app-open ad flag becomes the inverse of the StartSplash remote-config value each
        // time this screen is destroyed.
        MyApplication.showAppOpenAd = !MyApplication.remoteConfig.getBoolean("com_jalsanex_colorfillgame_StartSplash");

        ActivityHelper activityHelper = ActivityHelper.getInstance(this);
        // The helper's player is released and nulled and the static instance cleared, so no
        // released player stays reachable through that static field.
        MediaPlayer mediaPlayer = (MediaPlayer) activityHelper.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            activityHelper.mediaPlayer = null;
        }
        ActivityHelper.instance = null;

        // getInstance runs before the static player is read; the released player is then set to
        // null so it is not used again.
        BackgroundMusic.getInstance(this);
        MediaPlayer musicPlayer = BackgroundMusic.player;
        if (musicPlayer != null) {
            musicPlayer.release();
            BackgroundMusic.player = null;
        }
    }
}
