package ads.feed;

import java.util.List;

import o0Oo0oO.oo0o0O.oo0o0O.o000.o0Oo0oO_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Every call sends the same lsn, appVer, pid, cha and appid parameters; only fetchMessages adds
 * ctype, taken from channelCode.
 */
public interface TabApi {
    /**
     * 资讯频道
     */
    @GET("msgApi/v4?vgtype=getTab")
    o0Oo0oO_2<ApiResult<List<NewsCate>>> fetchTabs(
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
    o0Oo0oO_2<TabResponse<List<NewsItem>>> fetchMessages(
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
    o0Oo0oO_2<TabResponse<List<NewsItem>>> fetchCards(
            @Query("lsn") String lastTimestamp,
            @Query("appVer") String appVer,
            @Query("pid") String pid,
            @Query("cha") String channel,
            @Query("appid") String appid
    );
}
