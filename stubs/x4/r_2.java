// Stand-in for the Realtime Database SDK's node (not served): a query bound value.
package x4;

public class r_2 {
}
