// Stand-in for the Firebase components runtime (not served): builds a component's instance from
// the container it is registered in.
package components;

import container.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
