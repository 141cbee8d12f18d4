// Stand-in for a Firebase resolver interface (scrambled, not served).
package filters;

import resolver.Request;
import resolver.Response;

public interface Resolver {
    Response resolve(Request request, Response previous, boolean force);
}
