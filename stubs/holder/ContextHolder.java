// Stand-in for a Play review internal (not served by name): holds one instance.
package holder;

public final class ContextHolder {
    public final Object instance;

    public ContextHolder(Object instance) {
        this.instance = instance;
    }
}
