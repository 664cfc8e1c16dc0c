package li.yapp.sdk.features.ar.domain.entity

import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * One image the AR screen recognises: imageUrl is the image to find, overlayUrl the picture laid
 * over it, transitionUrl where a tap on it leads ("" for none).
 */
data class YLARCoreAugmentedImageContent(
    val id: String,
    val imageUrl: String,
    val overlayUrl: String,
    val transitionUrl: String,
    val analytics: YLAnalyticsEvent,
)
