/*
 * Declares the backend's endpoints as Retrofit methods; ActionDispatcher's service getter creates
 * the implementation with a Gson converter against the resolved base URL. Each method returns a
 * Call that sends nothing until it is enqueued, which answer and then do. Every method answers
 * with a Codes envelope except claimShouChong, which answers with Codes3. Reads use GET with query
 * parameters, and writes use form-encoded POST fields.
 */
package app.shared.core.http.request

import com.gushenge.core.beans.Deal
import com.gushenge.core.beans.DealList
import com.gushenge.core.beans.Game
import com.gushenge.core.beans.SignV3
import com.tellerel.core.http.bean.*
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The game box's backend (www.apphost.example). */
interface GameService {

    /**
     * The paths have no leading slash, so Retrofit resolves them under the base URL's own path; a
     * leading slash would replace that path.
     */
    @GET("api/game/home")
    fun home(): Call<Codes<HomeData>>

    /**
     * Int and Long values are written into the query string as decimal text, for example
     * page=2&type=1.
     */
    @GET("api/game/kapai")
    fun kaPai(@Query("page") page: Int, @Query("type") type: Int): Call<Codes<KaPaiResp>>

    @GET("api/game/subscribe")
    fun subscribeGames(): Call<Codes<ArrayList<SubGameData>>>

    @GET("api/game/today")
    fun todayGames(): Call<Codes<ArrayList<GameToday>>>

    /**
     * Serves both the top list and sorted lists; the dispatcher's two callers differ only in the
     * type they send.
     */
    @GET("api/game/top")
    fun topGames(@Query("type") type: String): Call<Codes<ArrayList<GameTopData>>>

    @GET("api/game/content")
    fun homeContent(@Query("type") type: String): Call<Codes<HomeContentBean>>

    @GET("api/game/content2")
    fun homeContentTwo(@Query("type") type: String): Call<Codes<HomeContentTwoBean>>

    @GET("api/game/detail")
    fun detail(@Query("gid") gid: String): Call<Codes<GameDetailBean>>

    /**
     * On every GET that takes a token, it travels in the URL query, while the POST calls carry it
     * in the form body.
     */
    @GET("api/game/middle")
    fun middle(@Query("gid") gid: String, @Query("token") token: String): Call<Codes<GameMiddleBean>>

    @GET("api/game/comments")
    fun comments(@Query("gid") gid: String): Call<Codes<ArrayList<CommentBeanItem>>>

    /**
     * Field parameters require FormUrlEncoded; without it Retrofit throws when the method is first
     * called.
     */
    @FormUrlEncoded
    @POST("api/game/comment/add")
    fun addComment(@Field("gid") gid: String, @Field("content") content: String, @Field("token") token: String): Call<Codes<Any>>

    @GET("api/game/vouchers")
    fun vouchers(@Query("gid") gid: String, @Query("token") token: String): Call<Codes<ArrayList<VoucherBeanItem>>>

    @GET("api/game/voucher/receive")
    fun receiveVoucher(@Query("id") id: String, @Query("token") token: String): Call<Codes<Any>>

    @GET("api/game/vip")
    fun vipPrices(@Query("gid") gid: String): Call<Codes<ArrayList<VipPriceBeanItem>>>

    @GET("api/game/rebates")
    fun rebates(@Query("gid") gid: String): Call<Codes<ArrayList<RebateBean>>>

    @GET("api/game/rebate")
    fun rebateTiers(@Query("fid") fid: String): Call<Codes<ArrayList<RebateContentBeanItem>>>

    /**
     * t is sent as a number, passed straight through from getShareData's time.
     */
    @GET("api/user/share")
    fun share(@Query("token") token: String, @Query("t") time: Long): Call<Codes<ShareData>>

    @GET("api/user/collect/add")
    fun addCollect(@Query("gid") gid: String, @Query("type") type: Int, @Query("token") token: String): Call<Codes<Any>>

    @GET("api/user/collect/cancel")
    fun cancelCollect(@Query("id") id: String, @Query("type") type: Int, @Query("token") token: String): Call<Codes<Any>>

    @GET("api/user/collect/info")
    fun collectInfo(@Query("gid") gid: String, @Query("token") token: String): Call<Codes<Game>>

