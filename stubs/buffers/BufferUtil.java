// Stand-in for the image library's buffer helper (scrambled name): puts a buffer back at its start.
package buffers;

import java.nio.ByteBuffer;

public final class BufferUtil {
    public static void rewind(ByteBuffer buffer) {
        buffer.position(0);
    }
}
