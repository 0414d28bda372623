/*
 * Wraps a shared HttpLoggingInterceptor so that requests whose URL matches any of the given
 * patterns are logged with headers only, even when the logger is set to full body logging. The
 * access token header is redacted for every request logged through this wrapper.
 */
package com.ixrevan.sns.internal.core.data.network.interceptor;

import java.io.IOException;
import java.util.List;

import kotlin.text.Regex;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingFilterInterceptor implements Interceptor {
    public final HttpLoggingInterceptor loggingInterceptor;
    public final List<Regex> urlPatterns;

    public LoggingFilterInterceptor(HttpLoggingInterceptor loggingInterceptor, List<Regex> urlPatterns) {
        this.loggingInterceptor = loggingInterceptor;
        this.urlPatterns = urlPatterns;
        // Redaction is set once on the shared logger, so it also applies to requests logged by
        // that logger outside this wrapper.
        loggingInterceptor.redactHeader("X-Access-Token");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String hUrl = chain.request().url().toString();
        // Matching URLs are logged without their bodies
        if (loggingInterceptor.getLevel() == HttpLoggingInterceptor.Level.BODY && urlPatterns.stream().anyMatch(pattern -> {
            return pattern.containsMatchIn(hUrl);
        })) {
            // The level is lowered only for this call. A non-BODY level is left alone, because it
            // already omits bodies.
            loggingInterceptor.level(HttpLoggingInterceptor.Level.HEADERS);
            try {
                return loggingInterceptor.intercept(chain);
            } finally {
                // The level is restored in finally so that a failing request cannot leave the
                // logger stuck at HEADERS for later, unmatched URLs.
                loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            }
        }
        // Requests that match no pattern, or that arrive while the level is not BODY, are logged
        // at whatever level is currently set.
        return loggingInterceptor.intercept(chain);
    }

}
