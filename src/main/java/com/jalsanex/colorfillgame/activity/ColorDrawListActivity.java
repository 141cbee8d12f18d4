/*
 * Shows the list of colouring pictures. onCreate binds its views by hand, then either shows the
 * list cached in DrawStore or fetches it from the realtime database child "ColoringDraw", ordered
 * by key. A fetch is forced once the date stored under "TEMPLATETDATE" is at least a day old;
 * otherwise the cache is used when it has entries. loadColoringDraws registers a value listener
 * whose results reach ActivityHelper through ValueListenerWrapper. displayDrawList reverses the
 * list, inserts one ad placeholder and posts the list to the RecyclerView.
 */
package com.jalsanex.colorfillgame.activity;

import utils.AppUtils;

import viewbinding.ColorDrawListBinding;

import callbacks.BackPressCallback;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalsanex.colorfillgame.ColoringDrawModel;
import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.Ow;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import storage.DrawStore;

import helper.ActivityHelper;

import app.listeners.BackClickListener;

import ui.PictureListRunnable;

import realtime.ChildKey;
import realtime.KeyIndex;
import realtime.Node;
import realtime.Query;
import realtime.QueryParams;
import realtime.QuerySpec;
import realtime.RepoTask;
import realtime.StringNode;
import realtime.Utilities;
import realtime.ValueEventRegistration;
import realtime.ValueListenerWrapper;
import realtime.ZombieEventManager;

