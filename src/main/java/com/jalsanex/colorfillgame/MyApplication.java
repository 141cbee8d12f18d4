/*
 * Application class that sets up process-wide state at startup and reacts to the app entering the
 * foreground or background. onCreate fills static lists and preferences and gives secondary
 * processes their own WebView data directory. It then initializes Firebase, the image pipeline, a
 * root Realtime Database reference and Remote Config, and finally creates the AppOpenAdManager and
 * the bitmap cache. The activity callbacks keep currentActivity up to date. ProcessLifecycleOwner
 * events call onMoveToForeground and onMoveToBackground, which show or load the app-open ad and
 * start or pause music.
 */
package com.jalsanex.colorfillgame;

import callbacks.RewardCallback;

import com.google.android.gms.common.internal.Preconditions;

import drawee.ControllerBuilderSupplier;
import drawee.ImageLoaderSetup;

import app.executor.DirectExecutor;

import remoteconfig.ConfigEntry;
import fetch.ConfigFetcher;
import fetch.FetchContinuation;
import fetch.FetchMetadata;

import geometry.RectUtils;

import jobs.SettingsTask;

import com.facebook.common.logging.FLog;

import nativeload.AdUtils;
import nativeload.SystemDelegate;

import pipeline.PipelineConfig;
import pipeline.PipelineConfigBuilder;
import pipeline.PipelineExperiments;
import pipeline.PipelineFactory;

import com.google.firebase.FirebaseApp;

import realtime.DatabaseComponent;
import realtime.DatabaseHandle;
import realtime.DatabaseRef;
import realtime.DatabaseSetupException;

import remote.FetchCompletion;
import remote.RemoteSettings;
import remote.RemoteSettingsComponent;

import realtime.Path;
import repo.RepoRegistry;

import settings.FetchSettings;

import tasks.IndexedContinuation;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

