package app.network.callback;

import android.text.TextUtils;
import android.util.Base64;

import app.session.ServerClock;
import app.settings.ObfuscatedKeys;
import app.settings.SslSettings;
import app.text.StringDecoder;
import app.util.device.CommonUtils;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.api.SignatureUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

import okio.Buffer;

public class SignatureInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();

        if (!httpUrl.toString().contains(ObfuscatedKeys.primaryKey)) {
            return chain.proceed(request);
        }
        // sign
        String timeStamp = String.valueOf(ServerClock.currentSeconds());
        String nonce = UUID.randomUUID().toString();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        // The country falls back from the SIM country, to the default locale's country, to a
        // decoded default, so it is never empty.
        String code = CommonUtils.getSimCountry();
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        if (TextUtils.isEmpty(code)) {
            code = StringDecoder.decode("");
        }
        stringBuilder.append(code).append(StringDecoder.decode(""));
        String deviceType;
        try {
            // If the device check throws, a third decoded value is used.
            deviceType = CommonUtils.isRunnableDevice() ? StringDecoder.decode("") : StringDecoder.decode("");
        } catch (Throwable e) {
            e.printStackTrace();
            deviceType = StringDecoder.decode("");
        }
        stringBuilder.append(deviceType)
                .append(StringDecoder.decode("")).append(BaseApplication.get().getPackageName());


        // The whole string is lowercased, so the country code and package name appear in lower
        // case.
        String clientInfo = stringBuilder.toString().toLowerCase();

        // collect params from the query and the request body
        Map<String, String> params = new HashMap<>();
        HttpUrl httpUrl1 = request.url();
        int querySize = httpUrl1.querySize();

        for (int i = 0; i < querySize; i++) {
            String name = httpUrl1.queryParameterName(i);
            String value = httpUrl1.queryParameterValue(i);
            // Query fields go in first, so a body field with the same name replaces the query
            // value.
            params.put(name, value);
        }

        RequestBody requestBody = request.body();

        if (requestBody instanceof FormBody) {
            FormBody body = (FormBody) requestBody;
            int size = body.size();
            for (int i = 0; i < size; i++) {
                String name = body.name(i);
                String value = body.value(i);
                params.put(name, value);
            }
        } else if (requestBody instanceof MultipartBody) {
            MultipartBody multipartBody = (MultipartBody) requestBody;
            List<MultipartBody.Part> parts = multipartBody.parts();
            if (parts != null && !parts.isEmpty()) {
                int size = parts.size();
                for (int i = 0; i < size; i++) {
                    MultipartBody.Part part = parts.get(i);
                    if (part.headers() != null) {
                        // Reads the values of the part's first header; for parts made by
                        // addFormDataPart, that header is Content-Disposition. Cutting the first
                        // 17 characters and the last one leaves the field name: form-data;
                        // name="user" becomes user.
                        List<String> headerValues = part.headers().values(part.headers().name(0));
                        if (headerValues != null && !headerValues.isEmpty()) {
                            String headerValue = headerValues.get(0);
                            headerValue = headerValue.substring(17);
                            String key = headerValue.substring(0, headerValue.length() - 1);
                            RequestBody body = part.body();
                            Buffer buffer = new Buffer();
                            try {
                                // A failed write is only printed, and the value is read from the
                                // empty buffer.
                                body.writeTo(buffer);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            String value = buffer.readString(StandardCharsets.UTF_8);
                            params.put(key, value);
                        }
                    }
                }
            }
        }

        // A decoded placeholder pair keeps the payload non-empty when the request has no fields.
        if (params.isEmpty()) {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        StringBuilder sb = new StringBuilder();
        // Pairs follow HashMap order, which is unsorted. Keys and values are URL-encoded with the
        // platform default charset.
        for (String key : params.keySet()) {
            sb.append(URLEncoder.encode(key)).append(StringDecoder.decode(":")).append(URLEncoder.encode(params.get(key))).append(StringDecoder.decode(","));
        }
        if (sb.length() > 0) {
            // Drops the last character, which is the separator after the final pair.
            sb.deleteCharAt(sb.length() - 1);
        }
        String encodedFormParams = sb.toString();
        // encrypt the collected params
        String originalKey;
        try {
            // The AES key is the 16 characters starting at a decoded marker inside the
            // Base64-decoded setting. If the marker is missing, substring throws and the key
            // becomes empty; encrypt then returns its error message as the payload.
            String keyString = new String(Base64.decode(SslSettings.encodedKey, 0));
            int i1 = keyString.indexOf(StringDecoder.decode(""));
            originalKey = keyString.substring(i1, i1 + 16);
        } catch (Throwable e) {
            e.printStackTrace();
            originalKey = "";
        }
        String encryptedString = PayloadCipher.encrypt(originalKey, encodedFormParams);

        Map<String, String> signParams = new HashMap<>();
        signParams.put(StringDecoder.decode("t1"), timeStamp);
        signParams.put(StringDecoder.decode("t2"), nonce);
        signParams.put(StringDecoder.decode("t3"), clientInfo);
        signParams.put(StringDecoder.decode("t4"), encryptedString);

        // Sorting the keys makes the signed string independent of HashMap order. Each key is
        // followed by a decoded separator and then its value.
        TreeSet<String> keys = new TreeSet<>(signParams.keySet());
        StringBuilder signBuffer = new StringBuilder();
        for (String key : keys) {
            signBuffer.append(key).append(StringDecoder.decode(""));
            signBuffer.append(signParams.get(key));
        }

        String sign = SignatureUtil.getSign(signBuffer.toString());

        // rebuild HttpUrl
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // Clears every original query field; their values now travel only inside the encrypted
        // payload.
        builder.encodedQuery(null);
        builder.addQueryParameter(StringDecoder.decode("t1"), timeStamp)
                .addQueryParameter(StringDecoder.decode("t2"), nonce)
                .addQueryParameter(StringDecoder.decode("t3"), clientInfo)
                .addQueryParameter(StringDecoder.decode("t5"), sign);

        // rebuild Request
        Request.Builder requestBuilder = request.newBuilder();
        // For methods that need a body, such as POST, PUT or PATCH, the original body is replaced
        // by a one-field multipart form. requestBuilder.post also sets the method to POST.
        if (HttpMethod.requiresRequestBody(request.method())) {
            // send the encrypted data as a multipart body
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            multipartBuilder.addFormDataPart(StringDecoder.decode("t4"), encryptedString);
            requestBuilder.post(multipartBuilder.build());
        } else {
            // add encrypted data into query param
            builder.addQueryParameter(StringDecoder.decode("t4"), encryptedString);
        }

        requestBuilder.url(builder.build());
        return chain.proceed(requestBuilder.build());
    }
}
