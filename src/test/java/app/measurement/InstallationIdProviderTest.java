/*
 * Runs the suspending InstallationIdProvider.getInstallationId to completion with runBlocking and
 * checks how missing parts are reported. A null token becomes an empty auth token while the fid is
 * kept. A null installations object gives empty strings for both values.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;

import installations.Installations;
import installations.InstallationsApi;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sessions.InstallationId;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InstallationIdProviderTest {
    static InstallationId fetch(InstallationsApi installations) throws Exception {
        // The lambda is the coroutine body; handing its continuation straight to getInstallationId
        // lets the call suspend inside runBlocking.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new InstallationIdProvider().getInstallationId(installations, continuation));
    }

    @Test
    public void returnsTheFetchedIdAndToken() throws Exception {
        InstallationId id = fetch(new Installations("fid-1", "token-1"));
        assertEquals("fid-1", id.fid);
        assertEquals("token-1", id.authToken);
    }

    @Test
    public void aTokenFailureStillFetchesTheId() throws Exception {
        // These installations have a fid but a null token.
        InstallationId id = fetch(new Installations("fid-1", null));
        assertEquals("fid-1", id.fid);
        assertEquals("", id.authToken);
    }

    @Test
    public void noInstallationsGivesEmptyStrings() throws Exception {
        InstallationId id = fetch(null);
        assertEquals("", id.fid);
        assertEquals("", id.authToken);
    }
}
