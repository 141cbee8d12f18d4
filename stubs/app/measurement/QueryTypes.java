// Stand-in for the measurement flag names (Firebase measurement, not served).
package app.measurement;

public final class QueryTypes {
    public static final String STRING_FLAG = "string_flag";
    public static final String LONG_FLAG = "long_flag";
    public static final String INT_FLAG = "int_flag";
    public static final String DOUBLE_FLAG = "double_flag";
    public static final String BOOLEAN_FLAG = "boolean_flag";
}
