// Stand-in for the crash reporter's feature flags (Firebase, not served).
package features;

public final class FeatureFlags {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public FeatureFlags(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
