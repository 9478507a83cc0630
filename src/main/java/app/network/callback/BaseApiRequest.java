/*
 * Runs HTTP calls through a shared BaseService proxy and hands the parsed results to a
 * ResultCallback on the Android main thread. The constructor picks one of the two client and
 * Retrofit pairs held by the ClientManager singleton. get and post build the Retrofit call.
 * enqueue executes that call on an IO thread, converts the body with Gson, and delivers either
 * onSuccess or onFinish. Every subscription lands in the disposables set, so disposing that set
 * stops later callbacks. Subclasses switch on envelope parsing by returning a non-null value from
 * getBaseConfig.
 */
package app.network.callback;

import app.text.StringDecoder;
import app.util.device.CommonUtils;
import app.util.json.JsonConverter;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.api.BaseService;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.BaseSocialApiBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class BaseApiRequest {

    /**
     * Shared by every instance; enqueue uses it to turn response text into the callback's type.
     */
    public static JsonConverter gson = new JsonConverter();
    public final OkHttpClient httpClient;
    public BaseService service;
    /**
     * Holds every subscription made by enqueue. Once this set is disposed, late results are
     * filtered out and any new additions are disposed at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * true selects ClientManager's sslClient and sslRetrofit; false selects its plain client and
     * retrofit. The BaseService proxy is created once for each pair and is then reused from that
     * pair's cache map.
     */
    public BaseApiRequest(boolean usePrimaryDomain) {
        if (usePrimaryDomain) {
            httpClient = ClientManager.getInstance().sslClient;
            ClientManager clientManager = ClientManager.getInstance();
            Object cache = clientManager.sslServiceCache.get(BaseService.class);
            if (cache == null) {
                cache = clientManager.sslRetrofit.create(BaseService.class);
                clientManager.sslServiceCache.put(BaseService.class, cache);
            }
            service = (BaseService) cache;
        } else {
            httpClient = ClientManager.getInstance().client;
            ClientManager clientManager = ClientManager.getInstance();
            Object cache = clientManager.serviceCache.get(BaseService.class);
            if (cache == null) {
                cache = clientManager.retrofit.create(BaseService.class);
                clientManager.serviceCache.put(BaseService.class, cache);
            }
            service = (BaseService) cache;
        }
    }

    /**
     * Null maps become empty maps, so the service method never receives null. The call itself runs
     * later, in enqueue.
     */
    public <T> void get(String url, Map<String, String> queryParams, Map<String, String> headers, ResultCallback<T> callback) {
        if (queryParams == null) {
            queryParams = Collections.emptyMap();
        }
        if (headers == null) {
            headers = Collections.emptyMap();
        }

        enqueue(service.get(headers, url, queryParams), callback);
    }

    /**
     * Sends params as multipart form fields with no extra headers. A null map yields an empty
     * multipart body, not a missing body.
     */
    public <T> void post(String url, final Map<String, String> params, ResultCallback<T> callback) {
        Map<String, String> headers = Collections.emptyMap();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        MultipartBody body;
        if (params == null) {
            body = builder.build();
        } else {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
            body = builder.build();
        }
        enqueue(service.post(headers, url, body), callback);
    }

    /**
     * Executes the call synchronously on an IO scheduler thread. Back on the main thread, it calls
     * onSuccess with the parsed data only when the status is 2xx, a body exists and a callback is
     * given. Every other outcome ends in onFinish. A result that arrives after disposables is
     * disposed is dropped by the filter, so neither callback runs.
     */
    public final <T> void enqueue(final retrofit2.Call<ResponseBody> call, final ResultCallback<T> callback) {
        Disposable subscribe = Observable.fromCallable((Callable<ResponseHolder<T>>) () -> {
            retrofit2.Response<ResponseBody> response = call.execute();
            ResponseBody body = response.body();
            ResponseHolder<T> result = new ResponseHolder<>();
            // For a non-2xx response, success stays false and the body is never read.
            boolean isSuccess = result.success = response.isSuccessful();
            if (body == null) {
                result.success = false;
            } else if (isSuccess) {
                String responseData = body.string();
                if (callback != null) {
                    // The Gson target type comes from CommonUtils.getSupertypeArgument, applied to
                    // the callback's runtime class and ResultCallback.
                    Type genericType = CommonUtils.getSupertypeArgument(callback.getClass(), ResultCallback.class, 0);
                    T data = null;
                    // Envelope mode: the body must be a JSON object. Its status (default 200),
                    // message and payload fields are read by decoded keys, and only the payload is
                    // converted to T.
                    if (getBaseConfig() != null) {
                        JSONObject jsonObject = new JSONObject(responseData);
                        int status = jsonObject.optInt(StringDecoder.decode("EBxXVQ=="), 200);
                        String message = jsonObject.optString(StringDecoder.decode("HhZAQxMABA=="), StringDecoder.decode("HBg="));
                        Object object = jsonObject.opt(StringDecoder.decode("FxJHUQ=="));
                        // A missing payload is parsed from a decoded fallback string instead, so T
                        // is still produced.
                        if (object == null) {
                            data = (T) gson.fromJson(StringDecoder.decode("CA4="), genericType);
                        } else {
                            data = (T) gson.fromJson(object.toString(), genericType);
                        }
                        // The envelope's status and message are copied onto BaseSocialApiBean
                        // results, so callers see them next to the payload.
                        if (data instanceof BaseSocialApiBean) {
                            BaseSocialApiBean baseBean = (BaseSocialApiBean) data;
                            baseBean.code = status;
                            baseBean.message = message;
                        }
                    } else {
                        // Without a base config, the whole body text is converted to T.
                        data = (T) gson.fromJson(responseData, genericType);
                    }
                    result.data = data;
                } else {
                    result.success = false;
                }
            }
            return result;
        }).filter(resp -> !disposables.isDisposed())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseHolder<T>>() {
                    @Override
                    public void accept(ResponseHolder<T> resp) throws Exception {
                        if (resp.success) {
                            if (callback != null) {
                                callback.onSuccess(resp.data);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFinish();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Receives exceptions from execute, body reading and JSON parsing. The
                    // callback only learns that the call ended, not why.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }
                });

        // CompositeDisposable.add disposes the subscription immediately if the set is already
        // disposed.
        disposables.add(subscribe);
    }

    /**
     * Blocks the calling thread and skips Retrofit, returning the raw OkHttp Response, which the
     * caller must close. Unlike queryParams, headers must be non-null, because Headers.of receives
     * the map directly.
     */
    public Response executeGet(String url, Map<String, String> queryParams, Map<String, String> headers) throws IOException {
        HttpUrl.Builder httpURLBuilder = HttpUrl.get(url).newBuilder();
        if (queryParams != null) {
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                httpURLBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(httpURLBuilder.build())
                .get().headers(Headers.of(headers)).build();
        return httpClient.newCall(request).execute();
    }


    /**
     * Carries the outcome from the IO thread to the main-thread consumer. data stays null whenever
     * success is false.
     */
    public static class ResponseHolder<T> {
        public T data;
        public boolean success;
    }

    /**
     * Ties other subscriptions to the same lifetime. A subscription added after disposal is
     * disposed at once, and null is ignored.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (disposables.isDisposed()) {
            disposable.dispose();
        } else {
            disposables.add(disposable);
        }
    }

    /**
     * Returning null keeps enqueue in plain mode; any non-null value switches on envelope parsing.
     */
    public Marker getBaseConfig() {
        return null;
    }
}
