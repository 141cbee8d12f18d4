// Stand-in for the measurement flag lookup (Firebase measurement, not served).
package app.measurement;

public interface MeasurementClient {
    String getStringFlag(String appId, String flag);

    long getLongFlag(String appId, String flag);

    int getIntFlag(String appId, String flag);

    double getDoubleFlag(String appId, String flag);

    boolean getBooleanFlag(String appId, String flag);
}
