// Stand-in for the Realtime Database SDK's Query (not served): orderBySet is set once an orderBy
// was called; repo, path and params say what the query listens to.
package realtime;

public class Query {
    public boolean orderBySet;
    public final Repo repo;
    public final Path path;
    public final QueryParams params;

    public Query(Repo repo, Path path, QueryParams params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
    }
}
