// Stand-in for the Realtime Database SDK's DatabaseReference (not served): a query at a path with
// default parameters.
package realtime;

public final class DatabaseRef extends Query {
    public DatabaseRef(Repo repo, Path path) {
        super(repo, path, new QueryParams());
    }

    public DatabaseRef child(String child) {
        return new DatabaseRef(repo, path.child(child));
    }
}
