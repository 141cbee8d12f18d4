package androidx.databinding;

/**
 * DataBindingUtil's mapper as the build generates it: it knows the app's own layouts, so
 * b_2.a.b(view) returns the binding of an inflated layout.
 */
public final class b_2 {
    public static final DataBinderMapper a = new com.jalsanex.colorfillgame.DataBinderMapperImpl();
}
