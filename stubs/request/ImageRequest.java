// Stand-in for the image pipeline's image request (scrambled name, not served).
package request;

public class ImageRequest {
}
