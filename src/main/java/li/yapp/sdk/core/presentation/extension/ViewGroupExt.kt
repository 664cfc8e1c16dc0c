package li.yapp.sdk.core.presentation.extension

import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

/**
 * Collects the descendants of this [ViewGroup] whose class is [clazz] or a subclass of it,
 * searching depth-first. Matching views are not searched further.
 */
fun <T: View> ViewGroup.findDescendantsByClass(clazz: KClass<T>): List<T> = children
    .flatMap { view: View ->
        when {
            // A match is returned without searching its children, so nested matches inside it are
            // not collected.
            view::class.isSubclassOf(clazz) -> listOf(view as T)
            // Non-matching ViewGroups are searched recursively; results keep child order,
            // depth-first.
            view is ViewGroup -> view.findDescendantsByClass(clazz)
            else -> emptyList()
        }
    }
    .toList()
