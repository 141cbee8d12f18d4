// Stand-in for the Firebase Installations API interface (not served).
package installations;

public interface InstallationsApi {
}
