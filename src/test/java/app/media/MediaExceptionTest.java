package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MediaExceptionTest {
    @Test
    public void onlyType0SkipsTheStackTrace() {
        assertEquals(0, new MediaException("quiet", 0).getStackTrace().length);
        assertTrue(new MediaException("loud", 5).getStackTrace().length > 0);
        assertTrue(new MediaException().getStackTrace().length > 0);
    }

    @Test
    public void eachConstructorRecordsItsType() {
        assertEquals(2, new MediaException().type);
        assertEquals(3, new MediaException(7).type);
        assertEquals(1, new MediaException("denied", new SecurityException()).type);
        MediaException jump = new MediaException(200L, 100L);
        assertEquals(4, jump.type);
        assertEquals("Unexpected audio track timestamp discontinuity: expected 100, got 200", jump.getMessage());
    }
}
