// Stand-in for a scrambled mutable object box of the data-store library (not served).
package holders;

public final class ObjectHolder {
    public Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
