/*
 * Plain holder for the save screen's thirteen views, with no base class and no lookup. The
 * constructor copies each argument into the field of the same name and checks nothing, so a null
 * argument stays null in its field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Views of the save screen (layout activity_save), built by hand in SaveActivity.onCreate in the
 * order of their ids.
 */
public final class ActivitySaveBinding {
    public final RelativeLayout rootView;
    public final LinearLayout adLayout;
    public final ImageView emailButton;
    public final ImageView facebookButton;
    public final ImageView galleryButton;
    public final ImageView backButton;
    public final ImageView homeButton;
    public final ImageView savedImage;
    public final ImageView instagramButton;
    public final ProgressBar progressBar;
    public final LinearLayout shareLayout;
    public final ImageView shareButton;
    public final ImageView whatsappButton;

    /**
     * Nine of the arguments are ImageViews, so swapping two of them in the call still compiles and
     * silently wires, for example, the home icon to backButton; keep the call's order in step with
     * this parameter list.
     */
    public ActivitySaveBinding(RelativeLayout rootView, LinearLayout adLayout, ImageView emailButton, ImageView facebookButton,
            ImageView galleryButton, ImageView backButton, ImageView homeButton, ImageView savedImage, ImageView instagramButton,
            ProgressBar progressBar, LinearLayout shareLayout, ImageView shareButton, ImageView whatsappButton) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.emailButton = emailButton;
        this.facebookButton = facebookButton;
        this.galleryButton = galleryButton;
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.savedImage = savedImage;
        this.instagramButton = instagramButton;
        this.progressBar = progressBar;
        this.shareLayout = shareLayout;
        this.shareButton = shareButton;
        this.whatsappButton = whatsappButton;
    }
}
