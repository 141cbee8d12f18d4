// Stand-in for the Realtime Database SDK's key index (not served).
package realtime;

public final class KeyIndex {
    public static final KeyIndex instance = new KeyIndex();
}
