package sorting;

import java.util.Comparator;

import model.MediaItem;

/**
 * Orders the gallery's MediaItems; kind 2 is the only order the gallery asks for.
 */
public final class MediaComparator implements Comparator {
    public final Object owner;
    /**
     * compare never reads owner or kind.
     */
    public final int kind;

    public MediaComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Every kind takes the default branch.
        switch (kind) {
            default:
                // Reverse name order. Saved names carry the save time in milliseconds, so the
                // newest picture comes first whether the list came from MediaStore or the folder.
                return ((MediaItem) second).name.compareTo(((MediaItem) first).name);
        }
    }
}
