// Stand-in for Glide's byte-array converter under its scrambled name: turns the bytes of a
// byte[] model into the data a loader hands on.
package modelloading;

public interface ByteArrayConverter {
    Object wrapBuffer(byte[] bytes);

    Class getDataClass();
}
