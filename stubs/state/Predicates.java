// Stand-in for a Firebase predicate holder (scrambled, not served): DEFAULT reads a status'
// isActive.
package state;

import filters.Predicate;

public final class Predicates {
    public static final Predicate DEFAULT = value -> ((Status) value).isActive;
}
