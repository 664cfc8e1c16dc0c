/*
 * Renders a point-card block in Compose by narrowing the generic blueprint to
 * PointCardBlockViewBlueprint and observing its item flow as state. Each item value picks exactly
 * one composable: a loading placeholder, a no-login view, a barcode, a QR code or an error view.
 * The same modifier is passed unchanged to whichever view is chosen. Only the no-login, barcode
 * and QR code views receive atomInterface; the loading and error views get the modifier and, for
 * errors, the item.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcode
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardError
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardLoading
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLogin
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCode
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException
import kotlinx.coroutines.Dispatchers

/**
 * Stateless builder with no constructor dependencies, so one instance can serve any number of
 * point-card blocks.
 */
class PointCardBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // Any other blueprint type throws InvalidParameterException during composition instead of
        // drawing nothing, so callers must pair this builder only with
        // PointCardBlockViewBlueprint.
        val pointCardBlockViewBlueprint =
            (blueprint as? PointCardBlockViewBlueprint) ?: throw InvalidParameterException(
                "PointCardBlockViewBuilder only supports PointCardBlockViewBlueprint.",
            )
        // Until the flow emits, Loading is shown; collection runs in the context Dispatchers.IO rather
        // than the default, and each new item recomposes this branch.
        when (
            val item = pointCardBlockViewBlueprint.item
                .collectAsState(
                    initial = PointCardBlockViewBlueprint.Item.Loading,
                    context = Dispatchers.IO,
                )
                .value
        ) {
            // Loading is matched by equality against the same value used as the initial state,
            // while the other cases use type checks and hand the matched item to their view.
            PointCardBlockViewBlueprint.Item.Loading -> PointCardLoading(modifier)
            is PointCardBlockViewBlueprint.Item.NoLogin ->
                PointCardNoLogin(
                    modifier,
                    item = item,
                    atomInterface = atomInterface,
                )
            is PointCardBlockViewBlueprint.Item.Barcode ->
                PointCardBarcode(
                    modifier,
                    item = item,
                    atomInterface = atomInterface,
                )
            is PointCardBlockViewBlueprint.Item.QRCode ->
                PointCardQRCode(
                    modifier,
                    item = item,
                    atomInterface = atomInterface,
                )
            is PointCardBlockViewBlueprint.Item.Error -> PointCardError(modifier, item = item)
        }
    }
}
