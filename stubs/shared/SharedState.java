// Stand-in for the shared state a type-4 MultiTypeHolder wraps (scrambled library name).
package shared;

public class SharedState {
}
