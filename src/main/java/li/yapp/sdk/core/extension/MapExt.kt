/*
 * Copies a map into a new insertion-ordered map, dropping every entry whose value is null.
 */
package li.yapp.sdk.core.extension

import java.util.LinkedHashMap

public fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val result = LinkedHashMap<K, V>()
    for ((k, v) in this) {
        if (v != null) {
            result[k] = v
        }
    }
    return result
}
