// Stand-in for a Realtime Database SDK task (not served); kind 1 adds a value event registration
// to the query's repo, which answers with the current snapshot.
package realtime;

public final class RepoTask implements Runnable {
    public final Query query;
    public final ValueEventRegistration registration;
    public final int kind;

    public RepoTask(Query query, ValueEventRegistration registration, int kind) {
        this.query = query;
        this.registration = registration;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                query.repo.addEventCallback(registration);
                break;
            default:
                break;
        }
    }
}
