package app.core.framework.support.net.account;

import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.core.Single;

/**
 * Saves account records. No account service is named, so each record is kept on the device as
 * JSON under its key (MMKV); ApiClient reads it back.
 */
public final class AccountRequest {
    public static final Companion Companion = new Companion();

    public Single<AccountResponse> request(String key, String json) {
        return Single.fromCallable(() -> {
            MMKV.defaultMMKV().encode(key, json);
            return new AccountResponse(key);
        });
    }

    public static final class Companion {
        public final AccountRequest create() {
            return new AccountRequest();
        }
    }
}
