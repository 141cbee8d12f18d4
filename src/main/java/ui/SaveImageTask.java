package ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.jalsanex.colorfillgame.activity.SaveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import utils.AppUtils;

/**
 * Writes the finished picture once into the gallery as a PNG, off the main thread. From API 29 it
 * goes through MediaStore into Pictures/ChristmasColoring, the bucket MyWorkActivity lists; below
 * that into AppUtils.getSaveDirectory(), registered in MediaStore by its path so it can be shared.
 * The resulting uri is what SaveActivity's share buttons send.
 */
public final class SaveImageTask extends AsyncTask<Bitmap, Void, Uri> {
    public final SaveActivity activity;

    public SaveImageTask(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPreExecute() {
        // Runs on the main thread before doInBackground, so the bar is up before the work starts.
        activity.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected final Uri doInBackground(Bitmap... bitmaps) {
        ContentResolver resolver = activity.getContentResolver();
        // The save time in the name keeps names unique and lets MediaComparator put the newest first.
        String name = "Coloring_" + System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from API 29, hence the branch. The folder matches the
                // one getSaveDirectory names for older versions.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ChristmasColoring");
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream out = resolver.openOutputStream(uri);
                try {
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmaps[0].compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    // Closed in finally so a failed compress does not leave the stream open. A
                    // close error still reaches the catch.
                    out.close();
                }
                return uri;
            }
            File dir = AppUtils.getSaveDirectory();
            // mkdirs also returns false when the folder already exists, so its result is not used.
            // An unwritable folder shows up as the FileOutputStream throwing.
            dir.mkdirs();
            File file = new File(dir, name);
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmaps[0].compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            // Set only after the file is fully written, so the row points at a complete picture.
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            // A failed save leaves uri null; the share buttons then send nothing.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Uri uri) {
        // Runs on the main thread after doInBackground. The share buttons therefore see uri only
        // once the save is over.
        activity.uri = uri;
        activity.binding.progressBar.setVisibility(View.GONE);
    }
}
