// Stand-in for a scrambled library callback (not served): takes one value.
package callbacks;

public interface ValueConsumer {
    void accept(Object value);
}
