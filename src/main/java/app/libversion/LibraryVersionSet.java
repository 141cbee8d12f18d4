/*
 * Formats library versions as space-separated "name/version" tokens. The constructor renders a
 * given set once and keeps the string. getFullVersionInfo then appends whatever is currently in
 * the Set held by the MultiTypeHolder, which it reads under that set's own lock, so entries added
 * later still show up.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {

    public final String versionString;
    public final MultiTypeHolder source;

    public LibraryVersionSet(Set<LibraryVersion> set, MultiTypeHolder h) {
        this.versionString = buildVersionString(set);
        this.source = h;
    }

    /**
     * For example {("a","1"), ("b","2")} gives "a/1 b/2". The hasNext check stops a trailing space
     * from being added, and an empty set gives an empty string. Token order follows the set's
     * iteration order.
     */
    public static String buildVersionString(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion next = iterator.next();
            sb.append(next.libraryName);
            sb.append('/');
            sb.append(next.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getFullVersionInfo() {
        MultiTypeHolder holder = this.source;
        Set<LibraryVersion> set;
        // holder.delegate is cast to Set and serves as both the lock and the data, so the holder
        // must wrap a Set, such as the HashSet that MultiTypeHolder(int) creates.
        synchronized ((Set) holder.delegate) {
            set = Collections.unmodifiableSet((Set<LibraryVersion>) holder.delegate);
        }
        // With nothing registered, the fixed string is returned as it is, with no trailing
        // separator.
        if (set.isEmpty()) {
            return this.versionString;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.versionString);
        sb.append(' ');
        Set<LibraryVersion> registered;
        synchronized ((Set) holder.delegate) {
            registered = Collections.unmodifiableSet((Set<LibraryVersion>) holder.delegate);
        }
        sb.append(buildVersionString(registered));
        return sb.toString();
    }
}
