package ads.feed;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger
{
    @Override
    public void log(final String message) {
        // Nothing is written unless that tag is loggable at DEBUG.
        if (Log.isLoggable("OkHttp4", Log.DEBUG)) {
            Log.d("OkHttp4", message);
        }
    }
}
