// Stand-in for the animated drawable helper (Fresco animated module, not on the classpath).
package drawables;

public class DrawableUtil {
}
