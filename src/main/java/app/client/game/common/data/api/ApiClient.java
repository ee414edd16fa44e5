package app.client.game.common.data.api;

import com.tencent.mmkv.MMKV;

import app.core.framework.support.util.device.GsonHolder;
import io.reactivex.rxjava3.core.Single;

/**
 * Reads the account records that AccountRequest keeps on the device.
 */
public final class ApiClient {
    private ApiClient() {
    }

    /**
     * Fails when no record is stored under the key.
     */
    public static <T> Single<T> get(String key, Class<T> type) {
        return Single.fromCallable(() -> {
            String json = MMKV.defaultMMKV().decodeString(key, null);
            if (json == null) {
                throw new IllegalStateException("no record " + key);
            }
            return GsonHolder.Companion.getInstance().getGson().fromJson(json, type);
        });
    }
}
