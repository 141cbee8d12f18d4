// Stand-in for a Firebase resolver response (scrambled, not served).
package resolver;

public class Response {
}
