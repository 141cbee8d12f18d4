// Stand-in for Firebase Sessions' session generator (not served): only looked up by type.
package sessions;

public final class SessionGenerator {
}
