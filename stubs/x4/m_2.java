// Stand-in for the Realtime Database SDK's key index (not served).
package x4;

public final class m_2 {
    public static final m_2 b = new m_2();
}
