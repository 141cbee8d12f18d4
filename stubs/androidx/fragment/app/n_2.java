// Stand-in for a fragment library internal (scrambled; package-private in the served fragment
// library, so not reachable by this name): the special-effects controller that applies an
// operation's container change.
package androidx.fragment.app;

public final class n_2 {
    public static void j(q0_2 operation) {
        operation.applied = true;
    }
}
