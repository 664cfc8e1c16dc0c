/*
 * Wraps YLService for the auth calls: fetching auth contents, logging in, and creating a device
 * relation for an email.
 */
package li.yapp.sdk.features.auth.data

import li.yapp.sdk.features.auth.data.api.CreateDeviceRelationRequestBody
import li.yapp.sdk.features.auth.data.api.YLAuthJSON
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLAppJSON

class YLAuthRemoteDataSource(private val service: YLService) {

    /**
     * Sends an empty parameter map.
     */
    suspend fun requestAuthContents(): YLAuthJSON = service.requestAuthContents(mutableMapOf())

    /**
     * Throws the HTTP error (401 for a wrong email or password).
     */
    suspend fun login(email: String, password: String): YLAppJSON = service.login(email, password)

    /**
     * Reports only whether the response was successful, so an error status gives false rather than
     * an exception.
     */
    suspend fun createDeviceRelation(email: String): Boolean =
        service.createAuthDeviceRelation(CreateDeviceRelationRequestBody(email)).isSuccessful

    companion object
}
