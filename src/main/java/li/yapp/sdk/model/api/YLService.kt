/*
 * Declares the Retrofit contract for the app's backend calls, each method mapped to an HTTP verb
 * with a fixed path or a caller-supplied URL. Suspend methods run their request when awaited,
 * Observable and Single methods when subscribed, and the one Call method only when the caller
 * executes or enqueues it. Suspend methods returning a bare body throw on a non-2xx status, while
 * those returning Response hand back the status and headers with the body. Methods taking @Url
 * ignore any annotation path, and a relative URL given to them is resolved against the base URL.
 */
package li.yapp.sdk.model.api

import retrofit2.Call
import retrofit2.Response

import io.reactivex.Observable
import io.reactivex.Single

import li.yapp.sdk.core.data.api.MemberIdRequestBody
import li.yapp.sdk.core.data.api.ReviewSettingJSON
import li.yapp.sdk.core.data.api.SDKMemberIdJSON
import li.yapp.sdk.features.ar.data.api.YLARCoreAugmentedImageJSON
import li.yapp.sdk.features.ar.data.api.YLARSnapJSON
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomDataRequestJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.auth.data.api.CreateDeviceRelationRequestBody
import li.yapp.sdk.features.auth.data.api.YLAuthJSON
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.data.api.ChildQueryParamsResponse
import li.yapp.sdk.features.valvilia.data.api.ProductListResponse
import li.yapp.sdk.features.valvilia.data.api.ProductResponse
import li.yapp.sdk.features.valvilia.data.api.QueryParamsResponse
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.form2.data.api.AddressResponseJSON
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.data.api.SendFormInputRequestJSON
import li.yapp.sdk.features.form2.data.api.SendFormInputResponseJSON
import li.yapp.sdk.features.health.domain.entity.HealthData
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.features.music.data.api.YLMusicJSON
import li.yapp.sdk.features.news.data.api.LikeRequestBody
import li.yapp.sdk.features.news.data.api.YLPrJSON
import li.yapp.sdk.features.news.data.api.YLPrSearchResultJSON
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON
import li.yapp.sdk.features.point2.domain.entity.RequestPointCardBody
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.shop.data.api.GPSCheckinJSON
import li.yapp.sdk.features.shop.data.api.YLShopDetailJSON
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.stampcard.data.api.YLStampcardJSON
import li.yapp.sdk.features.stampcard.data.api.YLStampcardListJSON
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.widget.data.api.WidgetJSON
import li.yapp.sdk.model.gson.fragmented.YLAppJSON
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit's create implements this at runtime, and the converter chain of the Retrofit that
 * creates it decides how bodies and String results are encoded and decoded.
 */
interface YLService {

    /*
        EC-CONNECT
     */

    @GET
    suspend fun requestValviLiaProduct(@Url url: String): ProductResponse

    @GET
    suspend fun requestValviLiaProductList(@Url url: String): ProductListResponse

    @GET
    suspend fun requestValviLiaQueryParams(@Url url: String): QueryParamsResponse

    @GET
    suspend fun requestValviLiaAppearance(@Url url: String): AppearanceResponse

    /**
     * Both query values are appended to whatever query string the given URL already holds,
     * category_id first and then brand_id.
     */
    @GET
    suspend fun requestValviLiaChildQueryParams(
        @Url url: String,
        @Query("category_id") categoryId: String,
        @Query("brand_id") brandId: String,
    ): ChildQueryParamsResponse

    /**
     * Each map entry becomes a query parameter, and an empty map adds none; login uses the same
     * path with POST.
     */
    @GET("/api/app")
    suspend fun requestSampleApp(
        @QueryMap options: MutableMap<String, String>,
    ): YLAppJSON

    /**
     * Email and password go in an application/x-www-form-urlencoded body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("/api/app")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
    ): YLAppJSON

    @GET("/api/auth")
    suspend fun requestAuthContents(
        @QueryMap options: MutableMap<String, String>,
    ): YLAuthJSON

    /**
     * Each map entry is sent as a request header, so header names and values come wholly from the
     * caller.
     */
    @GET("/api/v1/bigbang")
    fun requestBigBang(@HeaderMap headers: Map<String, String>): Observable<YLBigBangJSON>

