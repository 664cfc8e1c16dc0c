package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.ui.unit.Dp

/**
 * value as a boxed Dp, for this package's Java lambdas: Java cannot box a value class itself.
 */
fun boxDp(value: Float): Any = Dp(value)
