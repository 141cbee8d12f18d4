/*
 * Orders objects in one of six ways, chosen by the kind fixed at construction. The kinds cover
 * byte arrays, Doubles, files by modification time, keyed entries, files by name and files by a
 * fixed-length name prefix. Each kind casts both arguments to the type it expects, so a comparator
 * must only be given values of that type. It keeps no other state, so one instance can be reused
 * across sorts.
 */
package app.tasks;

import filestore.FileStore;

import java.io.File;
import java.util.Comparator;

import records.Entry;
import records.KeyedEntry;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        File file;
        File file2;
        switch (this.kind) {
            case 0:
                // Shorter arrays sort first; equal lengths compare byte by byte.
                byte[] left = (byte[]) first;
                byte[] right = (byte[]) second;
                if (left.length != right.length) {
                    // Length wins before content, so {9} sorts before {0, 0}.
                    return left.length - right.length;
                }
                for (int i = 0; i < left.length; i++) {
                    byte leftByte = left[i];
                    byte rightByte = right[i];
                    if (leftByte != rightByte) {
                        // Bytes are signed here, so 0x80 (-128) sorts before 0x01.
                        return leftByte - rightByte;
                    }
                }
                return 0;
            case 1:
                return ((Double) first).compareTo((Double) second);
            case 2:
                // Newest file first.
                return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
            case 3:
                // Both entries must be KeyedEntry instances; ordering follows their keys' own
                // compareTo.
                return ((KeyedEntry) ((Entry) first)).key.compareTo(((KeyedEntry) ((Entry) second)).key);
            case 4:
                file = (File) first;
                file2 = (File) second;
                // The arguments are swapped, so names sort in descending order: "b" before "a".
                return file2.getName().compareTo(file.getName());
            default:
                file = (File) first;
                file2 = (File) second;
                String name = file.getName();
                int prefixLength = FileStore.NAME_PREFIX_LENGTH;
                // Both names must be at least NAME_PREFIX_LENGTH characters long, or substring
                // throws; files whose prefixes match compare equal.
                return name.substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
        }
    }
}
