/*
 * Builds a real progressive JPEG and finds its start-of-scan offsets on its own by walking the
 * marker segments. It then feeds ProgressiveJpegParser growing prefixes of the file. The expected
 * scan count, last scan end and bytes read after each feed all come from that separate walk. A
 * second test checks that non-JPEG input leaves parserState at 6 and that no later input is read.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import images.EncodedImage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgressiveJpegParserTest {

    /**
     * Fills a 48x32 image with a colour pattern. Each channel stays under 256 (red at most
     * 47*5=235, green 31*7=217, blue 63*3=189), so no channel spills into the next.
     */
    static byte[] progressiveJpeg() throws Exception {
        BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, (x * 5) << 16 | (y * 7) << 8 | ((x ^ y) * 3));
            }
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        // MODE_DEFAULT turns on progressive output with the writer's own default scan layout.
        param.setProgressiveMode(ImageWriteParam.MODE_DEFAULT);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.write(null, new IIOImage(image, null, null), param);
        }
        return out.toByteArray();
    }

    /** Offsets of the start-of-scan markers, found by walking the segments. */
    static List<Integer> scanOffsets(byte[] jpeg) {
        List<Integer> scans = new ArrayList<>();
        // Starts after the two-byte start-of-image marker; each segment opens with 0xff followed
        // by a marker byte.
        int pos = 2;
        while (pos + 1 < jpeg.length) {
            int marker = jpeg[pos + 1] & 0xff;
            // End of image has no length field, so the walk stops here.
            if (marker == 0xd9) {
                break;
            }
            // Big-endian length that counts its own two bytes but not the marker, hence pos + 2 +
            // length. For example, length 0x0011 at pos 2 puts the next segment at 21.
            int length = (jpeg[pos + 2] & 0xff) << 8 | (jpeg[pos + 3] & 0xff);
            int next = pos + 2 + length;
            if (marker == 0xda) {
                // Records the offset of the 0xff that opens this scan; the parser's lastScanEnd is
                // compared against these values.
                scans.add(pos);
                // entropy-coded data runs to the next marker that is neither stuffing nor a restart
                while (!((jpeg[next] & 0xff) == 0xff && jpeg[next + 1] != 0 && (jpeg[next + 1] & 0xf8) != 0xd0)) {
                    next++;
                }
            }
            pos = next;
        }
        return scans;
    }

    @Test
    public void reportsScansAsTheHalvesArrive() throws Exception {
        byte[] jpeg = progressiveJpeg();
        List<Integer> scans = scanOffsets(jpeg);
        // At least four scans are needed so that each half holds whole scans.
        assertTrue("a progressive JPEG has several scans", scans.size() >= 4);
        // the first part ends between the two bytes of a start-of-scan marker
        int scansInFirst = scans.size() / 2;
        // Adding one keeps the 0xff of the next scan's marker but drops its code byte. For
        // example, with 8 scans the split lands one byte past scans[4].
        int split = scans.get(scansInFirst) + 1;
        ProgressiveJpegParser parser = new ProgressiveJpegParser(new PoolProvider().pool);

        assertTrue(parser.parseIncremental(new EncodedImage(Arrays.copyOf(jpeg, split))));
        // A scan counts only once the marker after it is seen. With scansInFirst = k, scans 0..k-2
        // are closed, and the last closed scan ends where scan k-1 begins.
        assertEquals(scansInFirst - 1, parser.previousScanCount);
        assertEquals((int) scans.get(scansInFirst - 1), parser.lastScanEnd);
        // bytesRead covers the whole prefix, including the lone trailing 0xff whose meaning is
        // still unknown.
        assertEquals(split, parser.bytesRead);

        // The whole file is now passed, and the parser continues from the state the first call
        // left.
        assertTrue(parser.parseIncremental(new EncodedImage(jpeg)));
        // the end-of-image marker closes the last scan
        assertEquals(scans.size(), parser.previousScanCount);
        // length - 2 is the offset of the 0xff of the final end-of-image marker.
        assertEquals(jpeg.length - 2, parser.lastScanEnd);
        // no new bytes, nothing new to report
        assertFalse(parser.parseIncremental(new EncodedImage(jpeg)));
        // nothing may follow the end of image: a later byte ends parsing
        assertFalse(parser.parseIncremental(new EncodedImage(Arrays.copyOf(jpeg, jpeg.length + 4))));
        // 6 is the state the parser stays in once parsing has ended.
        assertEquals(6, parser.parserState);
    }

    @Test
    public void notAJpegEndsParsingForGood() {
        ProgressiveJpegParser parser = new ProgressiveJpegParser(new PoolProvider().pool);
        // A PNG signature: the first byte is not 0xff, so parsing ends at once.
        assertFalse(parser.parseIncremental(new EncodedImage(new byte[] {(byte) 0x89, 'P', 'N', 'G'})));
        assertEquals(6, parser.parserState);
        assertFalse(parser.parseIncremental(new EncodedImage(new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xda, 0, 2, 0, 0})));
        // Only that first byte was ever read; the JPEG-looking bytes of the second call are
        // ignored.
        assertEquals(1, parser.bytesRead);
    }
}
