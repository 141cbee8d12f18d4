// Stand-in for the Realtime Database SDK's parsed URL (not served): the root URL and the path after it.
package urls;

import realtime.Path;

public final class ParsedUrl {
    public final String repoInfo;
    public final Path path;

    public ParsedUrl(String repoInfo, Path path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
