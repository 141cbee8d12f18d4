// Stand-in for the library log the leak check writes to (scrambled name).
package logging;

public interface LogSink {
}
