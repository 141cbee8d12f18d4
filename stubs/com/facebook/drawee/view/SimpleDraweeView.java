// Stand-in for the image library's drawee view (its artifact is not on the build): the app only
// sets the static controller builder supplier.
package com.facebook.drawee.view;

import drawee.ControllerBuilderSupplier;

public class SimpleDraweeView {
    public static ControllerBuilderSupplier controllerBuilderSupplier;
}
