package com.jalsanex.colorfillgame.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host has no media provider: this one keeps the images table in memory and the files in the
 * cache folder. A row's bucket is the last folder of its relative path, as on a device; query
 * answers the gallery's one question (one bucket, newest first).
 */
public final class FakeMediaStore extends ContentProvider {
    /**
     * Rows are never removed, so a row's index is always its id minus one.
     */
    public final List<ContentValues> rows = new ArrayList<>();
    public Cursor lastCursor;

    public static FakeMediaStore install() {
        // Registered under the "media" authority that MediaStore URIs use, so the app's resolver
        // calls reach this provider.
        return Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // Ids start at 1 and follow insert order.
        long id = rows.size() + 1;
        row.put("_id", id);
        // For example, Pictures/ChristmasColoring gives bucket ChristmasColoring.
        row.put("bucket_display_name", new File(values.getAsString("relative_path")).getName());
        if (!row.containsKey("date_modified")) {
            // Seconds, as MediaStore keeps date_modified. Tests set it themselves to fix the
            // order.
            row.put("date_modified", System.currentTimeMillis() / 1000);
        }
        File file = new File(getContext().getCacheDir(), "media" + id + ".png");
        row.put("_data", file.getPath());
        rows.add(row);
        Uri item = ContentUris.withAppendedId(uri, id);
        // openOutputStream gets the file straight: closing a ParcelFileDescriptor needs java.io
        // opened to Robolectric, which this host's test JVM does not do.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return item;
    }

    public ContentValues row(Uri uri) {
        // Throws for an id that was never inserted here.
        return rows.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<ContentValues> hits = new ArrayList<>();
        for (ContentValues row : rows) {
            // selection must not be null. Any selection other than the bucket one matches nothing.
            if (selection.equals("bucket_display_name =?") && row.getAsString("bucket_display_name").equals(args[0])) {
                hits.add(row);
            }
        }
        // Newest first. List.sort is stable, so equal times keep insert order.
        hits.sort((a, b) -> Long.compare(b.getAsLong("date_modified"), a.getAsLong("date_modified")));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : hits) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Columns the row lacks come back as null.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        // Only the gallery's own question counts: image loads may query from their own threads.
        if ("bucket_display_name =?".equals(selection)) {
            lastCursor = cursor;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
