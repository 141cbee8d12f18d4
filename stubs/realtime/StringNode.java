// Stand-in for the Realtime Database SDK's string node (not served).
package realtime;

public final class StringNode extends Node {
}
