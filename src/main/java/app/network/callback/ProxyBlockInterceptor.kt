package app.network.callback

import android.text.TextUtils
import app.text.StringDecoder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class ProxyBlockInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val proxyHost = android.net.Proxy.getDefaultHost()
        val proxyPort = android.net.Proxy.getDefaultPort().toString()
        val port = proxyPort.toInt()
        val proxyHostHttps = proxyHost
        val https: Int = port
        //有代理
        var response: Response
        val request = chain.request()
        response = if ((!TextUtils.isEmpty(proxyHost) && port > 0) || (!TextUtils.isEmpty(
                proxyHostHttps
            ) && https > 0)
        ) {
            Response.Builder().protocol(Protocol.HTTP_1_1)
                .code(400)
                .request(request)
                .message("")
                .body(
                    ResponseBody.create(
                        MediaType.parse(StringDecoder.decode("")), ""
                    )
                )
                .build()
        } else {
            chain.proceed(request)
        }
        return response
    }

    companion object
}
