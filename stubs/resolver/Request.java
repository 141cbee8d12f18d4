// Stand-in for a Firebase resolver request (scrambled, not served).
package resolver;

public class Request {
}
