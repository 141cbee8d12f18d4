// Stand-in for the image library's byte-array pool (scrambled name, not served): hands out arrays
// of at least the asked size, keeping released ones for reuse until trimmed.
package pools;

import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.MemoryTrimType;

import java.util.ArrayList;
import java.util.List;

public class BufferPool implements ByteArrayPool {
    public final List<byte[]> free = new ArrayList<>();

    @Override
    public synchronized byte[] get(int size) {
        for (int i = 0; i < free.size(); i++) {
            if (free.get(i).length >= size) {
                return free.remove(i);
            }
        }
        return new byte[size];
    }

    @Override
    public synchronized void release(byte[] value) {
        free.add(value);
    }

    @Override
    public synchronized void trim(MemoryTrimType trimType) {
        free.clear();
    }
}
