// Stand-in for the WebView support-library boundary interface of a message port (not on the
// classpath).
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
