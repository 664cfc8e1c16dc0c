/*
 * Converts one item of a block's fetched data into its domain item. The image link, texts,
 * appearance, action and tracking are read once up front, and then the type string picks the
 * class. Thirteen types take the same five values in the same order, while video_a reads its video
 * and placeholder links and a video appearance instead. ItemMapper calls this for each item of a
 * response.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem

/**
 * Reads an item of a block's data by its type; a type this version does not know becomes an
 * UnknownItem.
 */
internal fun AtomDataJSON.Item.toItem(
    appearanceMapper: LayoutAppearanceMapper,
    actionMapper: ActionMapper,
): Item {
    val json = this
    // A missing or empty image link is Uri.EMPTY.
    val imageUri = json.imageUrl.toUri()
    // Texts are passed on as they arrive, or as an empty list when missing.
    val texts = json.texts.orEmpty()
    // Read from json.appearance; for video_a, mapVideo reads the same object again.
    val appearance = appearanceMapper.itemAppearanceMapper.map(json.appearance)
    // The action and tracking are shared by every item type, video_a included.
    val action = actionMapper.map(json.action)
    val eventTracking = actionMapper.mapEventTracking(json.eventTracking)
    // The type must match exactly in lower case. "Horizontal_A" gives an UnknownItem, and a
    // missing type gives one with an empty type.
    return when (json.type) {
        "horizontal_a" -> HorizontalAItem(imageUri, texts, appearance, action, eventTracking)
        "horizontal_b" -> HorizontalBItem(imageUri, texts, appearance, action, eventTracking)
        "horizontal_c" -> HorizontalCItem(imageUri, texts, appearance, action, eventTracking)
        "vertical_a" -> VerticalAItem(imageUri, texts, appearance, action, eventTracking)
        "vertical_b" -> VerticalBItem(imageUri, texts, appearance, action, eventTracking)
        "vertical_c" -> VerticalCItem(imageUri, texts, appearance, action, eventTracking)
        "vertical_d" -> VerticalDItem(imageUri, texts, appearance, action, eventTracking)
        "vertical_e" -> VerticalEItem(imageUri, texts, appearance, action, eventTracking)
        "card_a" -> CardAItem(imageUri, texts, appearance, action, eventTracking)
        "card_b" -> CardBItem(imageUri, texts, appearance, action, eventTracking)
        "card_c" -> CardCItem(imageUri, texts, appearance, action, eventTracking)
        "image_a" -> ImageAItem(imageUri, texts, appearance, action, eventTracking)
        "text_a" -> TextAItem(imageUri, texts, appearance, action, eventTracking)
        "video_a" -> VideoAItem(
            json.videoUrl.toUri(),
            json.placeholderImageUrl.toUri(),
            appearanceMapper.itemAppearanceMapper.mapVideo(json.appearance),
            action,
            eventTracking,
        )
        else -> UnknownItem(json.type.orEmpty())
    }
}
