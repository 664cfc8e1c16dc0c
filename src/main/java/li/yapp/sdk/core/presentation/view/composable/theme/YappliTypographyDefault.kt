/*
 * Default factory for LocalYappliTypography; reading it without a provider throws
 * IllegalStateException.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

internal val YappliTypographyDefault: () -> YappliTypography = {
  error("YappliThemeを利用してください".toString())
}
