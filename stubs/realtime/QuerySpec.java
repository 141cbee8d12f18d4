// Stand-in for the Realtime Database SDK's QuerySpec (not served): a path and its query params.
package realtime;

public final class QuerySpec {
    public final Path path;
    public final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, new QueryParams());
    }

    /** The default spec: no limit, no bounds and the default index. */
    public boolean isDefault() {
        return params.limit == null && !params.hasEnd() && !params.hasStart() && params.index == null;
    }
}
