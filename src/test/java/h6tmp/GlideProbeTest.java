package h6tmp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.jalsanex.colorfillgame.activity.ColorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GlideProbeTest {
    @Test
    public void probe() throws Exception {
        Bitmap b = Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ColorActivity.class).putExtra("url", f.getAbsolutePath());
        ColorActivity a = Robolectric.buildActivity(ColorActivity.class, i).setup().get();
        for (int k = 0; k < 50 && a.paintBitmap == null; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("PROBE paintBitmap=" + a.paintBitmap + " size=" + (a.paintBitmap == null ? "" : a.paintBitmap.getWidth() + "x" + a.paintBitmap.getHeight()));
    }
}
