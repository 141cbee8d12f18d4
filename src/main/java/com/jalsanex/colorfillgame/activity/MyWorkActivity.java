/*
 * Lists the user's saved images in a two-column grid, with a banner ad above it and a message when
 * nothing is found. onCreate sets up the ad, back handling, a result launcher and a click
 * listener. It then either calls loadItems at once or waits for the storage permission reply in
 * onRequestPermissionsResult. loadItems fills the shared mediaItems list from a MediaStore query
 * on Android 10 and later, or from the files in the save directory on older versions. It then
 * sorts the list and hands it to a newly created adapter.
 */
package com.jalsanex.colorfillgame.activity;

import model.MediaItem;

import utils.AppUtils;

import callbacks.WorkResultCallback;
import callbacks.BackPressCallback;

import android.Manifest;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivityClickListener;
import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import sorting.MediaComparator;

import ui.MyWorkAdapter;

import ads.BannerAdManager;

public class MyWorkActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public BackPressCallback backCallback;
    public RecyclerView recyclerView;
    public MyWorkAdapter adapter;
    /**
     * Set once in onCreate through registerForActivityResult, with a WorkResultCallback receiving
     * the results.
     */
    public ActivityResultLauncher launcher;
    public int position;
    public TextView emptyTxt;
    /**
     * Raw list of MediaItem objects; loadItems replaces it with a new list on every call and
     * passes that list to the adapter it creates in the same call.
     */
    public ArrayList mediaItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558429);
        emptyTxt = findViewById(2131362101);
        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        LinearLayout adLayout = (LinearLayout) findViewById(2131361967);
        // The banner manager is a shared singleton, so its loaded flag is cleared before this
        // screen asks it for a new adaptive banner in adLayout.
        bannerAdManager.loaded = false;
        bannerAdManager.loadAdaptiveBanner(this, adLayout, BannerAdManager.adUnitId);
        backCallback = new BackPressCallback(3, this, true);//intiallize callback
        // Registered with this activity as lifecycle owner, the callback is active only while the
        // activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // the launcher is created here in onCreate rather than when it is first needed.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        WorkResultCallback callback = new WorkResultCallback(this, 3);
        // the result launcher is registered under a unique request key ("activity_rq#" + n)
        launcher = registerForActivityResult(contract, callback);
        findViewById(2131362209).setOnClickListener(new ActivityClickListener(this, 2));
        // From Android 13 (TIRAMISU) no storage permission is asked for. Below that, both write
        // and read must already be granted, or the list loads only once
        // the permission result arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            loadItems();
        } else {
            // Request code 1 is not checked in onRequestPermissionsResult, so any permission reply
            // for this activity goes through the same handling.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1
            );
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array arrives when the request was interrupted or cancelled; then
        // neither branch runs and the list stays unloaded.
        if (grantResults.length > 0) {
            // Only the first entry decides, and that is the write permission because it is listed
            // first in the request; the read result is not looked at.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadItems();
            } else {
                // On denial only a toast is shown and loadItems is not called, so the grid and the
                // empty message stay as the layout left them.
                AppUtils.showToast(MyWorkActivity.this, getString(2131951900));
            }
        }
    }

    /**
     * Reads the images from external MediaStore storage whose bucket display name is exactly
     * ChristmasColoring, newest modification first. Each row becomes a MediaItem holding its
     * content URI and display name.
     */
    public final ArrayList queryMediaStore() {
        ArrayList mediaItemList = new ArrayList<>();
        String[] mediaStore;
        mediaStore = new String[]{"ChristmasColoring"};
        Cursor cur;
        // Column order fixes the indexes used below: 0 is _ID, 1 DATE_MODIFIED, 2 DATA and 3
        // DISPLAY_NAME.
        final String[] projection = {
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATE_MODIFIED,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,

        };

        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The ? placeholder is bound to the single value in mediaStore, so the match is on the
        // whole folder name, not a prefix.
        final String selectionMimeType2 =
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " =?";
        // Video.Media.DATE_MODIFIED names the same date_modified column as the image table, so
        // rows come newest first.
        final String orderBy = MediaStore.Video.Media.DATE_MODIFIED + " DESC";
        cur = this.getContentResolver().query(imageUri, projection, selectionMimeType2, mediaStore, orderBy);
        while (cur.moveToNext()) {
            MediaItem model = new MediaItem();
            cur.getString(0);
            String datemod = cur.getString(1);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(new Date(Long.parseLong(datemod) * 1000L));
            // The id column is looked up by name; it is the same _id column projected at index 0.
            long id1 = cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
            model.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id1);
            model.name = cur.getString(3);
            mediaItemList.add(model);
        }
        cur.close();

        return mediaItemList;
    }

    /**
     * Rebuilds the list and a new adapter on each call. Any exception is printed and the remaining
     * steps are skipped, leaving the screen as it was.
     */
    public final void loadItems() {
        try {
            // Android 10 (Q) and later read through MediaStore; older versions list the save
            // directory directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mediaItems = queryMediaStore();
            } else {
                try {
                    mediaItems = new ArrayList<>();
                    File f = AppUtils.getSaveDirectory();
                    // When the save directory is absent or not a directory, the list stays empty
                    // and the empty message is shown below.
                    if (f.isDirectory()) {
                        // listFiles returns null if the directory cannot be read; the
                        // NullPointerException that follows is caught by the inner handler,
                        // leaving mediaItems empty but still sorted and shown.
                        File[] files = f.listFiles();
                        for (int i = 0; i < files.length; i++) {
                            MediaItem medias = new MediaItem();
                            // Every file in the directory is added with a file URI and its name,
                            // whatever its extension.
                            medias.uri = Uri.fromFile(files[i]);
                            medias.name = files[i].getName();
                            files[i].getAbsolutePath().toLowerCase().endsWith(".mp4");
                            mediaItems.add(medias);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Sorting runs after either source and before the adapter is created, so the
            // comparator's order is what the grid shows in both cases.
            Collections.sort(mediaItems, new MediaComparator(this, 2));
            // The empty message is shown only for zero items and hidden otherwise, so a later
            // reload that finds items clears it.
            if (mediaItems.size() == 0) {
                emptyTxt.setVisibility(View.VISIBLE);
            } else {
                emptyTxt.setVisibility(View.GONE);

            }
            recyclerView = findViewById(2131361953);
            // Two columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            adapter = new MyWorkAdapter(this, this, mediaItems);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
