// Stand-in for a fragment library internal (package-private in the served fragment library, so not
// reachable by its name): a transition's completion signal.
package specialeffects;

public class SpecialEffectsInfo {
    public boolean completed;

    public void completeSpecialEffect() {
        completed = true;
    }
}
