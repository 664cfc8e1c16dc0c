/*
 * Declares the static composition local that carries YappliColors, compiled into the Java facade
 * class YappliColorsKt. The getter returns one private instance whose default factory throws when
 * no provider encloses the read.
 */
@file:JvmName("YappliColorsKt")

package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public val LocalYappliColors: ProvidableCompositionLocal<YappliColors>
  get(): ProvidableCompositionLocal<YappliColors> = localYappliColorsProvider

private val localYappliColorsProvider: ProvidableCompositionLocal<YappliColors> =
  staticCompositionLocalOf(defaultFactory = YappliColorsDefault)
