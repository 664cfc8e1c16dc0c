/*
 * Applies each photo detail result from the fragment's flow to its screen: success fills the grid
 * and sends screen tracking, while failure shows a reload snackbar.
 */
package li.yapp.sdk.features.photo.presentation.view

import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import kotlinx.coroutines.flow.FlowCollector

internal class PhotoDetailCollector(
    private val fragment: YLPhotoDetailFragment,
) : FlowCollector<Result<YLPhotoDetailInfo>> {

    override suspend fun emit(value: Result<YLPhotoDetailInfo>) {
        value.fold(
            onSuccess = { photoDetailInfo ->
                fragment.photoAdapter?.useSquareImage = photoDetailInfo.isSquare
                fragment.photoAdapter?.submitList(photoDetailInfo.cells)

                fragment.activity?.let {
                    AnalyticsManager.sendScreenTrackingForPhotoMaster(
                        it, photoDetailInfo.title, photoDetailInfo.id
                    )
                }
            },
            onFailure = {
                fragment.showReloadDataErrorSnackbar()
            }
        )
    }
}
