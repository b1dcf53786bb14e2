/*
 * Retrofit interface for the shop backend: each method maps to one relative path, resolved against
 * the Retrofit instance's base URL, with GET arguments sent as query parameters and POST arguments
 * as form-encoded fields. Each returns an rx Observable, so a request goes out when the Observable
 * is subscribed, and its reply is converted into the named model class. Java parameter names mean
 * nothing to the server; only the names inside @Query and @Field are sent.
 */
package com.tellerel.core.activities.home.api;

import com.tellerel.core.activities.home.model.ApiResult;
import com.tellerel.core.activities.home.model.ArticleResponse;
import com.tellerel.core.activities.home.model.CommentResponse;
import com.tellerel.core.activities.home.model.GiftGameResponse;
import com.tellerel.core.activities.home.model.GiftPackResponse;
import com.tellerel.core.activities.home.model.GoodsDetailResponse;
import com.tellerel.core.activities.home.model.GoodsListResponse;
import com.tellerel.core.activities.home.model.GuideResponse;
import com.tellerel.core.activities.home.model.HomeResponse;
import com.tellerel.core.activities.home.model.LaunchSwitchResponse;
import com.tellerel.core.activities.home.model.MessageResponse;
import com.tellerel.core.activities.home.model.MyGiftResponse;
import com.tellerel.core.activities.home.model.ShopResponse;
import com.tellerel.core.activities.home.model.TipResponse;
import com.tellerel.core.activities.home.model.TribeResponse;
import com.tellerel.core.activities.home.model.UserProfile;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {

    // 启动页：按渠道和公网IP决定打开哪个界面
    @GET("api/launch")
    Observable<LaunchSwitchResponse> getLaunchType(@Query("channel") String channel, @Query("ip") String ip);

    /**
     * Same reply type as the launch lookup, keyed here by channel and game id.
     */
    @GET("api/channel/status")
    Observable<LaunchSwitchResponse> getChannelStatus(@Query("channel") String channel, @Query("gameid") String gameId);

    // 商城首页、商品、部落、攻略
    @GET("api/banners")
    Observable<HomeResponse> getBanners();

    /**
     * The int is sent as text, e.g. page=2.
     */
    @GET("api/goods")
    Observable<GoodsListResponse> getGoods(@Query("page") int page);

    @GET("api/tribes")
    Observable<TribeResponse> getTribes();

    /**
     * One tribe's content, picked by id, comes back as a MessageResponse.
     */
    @GET("api/tribe")
    Observable<MessageResponse> getTribalContent(@Query("id") String tribalId);

    @GET("api/guides")
    Observable<GuideResponse> getGuides();

    @GET("api/guide")
    Observable<ArticleResponse> getGuideContent(@Query("id") String guideId);

    // 登录（新手机号自动注册）与修改密码
    @FormUrlEncoded
    @POST("api/login")
    Observable<UserProfile> login(@Field("phone") String phone, @Field("pwd") String pwd);

    /**
     * Sends phone with the old and new passwords; the reply carries only a code and a message.
     */
    @FormUrlEncoded
    @POST("api/password")
    Observable<ApiResult> updatePwd(@Field("phone") String phone, @Field("old") String oldPwd, @Field("pwd") String newPwd);

    // 商品详情与收藏
    @GET("api/goods/detail")
    Observable<GoodsDetailResponse> getGoodsDetail(@Query("id") String contentId, @Query("uid") String userId);

    @FormUrlEncoded
    @POST("api/goods/like")
    Observable<TipResponse> likeGoods(@Field("id") String contentId, @Field("uid") String userId);

    /**
     * One user's favourites, as a ShopResponse.
     */
    @GET("api/collect")
    Observable<ShopResponse> getCollectList(@Query("uid") String userId);

    // 礼包：按分类的游戏、游戏的礼包、礼包详情、领取、我的礼包
    @GET("api/gifts")
    Observable<GiftGameResponse> getGifts(@Query("type") String type);

    /**
     * Takes a game id, while getGiftContentNum and receiveGift take a pack id.
     */
    @GET("api/gift/packs")
    Observable<GiftPackResponse> getGiftContent(@Query("id") String gameId);

    @GET("api/gift/detail")
    Observable<ArticleResponse> getGiftContentNum(@Query("id") String packId);

    /**
     * uid leads here, unlike likeGoods; Retrofit matches fields by name, so the order matters only
     * to Java callers.
     */
    @FormUrlEncoded
    @POST("api/gift/receive")
    Observable<TipResponse> receiveGift(@Field("uid") String userId, @Field("id") String packId);

    @GET("api/mygifts")
    Observable<MyGiftResponse> getGiftList(@Query("uid") String userId);

    // 实名认证
    @FormUrlEncoded
    @POST("api/realname")
    Observable<ApiResult> submitRealName(@Field("uid") String userId, @Field("idcard") String idNumber, @Field("name") String realName);

    // 评论
    @GET("api/comments")
    Observable<CommentResponse> getCommentList(@Query("id") String commentId);

    /**
     * Sends the poster's user name rather than a user id, next to the id and the text.
     */
    @FormUrlEncoded
    @POST("api/comment")
    Observable<ApiResult> writeComment(@Field("id") String commentId, @Field("uname") String userName, @Field("content") String content);
}
