// Scrambled marker interface that MultiTypeHolder implements (no served class by this name; no
// caller names a member of it).
package androidx.appcompat.widget;

public interface p0_2 {
}
