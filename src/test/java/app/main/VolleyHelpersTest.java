/*
 * Checks two helpers from c.a.b.x. The first is NetworkUtility, which builds a 304 response from a
 * request's cache entry and reads a stream into bytes through a ByteArrayPool. The second is
 * PoolingByteArrayOutputStream, which grows its buffer out of that pool. The tests build requests
 * and streams directly, with no activity and no network.
 */
package app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.JsonArrayRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import c.a.b.x.NetworkUtility;
import c.a.b.x.PoolingByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VolleyHelpersTest {
    /**
     * The header name differs only in case from the cached Content-Type, so the merge test shows
     * that extra headers replace cached ones regardless of case.
     */
    private static final List<Header> EXTRA = Collections.singletonList(new Header("content-type", "application/json"));

    /**
     * The listeners can be null because the request is never sent; only its cache entry is read.
     */
    private static JsonArrayRequest request(Cache.Entry entry) {
        JsonArrayRequest request = new JsonArrayRequest("https://matches.example/", null, null);
        request.setCacheEntry(entry);
        return request;
    }

    @Test
    public void notModifiedWithoutCacheEntryHasOnlyTheAdditionalHeaders() {
        // 12 is the network time in milliseconds, passed through unchanged to networkTimeMs.
        NetworkResponse response = NetworkUtility.getNotModifiedNetworkResponse(request(null), 12, EXTRA);
        assertEquals(304, response.statusCode);
        assertTrue(response.notModified);
        // Without a cache entry there is no body, so data stays null rather than an empty array.
        assertNull(response.data);
        assertEquals(EXTRA, response.allHeaders);
        assertEquals(12, response.networkTimeMs);
    }

    @Test
    public void notModifiedTakesTheCachedBodyAndHeadersTheAdditionalOnesDoNotOverride() {
        Cache.Entry entry = new Cache.Entry();
        entry.data = new byte[] {1, 2, 3};
        entry.allResponseHeaders = Arrays.asList(new Header("Content-Type", "text/plain"), new Header("ETag", "v1"));
        NetworkResponse fromList = NetworkUtility.getNotModifiedNetworkResponse(request(entry), 5, EXTRA);
        assertArrayEquals(entry.data, fromList.data);
        // The extra content-type replaces the cached Content-Type and ETag is kept, giving two
        // headers with the extra one first.
        assertEquals(Arrays.asList(EXTRA.get(0), new Header("ETag", "v1")), fromList.allHeaders);

        // Only the map form of the cached headers.
        entry.allResponseHeaders = null;
        entry.responseHeaders = new TreeMap<>();
        entry.responseHeaders.put("CONTENT-TYPE", "text/plain");
        entry.responseHeaders.put("ETag", "v1");
        // The map form gives the same merged list as the list form, so the uppercase CONTENT-TYPE
        // is matched case-insensitively too.
        assertEquals(fromList.allHeaders, NetworkUtility.getNotModifiedNetworkResponse(request(entry), 5, EXTRA).allHeaders);
    }

    @Test
    public void streamsLongerThanThePoolBufferAreReadWhole() throws Exception {
        // Each byte holds k cut to a byte (256 gives 0), so a chunk copied to the wrong place
        // shows up as a mismatch.
        byte[] data = new byte[5000];
        for (int k = 0; k < data.length; k++) {
            data[k] = (byte) k;
        }
        // The stream is declared as 16 bytes but 5000 arrive, and the pool is capped at 256. The
        // reader must therefore grow past both and still not cut the result at the declared
        // length.
        ByteArrayPool pool = new ByteArrayPool(256);
        assertArrayEquals(data, NetworkUtility.inputStreamToBytes(new ByteArrayInputStream(data), 16, pool));

        // Starting size 0 forces growth from an empty buffer. Then 300 single-byte writes and one
        // bulk write of the remaining 4700 exercise both write paths and the growth between them.
        PoolingByteArrayOutputStream out = new PoolingByteArrayOutputStream(pool, 0);
        for (int k = 0; k < 300; k++) {
            out.write(data[k]);
        }
        out.write(data, 300, 4700);
        assertArrayEquals(data, out.toByteArray());
        out.close();
    }
}
