package ad.splash.data;

/**
 * Outcome of a single load attempt: success or failure.
 */
public enum LoadResult {
    SUCCESS, //加载成功
    FAIL //加载失败
}
