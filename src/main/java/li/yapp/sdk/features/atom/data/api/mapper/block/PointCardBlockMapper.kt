/*
 * Builds a point card block whose card is loaded through a flow. For each set of runtime
 * parameters, the flow reads the web session cookie, requests the block's data, parses the
 * pointCard part with Gson and lets mapCard pick a member card or a sign-in card. Each fetch runs
 * inside fetchCatching, so a failure arrives as a failed Result rather than an error of the flow.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import android.webkit.CookieManager
import com.google.gson.Gson
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.item.atomDataRequest
import li.yapp.sdk.features.atom.data.api.mapper.item.fetchCatching
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import kotlinx.coroutines.flow.map

/**
 * The point card is fetched once the page is shown. The request carries the member's web session
 * cookie for the block's cookie_url, by which the server knows the member; without a card, or with
 * logged_in false, the card asks the member to sign in.
 */
class PointCardBlockMapper(
    private val gson: Gson,
    private val cookieManager: CookieManager,
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
    private val atomDataRemoteDataSource: AtomDataRemoteDataSource,
) {
    fun map(pageId: String, block: AtomLayoutJSON.Block, property: AtomPropertyJSON.Block?): PointCardBlock {
        val id = block.id.orEmpty()
        return PointCardBlock(
            id,
            appearanceMapper.blockAppearanceMapper.mapPointCard(block.appearance),
            block.optionalParameters.toRuntimeParameterClasses(),
        ) { parameters ->
            parameters.map { set ->
                fetchCatching {
                    // The cookie is read on every fetch, not when the block is mapped, so a
                    // sign-in made after the page was built reaches the next request. A missing or
                    // empty cookieUrl sends no cookie.
                    val cookie = property?.cookieUrl?.takeIf { it.isNotEmpty() }?.let { cookieManager.getCookie(it) }
                    val data = atomDataRemoteDataSource.fetch(atomDataRequest(pageId, id, set, cookie))
                    Cacheable.valueOf(mapCard(gson.fromJson(data.pointCard, AtomDataJSON.PointCard::class.java)))
                }
            }
        }
    }

    /**
     * A Member card needs loggedIn to be exactly true and a non-empty code, so loggedIn true with
     * code "" still gives NoLogin. Only "qrcode" gives QRCODE; any other or missing codeType is
     * BARCODE. A missing point or unit becomes "".
     */
    fun mapCard(json: AtomDataJSON.PointCard?): PointCardBlock.Card =
        if (json?.loggedIn == true && !json.code.isNullOrEmpty()) {
            PointCardBlock.Card.Member(
                if (json.codeType == "qrcode") PointCardBlock.CodeType.QRCODE else PointCardBlock.CodeType.BARCODE,
                json.code,
                json.point.orEmpty(),
                json.unit.orEmpty(),
            )
        } else {
            // With no card, or no noLogin part, the image is Uri.EMPTY and the texts are empty.
            val noLogin = json?.noLogin
            PointCardBlock.Card.NoLogin(
                noLogin?.imageUrl.toUri(),
                noLogin?.text.orEmpty(),
                noLogin?.buttonText.orEmpty(),
                actionMapper.map(noLogin?.action),
                actionMapper.mapEventTracking(noLogin?.eventTracking),
            )
        }
}
