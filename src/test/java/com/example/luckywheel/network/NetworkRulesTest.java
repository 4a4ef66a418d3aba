/*
 * Checks three network rules using in-memory data. SignUtils.sign must match a known HMAC-SHA256
 * result and change when only whitespace in the body changes. Response.getCode must read the JSON
 * error field or give -1. EasyBaseRequest's retry callback must restart a failed request once and
 * then report failures. A zero-error response must go to onSuccess.
 */
package com.example.luckywheel.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules every request rests on: the body's signature, the result code and the single retry.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /**
     * Wraps a string as a UTF-8 stream so a Response can be built without any network call.
     */
    private static Response response(String body) {
        return new Response(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void signatureIsTheKeyedHashOfTheExactBody() {
        // RFC 4231, test case 2.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                SignUtils.sign("what do ya want for nothing?", "Jefe"));
        // Only one space differs, which shows the signature covers the raw bytes rather than the
        // parsed JSON.
        assertNotEquals(SignUtils.sign("{\"a\":1}", "k"), SignUtils.sign("{\"a\": 1}", "k"));
    }

    @Test
    public void responseCodeIsTheErrorFieldOrMinusOne() {
        assertEquals(9, response("{\"error\":9}").getCode());
        // A JSON body without an error field yields -1.
        assertEquals(-1, response("{\"total\":3}").getCode());
        Response notJson = response("<html>");
        assertEquals(-1, notJson.getCode());
        // Text that is not JSON gives -1 and a null JSON object instead of throwing.
        assertNull(notJson.getJson());
    }

    @Test
    public void aFailureIsRetriedOnceButQuotaIsNot() {
        final List<Integer> failures = new ArrayList<>();
        final List<JSONObject> successes = new ArrayList<>();
        // A one-element array lets the anonymous class count calls, since a captured local int
        // cannot be reassigned.
        final int[] starts = {0};
        EasyBaseRequest request = new EasyBaseRequest(null, new EasyBaseRequest.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                successes.add(json);
            }

            @Override
            public void onFailure(int errorCode, Object desc) {
                failures.add(errorCode);
            }
        }) {
            @Override
            public String getSubUrl() {
                return "/test";
            }

            @Override
            public void fillParams() {
            }

            // Counts restarts instead of sending anything, so retryCallback can be driven by hand.
            @Override
            public void startRequest() {
                starts[0]++;
            }
        };
        // First failure: the request restarts once and onFailure is not called yet.
        request.retryCallback.onResult(500, null);
        assertEquals(1, starts[0]);
        assertEquals(0, failures.size());
        // Second failure: no further restart, and 500 is passed to onFailure.
        request.retryCallback.onResult(500, null);
        assertEquals(1, starts[0]);
        // Code 9 leaves the start count at 1 and is reported as a failure.
        request.retryCallback.onResult(9, response("{\"error\":9}"));
        assertEquals(1, starts[0]);
        assertEquals(List.of(500, 9), failures);
        // Error 0 counts as success, so the parsed body with total 7 is passed to onSuccess.
        request.retryCallback.onResult(0, response("{\"error\":0,\"total\":7}"));
        assertEquals(7, successes.get(0).optInt("total"));
    }
}
