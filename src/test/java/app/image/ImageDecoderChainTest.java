/*
 * Passes real JPEG, GIF and PNG bytes, and some unrecognised bytes, through ImageDecoderChain and
 * checks where each one goes. The chain is built from a ProgressiveDecoder, a lambda used as the
 * animated decoder, and a PlatformBitmapFactory. The lambda records what it receives and returns a
 * fixed image. Static results are checked for their quality info, extras and bitmap reference. The
 * unrecognised input must fail with an ImageDecodeException that carries the image.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

import decoders.ProgressiveDecoder;

import images.CloseableImage;
import images.CloseableStaticImage;
import images.EncodedImage;

import platform.PlatformBitmapFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageDecoderChainTest {
    /**
     * Every image the animated-decoder lambda receives, in order; its size proves that only the
     * GIF reached it.
     */
    final List<EncodedImage> animated = new ArrayList<>();
    final CloseableImage animatedResult = new CloseableImage();
    final PlatformBitmapFactory platform = new PlatformBitmapFactory();
    final ImageDecoderChain chain = new ImageDecoderChain(new ProgressiveDecoder(platform, 0),
            (image, length, quality, options) -> {
                animated.add(image);
                return animatedResult;
            }, platform);
    /**
     * Quality of a partly received image: level 2, with both flags false (not good enough, not
     * full quality). The JPEG path must return it unchanged, while the PNG path reports full
     * quality.
     */
    final QualityInfo partial = ImmutableQualityInfo.of(2, false, false);

    /**
     * Encodes a blank 6x4 RGB image with ImageIO in the named format, so each input starts with
     * that format's real header bytes for detection.
     */
    static EncodedImage encoded(String format) throws Exception {
        BufferedImage image = new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return new EncodedImage(out.toByteArray());
    }

    @Test
    public void handsEachFormatToItsDecoder() throws Exception {
        ImageDecodeOptions options = ImageDecodeOptions.defaults();

        EncodedImage jpeg = encoded("jpeg");
        // decode records the detected format on the input as a side effect, which is checked on
        // the next line.
        CloseableStaticImage fromJpeg = (CloseableStaticImage) chain.decode(jpeg, jpeg.getSize(), partial, options);
        assertSame(DefaultImageFormats.JPEG, jpeg.imageFormat);
        // the JPEG decoder keeps the quality of the data that has arrived
        assertSame(partial, fromJpeg.qualityInfo);

        EncodedImage gif = encoded("gif");
        // The result is the very object the lambda returned, so the chain passes animated results
        // through without wrapping them.
        assertSame(animatedResult, chain.decode(gif, gif.getSize(), partial, options));
        assertSame(gif, animated.get(0));

        EncodedImage png = encoded("png");
        CloseableStaticImage fromPng = (CloseableStaticImage) chain.decode(png, png.getSize(), partial, options);
        assertSame(DefaultImageFormats.PNG, png.imageFormat);
        // PNG is decoded as a whole, so it reports FULL_QUALITY even though partial quality was
        // passed in.
        assertSame(ImmutableQualityInfo.FULL_QUALITY, fromPng.qualityInfo);
        // The extras hold is_rounded as Boolean.FALSE instead of leaving the key out.
        assertEquals(Boolean.FALSE, fromPng.extras.get("is_rounded"));
        // the image holds its own reference after the decoder closed the one it got
        assertTrue(fromPng.bitmapReference.isValid());
        // Still one entry: neither the JPEG nor the PNG went to the animated decoder.
        assertEquals(1, animated.size());
    }

    @Test
    public void anUnknownFormatFailsWithTheImage() {
        // Eight bytes that match no known image header.
        EncodedImage garbage = new EncodedImage(new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        try {
            chain.decode(garbage, garbage.getSize(), partial, ImageDecodeOptions.defaults());
            fail();
        } catch (ImageDecodeException e) {
            // The exception carries the same EncodedImage object that failed, so the caller can
            // tell which input it was.
            assertSame(garbage, e.encodedImage);
        }
    }
}
