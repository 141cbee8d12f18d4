// Stand-in for the Realtime Database SDK's assertion helper (not served).
package s4;

public final class j_2 {
    public static void c(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
