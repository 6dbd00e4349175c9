/*
 * Declares the server calls as Retrofit suspend functions. getApi builds the implementation
 * against baseUrl and throws while baseUrl is empty. Every method but getChapterTxt posts one
 * field map and gets a BaseResponse that Gson decodes with JsonConfig.gson, typed by the method's
 * generic return type. getChapterTxt alone takes its URL per call and gets the body as text,
 * because the PlainText converter is added before Gson and claims String results. Each call must
 * run in a coroutine; Retrofit enqueues the request, and a non-2xx reply throws HttpException
 * instead of returning.
 */
package com.welveno.novel.net

import com.ralteto.booklib.bean.BookCatalogue
import com.ralteto.booklib.bean.ShelfHistory
import com.welveno.novel.bean.BookInfo
import com.welveno.novel.bean.BookPriceData
import com.welveno.novel.bean.BookStoreBannerData
import com.welveno.novel.bean.CategoryFilterData
import com.welveno.novel.bean.GiftItem
import com.welveno.novel.bean.GiftPayData
import com.welveno.novel.bean.GroupNet
import com.welveno.novel.bean.IndexCategoryData
import com.welveno.novel.bean.ListData
import com.welveno.novel.bean.NovelDetailBean
import com.welveno.novel.bean.RewardData
import com.welveno.novel.bean.PointRecordBean
import com.welveno.novel.bean.ShelfData
import com.welveno.novel.bean.UserBean
import com.welveno.novel.bean.UserWalletBean
import com.welveno.novel.bean.VipComboBean
import com.welveno.novel.bean.VipExpireData
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The app server's API. Every call posts its map as a form, which FormToJsonInterceptor sends on as JSON.
 */
