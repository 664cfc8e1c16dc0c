/*
 * Builds list typography from the design settings. The cell title style copies the caller's
 * default text style, fixing its size at 18sp and taking its color from list.titleColor.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

public class YappliTypography(
  applicationDesignSettings: ApplicationDesignSettings,
  defaultTextStyle: TextStyle,
) {

  public val listCellTitle: TextStyle = defaultTextStyle.copy(
    fontSize = 18.sp,
    color = Color(color = applicationDesignSettings.list.titleColor),
  )
}
