// Stand-in for the Realtime Database SDK's string node (not served).
package x4;

public final class u_2 extends r_2 {
}
