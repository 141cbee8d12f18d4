// Stand-in for a Glide model loader under its scrambled name.
package modelloading;

public interface Loader {
}
