// Stand-in for the Realtime Database SDK's registry of live registrations (not served).
package realtime;

import java.util.HashMap;

public final class ZombieEventManager {
    public static final ZombieEventManager instance = new ZombieEventManager();
    public final HashMap registrations = new HashMap();
}
