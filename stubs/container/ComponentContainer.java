// Stand-in for the Firebase components runtime (not served): looks up the instance registered for
// a type.
package container;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
