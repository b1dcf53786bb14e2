/*
 * Builds a Retrofit GameService and wraps each backend endpoint in a function that enqueues the
 * call. The service is built on first use and rebuilt whenever HttpConfig.resolve yields a
 * different base URL. Every function hands its result to one of two member extensions. answer
 * passes on any parsed body. then is built on answer and unwraps a Codes envelope when its code is
 * 1; for example {code: 0, message: m} goes to fail(m). Because these are member extensions of an
 * object, code outside needs ActionDispatcher in scope, for example with(ActionDispatcher), to
 * call answer or then.
 */
package app.shared.core.http.request

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.gushenge.core.constants.http.HttpConfig
import com.gushenge.core.data.UserManager
import com.tellerel.core.http.bean.*
import com.tellerel.core.utils.GameRouter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The game box's backend for every screen: callers write ActionDispatcher.GameApi.x(..), or import
 * GameApi and write GameApi.x(..). Answers reach the callbacks on the main thread; a refused request
 * or a failed connection shows its message instead. Calls that take the screen ask about the game of
 * its "gid" extra, else the game being looked at.
 */
object ActionDispatcher {

    /**
     * A getter that returns the object itself, so it holds no state of its own and GameApi.x
     * reaches the same members as ActionDispatcher.x.
     */
    val GameApi get() = this

    /**
     * The address gameService was last built for; the two fields change only together, inside the
     * synchronized getter.
     */
    private var baseUrl = ""
    private lateinit var gameService: GameService

    /** The service at the backend's current address (tests move it). */
    val service: GameService
        /**
         * Synchronized so that two threads cannot rebuild the service at once, or read gameService
         * while another thread is replacing it.
         */
        @Synchronized get() {
            // resolve is asked on every read, so a change of address takes effect on the next
            // request without a restart.
            val url = HttpConfig.resolve("https://www.apphost.example/")
            if (url != baseUrl) {
                // The callback executor posts each Retrofit callback to the main looper; this is
                // how answer's handlers end up running on the UI thread.
                gameService = Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .build().create(GameService::class.java)
                // Set only after the build succeeds, so if Retrofit rejects the URL and throws,
                // the next read tries again.
                baseUrl = url
            }
            return gameService
        }

