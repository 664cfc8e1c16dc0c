package li.yapp.sdk.core.presentation.extension

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

/**
 *
 * for backward compatibility with bundle api
 *
 * @param key bundle key
 * @return parcelable
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
inline fun <reified T : Parcelable> Bundle.getParcelableApi33(key: String): T? {
    return when {
        // From API 33 the typed getter is used; older versions fall back to the deprecated untyped
        // getter with an unchecked cast.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            this.getParcelable(key, T::class.java)
        else -> this.getParcelable<T>(key)
    } as T?
}

/**
 *
 * for backward compatibility with bundle api
 *
 * @param key bundle key
 * @return serializable
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
inline fun <reified T : Serializable> Bundle.getSerializableApi33(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            this.getSerializable(key, T::class.java)
        else -> this.get(key)
    } as T?
}

inline fun <reified T : Parcelable> Bundle.getParcelableArrayListApi33(key: String): ArrayList<T>? {
    return when {
        // Before API 33 the element type is not checked against T.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            this.getParcelableArrayList(key, T::class.java)
        else -> getParcelableArrayList(key)
    }
}
