/*
 * Turns a Retrofit response body into a T with a Gson type adapter. convert reads the body into a
 * string and swaps an empty body for a fixed error JSON with code 400 and null data. It then
 * parses the text through a JsonReader built by newJsonReader, which decodes with the body's
 * charset or UTF-8.
 */
package com.brilano.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.brilano.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final String TOKEN_INVITE = "10000";
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reads the whole body once, so an empty one can be told apart before parsing.
        String response = value.string();

        MediaType mediaType = value.contentType();

        // Fallback reply parsed in place of an empty body, so the adapter receives a JSON object
        // rather than empty input; errors from that parse are not wrapped.
        String errorData = "{\"code\":400,\"data\":null,\"msg\":\"数据返回异常\"}";

        if (StringUtils.isEmpty(response)) {
            JsonReader jsonReader = newJsonReader(mediaType, errorData);
            return adapter.read(jsonReader);
        }

        JsonReader jsonReader = newJsonReader(mediaType, response);
        try {
            return adapter.read(jsonReader);
        } catch (Exception e) {
            e.printStackTrace();
            // Unparseable body: the call fails, as any other unreadable reply does
            throw new IOException(e);
        } finally {
            // Closes the body whether adapter.read returns or throws.
            value.close();
        }
    }

    private JsonReader newJsonReader(MediaType mediaType, String allJson) {
        // Uses the body's declared charset, or UTF-8 when there is no content type or it names
        // none, both to encode the text and to read it back.
        Charset charset = mediaType != null ? mediaType.charset(UTF_8) : UTF_8;
        InputStream inputStream = new ByteArrayInputStream(allJson.getBytes(charset));
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
        return gson.newJsonReader(inputStreamReader);
    }
}
