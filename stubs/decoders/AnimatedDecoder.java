// Stand-in for the image library's animated-image decoder (scrambled name; the animated modules
// are not on the classpath): the decoder the chain hands GIF and animated WebP images to.
package decoders;

import app.image.ImageDecoder2;

public interface AnimatedDecoder extends ImageDecoder2 {
}