    @GET
    fun requestCouponLayout(
        @Url url: String,
        @QueryMap options: MutableMap<String, String>,
    ): Single<YLCouponJSON>

    @GET
    suspend fun requestCouponDetailLayout(
        @Url url: String,
        @QueryMap options: MutableMap<String, String>,
    ): YLCouponDetailJSON

    @GET
    suspend fun requestFavoriteLayout(@Url url: String): YLFavoriteJSON

    @GET
    suspend fun requestMusicLayout(
        @Url url: String,
        @QueryMap options: MutableMap<String, String>,
    ): YLMusicJSON

    /**
     * HEAD returns headers with no body, hence Call<Void>; the caller runs it synchronously or
     * asynchronously and reads the status and headers from the Response.
     */
    @HEAD
    fun requestRedirectLocation(
        @Url url: String,
        @QueryMap options: MutableMap<String, String>,
    ): Call<Void>

    @GET("/api/notification")
    suspend fun requestNotificationLayout(): YLNotificationJSON

    @GET
    suspend fun requestNotificationName(
        @Url url: String,
    ): YLAppJSON

    /**
     * The body object is encoded by the Retrofit's converter chain and sent as the request body.
     */
    @POST("/api/device/member_id")
    suspend fun syncMemberId(@Body body: MemberIdRequestBody): SDKMemberIdJSON

    @GET
    suspend fun requestPRSearchResult(@Url url: String): YLPrSearchResultJSON

    /**
     * A Unit result discards any response body, but a failing status still surfaces as an
     * exception.
     */
    @POST("/api/favorite")
    @FormUrlEncoded
    suspend fun postFavorite(@Field("id") id: String): Unit

    @HTTP(method = "DELETE", path="/api/favorite", hasBody = true)
    @FormUrlEncoded
    suspend fun deleteFavorite(@Field("id") id: String): Unit

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path instead of the
     * host root; with a base made of only scheme and host, both resolve the same. A null fcmToken
     * drops that query parameter, and Response<Unit> lets the caller check the status without a
     * thrown exception.
     */
    @POST("api/device/register")
    suspend fun registerDevice(
        @Query("token") token: String,
        @Query("fcm_token") fcmToken: String?,
        @Query("type") type: String,
        @Query("sender_id") senderId: String
    ): Response<Unit>

    /**
     * Returns the body as text wrapped in a Response, so the status and error body stay readable.
     */
    @GET("/api/favorite")
    suspend fun requestFavoriteIds(): Response<String>

    @GET("/api/review")
    suspend fun reviewSetting(): ReviewSettingJSON

    // PR
    @GET
    suspend fun requestPrDetailLayout(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): YLPrJSON

    @POST("/api/tab/pr/like")
    suspend fun requestPrLike(
        @Body body: LikeRequestBody
    ): Unit

    @HTTP(method = "DELETE", path="/api/tab/pr/like", hasBody = true)
    suspend fun requestPrDislike(
        @Body body: LikeRequestBody
    ): Unit

    // Tabbar
    @GET("/api/tabbar")
    suspend fun requestTabBar(): Response<YLTabbarJSON>

    // ブートストラップ
    @GET("/api/v1/bootstrap")
    fun requestBootstrap(@HeaderMap headers: Map<String, String>): Observable<YLBootstrapJSON>

    // プロファイル
    @GET
    fun requestBioLayout(@Url url: String, @QueryMap options: MutableMap<String, String>): Single<YLBioJSON>

    @GET("/api/action/use")
    suspend fun useCoupon(@Query("id") id: String): Unit

    // AR
    @GET
    suspend fun requestARSnapLayout(@Url url: String): YLARSnapJSON

    @GET
    suspend fun requestARCoreAugmentedImageContents(
        @Url url: String,
        @QueryMap headers: Map<String, String>
    ): YLARCoreAugmentedImageJSON

    // FormBuilder2
    @GET("/api/tab/form2/{id}")
    suspend fun getFormLayoutInfo(
        @Path("id") id: String,
    ): FormLayoutInfoJSON

    /**
     * Posts to the same path the layout was read from, with the body encoded by the converter
     * chain.
     */
    @POST("/api/tab/form2/{id}")
    suspend fun sendFormInput(
        @Path("id") id: String,
        @Body body: SendFormInputRequestJSON,
    ): SendFormInputResponseJSON

