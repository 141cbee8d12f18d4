// Stand-in for the Realtime Database SDK's parsed URL (not served): the root URL and the path after it.
package urls;

import p4.f_2;

public final class ParsedUrl {
    public final String repoInfo;
    public final f_2 path;

    public ParsedUrl(String repoInfo, f_2 path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
