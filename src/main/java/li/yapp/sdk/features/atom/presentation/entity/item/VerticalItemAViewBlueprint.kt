package li.yapp.sdk.features.atom.presentation.entity.item

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition

/**
 * VerticalItemA View를 생성하는데 필요한 데이터를 담고 있는 데이터 객체
 */
data class VerticalItemAViewBlueprint(
  // VerticalItemA 에 사용되는 Image
  val imageUri: Uri,
  val imageAppearance: Image,
  // VerticalItemA 에 사용되는 Text
  val text: String,
  val textAppearance: Text,

  // VerticalItemA 에 사용되는 RectDp(s)
  val margin: RectDp,
  val padding: RectDp,
  val imageViewMargin: RectDp,
  // VerticalItemA 에 사용되는 VerticalItem ImagePosition
  val imageViewPosition: VerticalItemImagePosition,
  val textViewMargin: RectDp,

  // VerticalItemA 에 사용되는 Dp(s)
  val elevation: Dp,
  // VerticalItemA 에 사용되는 Background(s)
  val background: Background,
  // VerticalItemA 에 사용되는 Border(s)
  val border: Border,

  // VerticalItemA 에 사용되는 Shape(s)
  val cornerRadius: Dp,

  // VerticalItemA 에 사용되는 DisclosureIndicator Appearance
  val disclosureIndicator: DisclosureIndicatorAppearance,

  // VerticalItemA 에 사용되는 Action
  val action: Action,
  // VerticalItemA 에 사용되는 Event Tracking
  val actionEventTracking: EventAnalytics,

  ) : ItemViewBlueprint
