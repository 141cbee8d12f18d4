// Stand-in for the crash reporter's settings record (Firebase, not served).
package settings;

import features.FeatureFlags;
import limits.Limits;

public final class Settings {
    public final long expiresAtMillis;
    public final Limits limits;
    public final FeatureFlags featureFlags;
    public final double first;
    public final double second;
    public final int third;

    public Settings(long expiresAtMillis, Limits limits, FeatureFlags featureFlags, double first, double second, int third) {
        this.expiresAtMillis = expiresAtMillis;
        this.limits = limits;
        this.featureFlags = featureFlags;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
