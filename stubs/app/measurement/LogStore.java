// Stand-in for the crash reporter's log store interface (Firebase, not served).
package app.measurement;

public interface LogStore {
    void closeLog();

    String getLogAsString();

    void writeToLog(String message, long timestamp);
}
