package li.yapp.sdk.features.atom.presentation.entity.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

/**
 * TextItemA View를 생성하는데 필요한 데이터를 담고 있는 데이터 객체
 */
data class TextItemAViewBlueprint(
  // TextItemA 에 사용되는 Text
  val text: String,
  val textAppearance: Text,

  // TextItemA 에 사용되는 RectDp(s)
  val margin: RectDp,
  val padding: RectDp,
  val textViewMargin: RectDp,

  // TextItemA 에 사용되는 Dp(s)
  val elevation: Dp,
  // TextItemA 에 사용되는 Background(s)
  val background: Background,
  // TextItemA 에 사용되는 Border(s)
  val border: Border,

  // TextItemA 에 사용되는 Shape(s)
  val cornerRadius: Dp,

  // TextItemA 에 사용되는 DisclosureIndicator Appearance
  val disclosureIndicator: DisclosureIndicatorAppearance,

  // TextItemA 에 사용되는 Action
  val action: Action,
  // TextItemA 에 사용되는 Event Tracking
  val actionEventTracking: EventAnalytics,

  ) : ItemViewBlueprint
