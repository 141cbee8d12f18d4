// Stand-in for a fragment library internal (package-private in the served fragment library, so not
// reachable by its name): the special-effects controller that applies an operation's container
// change.
package specialeffects;

public final class DefaultSpecialEffectsController {
    public static void applyContainerChanges(Operation operation) {
        operation.applied = true;
    }
}