    /**
     * The account and password go in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    fun login(@Field("account") account: String, @Field("password") password: String): Call<Codes<String>>

    /** list: "news" (beginner tasks) or "daily". */
    @GET("api/task/list")
    fun tasks(@Query("list") list: String, @Query("token") token: String): Call<Codes<NewsTaskBean>>

    /**
     * list takes the same values as tasks; the dispatcher forwards type, point, sign and t exactly
     * as its callers give them.
     */
    @GET("api/task/reward")
    fun taskReward(@Query("list") list: String, @Query("type") type: Int, @Query("point") point: String, @Query("sign") sign: String,
                   @Query("t") time: Long, @Query("token") token: String): Call<Codes<Any>>

    @GET("api/sign/info")
    fun signInfo(@Query("token") token: String): Call<Codes<SignV3>>

    @GET("api/sign/text")
    fun signText(@Query("token") token: String): Call<Codes<String>>

    @GET("api/sign/do")
    fun sign(@Query("token") token: String): Call<Codes<String>>

    /**
     * The data is declared nullable, so a successful envelope may arrive without it.
     */
    @GET("api/task/tequan")
    fun teQuan(@Query("token") token: String): Call<Codes<TeQuanData?>>

    @GET("api/task/tequan/receive")
    fun receiveTeQuan(@Query("id") id: String, @Query("token") token: String): Call<Codes<String>>

    @GET("api/task/try")
    fun tryGames(@Query("token") token: String): Call<Codes<TryGameBean>>

    @GET("api/task/try/accept")
    fun acceptTry(@Query("id") id: String, @Query("token") token: String): Call<Codes<Any>>

    @GET("api/task/try/reward")
    fun rewardTry(@Query("id") id: String, @Query("token") token: String): Call<Codes<Any>>

    @GET("api/task/shouchong")
    fun shouChong(@Query("token") token: String): Call<Codes<ShouChongData>>

    /**
     * Its answer is Codes3 rather than Codes, so the dispatcher reads it with answer and checks
     * code itself instead of using then.
     */
    @GET("api/task/shouchong/claim")
    fun claimShouChong(@Query("id") id: String, @Query("token") token: String): Call<Codes3>

    @GET("api/task/savemoney")
    fun saveMoney(): Call<Codes<SaveMoneyBean>>

    /** An unpaid order for a save-money card package; its number comes back. */
    @GET("api/pay/order")
    fun order(@Query("money") money: String, @Query("type") type: String, @Query("token") token: String): Call<Codes<String>>

    /** Saves the given fields of the user's data (name, qq, phone, real_name, id_card). */
    @FormUrlEncoded
    @POST("api/user/update")
    fun updateUser(@FieldMap fields: Map<String, String>, @Field("token") token: String): Call<Codes<Any>>

    /**
     * All four parameters are non-null Kotlin types, so each one is sent on every request.
     */
    @GET("api/deal/list")
    fun dealList(@Query("type") type: Int, @Query("start") start: Int, @Query("page") page: Int, @Query("keyword") keyword: String): Call<Codes<DealList>>

    @GET("api/deal/detail")
    fun dealDetail(@Query("id") id: String): Call<Codes<Deal>>

    @GET("api/deal/mine")
    fun myDeals(@Query("token") token: String): Call<Codes<ArrayList<Deal>>>

    @FormUrlEncoded
    @POST("api/deal/sell")
    fun sellSmall(@Field("id") id: String, @Field("name") name: String, @Field("money") money: String, @Field("token") token: String): Call<Codes<Any>>

    @GET("api/small/list")
    fun smallList(@Query("token") token: String): Call<Codes<ArrayList<RecoverSmallListItem>>>

    /**
     * A form POST; id, pay and token arrive as the fields of the same names.
     */
    @FormUrlEncoded
    @POST("api/small/recover")
    fun recoverSmall(@Field("id") id: String, @Field("pay") pay: String, @Field("token") token: String): Call<Codes<Any>>

    @GET("api/small/rule")
    fun recoverRule(): Call<Codes<RecoverRule>>

    @GET("api/small/records")
    fun recoverRecords(@Query("state") state: Int, @Query("token") token: String): Call<Codes<ArrayList<RecoverRecord>>>
}
