// Stand-in for the native loader's system delegate (not served), the image pipeline's fallback
// loader; kind 7 is the loader MyApplication installs.
package nativeload;

public final class SystemDelegate {
    public final int kind;

    public SystemDelegate(int kind) {
        this.kind = kind;
    }
}
