/*
 * Tests the saved-pictures gallery against a FakeMediaStore installed fresh for each test. save
 * inserts rows through the app's content resolver, and the fake files each row under the last
 * folder of its relative path. The activity lists only the ChristmasColoring bucket in a
 * two-column grid and shows an empty text when that bucket has nothing. A tap opens the picture
 * for a result, and the list is read again on return. On an old API level the activity first asks
 * for storage permissions.
 */
package com.jalsanex.colorfillgame.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import model.MediaItem;
import ui.MyWorkAdapter;

@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {
    private FakeMediaStore media;

    @Before
    public void setUp() {
        media = FakeMediaStore.install();
    }

    /**
     * An explicit date_modified keeps the fake from stamping the current time, so the order the
     * query returns is fixed by the test.
     */
    private void save(String bucket, String name, long modified) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + bucket);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static MyWorkActivity start() {
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void twoSavedPicturesShowInTheComparatorsOrder() {
        // MediaStore hands them over newest-modified first; the comparator puts the later save name first.
        save("ChristmasColoring", "Coloring_1000.png", 2000);
        // The fake returns newest modified first: Coloring_1000 (at 2000), then Coloring_2000 (at
        // 1000). The activity must reverse these to put Coloring_2000 first. The Camera row is in
        // another bucket and is excluded.
        save("ChristmasColoring", "Coloring_2000.png", 1000);
        save("Camera", "Coloring_3000.png", 3000);
        MyWorkActivity activity = start();

        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        String[] names = {((MediaItem) activity.mediaItems.get(0)).name, ((MediaItem) activity.mediaItems.get(1)).name};
        assertArrayEquals(new String[]{"Coloring_2000.png", "Coloring_1000.png"}, names);
        assertEquals(View.GONE, activity.emptyTxt.getVisibility());
        // lastCursor holds the cursor from the gallery's bucket query, so this checks the activity
        // closed it after reading.
        assertTrue(media.lastCursor.isClosed());

        // A tap opens the picture through the result launcher; coming back reads the list again.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 800, 800);
        MyWorkAdapter.Holder second = (MyWorkAdapter.Holder) activity.recyclerView.findViewHolderForAdapterPosition(1);
        second.image.performClick();
        assertEquals(1, activity.position);
        // getNextStartedActivityForResult shows the picture was opened through a result launcher,
        // not a plain startActivity.
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(((MediaItem) activity.mediaItems.get(1)).uri, open.getData());
        MyWorkAdapter before = activity.adapter;
        // Even a cancelled result reloads the list, which builds a new adapter that holds the same
        // two items.
        shadowOf(activity).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertNotSame(before, activity.adapter);
        assertEquals(2, activity.adapter.getItemCount());
    }

    @Test
    public void noPicturesShowTheEmptyTextAndBackCloses() {
        MyWorkActivity activity = start();
        assertEquals(View.VISIBLE, activity.emptyTxt.getVisibility());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());

        activity.findViewById(0x7f0a01a1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedStoragePermissionOnAnOldApiShowsTheToast() {
        save("ChristmasColoring", "Coloring_1000.png", 1000);
        int sdk = Build.VERSION.SDK_INT;
        // Forcing API 28 takes the path that asks for storage permissions. The finally block puts
        // the real value back, even if an assertion fails, so later tests see the true SDK level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        MyWorkActivity activity;
        try {
            ActivityController<MyWorkActivity> controller = Robolectric.buildActivity(MyWorkActivity.class).setup();
            activity = controller.get();
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, asked);
            // Request code 1 with both permissions denied is answered the way the system would.
            activity.onRequestPermissionsResult(1, asked,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(activity.getString(0x7f13011c), ShadowToast.getTextOfLatestToast());
        // mediaItems is still null, so the gallery query never ran after the denial.
        assertNull(activity.mediaItems);
    }
}
