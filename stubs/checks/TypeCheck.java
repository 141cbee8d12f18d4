// Stand-in for a scrambled Kotlin runtime check (not served by this name): verify rejects a value
// of the wrong kind; the home screen calls it on an entry of a list that must be empty.
package checks;

public final class TypeCheck {
    public static void verify(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }
}
