/*
 * Performs a blocking HTTPS GET. buildUrl appends the params to the URL as an encoded query
 * string. execute then opens the connection, copies the headers, reads the whole body as UTF-8
 * text and returns the status code and body as an HttpResponse. Any failure closes the stream,
 * disconnects and rethrows; on success the connection is released as well. Because it blocks, it
 * must not run on Android's main thread.
 */
package app.network;

import android.util.Log;

import com.google.firebase.crashlytics.internal.network.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class QueryGetRequest {

    public final String url;
    public final Map<String, String> params;
    /**
     * Starts empty; execute sends every entry as a request property.
     */
    public final HashMap headers;

    public QueryGetRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * Keys are appended as given and only values are encoded, using UTF-8 form encoding, so spaces
     * become '+'. A null value gives 'key='. Pairs follow the map's iteration order.
     */
    public static String buildUrl(String url, Map params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            sb.append((String) entry.getKey());
            sb.append("=");
            Object value = entry.getValue();
            sb.append(value == null ? "" : URLEncoder.encode((String) entry.getValue(), "UTF-8"));
            while (iterator.hasNext()) {
                Map.Entry entry2 = (Map.Entry) iterator.next();
                sb.append("&");
                sb.append((String) entry2.getKey());
                sb.append("=");
                Object value2 = entry2.getValue();
                sb.append(value2 == null ? "" : URLEncoder.encode((String) entry2.getValue(), "UTF-8"));
            }
        }
        String query = sb.toString();
        if (query.isEmpty()) {
            return url;
        }
        // Example: '/p' with a='x y' gives '/p?a=x+y', '/p?k=1' gives '/p?k=1&a=x+y', and
        // '/p?k=1&' gets the query appended directly.
        return url.contains("?") ? url.concat(url.endsWith("&") ? query : "&".concat(query)) : String.join("?", url, query);
    }


    public HttpResponse execute() throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        String str = null;
        int responseCode;
        try {
            String builtUrl = buildUrl(this.url, this.params);
            String message = "GET Request URL: " + builtUrl;
            // Level 2 is verbose, so the URL is logged only when verbose logging is enabled for
            // that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The cast requires an HTTPS URL; any other scheme fails here with a
            // ClassCastException.
            httpsURLConnection = (HttpsURLConnection) new URL(builtUrl).openConnection();
            // Both the connect and read waits are capped at 10 seconds, and a timeout surfaces as
            // an IOException.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            Iterator it = this.headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry next = (Map.Entry) it.next();
                httpsURLConnection.addRequestProperty((String) next.getKey(), (String) next.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // For error status codes getInputStream throws, so the catch block cleans up and
            // rethrows instead of returning the code.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads 8192 chars at a time until the end of the stream.
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb.append(buffer, 0, read);
                }
                str = sb.toString();
            }
        } catch (Throwable th) {
            // Catching Throwable covers every failure, including runtime exceptions, before it is
            // rethrown.
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        // The connection is non-null here, because reaching this point means openConnection
        // succeeded.
        httpsURLConnection.disconnect();
        // The body is null only if the connection returned no stream.
        return new HttpResponse(responseCode, str);
    }
}
