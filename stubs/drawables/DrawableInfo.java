// Stand-in for the drawable info a listener callback receives (scrambled image-library name).
package drawables;

public class DrawableInfo {
}
