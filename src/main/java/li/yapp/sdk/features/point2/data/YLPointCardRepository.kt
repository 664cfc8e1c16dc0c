/*
 * Loads a point card layout over the network and saves the raw JSON of each authenticated reply as
 * "<last URL path segment>.json" under cacheRootDir/point_card. When the request fails or was not
 * answered by the network, it maps that saved file instead, with fromCache set. Both paths go
 * through PointCardLayoutMapper with the caller's scale and the repository's density. logout
 * deletes the same file, so its cacheKey has to match the segment used here.
 */
package li.yapp.sdk.features.point2.data

import android.net.Uri
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.point2.data.api.YLPointCardJSON
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.RequestPointCardBody
import li.yapp.sdk.model.api.YLService
import com.newrelic.agent.android.NewRelic
import java.io.File
import java.io.FileReader
import java.io.FileWriter

class YLPointCardRepository(
    private val service: YLService,
    private val cacheRootDir: File,
    private val density: Float,
) {
    /**
     * Returns a mapped layout or throws an Exception. A successful network reply that maps to null
     * throws at once and does not fall back to the saved file.
     */
    suspend fun getPointCardLayout(url: String, token: String, scale: Float): PointCardLayout {
        //通信でレスポンス取得時
        val s = try {
            service.requestPointCard(url, RequestPointCardBody(token))
        } catch (e: java.lang.Exception) {
            NewRelic.recordHandledException(
                e,
                mapOf(
                    "errorNo" to "202311-250",
                    "data" to mapOf("url" to url),
                )
            )
            null
        }
        val cacheKey = Uri.parse(url).lastPathSegment
        // A null networkResponse means OkHttp answered from its own HTTP cache. That case takes
        // the file-cache branch just like a failed request.
        if (s != null && s.isSuccessful && s.raw().networkResponse != null) {
            val response = s.body()
            if (response != null) {
                val json: YLPointCardJSON = YLGsonUtil.gson().fromJson(
                    response,
                    YLPointCardJSON::class.java
                )
                // Only authenticated replies are written, so an unauthenticated reply leaves any
                // previously saved card file as it is.
                if (json.authentication) {
                    val fileName = "$cacheKey.json"
                    // A write failure is only reported; the fresh layout is still returned.
                    try {
                        val dir = File(cacheRootDir, "point_card")
                        if (!dir.exists()) dir.mkdirs()
                        val target = File(dir, fileName)
                        FileWriter(target).use {
                            it.write(response)
                        }
                    } catch (ex: java.lang.Exception) {
                        NewRelic.recordHandledException(ex, mapOf("errorNo" to "202311-248"))
                    }
                }
                PointCardLayoutMapper.mapToEntity(
                    json = json,
                    errorMessage = json.errorMessage.orEmpty(),
                    fromCache = false,
                    scale = scale,
                    density = density,
                )?.let {
                    return it
                }
            }
            throw Exception("レスポンスが取得できなかった")

            //キャッシュから取得
        } else {
            // The error body is parsed only to carry the server's errorMessage onto the cached
            // layout. With no response the body is "", which Gson parses to null, so the message
            // becomes empty.
            val errorJson = try {
                val error = s?.errorBody()?.string().orEmpty()
                YLGsonUtil.gson().fromJson(error, YLPointCardJSON::class.java)
            } catch (e: java.lang.Exception) {
                NewRelic.recordHandledException(
                    e,
                    mapOf(
                        "errorNo" to "202311-251",
                        "data" to mapOf("url" to url),
                    )
                )
                null
            }

            // A read failure is treated the same as a missing file.
            val jsonString = try {
                val fileName = "$cacheKey.json"
                val dir = File(cacheRootDir, "point_card")
                val file = File(dir, fileName)
                if (file.exists()) {
                    FileReader(file).use {
                        it.readText()
                    }
                } else {
                    null
                }
            } catch(e: Exception) {
                null
            }

            if (jsonString != null) {
                // This parse is not wrapped, so a Gson exception from a malformed saved file
                // reaches the caller.
                val json =
                    YLGsonUtil.gson()
                        .fromJson(jsonString, YLPointCardJSON::class.java)

                PointCardLayoutMapper.mapToEntity(
                    json = json,
                    errorMessage = errorJson?.errorMessage.orEmpty(),
                    fromCache = true,
                    scale = scale,
                    density = density,
                )?.let {
                    return it
                }
            }

            throw Exception("キャッシュが取得できなかった")
        }
    }

    /**
     * Returns true only when the logout request completes with a successful status. An exception
     * or a non-2xx reply returns false and keeps the saved card.
     */
    suspend fun logout(cacheKey: String): Boolean {
        val s = try {
            service.logoutFromPointCard()
        } catch (e: java.lang.Exception) {
            NewRelic.recordHandledException(
                e,
                mapOf(
                    "errorNo" to "202311-252",
                    "data" to cacheKey,
                )
            )
            null
        }
        val result = s != null && s.isSuccessful
        if (result) {
            // The signed-in card saved under cacheRootDir/point_card goes, so it is not shown again.
            val file = File(File(cacheRootDir, "point_card"), "$cacheKey.json")
            if (file.isFile) {
                file.delete()
            }
        }
        return result
    }

    companion object
}
