// Stand-in for the image-header parser's end-of-stream signal (scrambled Glide internal).
package headerreader;

import java.io.IOException;

public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
