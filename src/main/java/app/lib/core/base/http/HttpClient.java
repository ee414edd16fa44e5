/*
 * Fetches a URL with one blocking GET and returns the body as UTF-8 text. Set the URL with setUrl,
 * then call execute. It returns null on any non-200 answer or IOException, and the connection is
 * closed on every path.
 */
package app.lib.core.base.http;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GET: execute() returns the body, or null when the request fails or the answer is
 * not 200. Call it off the main thread.
 */
public class HttpClient {

    private String url;

    public HttpClient setUrl(String url) {
        this.url = url;
        return this;
    }

    public String execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and each read may take up to 10000 ms before an IOException ends the
            // call.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // getResponseCode opens the connection; any code but 200, such as 204 or 404, returns
            // null without reading a body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop; the whole body is
                // buffered in memory.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (IOException e) {
            Log.w("HttpClient", "GET " + url + " failed: " + e);
            return null;
        } finally {
            // Runs after the early returns too, so the connection is closed whatever the outcome.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
