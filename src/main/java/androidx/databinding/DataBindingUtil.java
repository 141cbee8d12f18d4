package androidx.databinding;

/**
 * DataBindingUtil's mapper as the build generates it: it knows the app's own layouts, so
 * DataBindingUtil.mapper.getDataBinder(view) returns the binding of an inflated layout.
 */
public final class DataBindingUtil {
    /**
     * This is built once, when the class loads, and every lookup shares it.
     */
    public static final DataBinderMapper mapper = new com.jalsanex.colorfillgame.DataBinderMapperImpl();
}
