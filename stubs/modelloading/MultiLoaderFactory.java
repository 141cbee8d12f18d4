// Stand-in for Glide's registry of loader factories under its scrambled name.
package modelloading;

public class MultiLoaderFactory {
}
