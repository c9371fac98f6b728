/*
 * Declares a Retrofit service with one suspend GET that returns an AgreementBean, plus a factory
 * that builds its OkHttp client with a disk cache, equal timeouts and a parameter interceptor. The
 * lazy agreementApi value calls create once and keeps the service it returns.
 */
package com.eldatix.xyxtzc.http

import android.content.Context
import com.eldatix.xyxtzc.http.interceptor.AddParamsInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface AgreementApi {
    /**
     * Suspends until Gson has parsed the body into AgreementBean; a non-2xx status throws
     * HttpException instead of returning.
     */
    @GET("agreement/getAgreement")
    suspend fun agreement(): AgreementBean

    companion object {
        /**
         * 30 * 1000L gives 30,000 ms, and all three timeouts are passed with
         * TimeUnit.MILLISECONDS.
         */
        private const val CONNECT_TIMEOUT = 30 * 1000L//连接超时
        private const val READ_TIMEOUT = 30 * 1000L//读取超时
        private const val WRITE_TIMEOUT = 30 * 1000L//写入超时
        internal fun create(context: Context): AgreementApi {
            //数据缓存
            val sdCache = File(context.cacheDir, "cache")
            // 30 * 1024 * 1024 = 31,457,280 bytes; the L makes the product a Long, which Cache
            // takes as its size.
            val cacheSize = 30L * 1024 * 1024 // 30 MiB
            val cache = Cache(
                sdCache,
                cacheSize
            )
            val client =
                OkHttpClient
                    .Builder().readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .cache(cache)
                    .retryOnConnectionFailure(true)
            //添加公共参数拦截器
            client.addInterceptor(AddParamsInterceptor())

            // Uses the fixed host only when ApiHost.url is null; Retrofit rejects a base URL whose
            // path does not end in a slash.
            return Retrofit.Builder()
                .client(client.build())
                .baseUrl(ApiHost.url ?: "https://agreement.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AgreementApi::class.java)
        }
    }


}
