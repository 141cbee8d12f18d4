/*
 * Checks that a MediaException of type 0 keeps an empty stack trace even after fillInStackTrace,
 * while type 5 records one. It also checks the message that the two-long constructor builds for a
 * timestamp discontinuity.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MediaExceptionTest {
    @Test
    public void type0NeverRecordsAStackTrace() {
        MediaException quiet = new MediaException("quiet", 0);
        quiet.fillInStackTrace();
        assertEquals(0, quiet.getStackTrace().length);
        MediaException loud = new MediaException("loud", 5);
        loud.fillInStackTrace();
        assertTrue(loud.getStackTrace().length > 0);
    }

    @Test
    public void discontinuityMessageNamesExpectedThenActual() {
        // The constructor takes the actual value first and the expected value second.
        assertEquals("Unexpected audio track timestamp discontinuity: expected 100, got 200",
                new MediaException(200L, 100L).getMessage());
    }
}
