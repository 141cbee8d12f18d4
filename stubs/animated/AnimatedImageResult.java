// Stand-in for the animated-image decode result (Fresco animated module, not on the classpath).
package animated;

public class AnimatedImageResult {
}
