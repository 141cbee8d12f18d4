// Stand-in for the Firebase version-info extractor (not served): kind says which piece of the
// app's info becomes a library version (5 target SDK, 6 minimum SDK, 7 form factor, else the
// installer).
package versioning;

public final class VersionKindExtractor {
    public final int kind;

    public VersionKindExtractor(int kind) {
        this.kind = kind;
    }
}
