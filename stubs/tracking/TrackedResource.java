// Stand-in for a library resource checked for leaks when its holder is finalized (scrambled name).
package tracking;

import logging.LogSink;

public class TrackedResource {
    public static LogSink logger;
}
