// Stand-in for Glide's model loader factory under its scrambled name.
package modelloading;

public interface LoaderFactory {
    Loader createDecoder(MultiLoaderFactory factory);
}
