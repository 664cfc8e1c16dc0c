/*
 * Wraps the remote sign-in calls: getAuthData maps the /api/auth answer through AuthJSONMapper,
 * while login and sendEmail turn any thrown failure into false instead of passing it to the
 * caller.
 */
package li.yapp.sdk.features.auth.data

import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper
import li.yapp.sdk.features.auth.domain.entity.AuthData
import li.yapp.sdk.model.api.YLService

class YLAuthRepository(
    private val remoteDataSource: YLAuthRemoteDataSource,
    private val mapper: AuthJSONMapper,
    private val service: YLService,
) {
    /**
     * A network or mapping failure here is thrown to the caller; YLAuthViewModel.reloadData
     * catches it and offers a retry.
     */
    suspend fun getAuthData(): AuthData = mapper.map(remoteDataSource.requestAuthContents())

    /**
     * True when the server accepts the email and password.
     */
    suspend fun login(email: String, password: String): Boolean =
        runCatching { remoteDataSource.login(email, password) }.isSuccess

    /**
     * Tells the server which member this device belongs to.
     */
    suspend fun sendEmail(email: String): Boolean =
        runCatching { remoteDataSource.createDeviceRelation(email) }.getOrDefault(false)
}
