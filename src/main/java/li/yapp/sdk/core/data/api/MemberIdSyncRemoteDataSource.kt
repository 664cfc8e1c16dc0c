/*
 * Sends the member id in a request body and returns any exception from the call as a failed
 * Result.
 */
package li.yapp.sdk.core.data.api

import li.yapp.sdk.model.api.YLService

/**
 * Matches the member id with the content server.
 */
class MemberIdSyncRemoteDataSource(private val service: YLService) {
    suspend fun syncMemberId(memberId: String): Result<SDKMemberIdJSON> =
        runCatching { service.syncMemberId(MemberIdRequestBody(memberId)) }
}
