// Stand-in for the image-header parser's byte reader (scrambled Glide internal, private there).
package headerreader;

import java.io.IOException;

public interface ByteReader {
    int readUnsignedShort() throws IOException;

    short readShort() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skipBytes(long count) throws IOException;
}