interface ApiService {
    /**
     * Paths have no leading slash, so Retrofit resolves each one under baseUrl's own path;
     * "/unregister" would instead resolve from the host root and drop that path. The same holds
     * for every path below.
     */
    @FormUrlEncoded @POST("unregister")
    suspend fun unregister(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("accusation")
    suspend fun accusation(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("editNetGroup")
    suspend fun editNetGroup(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("createNetGroup")
    suspend fun createNetGroup(@FieldMap map: Map<String, String?>): BaseResponse<GroupNet>

    @FormUrlEncoded @POST("vipList")
    suspend fun vipList(@FieldMap map: Map<String, String?>): BaseResponse<List<VipComboBean>>

    /** [url] is a chapter's chapterUrl, relative to the base URL or absolute. */
    @GET
    suspend fun getChapterTxt(@Url url: String): String

    @FormUrlEncoded @POST("getBookAdFreePrice")
    suspend fun getBookAdFreePrice(@FieldMap map: Map<String, String?>): BaseResponse<BookPriceData>

    /**
     * buyBook, getPayParams and payVip all decode into GiftPayData, so a change to that class
     * changes all three replies.
     */
    @FormUrlEncoded @POST("buyBook")
    suspend fun buyBook(@FieldMap map: Map<String, String?>): BaseResponse<GiftPayData>

    @FormUrlEncoded @POST("addBookShelf")
    suspend fun addBookShelf(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("addToNetGroup")
    suspend fun addToNetGroup(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("deleteBook")
    suspend fun deleteBook(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("getPayParams")
    suspend fun getPayParams(@FieldMap map: Map<String, String?>): BaseResponse<GiftPayData>

    @FormUrlEncoded @POST("getGiftList")
    suspend fun getGiftList(@FieldMap map: Map<String, String?>): BaseResponse<List<GiftItem>>

    @FormUrlEncoded @POST("bindingMobile")
    suspend fun bindingMobile(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    /**
     * Retrofit hands Gson the full generic return type, so the BookCatalogue argument inside
     * ListData reaches the decoder and is used wherever ListData holds its type parameter.
     * getShelfHistory and getPointRecord rely on the same.
     */
    @FormUrlEncoded @POST("loadBookCatalogue")
    suspend fun loadBookCatalogue(@FieldMap map: Map<String, String?>): BaseResponse<ListData<BookCatalogue>>

    @FormUrlEncoded @POST("disbandNetGroup")
    suspend fun disbandNetGroup(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("moveToShelf")
    suspend fun moveToShelf(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("getVipExpireTime")
    suspend fun getVipExpireTime(@FieldMap map: Map<String, String?>): BaseResponse<VipExpireData>

    /**
     * getRecommendBook and searchBook both decode into List<BookInfo>, so one BookInfo class
     * serves recommendation and search results.
     */
    @FormUrlEncoded @POST("getRecommendBook")
    suspend fun getRecommendBook(@FieldMap map: Map<String, String?>): BaseResponse<List<BookInfo>>

    /** The book store's banner: a book's cover and id each. */
    @FormUrlEncoded @POST("getStoreBanner")
    suspend fun getStoreBanner(@FieldMap map: Map<String, String?>): BaseResponse<List<BookStoreBannerData>>

    @FormUrlEncoded @POST("syncBookReadChapter")
    suspend fun syncBookReadChapter(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("getShelfHistory")
    suspend fun getShelfHistory(@FieldMap map: Map<String, String?>): BaseResponse<ListData<ShelfHistory>>

    @FormUrlEncoded @POST("addShelfHistory")
    suspend fun addShelfHistory(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("syncShelfBook")
    suspend fun syncShelfBook(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("syncShelfGroup")
    suspend fun syncShelfGroup(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("setReadingLike")
    suspend fun setReadingLike(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    /**
     * loadShelf returns a ShelfData, while getShelfHistory wraps ShelfHistory in ListData; the two
     * replies use different wrappers.
     */
    @FormUrlEncoded @POST("loadShelf")
    suspend fun loadShelf(@FieldMap map: Map<String, String?>): BaseResponse<ShelfData>

    @FormUrlEncoded @POST("deleteShelfHistory")
    suspend fun deleteShelfHistory(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("doBindWechatHasPhone")
    suspend fun doBindWechatHasPhone(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    /** A book's detail, {id}: NovelDetailActivity's LoadBookDataTask. */
    @FormUrlEncoded @POST("getBookDetail")
    suspend fun getBookDetail(@FieldMap map: Map<String, String?>): BaseResponse<NovelDetailBean>

    /** Books whose name or author holds {keyword}: SearchActivity. */
    @FormUrlEncoded @POST("searchBook")
    suspend fun searchBook(@FieldMap map: Map<String, String?>): BaseResponse<List<BookInfo>>

    @FormUrlEncoded @POST("getBookByCategoryFilter")
    suspend fun getBookByCategoryFilter(@FieldMap map: Map<String, String?>): BaseResponse<CategoryFilterData>

    /** The category tree for the store's categories page: top categories, their sub-categories and those's own. */
    @FormUrlEncoded @POST("getIndexCategory")
    suspend fun getIndexCategory(@FieldMap map: Map<String, String?>): BaseResponse<List<IndexCategoryData>>

    @FormUrlEncoded @POST("changeDailyTaskRewardStatus")
    suspend fun changeDailyTaskRewardStatus(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("getRewardDataList")
    suspend fun getRewardDataList(@FieldMap map: Map<String, String?>): BaseResponse<RewardData>

    @FormUrlEncoded @POST("receiveNewTaskReward")
    suspend fun receiveNewTaskReward(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<Any>

    @FormUrlEncoded @POST("receiveDailyTaskReward")
    suspend fun receiveDailyTaskReward(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("sendCode")
    suspend fun sendCode(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    /** Phone and SMS code, or a WeChat authorisation code: the signed-in user with its token. */
    @FormUrlEncoded @POST("login")
    suspend fun login(@FieldMap map: Map<String, String?>): BaseResponse<UserBean>

    /**
     * wxLogin decodes the same UserBean as login, so both sign-in routes hand callers one user
     * shape.
     */
    @FormUrlEncoded @POST("wxLogin")
    suspend fun wxLogin(@FieldMap map: Map<String, String?>): BaseResponse<UserBean>

    @FormUrlEncoded @POST("getUserWallet")
    suspend fun getUserWallet(@FieldMap map: Map<String, String?>): BaseResponse<UserWalletBean>

    /**
     * As with each Any reply here, Gson builds untyped maps, lists, strings or numbers for
     * whatever payload comes back.
     */
    @FormUrlEncoded @POST("sign")
    suspend fun sign(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    /** Reports a reading-time tier reached ([min] minutes), which makes it claimable. */
    @FormUrlEncoded @POST("reportReadTime")
    suspend fun reportReadTime(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("receiveReadReward")
    suspend fun receiveReadReward(@FieldMap map: Map<String, String?>): BaseResponse<Int>

    @FormUrlEncoded @POST("feedback")
    suspend fun feedback(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("payVip")
    suspend fun payVip(@FieldMap map: Map<String, String?>): BaseResponse<GiftPayData>

    @FormUrlEncoded @POST("exchangeVip")
    suspend fun exchangeVip(@FieldMap map: Map<String, String?>): BaseResponse<Any>

    @FormUrlEncoded @POST("getPointRecord")
    suspend fun getPointRecord(@FieldMap map: Map<String, String?>): BaseResponse<ListData<PointRecordBean>>
}
