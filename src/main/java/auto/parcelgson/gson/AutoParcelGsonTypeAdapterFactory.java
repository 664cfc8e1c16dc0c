/*
 * Supplies Gson type adapters for classes carrying the AutoParcelGson annotation. It derives the
 * name of a companion class from the annotated class and loads that class by name. It then asks
 * Gson for the companion's adapter and keeps it in a shared concurrent map keyed by the requested
 * type.
 */
package auto.parcelgson.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import parcelgson.AutoParcelGson;

public class AutoParcelGsonTypeAdapterFactory implements TypeAdapterFactory {
    public static final ConcurrentHashMap<TypeToken<?>, TypeAdapter<?>> adapterCache = new ConcurrentHashMap<>();

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Returning null lets Gson move on to its other factories for types without the
        // annotation.
        if (!rawType.isAnnotationPresent(AutoParcelGson.class)) {
            return null;
        }
        TypeAdapter<T> result = (TypeAdapter<T>) adapterCache.get(type);
        if (result != null) {
            return result;
        }
        String rawName = rawType.getName();
        Package packagee = rawType.getPackage();
        String packageName = packagee.getName();
        // Strips the package prefix and swaps '$' for '_', so com.example.Outer$Inner becomes
        // com.example.AutoParcelGson_Outer_Inner.
        String adapterName = packageName + '.' + "AutoParcelGson_" + rawName.substring(packageName.length() + 1).replace('$', '_');
        try {
            Class<?> parcelGsonType = Class.forName(adapterName);
            result = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(parcelGsonType));
            adapterCache.put(type, result);
            return result;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Could not load AutoParcelGson type " + adapterName, e);
        }
    }
}
