/*
 * Converts a Retrofit response body into T after checking it against the BaseResult envelope. The
 * body is read once into a string, and Gson parses that string as BaseResult. When the envelope is
 * absent or reports success, the same text is decoded again as T through the adapter. A failed
 * envelope becomes an ApiException carrying its code and message. Text that cannot be parsed as
 * BaseResult is decoded straight as T. The body is closed on every path, including when an
 * exception is thrown.
 */
package com.norribex.core.http.gson;

import com.norribex.health.ai.network.ApiException;
import com.norribex.core.http.BaseResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Describe：ResponseBody转换为给定类型T的Converter
 */
public class GsonResponseBodyConverterEr<T> implements Converter<ResponseBody, T> {

    private static final Charset UTF_8 = StandardCharsets.UTF_8;

    private final Gson gson;
  private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverterEr(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
    public T convert(ResponseBody value) throws IOException {
        // The body stream can be read only once, so the text is kept here and parsed up to twice.
        String response = value.string();
        MediaType mediaType = value.contentType();
        BaseResult baseResult;
        try {
            // An empty body makes fromJson return null; it is then read directly as T,
            // so the adapter reports the empty input.
            baseResult = gson.fromJson(response, BaseResult.class);
            if (baseResult == null || baseResult.isSuccess()){
                // The charset comes from the Content-Type header when it names one, and is UTF-8
                // otherwise.
                Charset charset = mediaType != null ? mediaType.charset(UTF_8) : UTF_8;
                ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
                Reader reader = new InputStreamReader(inputStream, charset);
                JsonReader jsonReader = gson.newJsonReader(reader);
                return adapter.read(jsonReader);
            }else {
                // The numeric code is turned into a string, for example 401 becomes "401".
                throw new ApiException(String.valueOf(baseResult.getCode()), baseResult.getMsg());
            }
        } catch (JsonParseException e) {
            Charset charset = mediaType != null ? mediaType.charset(UTF_8) : UTF_8;
            ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
            Reader reader = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            return adapter.read(jsonReader);
        }finally {
            value.close();
        }
    }
}
