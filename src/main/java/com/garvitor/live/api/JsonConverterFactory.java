/*
 * Converts every Retrofit response body into the requested type with Gson, after first looking at
 * a top-level "status" field. convert reads the whole body as text and logs it. It parses the text
 * into a throwaway JSONObject to read the status, and may post an EventBus event. It then feeds
 * the same text to the Gson adapter that responseBodyConverter chose for the call's return type.
 */
package com.garvitor.live.api;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.garvitor.live.utils.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Created per call by responseBodyConverter. The Gson instance only builds the JsonReader, and
     * the adapter does the decoding.
     */
    public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;
        private final Gson gson;

        public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        private Reader toReader(String str) {
            return new StringReader(str);
        }

        @Override // retrofit2.Converter
        public T convert(ResponseBody responseBody) throws IOException {
            // string() reads the entire body and consumes it, so the text is kept here and reused
            // below instead of being read twice.
            String string = responseBody.string();
            LogUtils.log("原始字符串 convert:", string);
            try {
                // Android's org.json getString turns a numeric status into text, so "status":10002
                // and "status":"10002" compare alike. A body that is not a JSON object, or that
                // has no status, throws JSONException.
                String status = new JSONObject(string).getString("status");
                // Status 10002 triggers the one-line dialog event.
                if (TextUtils.equals("10002", status)) {
                    EventBus.getDefault().post("EVENT_SHOW_ONE_LINE_DIALOG");
                } else {
                    TextUtils.equals("10007", status);
                }
            } catch (JSONException e) {
                // A failed status lookup is only printed, and decoding still goes ahead, so arrays
                // and status-free bodies are still converted.
                e.printStackTrace();
            }
            Reader reader = toReader(string);
            JsonReader newJsonReader = this.gson.newJsonReader(reader);
            try {
                // Gson decoding errors propagate out of convert, and the finally block still
                // closes both readers.
                return this.adapter.read(newJsonReader);
            } finally {
                reader.close();
                newJsonReader.close();
            }
        }
    }

    private JsonConverterFactory(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    public static JsonConverterFactory createDefault() {
        return create(new Gson());
    }

    @Override // retrofit2.Converter.Factory
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This method never returns null, so any converter factory added after this one is never
        // consulted for response bodies.
        return new JsonResponseBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }
}
