// Stand-in for a scrambled mutable boolean box of the data-store library (not served).
package holders;

public final class BooleanHolder {
    public boolean value;
}
