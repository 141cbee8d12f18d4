package com.jalsanex.colorfillgame;

import android.graphics.ImageDecoder;
import android.view.DisplayCutout;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Wrappers over calls that exist only from API 28. Callers must check the SDK level before using
 * them.
 */
public abstract class CompatUtils {
    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void setTransparentAmbientShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }

    public static void setTransparentSpotShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(0);
    }

    public static void toImageSource(Object obj) {
        // Only casts the object, so any other type throws ClassCastException.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // Allocator 3 is hardware and allocator 1 is software.
        imageDecoder.setAllocator(3);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }
}
