// Stand-in for a Firebase clock interface (not served).
package clock;

public interface Clock {
    long currentTimeMillis();
}
