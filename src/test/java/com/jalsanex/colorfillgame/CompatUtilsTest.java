/*
 * Robolectric tests for the CompatUtils helpers. Two of them clear a view's outline shadow
 * colours, three set an ImageDecoder's allocator and memory policy, and one casts an object to an
 * image source. The decoder checks run inside a real decode of a small PNG, because ImageDecoder
 * only hands out the decoder inside its header listener.
 */
package com.jalsanex.colorfillgame;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.view.ContextThemeWrapper;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompatUtilsTest {
    @Test
    public void shadowsBecomeTransparent() {
        // BottomAppBar is a Material component, so it needs a Material theme to resolve its styled
        // attributes.
        BottomAppBar bar = new BottomAppBar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        CompatUtils.setTransparentAmbientShadow(bar);
        CompatUtils.setTransparentSpotShadow(bar);
        // A colour of 0 has alpha 0, which makes it fully transparent.
        assertEquals(0, bar.getOutlineAmbientShadowColor());
        assertEquals(0, bar.getOutlineSpotShadowColor());
    }

    @Test
    public void decoderSettings() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 2×2 bitmap compressed to PNG gives the decoder real input to work on.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The listener is a lambda, so it writes its readings into an array that the test reads
        // after decoding.
        int[] seen = new int[3];
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())), (decoder, info, source) -> {
            CompatUtils.useHardwareAllocator(decoder);
            seen[0] = decoder.getAllocator();
            CompatUtils.useSoftwareAllocator(decoder);
            // Reading the allocator back after each setter shows the last call wins: the software
            // allocator replaces the hardware one.
            seen[1] = decoder.getAllocator();
            CompatUtils.setLowRamMemoryPolicy(decoder);
            seen[2] = decoder.getMemorySizePolicy();
        });
        assertEquals(ImageDecoder.ALLOCATOR_HARDWARE, seen[0]);
        assertEquals(ImageDecoder.ALLOCATOR_SOFTWARE, seen[1]);
        assertEquals(ImageDecoder.MEMORY_POLICY_LOW_RAM, seen[2]);
    }

    @Test(expected = ClassCastException.class)
    public void onlyAnImageSourceIsAccepted() {
        // A String is not an image source, so the cast inside the helper throws.
        CompatUtils.toImageSource("not a source");
    }
}
