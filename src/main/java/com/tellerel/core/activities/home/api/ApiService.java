package com.tellerel.core.activities.home.api;

import com.tellerel.core.activities.home.model.AnnouncementResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {

    // 启动页：按渠道和公网IP决定打开哪个界面
    @GET("api/launch")
    Observable<AnnouncementResponse> getLaunchType(@Query("channel") String channel, @Query("ip") String ip);

    @GET("api/channel/status")
    Observable<AnnouncementResponse> getChannelStatus(@Query("channel") String channel, @Query("gameid") String gameId);
}
