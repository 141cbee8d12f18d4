/*
 * Checks InfoComponentFactory in two modes. Given a VersionKindExtractor, it builds a
 * LibraryVersion named "lib" from the app's info. Given a plain Component, it returns whatever
 * that component builds. The container answers every lookup by casting the Robolectric application
 * context to the requested type.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import components.Component;
import container.ComponentContainer;
import versioning.VersionKindExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InfoComponentFactoryTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ComponentContainer container = new ComponentContainer() {
        public <T> T get(Class<T> type) {
            return type.cast(context);
        }
    };

    Object version(int kind) {
        return new InfoComponentFactory(new VersionKindExtractor(kind), "lib", 0).create(container);
    }

    @Test
    public void buildsTheVersionFromTheAppInfo() {
        String target = String.valueOf(context.getApplicationInfo().targetSdkVersion);
        // Kind 5 yields the target SDK version as text.
        assertEquals(new LibraryVersion("lib", target), version(5));
        // a phone has no special form factor, and an app installed by hand no installer
        assertEquals(new LibraryVersion("lib", ""), version(7));
        // Kind 0 also yields an empty version string in this environment.
        assertEquals(new LibraryVersion("lib", ""), version(0));
    }

    @Test
    public void otherKindsBuildThroughTheWrappedFactory() {
        Component component = new Component(c -> c.get(Context.class));
        // The wrapped component's result is returned as is; here that is the Context it fetched
        // from the container.
        assertEquals(context, new InfoComponentFactory(component, "section", 1).create(container));
    }
}
