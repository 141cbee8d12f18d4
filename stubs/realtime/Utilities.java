// Stand-in for the Realtime Database SDK's assertion helper (not served).
package realtime;

public final class Utilities {
    public static void hardAssert(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
