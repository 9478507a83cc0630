/*
 * Builds the OkHttp clients and Retrofit instances that the network layer shares, once, on the
 * first getInstance call. client adds cookie handling. sslClient instead carries a client
 * certificate from a bundled key store. downloadClient skips request signing. All three bypass
 * system proxies and log full bodies. sslRetrofit and retrofit share one base URL and one set of
 * converters, but run over sslClient and client respectively; each has a cache map holding one
 * service proxy per interface.
 */
package app.network.callback;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.api.SignatureUtil;

import app.session.CookieInterceptor;
import app.session.CookieStore;
import app.settings.EncryptedStrings;
import app.settings.SslSettings;
import app.text.StringDecoder;

import app.settings.Endpoints;
import timber.log.Timber;

import java.io.InputStream;
import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClientManager {
    public static ClientManager instance = null;
    /**
     * Holds service proxies created from sslRetrofit, keyed by interface and filled lazily by
     * BaseApiRequest.
     */
    public Map<Class<?>, Object> sslServiceCache = new HashMap<>();
    /**
     * Holds the matching proxies for retrofit.
     */
    public Map<Class<?>, Object> serviceCache = new HashMap<>();
    public final OkHttpClient sslClient;
    public Retrofit sslRetrofit;
    public Retrofit retrofit;
    public final OkHttpClient client;
    public final OkHttpClient downloadClient;

    /**
     * Creates the singleton on first use, with no locking.
     */
    public static ClientManager getInstance() {
        if (instance == null) {
            instance = new ClientManager();
        }
        return instance;
    }

    public ClientManager() {
        // One logging interceptor is shared by all three clients. It logs through Timber at BODY
        // level, which includes headers and bodies.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor
                (message -> Timber.tag(StringDecoder.decode("")).d(message));
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Application interceptors run in the order they are added, so the logging interceptor,
        // added last, sees the request after signing and cookie handling.
        client = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                .addInterceptor(new ProxyBlockInterceptor())
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(new CookieInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .cookieJar(CookieStore.instance.cookieJar)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).build();

        // Kept as a builder so the certificate setup below can attach its socket factory before
        // build.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                .addInterceptor(new ProxyBlockInterceptor())
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        // client certificate from the bundled, gzip-compressed key store
        try {
            // The Base64 text is decoded and unzipped into a stream; any failure leaves the stream
            // null.
            InputStream inputStream = null;
            try {
                ByteString byteString = ByteString.decodeBase64(EncryptedStrings.encryptedPayload);
                Buffer buffer = new Buffer();
                buffer.write(byteString);
                inputStream = new GZIPInputStream(buffer.inputStream());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (inputStream == null) {
                // Thrown into the outer catch, which skips the certificate setup. sslClient then
                // uses the default TLS configuration.
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(""));
            // The store password comes from SignatureUtil.getSignKey(), while the key password
            // below comes from SslSettings. Both must match the bundled store.
            keyStore.load(inputStream, SignatureUtil.getSignKey().toCharArray());
            inputStream.close();

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, SslSettings.keyStorePassword.toCharArray());

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the platform's default trust anchors, so
            // server certificates are checked as usual.
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(""));
            sslContext.init(kmf.getKeyManagers(), new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();

            builder.sslSocketFactory(socketFactory, trustManager);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        sslClient = builder.build();
        sslRetrofit = new Retrofit.Builder()
                .baseUrl(Endpoints.apiBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(sslClient).build();
        // newBuilder keeps the base URL and factories and swaps only the client.
        retrofit = sslRetrofit.newBuilder().client(client).build();

        // Has no SignatureInterceptor, so its requests go out unsigned.
        downloadClient = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                .addInterceptor(new ProxyBlockInterceptor())
                .addInterceptor(new CookieInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).build();
    }
}
