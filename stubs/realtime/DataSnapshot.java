// Stand-in for the Realtime Database SDK's DataSnapshot (not served): a node of the local JSON tree.
// Children come in key order (integer keys first, by value, then the rest by string order), and
// getValue(Class) fills a bean such as ColoringDrawModel through its setters.
package realtime;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class DataSnapshot {
    public final String key;
    /** A JSONObject, JSONArray, String, Number, Boolean, or null where nothing is stored. */
    public final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    public Iterable<DataSnapshot> getChildren() {
        ArrayList<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            ArrayList<String> keys = new ArrayList<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys, DataSnapshot::compareKeys);
            for (String k : keys) {
                children.add(new DataSnapshot(k, ((JSONObject) value).opt(k)));
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), ((JSONArray) value).opt(i)));
            }
        }
        return children;
    }

    static int compareKeys(String a, String b) {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    static Integer asInt(String s) {
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        try {
            if (!(value instanceof JSONObject)) {
                return type.cast(convert(value, type));
            }
            T bean = type.getDeclaredConstructor().newInstance();
            JSONObject object = (JSONObject) value;
            // Only public setters are filled in this stub, while the SDK's mapper also fills
            // public fields.
            for (Method m : type.getMethods()) {
                String name = m.getName();
                if (name.length() > 3 && name.startsWith("set") && m.getParameterTypes().length == 1) {
                    String field = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (object.has(field) && !object.isNull(field)) {
                        m.invoke(bean, convert(object.get(field), m.getParameterTypes()[0]));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            // Conversion failures surface here as IllegalStateException, unlike the SDK, which
            // throws a DatabaseException.
            throw new IllegalStateException("Could not convert " + key + " to " + type.getName(), e);
        }
    }

    static Object convert(Object v, Class<?> type) {
        if (type == String.class) {
            // Any value becomes a String here, whereas the SDK refuses to turn a non-string value
            // into a String.
            return String.valueOf(v);
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == Long.class || type == long.class) {
                return n.longValue();
            }
            if (type == Integer.class || type == int.class) {
                return n.intValue();
            }
            if (type == Double.class || type == double.class) {
                return n.doubleValue();
            }
        }
        return v;
    }
}
