/*
 * Runs one blocking HTTP request in a fixed order. connect opens the connection and applies the
 * method, timeouts and headers. It then lets the Callback adjust HTTPS settings and write a body,
 * and passes the status and response stream to the Callback before disconnecting. writeBody is a
 * helper a Callback can call from onWriteBody to send a UTF-8 string of known length.
 */
package com.example.luckywheel.network;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Makes one HTTP request on the calling thread and hands each step to a Callback. Exceptions
 * reach the caller.
 */
public class HttpHelper {

    /**
     * Empty marker type; Callback only stores it for its subclasses.
     */
    public interface Listener {
    }

    public static class Callback {
        /**
         * Kept for subclasses; connect never reads it.
         */
        protected final Listener listener;

        public Callback(Listener listener) {
            this.listener = listener;
        }

        /**
         * Receives the error stream for an error status.
         */
        public void onResponse(int statusCode, String statusMessage, String contentType, long contentLength, InputStream contentStream) throws Exception {
        }

        /**
         * Called only when the connection is HTTPS, before any body is written or response read,
         * so settings made here still apply to the request.
         */
        public void setupConnection(HttpsURLConnection connection) throws Exception {
        }

        /**
         * Called for every request; the default writes nothing, so a request without an override
         * sends no body.
         */
        public void onWriteBody(HttpURLConnection con) throws Exception {
        }
    }

    public static void connect(String url, String method, Map<String, String> headers, Callback callback, int connectTimeout, int readTimeout) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            con.setRequestMethod(method);
            con.setConnectTimeout(connectTimeout);
            con.setReadTimeout(readTimeout);
            // A null map means no extra headers are set.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    con.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (con instanceof HttpsURLConnection) {
                callback.setupConnection((HttpsURLConnection) con);
            }
            // Must run before getResponseCode, which sends the request; a body written after that
            // point could no longer be sent.
            callback.onWriteBody(con);

            int status = con.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which can be null when the
            // server sent no body; lower statuses use the normal input stream.
            InputStream stream = status >= 400 ? con.getErrorStream() : con.getInputStream();
            // The callback has to consume the stream before returning, because the finally block
            // disconnects right afterwards.
            callback.onResponse(status, con.getResponseMessage(), con.getContentType(), con.getContentLengthLong(), stream);
        } finally {
            con.disconnect();
        }
    }

    /**
     * The length is counted in UTF-8 bytes, not chars: a body of "é" is one char but two bytes, so
     * fixed-length mode is set to 2.
     */
    public static void writeBody(HttpURLConnection con, String contentType, String body) throws Exception {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", contentType);
        con.setFixedLengthStreamingMode(data.length);
        OutputStream out = con.getOutputStream();
        try {
            out.write(data);
        } finally {
            // Closing the output stream completes the body; connect reads the response only after
            // onWriteBody returns.
            out.close();
        }
    }
}
