/*
 * Exercises MultiTypeHolder in three forms, chosen by constructor. Over an InputStream it is a
 * big-endian reader. Over a ByteBuffer it is a data source for Glide's header parser. With
 * neither, it is the registry behind a LibraryVersionSet. Reads past the end throw
 * EndOfStreamException, while skips and bulk reads return how much the stream actually held.
 */
package app.libversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;


import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import headerreader.EndOfStreamException;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MultiTypeHolderTest {

    /**
     * Narrows each int to a byte, so tests can write values such as 0xff without casts.
     */
    static MultiTypeHolder reader(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return new MultiTypeHolder(new ByteArrayInputStream(data), 0);
    }

    @Test
    public void readsBigEndianShortsAndThrowsAtTheEnd() throws Exception {
        MultiTypeHolder reader = reader(0x12, 0x34, 0xff);
        assertEquals(0x1234, reader.readUnsignedShort());
        // readShort consumes one byte as unsigned, so 0xff gives 255 rather than -1; the next call
        // finds the stream empty and throws.
        assertEquals(255, reader.readShort());
        try {
            reader.readShort();
            fail();
        } catch (EndOfStreamException expected) {
        }
    }

    @Test
    public void fillsBuffersAcrossShortReads() throws Exception {
        // a stream that hands out one byte per read call
        InputStream trickle = new FilterInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3})) {
            @Override
            public int read(byte[] b, int off, int len) throws java.io.IOException {
                // Caps every read at one byte, so readFully has to loop to fill the buffer.
                return super.read(b, off, Math.min(len, 1));
            }
        };
        MultiTypeHolder reader = new MultiTypeHolder(trickle, 0);
        byte[] buffer = new byte[5];
        // Asked for 5 bytes with only 3 available, it returns the count read and leaves the rest
        // of the buffer at zero.
        assertEquals(3, reader.readFully(5, buffer));
        assertArrayEquals(new byte[] {1, 2, 3, 0, 0}, buffer);
        // A request for zero bytes returns 0 rather than throwing, even though the stream is
        // exhausted.
        assertEquals(0, reader.readFully(0, buffer));
        try {
            // A nonzero request at the end of the stream throws instead of returning 0.
            reader.readFully(2, buffer);
            fail();
        } catch (EndOfStreamException expected) {
        }
    }

    @Test
    public void skipsWhatTheStreamHas() throws Exception {
        MultiTypeHolder reader = reader(1, 2, 3, 4, 5, 6);
        // A negative count skips nothing.
        assertEquals(0, reader.skipBytes(-3));
        assertEquals(2, reader.skipBytes(2));
        // After bytes 1 and 2 are skipped, readShort reads the single byte 3.
        assertEquals(3, reader.readShort());
        // Only bytes 4, 5 and 6 remain, so a request to skip 10 skips 3.
        assertEquals(3, reader.skipBytes(10));
    }

    @Test
    public void readsTheImageTypeAndRewindsTheBuffer() throws Exception {
        // The eight-byte PNG signature, followed by the length field of the first chunk.
        ByteBuffer png = ByteBuffer.wrap(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13});
        MultiTypeHolder holder = new MultiTypeHolder(png, 0);
        assertEquals(ImageType.PNG, holder.decodeType(new DefaultImageHeaderParser()));
        // decodeType leaves the buffer back at position 0 after the parser has read from it.
        assertEquals(0, png.position());
        assertEquals(ByteBuffer.class, holder.getDataClass());
    }

    @Test
    public void theVersionStringAddsTheRegisteredVersions() {
        Set<LibraryVersion> fixed = new LinkedHashSet<>(List.of(new LibraryVersion("fire-core", "20.1.0"), new LibraryVersion("kotlin", "1.7")));
        // The registry form; the test treats its delegate as a mutable Set.
        MultiTypeHolder registry = new MultiTypeHolder(0);
        LibraryVersionSet versions = new LibraryVersionSet(fixed, registry);
        // Versions are joined as name/version, separated by single spaces, with the fixed ones
        // first in insertion order.
        assertEquals("fire-core/20.1.0 kotlin/1.7", versions.getFullVersionInfo());
        ((Set) registry.delegate).add(new LibraryVersion("android-target-sdk", "35"));
        // The registry is read again on every call, so a version added later appears at the end.
        assertEquals("fire-core/20.1.0 kotlin/1.7 android-target-sdk/35", versions.getFullVersionInfo());
    }
}