public class ColorDrawListActivity extends AppCompatActivity {
    public ColorDrawListBinding binding;
    /**
     * Start of the counter in displayDrawList's ad-slot search; the static block sets it to 0, so
     * the placeholder lands at index 3.
     */
    public static final int AD_POSITION_START;
    public int screenWidth;
    /**
     * Two vertical columns, created in onCreate.
     */
    public StaggeredGridLayoutManager layoutManager;
    public boolean rewarded = false;
    public String pendingUrl = "";
    public NativeAd nativeAd;
    public BackPressCallback backCallback;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are bound by hand: i holds the id being looked up, so the final exception names
        // whichever required view is missing.
        View inflate = getLayoutInflater().inflate(2131558450, null, false);
        int i = R.id.ad_layout;
        // ad_layout is the header view that holds the back button.
        View headerView = AppUtils.findChildViewById(R.id.ad_layout, inflate);
        if (headerView != null) {
            ImageView imageView = (ImageView) AppUtils.findChildViewById(R.id.btnBack, headerView);
            if (imageView == null) {
                // A missing back button is reported with the header's resources.
                throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.btnBack)));
            }
            LinearLayout linearLayout = (LinearLayout) headerView;
            Ow ow = new Ow(linearLayout, imageView, linearLayout, 19, 0);
            i = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(R.id.progress_bar, inflate);
            if (progressBar != null) {
                i = R.id.recycler_draws;
                RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.recycler_draws, inflate);
                if (recyclerView != null) {
                    // The binding holds the same root that becomes the content view.
                    this.binding = new ColorDrawListBinding((RelativeLayout) inflate, ow, progressBar, recyclerView);
                    setContentView((RelativeLayout) inflate);

                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    this.screenWidth = displayMetrics.widthPixels;

                    // The bar is shown at once, and loadColoringDraws hides it when there is no
                    // network.
                    this.binding.progressBar.setVisibility(View.VISIBLE);
                    // Dates are stored and compared as day, month and year text, so the time of
                    // day is dropped.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy");
                    SharedPreferences prefs = DrawStore.prefs;
                    String dateBefore;
                    // Without prefs, DrawStore is set up first and the date is treated as absent,
                    // which skips the day check and goes to the cache path.
                    if (prefs != null) {
                        dateBefore = prefs.getString("TEMPLATETDATE", "");
                    } else {
                        DrawStore.init(this);
                        dateBefore = "";
                    }
                    String dateNow = sdf.format(Calendar.getInstance().getTime());

                    // the list is fetched again only once a full day has passed since the stored date
                    boolean isNeedGetUrlFromServer = false;
                    if (!dateBefore.equals("")) {
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MM yyyy");
                        try {
                            Date today = sdf1.parse(dateNow);
                            Date storedDate = sdf1.parse(dateBefore);
                            // Both dates parse to midnight in the default time zone, so dates one
                            // day apart give 86,400,000 ms and elapsedDays 1. A stored date later
                            // than today gives a negative count and no fetch.
                            long elapsedMillis = today.getTime() - storedDate.getTime();
                            long elapsedDays = TimeUnit.DAYS.convert(elapsedMillis, TimeUnit.MILLISECONDS);
                            if (elapsedDays >= 1) {
                                isNeedGetUrlFromServer = true;
                            }
                        } catch (Exception e) {
                            // An unparsable stored date leaves the flag false, so the cache path
                            // runs.
                            e.printStackTrace();
                        }
                    }
                    if (isNeedGetUrlFromServer) {
                        loadColoringDraws();
                    } else {
                        // With no cached list, or one with no entries, the server fetch runs.
                        if (DrawStore.load(this) == null) {
                            loadColoringDraws();
                        } else {
                            ArrayList<ColoringDrawModel> arrayList = (ArrayList<ColoringDrawModel>) DrawStore.load(this);
                            if (arrayList != null && arrayList.size() >= 1) {
                                displayDrawList(arrayList);
                            } else {
                                loadColoringDraws();
                            }
                        }
                    }

                    // With the activity as lifecycle owner, the callback is removed when the
                    // activity is destroyed.
                    this.backCallback = new BackPressCallback(2, this, true);
                    getOnBackPressedDispatcher().addCallback(this, this.backCallback);
                    ((ImageView) binding.header.d).setOnClickListener(new BackClickListener(this, 1));
                    return;
                }
            }
        }
        // Reached only when the header, progress bar or list view is missing; i holds that view's
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void loadColoringDraws() {
        // With no network nothing is fetched in this call; only the progress bar is hidden.
        if (AppUtils.isNetworkAvailable(this)) {
            Query query = MyApplication.database.child("ColoringDraw");
            // A query may carry only one ordering, so a second one is refused here.
            if (query.orderBySet) {
                throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
            }
            QueryParams params = query.params;
            KeyIndex keyIndex = KeyIndex.instance;
            params.getClass();
            // A copy of the params with the key index replaces the original, which leaves query's
            // own params unchanged.
            QueryParams keyParams = new QueryParams();
            keyParams.limit = params.limit;
            keyParams.startValue = params.startValue;
            keyParams.startName = params.startName;
            keyParams.endValue = params.endValue;
            keyParams.endName = params.endName;
            keyParams.viewFrom = params.viewFrom;
            keyParams.index = keyIndex;
            // Start and end bounds must be string values with the default names ChildKey.MIN_NAME
            // and ChildKey.MAX_NAME. Any other combination throws before anything is registered.
            if (keyParams.hasStart()) {
                if (!keyParams.hasStart()) {
                    throw new IllegalArgumentException("Cannot get index start value if start has not been set");
                }
                Node startValue = keyParams.startValue;
                if (!keyParams.hasStart()) {
                    throw new IllegalArgumentException("Cannot get index start name if start has not been set");
                }
                ChildKey startName = keyParams.startName;
                if (startName == null) {
                    startName = ChildKey.MIN_NAME;
                }
                if (!DrawStore.sameKey(startName, ChildKey.MIN_NAME) || !(startValue instanceof StringNode)) {
                    throw new IllegalArgumentException("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
                }
            }
            if (keyParams.hasEnd()) {
                if (!keyParams.hasEnd()) {
                    throw new IllegalArgumentException("Cannot get index end value if start has not been set");
                }
                Node endValue = keyParams.endValue;
                if (!keyParams.hasEnd()) {
                    throw new IllegalArgumentException("Cannot get index end name if start has not been set");
                }
                ChildKey endName = keyParams.endName;
                if (endName == null) {
                    endName = ChildKey.MAX_NAME;
                }
                if (!endName.equals(ChildKey.MAX_NAME) || !(endValue instanceof StringNode)) {
                    throw new IllegalArgumentException("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
                }
            }
            // The new query shares repo and path with the original but orders by key.
            Query query2 = new Query(query.repo, query.path, keyParams);
            ActivityHelper helper = new ActivityHelper(this, 20);
            // Results go through ValueListenerWrapper with code 13 to the ActivityHelper created
            // with code 20.
            ValueEventRegistration registration = new ValueEventRegistration(query2.repo, new ValueListenerWrapper(13, query2, helper), new QuerySpec(query2.path, query2.params));
            ZombieEventManager registry = ZombieEventManager.instance;
            // Registry changes happen under the lock on its map, so concurrent registrations keep
            // the lists consistent.
            synchronized (registry.registrations) {
                List<ValueEventRegistration> list = (List<ValueEventRegistration>) registry.registrations.get(registration);
                // Each registration is stored under its own key, and one with a non-default spec
                // also under the default query at the same path, so it sits in two lists.
                if (list == null) {
                    list = new ArrayList<>();
                    registry.registrations.put(registration, list);
                }
                list.add(registration);
                if (!registration.spec.isDefault()) {
                    QuerySpec defaultSpec = QuerySpec.defaultQueryAtPath(registration.spec.path);
                    ValueEventRegistration defaultRegistration = new ValueEventRegistration(registration.repo, registration.listener, defaultSpec);
                    List<ValueEventRegistration> list2 = (List<ValueEventRegistration>) registry.registrations.get(defaultRegistration);
                    if (list2 == null) {
                        list2 = new ArrayList<>();
                        registry.registrations.put(defaultRegistration, list2);
                    }
                    list2.add(registration);
                }
                registration.userInitiated = true;
                // These checks require that the registration is not zombied and not yet bound to a
                // registry. Registering the same object twice fails here.
                Utilities.hardAssert(!registration.zombied.get());
                Utilities.hardAssert(registration.zombieListener == null);
                registration.zombieListener = registry;
            }
            // Once the registry holds the registration, attaching it to the repo is handed to
            // scheduleNow as a RepoTask with code 1.
            query2.repo.scheduleNow(new RepoTask(query2, registration, 1));
            return;
        }
        this.binding.progressBar.setVisibility(View.INVISIBLE);
    }

    public final void displayDrawList(ArrayList<ColoringDrawModel> arrayList) {
        // Reverses in place, so the caller's list changes too and its last item comes first.
        Collections.reverse(arrayList);
        int i4 = AD_POSITION_START;
        // Example with AD_POSITION_START 0: i4 counts 0, 1, 2, 3 as i5 goes from 0 to 3, so the
        // "nads" placeholder is inserted at index 3. A list of three or fewer items gets no
        // placeholder.
        for (int i5 = 0; i5 < arrayList.size(); i5++) {
            if (i4 == 3) {
                ColoringDrawModel coloringDrawModel = new ColoringDrawModel();
                coloringDrawModel.setUrl("nads");
                // The insert shifts items from index 3 onward one place later, and the break ends
                // the loop right away, so at most one placeholder is added.
                arrayList.add(i5, coloringDrawModel);
                break;
            }
            i4++;
        }
        // Posting queues the update on the RecyclerView's message queue, so it runs on the main
        // thread after the current pass.
        this.binding.recyclerDraws.post(new PictureListRunnable(13, this, arrayList));
    }

    static {
        AD_POSITION_START = 0;
    }
}
