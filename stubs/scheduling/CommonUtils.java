// Stand-in for a scrambled Play services utility (not served): a null check and string joining.
package scheduling;

public final class CommonUtils {
    public static void validate(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
