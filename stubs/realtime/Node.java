// Stand-in for the Realtime Database SDK's node (not served): a query bound value.
package realtime;

public class Node {
}
