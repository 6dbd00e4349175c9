package gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import reflect.TypeHolder;
import rest.BodyConverter;
import rest.RestClient;

/**
 * Creates request and response converters from one Gson instance, so its registered adapters apply
 * in both directions.
 */
public final class GsonConverterFactory extends BodyConverter.Factory {


    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }


    @Override public final BodyConverter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient retrofit) {
        // The adapter is looked up once here and reused by the converter for every call of this
        // type.
        TypeHolder<?> typeToken = new TypeHolder<>(type);
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override public final BodyConverter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, RestClient retrofit) {
        TypeHolder<?> typeToken = new TypeHolder<>(type);
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
