/*
 * Static one-line wrappers over platform calls for image decoding, display cutouts and bottom app
 * bar shadows; each acts on the object passed in and returns nothing.
 */
package com.jalsanex.colorfillgame;

import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.view.DisplayCutout;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class CompatUtils {
    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        // The low-RAM policy lets the decoder choose a smaller pixel format, such as RGB_565 for
        // images without alpha.
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void setTransparentAmbientShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void setTransparentSpotShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }

    public static void toImageSource(Object obj) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // Hardware bitmaps live in graphics memory and are immutable, so their pixels cannot be
        // read or drawn into in software.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // The software allocator keeps the pixels in ordinary memory, where they can be read and
        // drawn into.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
