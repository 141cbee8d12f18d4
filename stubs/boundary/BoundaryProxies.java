// Stand-in for the WebView support-library boundary helper (scrambled name): wraps an invocation
// handler in a proxy of the boundary interface.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryProxies {
    public static Object createProxy(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(BoundaryProxies.class.getClassLoader(), new Class[] {type}, handler);
    }
}
