package com.jalsanex.colorfillgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.lifecycle.ProcessLifecycleOwner;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: boots the app as a device would (the Application from the manifest, its
 * content providers, then its launcher activity), lets the main looper run on, follows each screen the app starts, and prints the
 * screen that shows, with a PNG of it in target/screen.png. Not a test of its own (surefire's default
 * names leave it out); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** Creates the manifest's content providers, as a device does at process start before any activity. */
    public static void createProviders(Application app) throws Exception {
        // Without GET_PROVIDERS, the providers array is not filled in.
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            // create(info) hands over the manifest entry, authority included, as the platform does
            // at process start.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        createProviders(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // Seconds to wait on each screen for it to start the next one. -Dstart.seconds changes the
        // wait.
        long seconds = Long.getLong("start.seconds", 10);
        // Stops at the first screen that starts nothing within the wait, or that starts an intent
        // with no component.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Screen started: " + screen.getName());
            shown = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Process lifecycle: " + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
            // Time advances one second at a time so timed posts run, and the wait stops as soon as
            // a new activity is started.
            for (long s = 0; s < seconds && (intent = shadowOf(app).getNextStartedActivity()) == null; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
        View root = shown.getWindow().getDecorView();
        // A view that has not been laid out has size 0, and createBitmap rejects a zero size, so
        // the bitmap is at least 1 x 1.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + shown.getClass().getName() + " (" + png + ")");
    }
}
