package li.yapp.sdk.core.data

import li.yapp.sdk.core.data.api.ReviewRemoteDataSource
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.core.domain.entity.ReviewTrigger

class ReviewRepository(
    private val dataStoreDataSource: ReviewDataStoreDataSource,
    private val remoteDataSource: ReviewRemoteDataSource
) {

    /**
     * 현재 인앱리뷰 다이얼로그 설정을 가져옵니다.
     *
     * @return 인앱리뷰 다이얼로그 설정
     */
    suspend fun setting(): ReviewSetting {
        // Dialog type and triggers are read separately.
        val dialogType = dialogType()
        val triggers = triggers()
        return ReviewSetting(dialogType, triggers)
    }

    /**
     * 현재 인앱리뷰 다이얼로그가 충족된 Trigger를 가져옵니다.
     * 저장된 Trigger의 타입과 현재 진행되고 있는 Trigger를 대조하여 인앱리뷰 다이얼로그가 충족된 Trigger를 가져옵니다.
     *
     * @return 충족된 인앱리뷰 다이얼로그 트리거
     */
    suspend fun requestingReviewTrigger(): ReviewTrigger {
        val triggers = triggers()
        // The stored type is read again for each trigger compared. With no match, Nothing is
        // returned instead of null.
        return triggers.find { it.type == dataStoreDataSource.requestingReviewTriggerType() }
            ?: ReviewTrigger.Nothing
    }

    /**
     * 실행하고자 하는 인앱리뷰 다이얼로그 타입을 설정합니다.
     *
     * @param type 앱에서 실행하여 노출할 인앱리뷰 팝업 타입
     */
    suspend fun updateDialogType(type: ReviewDialogType) {
        dataStoreDataSource.updateDialogType(type)
    }

    /**
     * 콘솔에서 설정한 인앱리뷰 다이얼로그 설정을 가져옵니다.
     */
    suspend fun cmsReviewSetting(): ReviewSetting =
        remoteDataSource.cmsReviewSetting()

    /**
     * 인앱리뷰 테스트 모드 다이얼로그를 노출했는지의 여부를 반환합니다.
     *
     * @return 테스트 모드 다이얼로그 노출 여부
     */
    suspend fun isShownTestModeDialog(): Boolean =
        dataStoreDataSource.shownTestModeDialog()

    /**
     * 인앱리뷰 테스트 모드 다이얼로그를 노출했는지의 여부를 저장합니다.
     */
    suspend fun updateShownTestModeDialog(shown: Boolean) {
        dataStoreDataSource.updateShownTestModeDialog(shown)
    }

    /**
     * 로컬에 저장된 인앱리뷰 설정을 삭제한 뒤 새 설정으로 저장합니다.
     */
    suspend fun updateSetting(setting: ReviewSetting) {
        // Deleting first keeps old values out of the new setting. The three writes are separate,
        // so if a later one throws, the earlier ones stay persisted.
        dataStoreDataSource.deleteReviewSetting()
        updateDialogType(setting.dialogType)
        updateTriggers(setting.triggers)
    }

    /**
     * 현재 실행되는 인앱리뷰 다이얼로그의 타입을 가져옵니다.
     */
    suspend fun dialogType(): ReviewDialogType =
        dataStoreDataSource.dialogType()

    /**
     * 현재 진행되고 있는 인앱리뷰 트리거의 타입을 저장합니다.
     */
    suspend fun updateRequestingReviewTrigger(trigger: ReviewTrigger) {
        dataStoreDataSource.updateRequestingReviewTrigger(trigger.type)
    }

    /**
     * 현재 진행되고 있는 인앱리뷰 다이얼로그를 초기화합니다.
     */
    suspend fun clearRequestingReviewTrigger() {
        // Clearing writes the NOTHING type rather than removing the value.
        dataStoreDataSource.updateRequestingReviewTrigger(ReviewTrigger.Type.NOTHING)
    }

    /**
     * 현재 등록된 인앱리뷰 트리거의 목록을 가져옵니다.
     */
    suspend fun triggers(): List<ReviewTrigger> =
        dataStoreDataSource.triggers()

    /**
     * 현재 인앱리뷰에 등록하여 사용할 트리거의 목록을 업데이트합니다.
     */
    suspend fun updateTriggers(triggers: List<ReviewTrigger>) {
        dataStoreDataSource.updateTriggerType(triggers)
    }

    /**
     * 인앱리뷰 트리거의 정보를 수정합니다.
     */
    suspend fun updateTrigger(reviewTrigger: ReviewTrigger) {
        // Every trigger of the same type is replaced. If none matches, the list is written back
        // unchanged and the new trigger is not added.
        val triggers = triggers()
            .map { if (it.type == reviewTrigger.type) reviewTrigger else it }
        updateTriggers(triggers)
    }
}
