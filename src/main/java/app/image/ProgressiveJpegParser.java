package app.image;

import images.EncodedImage;

import com.facebook.common.memory.ByteArrayPool;

import com.facebook.common.internal.Preconditions;

import com.facebook.common.internal.Closeables;
import com.facebook.common.internal.Throwables;
import com.facebook.common.util.StreamUtil;

import com.facebook.common.memory.PooledByteArrayBufferedInputStream;

import java.io.IOException;
import java.util.Objects;

/**
 * Finds scan boundaries in a progressive JPEG as bytes arrive. It keeps its position between
 * calls, so each call reads only the new data.
 */
public final class ProgressiveJpegParser {

  /**
   * States of the marker scanner; STATE_END is terminal and stops all later parsing.
   */
  private static final int STATE_START = 0;
  private static final int STATE_READ_FF = 1;
  private static final int STATE_NEXT_SEGMENT = 2;
  private static final int STATE_GOT_FF = 3;
  private static final int STATE_READ_SIZE_1 = 4;
  private static final int STATE_READ_SIZE_2 = 5;
  private static final int STATE_END = 6;

  private static final int MARKER_FIRST_BYTE = 255;
  private static final int MARKER_START_OF_IMAGE = 216;
  private static final int MARKER_END_OF_IMAGE = 217;
  private static final int MARKER_START_OF_SCAN = 218;

  /**
   * Set at the end-of-image marker. Any later byte forces STATE_END.
   */
  public boolean endOfImageSeen;
  public final ByteArrayPool pool;
  public int bytesRead; // number of bytes read from the inputstream
  public int lastByte; // last byte read
  public int scanCount;  // number of scans
  public int lastScanEnd; // position of the last scan
  public int previousScanCount;  // last scan count
  public int parserState;

  public ProgressiveJpegParser(ByteArrayPool pool) {
    super();
    Objects.requireNonNull(pool);
    this.pool = pool;
    this.bytesRead = 0;
    this.lastByte = 0;
    this.scanCount = 0;
    this.lastScanEnd = 0;
    this.previousScanCount = 0;
    this.parserState = STATE_START;
  }

  /**
   * Parses from the current position of the stream until a new scan, the end of the image or the
   * end of the stream.
   *
   * @param inputStream contains the image; the parser starts from its current position
   * @return <code>true</code>, if a new scan was found and the parser has not reached its end state
   */
  public final boolean parseToScanEnd(PooledByteArrayBufferedInputStream inputStream) {
    // A new scan is reported only if previousScanCount changes during this call.
    final int oldScanCount = previousScanCount;
    try {
      // lets the catch clause compile even if the calls below do not declare IOException
      if (false) {
        throw (IOException) null;
      }
      while (true) {
        if (parserState == STATE_END) {
          break;
        }
        final int value = inputStream.read();
        // End of stream keeps the state, so the next call resumes at the same point.
        if (value == -1) {
          break;
        }
        bytesRead++;
        if (endOfImageSeen) {
          parserState = STATE_END; // (nothing can come after the end of image)
          endOfImageSeen = false;
          return false;
        }
        switch (parserState) {
          case STATE_START:
            // All JPEG images start with 0xffd8, that is, two bytes with values 255 and 216
            if (value == MARKER_FIRST_BYTE) {
              parserState = STATE_READ_FF;
            } else {
              parserState = STATE_END; // file isn't a valid jpeg file
            }
            break;
          case STATE_READ_FF:
            if (value == MARKER_START_OF_IMAGE) {
              parserState = STATE_NEXT_SEGMENT;
            } else {
              parserState = STATE_END; // file isn't a valid jpeg file
            }
            break;
          case STATE_NEXT_SEGMENT:
            if (value == MARKER_FIRST_BYTE) {
              parserState = STATE_GOT_FF;
            }
            break;
          case STATE_GOT_FF:
            // Repeated 0xff bytes are fill and keep waiting for the marker byte.
            if (value == MARKER_FIRST_BYTE) {
              parserState = STATE_GOT_FF;
            } else if (value == 0) { // escaped 0xff value
              parserState = STATE_NEXT_SEGMENT;
            } else if (value == MARKER_END_OF_IMAGE) {
              endOfImageSeen = true;
              // The first marker only opens a scan; later ones also close the previous scan.
              if (scanCount > 0) {
                lastScanEnd = bytesRead - 2; // record the scan end at the position of the 0xffd9
              }
              // It takes the count before the increment. Scans at 0xffda, 0xffda, 0xffd9 give
              // previousScanCount 0, 1, 2, so true comes only once a scan is complete.
              previousScanCount = scanCount++;
              parserState = STATE_NEXT_SEGMENT;
            } else {
              if (value == MARKER_START_OF_SCAN) {
                if (scanCount > 0) {
                  lastScanEnd = bytesRead - 2; // record the scan end at the position of the 0xffda
                }
                previousScanCount = scanCount++;
              }
              // markers without a length field are followed directly by the next segment
              if (value == 1
                  || value >= 208 && value <= 215
                  || value == MARKER_END_OF_IMAGE
                  || value == MARKER_START_OF_IMAGE) {
                parserState = STATE_NEXT_SEGMENT;
              } else {
                // contains data that must be skipped
                parserState = STATE_READ_SIZE_1;
              }
            }
            break;
          // The high length byte stays in lastByte for the next state.
          case STATE_READ_SIZE_1:
            parserState = STATE_READ_SIZE_2;
            break;
          case STATE_READ_SIZE_2:
            // first byte was read so we know how many bytes to skip
            final int readLen = ((lastByte << 8) + value) - 2;
            StreamUtil.skip(inputStream, readLen);
            // bytesRead advances by readLen so it stays the absolute offset that parseIncremental
            // resumes from.
            bytesRead += readLen;
            parserState = STATE_NEXT_SEGMENT;
            break;
          default:
            // should never go here
            Preconditions.checkState(false);
        }
        // Must run after the switch, because STATE_READ_SIZE_2 reads the previous byte here.
        lastByte = value;
      }
    } catch (IOException e) {
      Throwables.propagate(e);
      throw null;
    }
    // Returns false in the end state even if a scan completed during this call.
    return parserState != STATE_END && previousScanCount != oldScanCount;
  }

  /**
   * Returns false without reading once parsing has ended, or when size is no larger than
   * bytesRead, meaning no new bytes.
   */
  public final boolean parseIncremental(EncodedImage encodedImage) {
    if (parserState == STATE_END) {
      return false;
    }
    final int size = encodedImage.getSize();
    if (size <= bytesRead) {
      return false;
    }
    PooledByteArrayBufferedInputStream pooledInputStream =
            new PooledByteArrayBufferedInputStream(
                    Objects.requireNonNull(encodedImage.getInputStream()),
                    pool.get(16384),
                    pool);
    try {
      // lets the catch clause compile even if the calls below do not declare IOException
      if (false) {
        throw (IOException) null;
      }
      // bytesRead marks how far earlier calls got, and parsing resumes there.
      StreamUtil.skip(pooledInputStream, bytesRead);
      return parseToScanEnd(pooledInputStream);
    } catch (IOException ioe) {
      Throwables.propagate(ioe);
      throw null;
    } finally {
      Closeables.closeQuietly(pooledInputStream);
    }
  }

}
