// Stand-in for a fragment library internal (scrambled; package-private in the served fragment
// library, so not reachable by this name): a transition's completion signal.
package androidx.fragment.app;

public class m_2 {
    public boolean completed;

    public void a() {
        completed = true;
    }
}
