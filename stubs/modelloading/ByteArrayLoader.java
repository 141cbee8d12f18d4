// Glide's byte-array loader under its scrambled name: hands on to Glide's own ByteArrayLoader
// with the converter given.
package modelloading;

public final class ByteArrayLoader implements Loader {
    public final com.bumptech.glide.load.model.ByteArrayLoader<Object> glideLoader;

    public ByteArrayLoader(ByteArrayConverter converter) {
        this.glideLoader = new com.bumptech.glide.load.model.ByteArrayLoader<>(
                new com.bumptech.glide.load.model.ByteArrayLoader.Converter<Object>() {
                    @Override
                    public Object convert(byte[] model) {
                        return converter.wrapBuffer(model);
                    }

                    @Override
                    public Class<Object> getDataClass() {
                        return converter.getDataClass();
                    }
                });
    }
}
