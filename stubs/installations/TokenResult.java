// Stand-in for the Firebase Installations auth token result (not served).
package installations;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
