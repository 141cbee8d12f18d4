// Stand-in for a fragment library internal (package-private in the served fragment library, so not
// reachable by its name): a special-effects operation; applied is set once
// DefaultSpecialEffectsController.applyContainerChanges has applied it.
package specialeffects;

public class Operation {
    public boolean applied;
}
