/*
 * Adds a token header to requests whose URL passes the StringsKt.c0 check against the SDK ID
 * resource path. The token is read from the injected repository's current state on every request,
 * so a token stored later is picked up without rebuilding the client.
 */
package com.ixrevan.sns.internal.core.data.network.interceptor;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.ixrevan.sns.internal.features.data.repository.sumsubid.SumsubIdRepository;

public final class AuthTokenInterceptor implements Interceptor {
    public final SumsubIdRepository sumsubIdRepository;

    public AuthTokenInterceptor(SumsubIdRepository sumsubIdRepository) {
        this.sumsubIdRepository = sumsubIdRepository;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The URL is tested on the incoming request before the builder is built, so requests that
        // fail the check go out unchanged.
        if (StringsKt.c0(chain.request().url().toString(), "resources/snsId/sdk", false, 2, null)) {
            String token = sumsubIdRepository.getState().getToken();
            // A missing token is not an error: the request still proceeds, just without the token
            // header.
            if (token != null) {
                builder.a("X-Sumsub-Id-Token", token);
            }
        }
        return chain.proceed(builder.build());
    }

}
