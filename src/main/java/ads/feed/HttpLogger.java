package ads.feed;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger
{
    @Override
    public void log(final String message) {
        // Level 3 is DEBUG, so nothing is written unless that tag is loggable.
        if (Log.isLoggable("OkHttp4", 3)) {
            Log.d("OkHttp4", message);
        }
    }
}
