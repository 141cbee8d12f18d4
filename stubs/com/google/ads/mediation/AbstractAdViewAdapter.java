// Stand-in for the Google Mobile Ads SDK mediation adapter base (not served).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