import urls.ParsedUrl;
import urls.UrlParser;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Root reference of the Realtime Database, set near the end of onCreate once the repo exists;
     * it is null before that.
     */
    public static DatabaseRef database;
    /**
     * Set in onCreate after the sound list and preferences are ready; it is null until the
     * application has been created.
     */
    public static MyApplication instance;
    public static RemoteSettings remoteConfig;
    /**
     * onCreate overwrites this with the negated Remote Config flag; onMoveToForeground shows a
     * loaded ad only while it is true.
     */
    public static boolean showAppOpenAd = true;
    /**
     * Starts true, and AppOpenFullScreenCallback sets it to false once an app-open ad has
     * appeared.
     */
    public static boolean appOpenAdEnabled = true;
    /**
     * Stays null if creating the cache in onCreate throws.
     */
    public static LruCache bitmapCache;
    public static SharedPreferences prefs;
    /**
     * A single editor shared by all callers; its edits persist only after a call to apply or
     * commit.
     */
    public static SharedPreferences.Editor prefsEditor;
    /**
     * onCreate rebuilds this list with six entries, index 0 being the silent option.
     */
    public static ArrayList sounds;
    /**
     * Null until the end of onCreate; the lifecycle callbacks and onMoveToForeground check for
     * null before using it.
     */
    public AppOpenAdManager appOpenManager;
    /**
     * The latest started or resumed activity. Destroying any activity sets it back to null, even
     * while another activity is still visible, until the next start or resume.
     */
    public Activity currentActivity;

    /**
     * Builds a new list on each call, holding 23 colors in a fixed palette order. parseColor on
     * six hex digits gives fully opaque ARGB ints, so #FFFFFF at index 0 becomes 0xFFFFFFFF.
     */
    public static ArrayList getColors() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(Color.parseColor("#FFFFFF")));
        arrayList.add(Integer.valueOf(Color.parseColor("#5D5D5D")));
        arrayList.add(Integer.valueOf(Color.parseColor("#000000")));
        arrayList.add(Integer.valueOf(Color.parseColor("#007CF9")));
        arrayList.add(Integer.valueOf(Color.parseColor("#00C04E")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ffC939")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ff7527")));
        arrayList.add(Integer.valueOf(Color.parseColor("#EC1A25")));
        arrayList.add(Integer.valueOf(Color.parseColor("#FF127A")));
        arrayList.add(Integer.valueOf(Color.parseColor("#C800F6")));
        arrayList.add(Integer.valueOf(Color.parseColor("#DDACFA")));
        arrayList.add(Integer.valueOf(Color.parseColor("#FF8BC1")));
        arrayList.add(Integer.valueOf(Color.parseColor("#FF9499")));
        arrayList.add(Integer.valueOf(Color.parseColor("#FFC08F")));
        arrayList.add(Integer.valueOf(Color.parseColor("#FFDE6F")));
        arrayList.add(Integer.valueOf(Color.parseColor("#5AFFC1")));
        arrayList.add(Integer.valueOf(Color.parseColor("#8EC9FC")));
        arrayList.add(Integer.valueOf(Color.parseColor("#00458A")));
        arrayList.add(Integer.valueOf(Color.parseColor("#006333")));
        arrayList.add(Integer.valueOf(Color.parseColor("#614D12")));
        arrayList.add(Integer.valueOf(Color.parseColor("#823A0F")));
        arrayList.add(Integer.valueOf(Color.parseColor("#690509")));
        arrayList.add(Integer.valueOf(Color.parseColor("#6D0230")));
        return arrayList;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        AppOpenAdManager appOpenAdManager = this.appOpenManager;
        // While the manager is missing or an ad is on screen, the started activity is not recorded
        // and currentActivity keeps its previous value; onActivityResumed has no such check.
        if (appOpenAdManager == null || appOpenAdManager.isShowingAd) {
            return;
        }
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate() {
        String processName;
        super.onCreate();
        // Registered first, so activity events are tracked from the start of the process.
        registerActivityLifecycleCallbacks(this);
        ArrayList arrayList = new ArrayList();
        sounds = arrayList;
        arrayList.add(new SoundModel("Silence", 2131886092, false));
        sounds.add(new SoundModel("Music 1", 2131886083, false));
        sounds.add(new SoundModel("Music 2", 2131886084, false));
        sounds.add(new SoundModel("Music 3", 2131886085, false));
        sounds.add(new SoundModel("Music 4", 2131886086, false));
        sounds.add(new SoundModel("Music 5", 2131886087, false));
        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // setDataDirectorySuffix exists from API 28. There, each process that uses WebView needs
        // its own data directory, and the suffix must be set before any WebView is created in that
        // process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityManager activityManager = (ActivityManager) getSystemService("activity");
            if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> it = activityManager.getRunningAppProcesses().iterator();
                // Looks for the running process whose pid matches this one. If the list is null or
                // no entry matches, processName stays null and no suffix is set.
                while (true) {
                    if (!it.hasNext()) {
                        processName = null;
                        break;
                    }
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next != null && next.pid == android.os.Process.myPid()) {
                        processName = next.processName;
                        break;
                    }
                }
            } else {
                processName = null;
            }
            String packageName = getPackageName();
            // The main process, named after the package, keeps the default directory; any other
            // process uses its own name as the suffix.
            if (processName != null && !packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        instance = this;
        // ProcessLifecycleOwner reports ON_START when the app's first activity starts and ON_STOP
        // after the last one stops, which triggers the two annotated methods below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // FirebaseApp must exist before FirebaseApp.getInstance is called further down for the
        // database and Remote Config.
        FirebaseApp.initialize(getApplicationContext());
        PipelineConfigBuilder configBuilder = new PipelineConfigBuilder(this);
        configBuilder.typeOption = 1;
        configBuilder.modeOption = 1;
        PipelineExperiments experiments = configBuilder.experiments;
        experiments.enabledFlag = true;
        PipelineConfigBuilder parentBuilder = experiments.parent;
        parentBuilder.getClass();
        // The pipeline configuration is built once here and passed to the PipelineFactory below.
        PipelineConfig pipelineConfig = new PipelineConfig(parentBuilder);
        FrescoSystrace.isTracing();
        // A repeated initialization only logs a warning and carries on; the flag is set the first
        // time through.
        if (ImageLoaderSetup.initialized) {
            if (FLog.isLoggable(FLog.WARN)) {
                FLog.w(ImageLoaderSetup.class.getSimpleName(), "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
            }
        } else {
            ImageLoaderSetup.initialized = true;
        }
        RectUtils.enabled = true;
        boolean nativeLoaderSet;
        // The loader is checked under the AdUtils class lock; when none is set, the native
        // initializer is called through reflection.
        synchronized (AdUtils.class) {
            nativeLoaderSet = AdUtils.loader != null;
        }
        if (!nativeLoaderSet) {
            FrescoSystrace.isTracing();
            try {
                // keeps the ClassNotFoundException handler reachable
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // init is static, so invoke gets a null receiver. If reflection fails in any of
                // the caught ways, a SystemDelegate is installed as the loader instead.
                NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                AdUtils.setLoader(new SystemDelegate(7));
            } catch (IllegalAccessException e) {
                AdUtils.setLoader(new SystemDelegate(7));
            } catch (InvocationTargetException e) {
                AdUtils.setLoader(new SystemDelegate(7));
            } catch (NoSuchMethodException e) {
                AdUtils.setLoader(new SystemDelegate(7));
            } finally {
                FrescoSystrace.isTracing();
            }
        }
        Context applicationContext = getApplicationContext();
        // Under the class lock, any existing factory is replaced by one built from pipelineConfig;
        // an earlier instance only produces a warning.
        synchronized (PipelineFactory.class) {
            if (PipelineFactory.instance != null && FLog.isLoggable(FLog.WARN)) {
                FLog.w(PipelineFactory.class.getSimpleName(), "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior.");
            }
            PipelineFactory.instance = new PipelineFactory(pipelineConfig);
        }
        FrescoSystrace.isTracing();
        // Built with the application context captured above, not with an activity.
        SimpleDraweeView.controllerBuilderSupplier = new ControllerBuilderSupplier(applicationContext);
        FrescoSystrace.isTracing();
        FrescoSystrace.isTracing();
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.ensureActive();
        // The URL comes from the Firebase options. When it is absent, it is derived from the
        // project ID plus a fixed default host suffix; with neither present, onCreate throws
        // DatabaseSetupException.
        String databaseUrl = firebaseApp.options.databaseUrl;
        if (databaseUrl == null) {
            firebaseApp.ensureActive();
            if (firebaseApp.options.projectId == null) {
                throw new DatabaseSetupException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder sb = new StringBuilder("https://");
            firebaseApp.ensureActive();
            databaseUrl = sb.append(firebaseApp.options.projectId).append("-default-rtdb.firebaseio.com").toString();
        }
        DatabaseHandle databaseHandle;
        synchronized (DatabaseHandle.class) {
            // Under the DatabaseHandle class lock, an empty URL is rejected, a URL with any path
            // below the root is rejected, and the handle is looked up by the parsed repo info.
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseSetupException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            DatabaseComponent databaseComponent = firebaseApp.get(DatabaseComponent.class);
            Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
            ParsedUrl parsedUrl = UrlParser.parse(databaseUrl);
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseSetupException("Specified Database URL '" + databaseUrl + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.path.toString());
            }
            databaseHandle = databaseComponent.get(parsedUrl.repoInfo);
        }
        synchronized (databaseHandle) {
            // The repo is created at most once per handle, under the handle's lock, so every
            // caller shares the same repo.
            if (databaseHandle.repo == null) {
                databaseHandle.repoInfo.getClass();
                databaseHandle.repo = RepoRegistry.create(databaseHandle.config, databaseHandle.repoInfo);
            }
        }
        database = new DatabaseRef(databaseHandle.repo, Path.root);
        remoteConfig = FirebaseApp.getInstance().get(RemoteSettingsComponent.class).getDefault();
        FetchSettings fetchSettings = new FetchSettings();
        // Fetches time out after 60 seconds and may repeat after 3 seconds. Tasks.call applies
        // these settings on the Remote Config executor, so this method continues before they take
        // effect.
        fetchSettings.timeoutSeconds = 60L;
        fetchSettings.minimumIntervalSeconds = 3L;
        RemoteSettings settingsTarget = remoteConfig;
        settingsTarget.getClass();
        Tasks.call(settingsTarget.executor, new SettingsTask(3, settingsTarget, fetchSettings));
        RemoteSettings defaultsTarget = remoteConfig;
        Context context = defaultsTarget.context;
        HashMap hashMap = new HashMap();
        // Reads the defaults XML into hashMap. A start tag records its name, text inside a key or
        // value tag is kept, and the closing entry tag stores the pair. Any end tag clears
        // tagName, so whitespace between tags is ignored. For example, an entry with key sound_on
        // and value true adds sound_on mapped to true.
        parseDefaults:
        {
            Exception parseError;
            try {
                Resources resources = context.getResources();
                // Without resources nothing is parsed, and the empty map still goes through the
                // defaults step below.
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                    break parseDefaults;
                }
                XmlPullParser xml = resources.getXml(2132148230);
                String tagName = null;
                String key = null;
                String value = null;
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else {
                        int i = 0;
                        if (eventType == XmlPullParser.END_TAG) {
                            if (xml.getName().equals("entry")) {
                                // An entry missing its key or its value is skipped with a warning.
                                // Both are then reset, so the next entry starts clean. A repeated
                                // key replaces the earlier value.
                                if (key != null && value != null) {
                                    hashMap.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            // The case labels are String.hashCode values: 106079 for key and
                            // 111972721 for value. The equals checks guard against other tags with
                            // the same hash, so i ends as 0 for key, 1 for value and -1 otherwise.
                            switch (tagName.hashCode()) {
                                case 106079:
                                    if (tagName.equals("key")) {
                                        break;
                                    }
                                    i = -1;
                                    break;
                                case 111972721:
                                    if (tagName.equals("value")) {
                                        i = 1;
                                        break;
                                    }
                                    i = -1;
                                    break;
                                default:
                                    i = -1;
                                    break;
                            }
                            switch (i) {
                                case 0:
                                    key = xml.getText();
                                    break;
                                case 1:
                                    value = xml.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                }
                // A normal end skips the error log. After a parser or I/O error, the entries read
                // so far stay in hashMap and are still applied.
                break parseDefaults;
            } catch (XmlPullParserException e) {
                parseError = e;
            } catch (IOException e) {
                parseError = e;
            }
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", parseError);
        }
        applyDefaults:
        {
            ConfigEntry defaults;
            try {
                ConfigEntry.Builder builder = ConfigEntry.newBuilder();
                // On a JSONException the error is logged and no defaults are stored.
                builder.configs = new JSONObject(hashMap);
                defaults = builder.build();
            } catch (JSONException e2) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
                Tasks.forResult(null);
                break applyDefaults;
            }
            // The defaults are stored asynchronously; this method does not wait for that to
            // finish.
            defaultsTarget.defaultsStore.put(defaults).onSuccessTask(DirectExecutor.INSTANCE, new IndexedContinuation(28));
        }
        RemoteSettings fetchTarget = remoteConfig;
        ConfigFetcher fetcher = fetchTarget.fetcher;
        FetchMetadata metadata = fetcher.metadata;
        metadata.getClass();
        long defaultInterval = ConfigFetcher.defaultMinimumInterval;
        // The minimum fetch interval comes from the saved fetch metadata, or from
        // ConfigFetcher.defaultMinimumInterval when none is saved.
        long minimumInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // The headers are copied, so adding the fetch-type header leaves fetcher.customHeaders
        // unchanged.
        HashMap hashMap2 = new HashMap(fetcher.customHeaders);
        hashMap2.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task storedConfigTask = fetcher.configStore.get();
        FetchContinuation fetchContinuation = new FetchContinuation(fetcher, minimumInterval, hashMap2);
        // The chain runs the stored-config read, then the fetch continuation on the fetcher's
        // executor, then a continuation directly on the completing thread, and finally
        // FetchCompletion on the Remote Config executor; nothing here waits for it.
        Task fetchTask = storedConfigTask.continueWithTask(fetcher.executor, fetchContinuation).onSuccessTask(DirectExecutor.INSTANCE, new IndexedContinuation(29));
        fetchTask.onSuccessTask(fetchTarget.executor, new FetchCompletion(fetchTarget));
        // Read at once, without waiting for the fetch chain above, so it reflects the values
        // available at this moment; a true flag turns app-open ads off.
        showAppOpenAd = !remoteConfig.getBoolean("com_jalsanex_colorfillgame_StartSplash");
        // Created after remoteConfig, so lifecycle callbacks that run before this line see a null
        // manager and skip ad handling.
        this.appOpenManager = new AppOpenAdManager(this);
        // Maximum heap in KiB. With a 256 MiB limit, 268435456 / 1024 = 262144, and the cache gets
        // 262144 / 8 = 32768. LruCache rejects a size of zero or less; the catch absorbs that and
        // leaves bitmapCache null.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        try {
            bitmapCache = new LruCache(maxMemory / 8);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // The returned analytics instance is not kept.
        FirebaseAnalytics.getInstance(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        // getInstance is called before the static player is read. With no player, or one that is
        // not playing, nothing happens.
        BackgroundMusic.getInstance(getApplicationContext()).getClass();
        MediaPlayer mediaPlayer = BackgroundMusic.player;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            BackgroundMusic.player.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // This activity goes to both the callback and loadAd, and may be null after an activity
        // was destroyed.
        Activity activity = this.currentActivity;
        AppOpenAdManager appOpenAdManager = this.appOpenManager;
        if (appOpenAdManager != null) {
            RewardCallback rewardCallback = new RewardCallback(this, 14);
            // There are three cases. An ad already on screen only logs. A loaded ad younger than
            // 14,400,000 ms (4 × 3600 × 1000) gets a new callback. Anything else, including an
            // expired ad, starts a new load.
            if (appOpenAdManager.isShowingAd) {
                Log.d("AppOpenManager", "The app open ad is already showing.");
            } else if (appOpenAdManager.appOpenAd != null && new Date().getTime() - appOpenAdManager.loadTime < 14400000L) {
                // a loaded ad is only shown within four hours of loading
                appOpenAdManager.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(appOpenAdManager, rewardCallback, activity));
                // With showAppOpenAd false, the callback is attached but the ad stays loaded and
                // unshown. isFullScreenShown is reset before show, so a failed attempt allows one
                // retry. The ad appears on the manager's app.currentActivity, not on the local
                // activity.
                if (showAppOpenAd) {
                    appOpenAdManager.isShowingAd = true;
                    appOpenAdManager.isFullScreenShown = false;
                    appOpenAdManager.appOpenAd.show(appOpenAdManager.app.currentActivity);
                }
            } else {
                Log.d("AppOpenManager", "The app open ad is not ready yet.");
                // loadAd receives the activity captured above, which may be null.
                appOpenAdManager.loadAd(activity, appOpenAdManager.placementKey);
            }
        }
        BackgroundMusic.getInstance(getApplicationContext()).getClass();
        MediaPlayer mediaPlayer = BackgroundMusic.player;
        // Music starts whenever a player exists, whether or not an ad is on screen.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
