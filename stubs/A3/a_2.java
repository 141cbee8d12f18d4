// Stand-in for a Realtime Database SDK listener wrapper (not served); kind 13 hands a query's
// snapshots to the app's ValueEventListener (b).
package A3;

import realtime.DataSnapshot;
import realtime.ValueEventListener;

public final class a_2 implements ValueEventListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public a_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 13:
                ((ValueEventListener) b).onDataChange(snapshot);
                break;
            default:
                break;
        }
    }
}
