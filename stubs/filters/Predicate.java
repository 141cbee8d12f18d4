// Stand-in for a Firebase predicate interface (scrambled, not served).
package filters;

public interface Predicate {
    boolean test(Object value);
}
