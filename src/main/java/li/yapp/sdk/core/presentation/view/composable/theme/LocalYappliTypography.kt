/*
 * Declares the static composition local that carries YappliTypography, compiled into the Java
 * facade class YappliTypographyKt. The getter returns one private instance whose default factory
 * throws when no provider encloses the read.
 */
@file:JvmName("YappliTypographyKt")

package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public val LocalYappliTypography: ProvidableCompositionLocal<YappliTypography>
  get(): ProvidableCompositionLocal<YappliTypography> = localYappliTypographyProvider

private val localYappliTypographyProvider: ProvidableCompositionLocal<YappliTypography> =
  staticCompositionLocalOf(defaultFactory = YappliTypographyDefault)
