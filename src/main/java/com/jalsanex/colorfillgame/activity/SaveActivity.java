/*
 * Shows a finished picture taken from the application's bitmap cache under the key SavedFinal,
 * hands it to SaveImageTask, and lets the user share an image through several apps. onCreate
 * inflates the layout and checks that every required child view exists before building the
 * binding. It then loads a fixed banner, displays the bitmap with Glide and wires the buttons.
 * Back, gallery and home go to SaveActionListener with codes 0, 1 and 2, while the five share
 * buttons come back to onClick. onClick turns the clicked id into a target name and sends the uri
 * field as the stream of a SEND intent.
 */
package com.jalsanex.colorfillgame.activity;

import databinding.ActivitySaveBinding;

import utils.AppUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import callbacks.BackPressCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalsanex.colorfillgame.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import helper.ActivityHelper;

import ui.SaveActionListener;
import ui.SaveImageTask;

import ads.BannerAdManager;

/**
 * Acts as the click listener for the five share buttons wired at the end of onCreate.
 */
public class SaveActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Stream attached to every share intent; it is null until something assigns it, and onClick
     * reads it at click time rather than when the listener was set.
     */
    public Uri uri;
    public BackPressCallback backCallback;
    /**
     * Starts empty, so onClick falls into the default branch until a known share button has been
     * clicked.
     */
    public String shareTarget = "";
    public ActivitySaveBinding binding;

    /**
     * Maps the clicked view id to a target name kept in shareTarget. An id that is not listed
     * leaves shareTarget as the last click set it, so that target is used again.
     */
    @Override
    public void onClick(View view) {
        // The click sound plays on every click, before the id is matched.
        ActivityHelper.getInstance(this).handleAction(this, 1);
        int id = view.getId();
        if (id == 2131362575) {
            shareTarget = "WhatsApp";
        } else if (id == 2131362447) {
            shareTarget = "share";
        } else if (id == 2131362122) {
            shareTarget = "Facebook";
        } else if (id == 2131362379) {
            shareTarget = "instagram";
        } else if (id == 2131362093) {
            shareTarget = "email";
        }
        // Read into a local once so that whichever branch runs sends the same value.
        Uri uri = this.uri;
        // A String switch compares with equals, so each value set above must match its case label
        // exactly, including case: two labels start with a capital letter and the other three do
        // not.
        switch (shareTarget) {
            case "instagram":
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The declared MIME type is what the receiving app matches against,
                    // independent of what the stream actually holds.
                    intent.setType("image/gif");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // It lets the receiving app read the
                    // content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Restricting the intent to one package makes startActivity throw
                    // ActivityNotFoundException when that app is not installed; the catch turns
                    // this into a toast.
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                    return;
                } catch (Exception unused) {
                    AppUtils.showToast(this, getResources().getString(2131951701));
                    return;
                }
            case "email":
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("image/*");
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent2.putExtra("android.intent.extra.STREAM", uri);
                    intent2.setPackage("com.google.android.gm");
                    startActivity(intent2);
                    return;
                } catch (Exception e) {
                    try {
                        Toast.makeText(this, "No App Found", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception unused2) {
                        AppUtils.showToast(this, getResources().getString(2131951701));
                        return;
                    }
                }
            // The general share sets no package and goes through a system chooser, so any app that
            // accepts the intent can be picked; the chooser title is the literal Email:.
            case "share":
                try {
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.setType("image/gif");
                    intent3.putExtra("android.intent.extra.SUBJECT", "GIF");
                    intent3.putExtra("android.intent.extra.STREAM", uri);
                    intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The text is a store link built from the running application id: for an id
                    // such as a.b it ends in details?id=a.b.
                    intent3.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intent3, "Email:"));
                    return;
                } catch (Exception unused3) {
                    AppUtils.showToast(this, getResources().getString(2131951701));
                    return;
                }
            // Same pattern as the first branch, aimed at its own app package, with the same toast
            // when that app is missing.
            case "Facebook":
                try {
                    Intent intent4 = new Intent("android.intent.action.SEND");
                    intent4.setType("image/gif");
                    intent4.putExtra("android.intent.extra.STREAM", uri);
                    intent4.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent4.setPackage("com.facebook.katana");
                    startActivity(intent4);
                    return;
                } catch (Exception unused4) {
                    AppUtils.showToast(this, getResources().getString(2131951701));
                    return;
                }
            // Same pattern again for another app package; a missing app ends in the resource
            // toast.
            case "WhatsApp":
                try {
                    Intent intent5 = new Intent("android.intent.action.SEND");
                    intent5.setType("image/gif");
                    intent5.putExtra("android.intent.extra.STREAM", uri);
                    intent5.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent5.setPackage("com.whatsapp");
                    startActivity(intent5);
                    return;
                } catch (Exception unused5) {
                    AppUtils.showToast(this, getResources().getString(2131951701));
                    return;
                }
            // Reached while shareTarget is still empty, before any share button was clicked;
            // nothing happens.
            default:
                return;
        }
    }

    /**
     * Builds the view binding by hand: each required child is looked up in turn, and the first one
     * that is absent stops the chain and leads to the exception at the end. Once all are found,
     * the rest of the setup runs and the method returns early.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the root becomes the content view only
        // after all lookups pass.
        View inflate = getLayoutInflater().inflate(2131558567, null, false);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception below names exactly that view.
        int i = 2131361967;
        LinearLayout linearLayout = (LinearLayout) AppUtils.findChildViewById(2131361967, inflate);
        if (linearLayout != null) {
            i = 2131362093;
            ImageView imageView = (ImageView) AppUtils.findChildViewById(2131362093, inflate);
            if (imageView != null) {
                i = 2131362122;
                ImageView imageView2 = (ImageView) AppUtils.findChildViewById(2131362122, inflate);
                if (imageView2 != null) {
                    i = 2131362206;
                    ImageView imageView3 = (ImageView) AppUtils.findChildViewById(2131362206, inflate);
                    if (imageView3 != null) {
                        i = 2131362209;
                        ImageView imageView4 = (ImageView) AppUtils.findChildViewById(2131362209, inflate);
                        if (imageView4 != null) {
                            i = 2131362307;
                            ImageView imageView5 = (ImageView) AppUtils.findChildViewById(2131362307, inflate);
                            if (imageView5 != null) {
                                i = 2131362308;
                                ImageView imageView6 = (ImageView) AppUtils.findChildViewById(2131362308, inflate);
                                if (imageView6 != null) {
                                    i = 2131362379;
                                    ImageView imageView7 = (ImageView) AppUtils.findChildViewById(2131362379, inflate);
                                    if (imageView7 != null) {
                                        i = 2131362384;
                                        ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(2131362384, inflate);
                                        if (progressBar != null) {
                                            i = 2131362412;
                                            LinearLayout linearLayout2 = (LinearLayout) AppUtils.findChildViewById(2131362412, inflate);
                                            if (linearLayout2 != null) {
                                                i = 2131362447;
                                                ImageView imageView8 = (ImageView) AppUtils.findChildViewById(2131362447, inflate);
                                                if (imageView8 != null) {
                                                    i = 2131362575;
                                                    ImageView imageView9 = (ImageView) AppUtils.findChildViewById(2131362575, inflate);
                                                    if (imageView9 != null) {
                                                        // Built only when all twelve children were found;
                                                        // the root is cast to RelativeLayout, so the
                                                        // layout's root must be one.
                                                        binding = new ActivitySaveBinding((RelativeLayout) inflate, linearLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, progressBar, linearLayout2, imageView8, imageView9);
                                                        // Set as content view before the findViewById call
                                                        // below, which searches the activity's content and
                                                        // would otherwise find nothing.
                                                        setContentView(inflate);
                                                        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
                                                        // This is the same container as the first child
                                                        // checked above, found again through the activity.
                                                        LinearLayout adLayout = (LinearLayout) findViewById(2131361967);
                                                        // The shared banner manager's loaded flag is cleared
                                                        // before a fixed banner is requested for this
                                                        // screen.
                                                        bannerAdManager.loaded = false;
                                                        bannerAdManager.loadFixedBanner(this, adLayout, BannerAdManager.adUnitId, 1);
                                                        // The cached bitmap may be null; Glide is still
                                                        // asked to load it, and the null case is reported
                                                        // separately below.
                                                        Bitmap c = (Bitmap) MyApplication.bitmapCache.get("SavedFinal");
                                                        RequestBuilder<Drawable> requestBuilder = Glide.with(this).as(Drawable.class).load(c);
                                                        // AUTOMATIC lets Glide choose which disk cache to
                                                        // use for this source.
                                                        requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.savedImage);
                                                        if (c != null) {
                                                            // Saving runs only when a bitmap exists; without one
                                                            // the user gets an error toast and nothing is saved,
                                                            // though the buttons below are still wired.
                                                            new SaveImageTask(this).execute(c);
                                                        } else {
                                                            AppUtils.showToast(this, getResources().getString(2131951774));
                                                        }
                                                        // Back presses go through BackPressCallback with
                                                        // code 5, tied to this activity's lifecycle by the
                                                        // dispatcher.
                                                        backCallback = new BackPressCallback(5, SaveActivity.this, true);//intiallize callback
                                                        getOnBackPressedDispatcher().addCallback(SaveActivity.this, backCallback);
                                                        // One listener class serves back, gallery and home,
                                                        // told apart by the code passed in.
                                                        binding.backButton.setOnClickListener(new SaveActionListener(this, 0));
                                                        binding.galleryButton.setOnClickListener(new SaveActionListener(this, 1));
                                                        binding.homeButton.setOnClickListener(new SaveActionListener(this, 2));
                                                        // All share buttons route to onClick above, which
                                                        // works out the target from the view id.
                                                        binding.facebookButton.setOnClickListener(this);
                                                        binding.whatsappButton.setOnClickListener(this);
                                                        binding.emailButton.setOnClickListener(this);
                                                        binding.instagramButton.setOnClickListener(this);
                                                        binding.shareButton.setOnClickListener(this);
                                                        // Returning here skips the exception, which is
                                                        // reached only when some lookup returned null.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id held in i into its package:type/name form, so the message
        // names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
