/*
 * Declares Retrofit GET calls for the news feed: the tab list, the messages of one channel, and a
 * card list, each returned as an RxJava Observable of the parsed response. Every call sends the
 * same lsn, appVer, pid, cha and appid query values, and only the message call adds ctype.
 */
package ads.feed;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TabApi {
    /**
     * 资讯频道
     */
    @GET("msgApi/v4?vgtype=getTab")
    Observable<ApiResult<List<NewsCate>>> fetchTabs(
            @Query("lsn") String lastTimestamp,
            @Query("appVer") String appVer,
            @Query("pid") String pid,
            @Query("cha") String channel,
            @Query("appid") String appid
    );

    /**
     * 消息列表
     */
    @GET("msgApi/v4?vgtype=getMsg")
    Observable<TabResponse<List<NewsItem>>> fetchMessages(
            @Query("lsn") String lastTimestamp,
            @Query("appVer") String appVer,
            @Query("ctype") String channelCode,
            @Query("pid") String pid,
            @Query("cha") String channel,
            @Query("appid") String appid
    );

    /**
     * 卡片列表
     */
    @GET("qihooApi/v4")
    Observable<TabResponse<List<NewsItem>>> fetchCards(
            @Query("lsn") String lastTimestamp,
            @Query("appVer") String appVer,
            @Query("pid") String pid,
            @Query("cha") String channel,
            @Query("appid") String appid
    );
}
