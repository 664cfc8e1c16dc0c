/*
 * Converts a point card block into a blueprint whose single item is a flow of card states. Each
 * emission is mapped to one of four items: a sign-in prompt, a barcode, a QR code, or an error
 * message when loading fails. The styling for each state is taken from the block's appearance,
 * captured once. Member cards share one point text built from the point, the unit and their
 * appearances.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import java.security.InvalidParameterException
import kotlinx.coroutines.flow.map

/**
 * The point card shows the sign-in prompt, or the member's code in the kind the server names with
 * the points, or a loading error.
 */
class PointCardBlockMapper(
    private val resources: Resources,
) : ViewBlueprintMapper {
    /**
     * Everything shown comes from the flow, so a new emission can switch the card between
     * signed-out, member and error states.
     */
    override fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // A receiver that is not a PointCardBlock throws rather than mapping.
        val block = receiver as? PointCardBlock
            ?: throw InvalidParameterException("PointCardBlockMapper only supports PointCardBlock.")
        // Captured outside the flow. Every emission uses the appearance the block had when this
        // method ran.
        val appearance = block.appearance
        // fold turns both success and failure into an Item, so the flow always emits something
        // showable.
        return PointCardBlockViewBlueprint(
            item = dataSourceAccessor.buildDataFlow(block).map { result ->
                result.fold(
                    onSuccess = { cacheable ->
                        when (val card = cacheable.get()) {
                            is PointCardBlock.Card.NoLogin -> PointCardBlockViewBlueprint.Item.NoLogin(
                                imageUri = card.imageUri,
                                imageAppearance = appearance.noLoginImage,
                                text = card.text,
                                textAppearance = appearance.noLoginText,
                                buttonText = card.buttonText,
                                buttonAppearance = appearance.noLoginButton,
                                action = card.action,
                                actionEventTracking = card.eventTracking,
                            )
                            is PointCardBlock.Card.Member -> {
                                // Built once per member emission and passed to both the barcode
                                // and QR-code items.
                                val pointText = PointCardBlockViewBlueprint.PointText(
                                    card.point,
                                    appearance.pointText,
                                    card.unit,
                                    appearance.unitText,
                                )
                                // This when is used as a value, so it must cover every CodeType. A
                                // new constant would have to be handled here.
                                when (card.codeType) {
                                    // The member's code is shown as a barcode at the appearance's
                                    // size.
                                    PointCardBlock.CodeType.BARCODE ->
                                        PointCardBlockViewBlueprint.Item.Barcode(card.code, appearance.size, pointText)
                                    // The same code and size, drawn as a QR code.
                                    PointCardBlock.CodeType.QRCODE ->
                                        PointCardBlockViewBlueprint.Item.QRCode(card.code, appearance.size, pointText)
                                }
                            }
                        }
                    },
                    onFailure = {
                        PointCardBlockViewBlueprint.Item.Error(resources.getString(R.string.atom_message_data_loading_error))
                    },
                )
            },
        )
    }
}
