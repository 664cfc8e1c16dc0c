/*
 * Converts between org.json trees and plain Java collections in both directions. toJsonValue walks
 * Maps, Lists, JSONObjects and JSONArrays recursively, drops null results at every level and turns
 * Dates into epoch seconds. fromJsonValue and toMap go the other way: JSONObject becomes
 * LinkedHashMap, JSONArray becomes ArrayList, and JSONObject.NULL becomes null. The recursion runs
 * through the callback classes JsonObjectPutter, JsonArrayAppender, MapPutter and ListCollector,
 * which forEachEntry and forEachItem invoke once per element. readStream returns a stream's
 * collected bytes as UTF-8 text.
 */
package app.util;

import cn.l_2;
import cn.p_2;

import dn.k_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import om.r_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pm.f0_2;

public final class JsonUtils {
    /**
     * Matches text made only of characters from space through tilde, the printable ASCII range,
     * and needs at least one character because of the plus.
     */
    public static final Pattern PRINTABLE_ASCII = Pattern.compile("^[\\u0020-\\u007E]+$");

    /**
     * Converts a value back from JSON to native types, using JSONObject.NULL as nulls
     */
    public static final Object fromJsonValue(final Object value) {
        // Nested containers are converted recursively: objects through toMap, and arrays through a
        // ListCollector that applies JsonValueUnwrapper to each item in order. JsonValueUnwrapper
        // calls back into this method.
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            final ArrayList list = new ArrayList();
            forEachItem((JSONArray) value, new ListCollector(list, JsonValueUnwrapper.INSTANCE));
            return list;
        }
        // Java null and JSONObject.NULL both come back as null; any other value, such as a String
        // or Number, is returned as it is.
        return (value == null || value.equals(JSONObject.NULL)) ? null : value;
    }

    public static final String readStream(final InputStream stream) throws IOException {
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        g.c_2.w(stream, os, 4096);
        String encoded;

        try {
            // Whatever os holds after g.c_2.w is decoded as UTF-8; if that charset name is
            // rejected, the platform default charset is used instead.
            encoded = os.toString("UTF-8");
            k_2.b(encoded, "os.toString(\"UTF-8\")");
        } catch (UnsupportedEncodingException e) {
            encoded = os.toString();
            k_2.b(encoded, "os.toString()");
        }

        return encoded;
    }

    /**
     * Builds a new LinkedHashMap in the source's iteration order, holding only the entries whose
     * value is non-null; the input map is left unchanged. Example: {a=1, b=null} gives {a=1}.
     */
    public static final LinkedHashMap removeNulls(final LinkedHashMap map) {
        final LinkedHashMap destination = new LinkedHashMap();
        final Iterator iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            final Map.Entry element = (Map.Entry) iterator.next();
            if (element.getValue() != null) {
                destination.put(element.getKey(), element.getValue());
            }
        }

        return destination;
    }

    /**
     * Calls action once per index from 0 to length minus one, in order; an empty array calls it
     * zero times.
     */
    public static final void forEachItem(final JSONArray array, final l_2<Object, r_2> action) {
        k_2.g(array, "$this$forEach");
        final int length = array.length();

        for (int i = 0; i < length; ++i) {
            final Object obj;
            try {
                // JSONArray.get declares the checked JSONException, so sneakyThrow rethrows it
                // unchanged without a throws clause.
                obj = array.get(i);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            k_2.b(obj, "get(index)");
            action.invoke(obj);
        }

    }

    /**
     * Visits keys in the order JSONObject.keys() yields them. opt returns null for a missing key,
     * and such keys are skipped; JSONObject.NULL is not null, so it is still passed to action.
     */
    public static final void forEachEntry(final JSONObject jsonObject, final p_2<? super String, Object, r_2> action) {
        k_2.g(jsonObject, "$this$forEach");
        final Iterator keys = jsonObject.keys();
        k_2.b(keys, "keys()");

        while (keys.hasNext()) {
            final String key = (String) keys.next();
            final Object value = jsonObject.opt(key);
            if (value != null) {
                k_2.b(key, "key");
                action.invoke(key, value);
            }
        }

    }

    public static final Object toJsonValue(final Object value) {
        Object formatted;
        if (value instanceof JSONObject) {
            final JSONObject jsonObject = (JSONObject) value;
            k_2.g(jsonObject, "$this$format");
            final JSONObject result = new JSONObject();
            forEachEntry(jsonObject, new JsonObjectPutter(result));
            formatted = result;
        } else if (value instanceof JSONArray) {
            final JSONArray jsonArray = (JSONArray) value;
            k_2.g(jsonArray, "$this$format");
            final JSONArray result = new JSONArray();
            forEachItem(jsonArray, new JsonArrayAppender(result));
            formatted = result;
        } else if (value instanceof Map) {
            final Map map = (Map) value;
            // Map case: each value is converted recursively into a LinkedHashMap that follows the
            // source map's iteration order, then removeNulls drops keys whose converted value is
            // null. Example: {a=Date(5000), b=null} becomes {a=5}.
            final LinkedHashMap converted = new LinkedHashMap(f0_2.c0(map.size()));
            for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                converted.put(entry.getKey(), toJsonValue(entry.getValue()));
            }
            formatted = removeNulls(converted);
        } else if (value instanceof List) {
            // List case: elements are converted in order and null results are left out, so [1,
            // null, 2] becomes [1, 2].
            final ArrayList list = new ArrayList();
            for (final Object element : (Iterable) value) {
                final Object convertedElement = toJsonValue(element);
                if (convertedElement != null) {
                    list.add(convertedElement);
                }
            }
            formatted = list;
        } else if (value instanceof Date) {
            // Dates are written as seconds since the epoch.
            formatted = ((Date) value).getTime() / (long) 1000;
        } else {
            // Any other value, including null, strings, numbers and booleans, passes through
            // unchanged, so a null input returns null.
            formatted = value;
        }

        return formatted;
    }

    /**
     * Converts a [JSONObject] into a [Map] of [String]-to-[Any] pairs
     */
    public static final LinkedHashMap toMap(final JSONObject jsonObject) {
        // Each value goes through fromJsonValue via MapPutter, so nested objects and arrays become
        // maps and lists. JSONObject.NULL becomes a null map value rather than a missing key.
        k_2.g(jsonObject, "$this$toMap");
        final LinkedHashMap map = new LinkedHashMap();
        forEachEntry(jsonObject, new MapPutter(map));
        return map;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
