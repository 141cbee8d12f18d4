// Stand-in for the Realtime Database SDK's value listener (not served).
package realtime;

/**
 * Unlike the SDK's ValueEventListener, this has no onCancelled, so a failed read has no callback.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);
}
