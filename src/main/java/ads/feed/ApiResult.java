/*
 * A Gson envelope for an API reply; errorCode stays -1 when "errno" is absent from the JSON.
 */
package ads.feed;

import com.google.gson.annotations.SerializedName;

public class ApiResult<T> {

    @SerializedName("errno")
    private int errorCode = -1;

    @SerializedName("data")
    private T data;

    public final T getData() {
        return data;
    }
}
