/*
 * Sends the stored external member ID to the remote source. When the response says a sync is
 * needed, it stores the returned ID, saving null as an empty string. Failed calls leave the stored
 * ID unchanged.
 */
package li.yapp.sdk.core.data

import javax.inject.Inject
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.api.MemberIdSyncRemoteDataSource

class MemberIdSyncRepository @Inject constructor(
    private val remoteDataSource: MemberIdSyncRemoteDataSource,
    private val defaultManager: YLDefaultManager
) {

    suspend fun updateMemberId() {
        val externalMemberId = defaultManager.getExternalMemberId()
        val result = remoteDataSource.syncMemberId(externalMemberId)

        if (result.isSuccess) {
            val syncResult = result.getOrThrow()
            if (syncResult.isSyncNeeded) {
                defaultManager.setExternalMemberId(syncResult.memberId.orEmpty())
            }
        }
    }
}
