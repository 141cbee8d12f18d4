// Stand-in for the Realtime Database SDK's QueryParams (not served): limit, view side, start and end
// bounds and the index. The local backend orders children by key and applies no bounds.
package realtime;

public final class QueryParams {
    public Integer limit;
    public int viewFrom;
    public Node startValue;
    public ChildKey startName;
    public Node endValue;
    public ChildKey endName;
    public Object index;

    public boolean hasEnd() {
        return endValue != null;
    }

    public boolean hasStart() {
        return startValue != null;
    }
}
