/*
 * Turns the list section of ApplicationDesignSettings into Compose colors once, at construction,
 * converting each ARGB Int with Color(Int). Changed settings need a new instance.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

public class YappliColors(applicationDesignSettings: ApplicationDesignSettings) {
  public val listCellBackground: Color =
    Color(color = applicationDesignSettings.list.backgroundColor)

  /**
   * The icon tint takes the list body text color, not a separate icon setting.
   */
  public val listCellIcon: Color =
    Color(color = applicationDesignSettings.list.bodyTextColor)

  public val listDividerColor: Color =
    Color(color = applicationDesignSettings.list.dividerColor)
}
