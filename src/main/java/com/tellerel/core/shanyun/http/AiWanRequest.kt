/*
 * Client for the AiWan backend's five endpoints, built on Retrofit. Each public call builds a
 * fresh client, enqueues its request and passes the parsed AiWanResult to send. send reports a
 * missing body or a network failure with a 网络错误 toast and hands status 0 answers to the callback.
 * Any other status shows its msg instead, unless the caller asked for every answer. The callbacks
 * and toasts run on the main thread.
 */
package com.tellerel.core.shanyun.http

import android.os.Handler
import android.os.Looper
import com.gushenge.core.constants.http.HttpConfig
import com.tellerel.core.shanyun.bean.AiWanResult
import com.tellerel.core.shanyun.bean.AiWanUser
import com.tellerel.core.shanyun.bean.GameContent
import com.tellerel.core.shanyun.bean.OpenType
import com.tellerel.core.utils.GameRouter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The AiWan trading shell's backend. Callbacks run on the main thread; a refused request shows
 * the server's msg instead.
 */
object AiWanRequest {

    /**
     * Request declarations. The FormUrlEncoded posts send their fields as a url-encoded body,
     * while the gets send theirs as query parameters.
     */
    private interface Api {
        @GET("api/aiwan/check_open")
        fun checkOpen(@Query("channel") channel: String, @Query("ip") ip: String): Call<AiWanResult<OpenType>>

        @FormUrlEncoded
        @POST("api/aiwan/login")
        fun login(@Field("account") account: String, @Field("pwd") pwd: String): Call<AiWanResult<AiWanUser>>

        @FormUrlEncoded
        @POST("api/aiwan/shiming")
        fun shiMing(@Field("uid") uid: String, @Field("id_card") idCard: String, @Field("name") name: String): Call<AiWanResult<Any>>

        @GET("api/aiwan/game_info")
        fun gameInfo(@Query("gid") gid: String, @Query("uid") uid: String): Call<AiWanResult<GameContent>>

        @FormUrlEncoded
        @POST("api/aiwan/zhuxiao")
        fun zhuxiao(@Field("uid") uid: String): Call<AiWanResult<Any>>
    }

    /**
     * Builds a new client and service on every call, with nothing cached between requests. Posting
     * each callback to the main looper is what lets callers touch views directly.
     */
    private fun api(): Api = Retrofit.Builder()
            .baseUrl(HttpConfig.resolve("http://shop.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(Api::class.java)

    /** always: the callback also gets refusals, for callers that read status themselves. */
    private fun <T> send(call: Call<AiWanResult<T>>, always: Boolean = false, callback: (AiWanResult<T>) -> Unit) {
        call.enqueue(object : Callback<AiWanResult<T>> {
            override fun onResponse(call: Call<AiWanResult<T>>, response: Response<AiWanResult<T>>) {
                // body() is null for any non-2xx HTTP answer, so such answers end in the
                // network-error toast.
                val body = response.body()
                when {
                    body == null -> GameRouter.showToast("网络错误")
                    // A status of, say, 3 reaches the callback only when always is true, as
                    // zhuxiao sets it; otherwise its msg is toasted.
                    body.status == 0 || always -> callback(body)
                    else -> GameRouter.showToast(body.msg)
                }
            }

            override fun onFailure(call: Call<AiWanResult<T>>, t: Throwable) {
                GameRouter.showToast("网络错误")
            }
        })
    }

    fun CheckOpen(channel: String, ip: String, callback: AiWanResult<OpenType>.() -> Unit) {
        send(api().checkOpen(channel, ip), callback = callback)
    }

    fun LoginInfo(account: String, pwd: String, callback: AiWanUser.() -> Unit) {
        // Unwraps result, so the callback sees only the user and runs only when the status is 0.
        send(api().login(account, pwd)) { it.result.callback() }
    }

    fun ShiMingInfo(uid: String, idCard: String, name: String, callback: AiWanResult<Any>.() -> Unit) {
        send(api().shiMing(uid, idCard, name), callback = callback)
    }

    fun GameInfo(gid: String, uid: String, callback: AiWanResult<GameContent>.() -> Unit) {
        send(api().gameInfo(gid, uid), callback = callback)
    }

    fun zhuxiao(uid: String, callback: AiWanResult<Any>.() -> Unit) {
        // Passes always as true, so this callback also receives refusals and must check status
        // itself.
        send(api().zhuxiao(uid), true, callback)
    }
}
