package ads.feed;

import android.util.Log;

import ooO0o0oo.o000.oo0o0O;

public final class HttpLogger implements oo0o0O.o000
{
    @Override
    public void log(final String message) {
        // Level 3 is DEBUG, so nothing is written unless that tag is loggable.
        if (Log.isLoggable("OkHttp4", 3)) {
            Log.d("OkHttp4", message);
        }
    }
}
