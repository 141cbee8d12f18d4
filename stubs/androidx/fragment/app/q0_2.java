// Stand-in for a fragment library internal (scrambled; package-private in the served fragment
// library, so not reachable by this name): a special-effects operation; applied is set once
// n_2.j has applied it.
package androidx.fragment.app;

public class q0_2 {
    public boolean applied;
}
