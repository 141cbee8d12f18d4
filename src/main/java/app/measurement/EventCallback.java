/*
 * Receives one event as its origin, data bundle and type string.
 */
package app.measurement;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String origin, Bundle eventData, String type);
}
