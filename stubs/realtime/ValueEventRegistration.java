// Stand-in for the Realtime Database SDK's value event registration (not served).
package realtime;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ValueEventRegistration {
    /** Set once the registration is removed; a removed one gets no more events. */
    public final AtomicBoolean zombied = new AtomicBoolean();
    public ZombieEventManager zombieListener;
    public boolean userInitiated;
    public final Repo repo;
    public final ValueEventListener listener;
    public final QuerySpec spec;

    public ValueEventRegistration(Repo repo, ValueEventListener listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
