// Stand-in for the crash reporter's report file store (Firebase, not served): the charset of its
// files and the length of the sortable prefix its file names start with.
package filestore;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class FileStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final int NAME_PREFIX_LENGTH = 15;
}
