/*
 * Default factory for LocalYappliColors; reading it without a provider throws
 * IllegalStateException.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

internal val YappliColorsDefault: () -> YappliColors = {
  error("YappliThemeを利用してください".toString())
}
