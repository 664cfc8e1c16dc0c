/*
 * Sends a check-in for the location's coordinates through the fragment's use case. It then shows
 * the matching shops, or the empty-shop dialog when none come back.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.location.Location

suspend fun checkinCoroutine(fragment: GPSCheckinFragment, location: Location) {
    val useCase = fragment.useCase
    useCase.checkin(fragment.checkinId, location.latitude, location.longitude).fold(
        onSuccess = {
            if (it.isEmpty()) {
                fragment.showShopEmptyDialog()
            } else {
                fragment.showShopListDialog(it)
            }
            fragment.dismissGpsDialog()
        },
        onFailure = {
            fragment.showConnectionErrorDialog()
            fragment.closeFragment()
        }
    )
}