    // Photo
    @GET("/api/tab/photo/{id}")
    suspend fun requestPhotoContents(
        @Path("id") id: String
    ): YLPhotoJSON

    @GET
    suspend fun requestPhotoFrameLayout(
        @Url url: String
    ): YLPhotoFrameJSON

    /**
     * Shares its path with requestPhotoContents: id fills the path segment and detailId goes in a
     * query parameter also named id, so id "3" and detailId "9" give /api/tab/photo/3?id=9.
     */
    @GET("/api/tab/photo/{id}")
    suspend fun requestPhotoDetailContents(
        @Path("id") id: String,
        @Query("id") detailId: String,
    ): YLPhotoJSON

    /**
     * Posts to a caller-given URL and returns the body as a String inside Response, leaving
     * parsing to the caller.
     */
    @POST
    suspend fun requestPointCard(
        @Url url: String,
        @Body requestBody: RequestPointCardBody
    ): Response<String>

    @POST("/api/member/logout")
    suspend fun logoutFromPointCard(): Response<Unit>

    // GPS checkin
    @POST("/api/tab/shop/checkin/{id}")
    suspend fun checkin(
        @Path(value = "id") id: String,
        @Query(value = "latitude") latitude: String,
        @Query(value = "longitude") longitude: String
    ): GPSCheckinJSON

    // ショップ
    @GET
    fun requestShopListLayout(
        @Url url: String,
        @QueryMap options: MutableMap<String, String>,
    ): Single<YLShopJSON>

    @GET
    fun requestShopDetailLayout(
        @Url url: String,
        @QueryMap options: MutableMap<String, String>,
    ): Single<YLShopDetailJSON>

    /**
     * Response<Unit> exposes the status code and discards any body.
     */
    @POST("/api/enterpriseusers/create_device_relation")
    suspend fun createAuthDeviceRelation(@Body requestBody: CreateDeviceRelationRequestBody): Response<Unit>

    @GET
    suspend fun requestBookLayout(@Url url: String): YLBookJSON

    @GET
    fun requestBookPreviewData(@Url url: String): Single<YLBookSkuJSON>

    @GET
    suspend fun requestBookDetail(@Url url: String): YLBookDetailJSON

    // Stamp Card
    @GET
    suspend fun getStampCardList(
        @Url url: String,
    ): YLStampcardListJSON

    @GET
    suspend fun getStampCard(
        @Url url: String,
    ): YLStampcardJSON

    // Address
    @GET("/api/tab/form2/address")
    suspend fun getAddress(
        @Query("zip_code") zipCode: String,
    ): AddressResponseJSON

    @GET
    suspend fun getCatalog(
        @Url url: String,
    ): CatalogJSON

    @GET
    suspend fun getCatalogDetail(
        @Url url: String,
    ): CatalogDetailJSON

    @GET
    suspend fun requestVideoList(
        @Url url: String,
    ): YLVideoJSON

    @GET
    suspend fun getLegalData(
        @Url url: String,
    ): YLLegalJSON

    @GET
    suspend fun requestScrollMenuLayout(
        @Url url: String,
    ): YLScrollMenuJSON

    /**
     * All three atom calls return Response, so non-2xx statuses come back as values rather than
     * exceptions.
     */
    @POST("/api/v1/atom/data")
    suspend fun getAtomData(@Body request: AtomDataRequestJSON): Response<AtomDataJSON>

    @GET("/api/v1/atom/property/{id}")
    suspend fun getAtomProperty(@Path("id") id: String): Response<AtomPropertyJSON>

    @GET("/api/tab/atom/{id}")
    suspend fun getAtomLayout(@Path("id") id: String): Response<AtomLayoutJSON>

    // ウィジェット
    @GET("/api/v2/widget")
    suspend fun requestWidget(): WidgetJSON

    @GET("/api/tab/healthcare/{id}")
    suspend fun requestHealthLayout(@Path("id") id: String): HealthData

    /**
     * Header name constants, visible only within this module.
     */
    companion object {

        // UdidKey
        internal const val KEY_UDID = "X-UDID"

        // UuidKey
        internal const val KEY_UUID = "X-UUID"

        // SKU
        internal const val KEY_SKU = "X-SKU"

        // AdId
        internal const val KEY_ADID = "X-ADID"
    }

}
