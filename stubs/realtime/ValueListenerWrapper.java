// Stand-in for a Realtime Database SDK listener wrapper (not served); kind 13 hands a query's
// snapshots to the app's ValueEventListener (listener).
package realtime;

public final class ValueListenerWrapper implements ValueEventListener {
    public final int kind;
    public final Object query;
    public final Object listener;

    public ValueListenerWrapper(int kind, Object query, Object listener) {
        this.kind = kind;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 13:
                ((ValueEventListener) listener).onDataChange(snapshot);
                break;
            default:
                break;
        }
    }
}
