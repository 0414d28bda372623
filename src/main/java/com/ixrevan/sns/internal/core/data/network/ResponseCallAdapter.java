/*
 * Wraps each Retrofit call in a ConvertingCall that carries the injected converter and error
 * transformer. The stored type is what responseType reports to Retrofit as the type of the
 * response body.
 */
package com.ixrevan.sns.internal.core.data.network;

import com.ixrevan.sns.internal.core.common.ErrorTransformer;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class ResponseCallAdapter implements CallAdapter {
    public final Type type;
    public final Converter converter;
    public final ErrorTransformer errorTransformer;

    public ResponseCallAdapter(Type type, Converter converter, ErrorTransformer errorTransformer) {
        this.type = type;
        this.converter = converter;
        this.errorTransformer = errorTransformer;
    }


    @Override
    public Type responseType() {
        return type;
    }

    @Override
    public Call adapt(Call call) {
        // Each call gets its own ConvertingCall, while the converter and error transformer are
        // shared across all calls made through this adapter.
        return new ConvertingCall(call, converter, errorTransformer);
    }

}
