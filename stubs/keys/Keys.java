// Stand-in for a Firebase key holder (scrambled, not served).
package keys;

public final class Keys {
    public static final String MAIN = "main";
}
