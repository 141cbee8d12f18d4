// Stand-in for a scrambled record base type (not served): what MultiComparator kind 3 sorts.
package records;

public class Entry {
}
