package c.a.b.x;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Static helpers for building responses from cache entries, logging response details and reading
 * streams through a byte pool.
 */
public final class NetworkUtility {

    /**
     * Creates a 304 Not-Modified response from the request's cache entry.
     *
     * @param request              The original request
     * @param requestLifetime      request lifetime (from send to complete)
     * @param additionalHeaders    Some additional headers
     * @return a 304 NotModified response
     */
    public static NetworkResponse getNotModifiedNetworkResponse(Request<?> request, long requestLifetime, List<Header> additionalHeaders) {
        // A request without a cache entry still gets a 304, but with no body and only the
        // additional headers.
        Cache.Entry entry = request.getCacheEntry();
        if (entry == null) {
            return new NetworkResponse(HttpURLConnection.HTTP_NOT_MODIFIED,
                    /* data */null,
                    /* not modified */ true,
                    requestLifetime,
                    additionalHeaders);
        }

        /*
         * Set up response headers
         */
        final TreeSet<String> headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        if (!additionalHeaders.isEmpty()) {
            for (Header header : additionalHeaders) {
                headerNames.add(header.getName());
            }
        }

        // Additional headers come first and win over cached headers with the same name.
        List<Header> responseHeaders = new ArrayList<>(additionalHeaders);

        List<Header> cachedResponseHeaders = entry.allResponseHeaders;

        // When the list form is null, the map form is used instead, so entry.responseHeaders must then be
        // non-null.
        if (cachedResponseHeaders != null) {
            if (!cachedResponseHeaders.isEmpty()) {
                for (Header header : entry.allResponseHeaders) {
                    if (!headerNames.contains(header.getName())) {
                        responseHeaders.add(header);
                    }
                }
            }
        } else {
            /* the cache entry only holds its headers as a map */

            if (!entry.responseHeaders.isEmpty()) {
                for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                    if (!headerNames.contains(header.getKey())) {
                        responseHeaders.add(new Header(header.getKey(), header.getValue()));
                    }
                }
            }
        }

        // The cached body is returned as the response data.
        return new NetworkResponse(HttpURLConnection.HTTP_NOT_MODIFIED,
                /* data */ entry.data,
                /* not modified */ true,
                requestLifetime,
                responseHeaders);
    }

    /**
     * Log the given response details for debugging purpose
     * @param requestLifetime   The request life time in ms
     * @param request           The request
     * @param responseContents  The data
     * @param rc                The result code, e.g. 200, 404, 304
     */
    public static void logSlowRequests(long requestLifetime, Request<?> request, byte[] responseContents, int rc) {
        // Slow requests are logged even when verbose logging is off
        if (VolleyLog.DEBUG || (requestLifetime > 3000L)) {
            // Logs when lifetime is 3001 ms but not at 3000 ms unless verbose logging is on; the
            // size shows "null" when there are no contents.
            VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], " + "[rc=%d], [retryCount=%s]",
                    request, requestLifetime, responseContents != null ? responseContents.length : "null",
                    rc, request.getRetryPolicy().getCurrentRetryCount());
        }
    }

    /**
     * Reads the contents of an InputStream into a byte[].
     * */
    public static byte[] inputStreamToBytes(InputStream in, int sizeHint, ByteArrayPool pool) throws IOException {
        // Use a pooled byte array that will be backed by the pool.
        PoolingByteArrayOutputStream bytes =
                new PoolingByteArrayOutputStream(pool, sizeHint);
        byte[] buffer = null;
        try {
            buffer = pool.getBuf(1024);
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            // The copy is taken before the finally block, because bytes.close() hands its buffer
            // back to the pool and clears it.
            return bytes.toByteArray();
        } finally {
            try {
                // Close the InputStream.
                in.close();
            } catch (IOException e) {
                VolleyLog.v("Error occurred when closing InputStream");
            }
            // Return the buffer to the byte array pool.
            pool.returnBuf(buffer);
            // Return the stream's buffer to the pool.
            bytes.close();
        }
    }

    public static class RetryInfo {
        public final String key;
        public final VolleyError error;

        public RetryInfo(String key, VolleyError error) {
            this.key = key;
            this.error = error;
        }
    }
}