    /** Hands on the whole answer, whatever its code. */
    fun <T> Call<T>.answer(onAnswer: (T) -> Unit, fail: (String) -> Unit = GameRouter::showToast) = enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // Retrofit gives no body for an error status, so a 404 reaches fail with 404 in its
            // text; any parsed body goes to onAnswer whatever its code field says.
            if (body == null) fail("服务器错误(${response.code()})") else onAnswer(body)
        }

        // Every throwable ends here with one fixed message, including I/O errors and a body the
        // Gson converter could not parse.
        override fun onFailure(call: Call<T>, t: Throwable) = fail("网络连接失败")
    })

    /** Hands on the data of a successful answer. */
    fun <T> Call<Codes<T>>.then(onData: (T) -> Unit, fail: (String) -> Unit = GameRouter::showToast) =
        answer({ if (it.code == 1) onData(it.data) else fail(it.message) }, fail)

    /**
     * The intent extra wins when present; a screen opened without a gid falls back to
     * UserManager.getGid(). Both are read when the request is sent, not when the answer arrives.
     */
    private fun gid(activity: Activity) = activity.intent.getStringExtra("gid") ?: UserManager.getGid()

    /**
     * A callback with a receiver type runs as it.cb(), so the caller's lambda sees the bean's
     * members through this.
     */
    fun getHomeData(cb: HomeData.() -> Unit) = service.home().then({ it.cb() })

    fun getKaPaiList(page: Int, type: Int, cb: (KaPaiResp) -> Unit) = service.kaPai(page, type).then(cb)

    /**
     * Callbacks typed on Codes get the whole envelope for any parsed body, code 1 or not, and must
     * check code themselves; only a missing body or a failed connection shows a toast instead.
     */
    fun getSubscribeGames(cb: Codes<ArrayList<SubGameData>>.() -> Unit) = service.subscribeGames().answer({ it.cb() })

    fun getTodayGames(cb: Codes<ArrayList<GameToday>>.() -> Unit) = service.todayGames().answer({ it.cb() })

    fun getTopGames(cb: Codes<ArrayList<GameTopData>>.() -> Unit) = service.topGames("").answer({ it.cb() })

    /**
     * Shares the topGames endpoint with getTopGames; here the caller's sort type is sent as type.
     */
    fun getSortGames(type: String, cb: Codes<ArrayList<GameTopData>>.() -> Unit) = service.topGames(type).answer({ it.cb() })

    fun fetchHomeContent(type: String, cb: HomeContentBean.() -> Unit) = service.homeContent(type).then({ it.cb() })

    fun fetchHomeContentTwo(type: String, cb: HomeContentTwoBean.() -> Unit) = service.homeContentTwo(type).then({ it.cb() })

    fun getGameDetail(activity: Activity, cb: GameDetailBean.() -> Unit) = service.detail(gid(activity)).then({ it.cb() })

    fun getGameMiddle(activity: Activity, cb: GameMiddleBean.() -> Unit) =
        service.middle(gid(activity), UserManager.getToken()).then({ it.cb() })

    fun getComments(activity: Activity, cb: (ArrayList<CommentBeanItem>) -> Unit) = service.comments(gid(activity)).then(cb)

    /**
     * The answer's data is ignored; cb runs only when code is 1.
     */
    fun addComment(activity: Activity, content: String, cb: () -> Unit) =
        service.addComment(gid(activity), content, UserManager.getToken()).then({ cb() })

    fun voucherList(activity: Activity, cb: (ArrayList<VoucherBeanItem>) -> Unit) =
        service.vouchers(gid(activity), UserManager.getToken()).then(cb)

    /**
     * Uses answer, so cb also runs when the server refuses the voucher; it must read code and
     * message.
     */
    fun receiveVoucher(id: String, cb: Codes<Any>.() -> Unit) = service.receiveVoucher(id, UserManager.getToken()).answer({ it.cb() })

    fun vipPriceList(activity: Activity, cb: (ArrayList<VipPriceBeanItem>) -> Unit) = service.vipPrices(gid(activity)).then(cb)

    fun getRebates(activity: Activity, cb: (ArrayList<RebateBean>) -> Unit) = service.rebates(gid(activity)).then(cb)

    fun getRebateList(fid: String, cb: (ArrayList<RebateContentBeanItem>) -> Unit) = service.rebateTiers(fid).then(cb)

    fun getShareData(time: Long, cb: (ShareData) -> Unit) = service.share(UserManager.getToken(), time).then(cb)

    /**
     * UserManager.login receives the returned string and the account before cb runs, so cb starts
     * only after that call has returned.
     */
    fun login(account: String, password: String, cb: () -> Unit) = service.login(account, password).then({
        UserManager.login(it, account)
        cb()
    })

    /**
     * Uses the same endpoint as getTaskList; the list value "news" or "daily" selects which task
     * list comes back.
     */
    fun getNewsTask(cb: NewsTaskBean.() -> Unit) = service.tasks("news", UserManager.getToken()).then({ it.cb() })

    fun getTaskList(cb: NewsTaskBean.() -> Unit) = service.tasks("daily", UserManager.getToken()).then({ it.cb() })

    /**
     * Uses the same reward endpoint as receiveTaskPoint, differing only in list; type, point, sign
     * and time are sent unchanged.
     */
    fun getNewsTaskReward(type: Int, point: String, sign: String, time: Long, cb: Any.() -> Unit) =
        service.taskReward("news", type, point, sign, time, UserManager.getToken()).then({ it.cb() })

    fun receiveTaskPoint(type: Int, point: String, sign: String, time: Long, cb: Any.() -> Unit) =
        service.taskReward("daily", type, point, sign, time, UserManager.getToken()).then({ it.cb() })

    fun loadSignText(cb: String.() -> Unit) = service.signText(UserManager.getToken()).then({ it.cb() })

    /**
     * The data is declared nullable, so cb may get a code-1 envelope whose data is null.
     */
    fun getTeQuan(cb: Codes<TeQuanData?>.() -> Unit) = service.teQuan(UserManager.getToken()).answer({ it.cb() })

    fun receiveTeQuan(id: String, cb: (String) -> Unit) = service.receiveTeQuan(id, UserManager.getToken()).then(cb)

    fun tryGameList(cb: TryGameBean.() -> Unit) = service.tryGames(UserManager.getToken()).then({ it.cb() })

    fun receiveTryTask(id: String, cb: Any.() -> Unit) = service.acceptTry(id, UserManager.getToken()).then({ it.cb() })

    fun receiveTryReward(id: String, cb: Any.() -> Unit) = service.rewardTry(id, UserManager.getToken()).then({ it.cb() })

    fun getShouChongData(cb: (ShouChongData) -> Unit) = service.shouChong(UserManager.getToken()).then(cb)

    /** The server's message shows either way; cb hears of a claim only when it was granted. */
    fun claimShouChong(id: String, cb: (Codes3) -> Unit) = service.claimShouChong(id, UserManager.getToken()).answer({
        GameRouter.showToast(it.message)
        if (it.code == 1) cb(it)
    })

    fun getSaveMoneyCard(cb: (SaveMoneyBean) -> Unit) = service.saveMoney().then(cb)

    /**
     * Every map entry becomes a form field alongside the token.
     */
    fun updateUser(fields: Map<String, String>, cb: () -> Unit) = service.updateUser(fields, UserManager.getToken()).then({ cb() })

    fun getRecoverSmallList(cb: Codes<ArrayList<RecoverSmallListItem>>.() -> Unit) =
        service.smallList(UserManager.getToken()).answer({ it.cb() })

    fun recoverSmall(id: String, pay: String, cb: () -> Unit) = service.recoverSmall(id, pay, UserManager.getToken()).then({ cb() })

    fun getRecoverRule(cb: RecoverRule.() -> Unit) = service.recoverRule().then({ it.cb() })

    /** state: 1 awaiting redemption, 2 redeemed, 3 expired. */
    fun getRecoverRecords(state: Int, cb: (ArrayList<RecoverRecord>) -> Unit) =
        service.recoverRecords(state, UserManager.getToken()).then(cb)
}
