// Stand-in for the Realtime Database SDK's setup exception (not served).
package realtime;

public final class DatabaseSetupException extends RuntimeException {
    public DatabaseSetupException(String message) {
        super(message);
    }
}
