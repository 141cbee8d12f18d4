package model;

import android.net.Uri;

/**
 * One saved picture in the gallery: its content (or file) uri and display name.
 */
public final class MediaItem {
    public Uri uri;
    /**
     * MediaComparator compares this name, so a null name throws there.
     */
    public String name;
}
