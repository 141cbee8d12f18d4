// Stand-in for the crash reporter's session limits (Firebase, not served).
package limits;

public final class Limits {
    public final int first;
    public final int second;

    public Limits(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
