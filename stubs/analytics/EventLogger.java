// Stand-in for the crash reporter's analytics event logger interface (Firebase, not served).
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(Bundle params);
}
