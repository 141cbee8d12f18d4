/*
 * Callbacks the interstitial manager uses to report load and close events.
 */
package ads;

public interface InterstitialListener {
    void onAdLoadStarted();

    void onAdRequested();

    void onAdClosed();

    void onAdFailed();

}
