// Stand-in for the Firebase components runtime (not served): a registered component and the
// factory that builds it.
package components;

public final class Component {
    public final ComponentFactory factory;

    public Component(ComponentFactory factory) {
        this.factory = factory;
    }
}
