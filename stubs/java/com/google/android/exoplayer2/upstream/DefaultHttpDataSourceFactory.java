/*
 * Stand-in for ExoPlayer 2's HTTP data source factory (see ExoPlaybackException): reads a whole
 * body with the given user agent, timeouts and redirect setting.
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class DefaultHttpDataSourceFactory {
    private static final int MAX_REDIRECTS = 20;

    private final String userAgent;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;

    public DefaultHttpDataSourceFactory(String userAgent, int connectTimeoutMillis,
            int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

    /**
     * ExoPlayer's factory has no read method; it creates data sources that stream a body, whereas
     * this stub returns the whole body as UTF-8 text.
     */
    String read(Uri uri) throws IOException {
        URL url = new URL(uri.toString());
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setConnectTimeout(connectTimeoutMillis);
            connection.setReadTimeout(readTimeoutMillis);
            connection.setInstanceFollowRedirects(false);
            try {
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                if (code / 100 == 3 && location != null && redirects < MAX_REDIRECTS) {
                    URL next = new URL(url, location);
                    if (!allowCrossProtocolRedirects
                            && !next.getProtocol().equals(url.getProtocol())) {
                        throw new IOException("Cross-protocol redirect to " + next);
                    }
                    url = next;
                    continue;
                }
                // Only status 200 passes here, whereas ExoPlayer's HTTP source accepts any 2xx
                // status.
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Response code " + code + " for " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
