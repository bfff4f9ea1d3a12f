/*
 * Turns an object graph into org.json values by recursion. Arrays and Iterables become JSONArrays,
 * Maps become JSONObjects keyed by String.valueOf of each key, and classes with no loader or
 * String's loader are returned unchanged. Any other object becomes a JSONObject of its non-null
 * fields, which forEachField collects by walking the class and then its superclasses. A
 * JSONException raised inside the visitor is wrapped in IllegalArgumentException, and forEachField
 * rethrows that, so it reaches toJson's caller; other reflection failures are logged and that
 * field is skipped.
 */
package app.json;

import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public final class JsonConverter {
    /**
     * Classes loaded by this loader, or with no loader, count as platform classes and are never
     * walked for fields.
     */
    public static final ClassLoader systemLoader = String.class.getClassLoader();

    public static Object toJson(Object object) throws JSONException {
        if (object == null) {
            return null;
        }
        Class<?> cls = object.getClass();
        if (cls.isArray()) {
            int length = Array.getLength(object);
            JSONArray array = new JSONArray();
            for (int i = 0; i < length; i++) {
                array.put(toJson(Array.get(object, i)));
            }
            return array;
        } else if (object instanceof Iterable) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable) object) {
                array.put(toJson(item));
            }
            return array;
        } else if (object instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) object).entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Entries with a null key or null value are dropped, so a map {a=null} yields {}.
                if (key != null && value != null) {
                    json.put(String.valueOf(key), toJson(value));
                }
            }
            return json;
        } else {
            // Objects of framework classes are returned as they are; app classes become JSON objects of their fields.
            ClassLoader classLoader = cls.getClassLoader();
            // Strings and boxed numbers come back unchanged here, since their classes share
            // String's loader.
            if (classLoader == null || classLoader == systemLoader) {
                return object;
            }
            final JSONObject result = new JSONObject();
            forEachField(object, cls, new FieldVisitor() {
                @Override
                public void onParseKV(String key, Object value) {
                    try {
                        result.put(key, JsonConverter.toJson(value));
                    } catch (JSONException e) {
                        // onParseKV cannot throw a checked exception, so the failure is wrapped;
                        // forEachField rethrows this type instead of logging it.
                        throw new IllegalArgumentException("parse RequestParams to json failed", e);
                    }
                }
            });
            return result;
        }
    }

    public static void forEachField(Object object, Class<?> cls, FieldVisitor fieldVisitor) {
        // Recursion stops here, so RequestParams and every class above it contribute no fields.
        if (object == null || cls == null || cls == RequestParams.class || cls == Object.class) {
            return;
        }
        ClassLoader classLoader = cls.getClassLoader();
        if (classLoader == null || classLoader == systemLoader) {
            return;
        }
        // Only this class's own fields; inherited ones come from the recursive call below, so
        // subclass fields are put first and a same-named superclass field then replaces its value.
        Field[] declaredFields = cls.getDeclaredFields();
        if (declaredFields != null && declaredFields.length > 0) {
            for (Field field : declaredFields) {
                String name = field.getName();
                // Skips transient fields, serialVersionUID and fields typed as Parcelable.Creator;
                // other static fields are still read.
                if (!Modifier.isTransient(field.getModifiers()) && !"serialVersionUID".equals(name) && field.getType() != Parcelable.Creator.class) {
                    try {
                        // Needed to read private fields.
                        field.setAccessible(true);
                        Object value = field.get(object);
                        if (value != null) {
                            fieldVisitor.onParseKV(name, value);
                        }
                    } catch (IllegalArgumentException e) {
                        throw e;
                    } catch (Throwable throwable) {
                        // Any other failure drops just this field after logging; the walk
                        // continues.
                        LogUtil.e(throwable.getMessage(), throwable);
                    }
                }
            }
        }
        forEachField(object, cls.getSuperclass(), fieldVisitor);
    }

    /**
     * Receives each non-null field as name and value.
     */
    public interface FieldVisitor {
        void onParseKV(String key, Object value);
    }
}
