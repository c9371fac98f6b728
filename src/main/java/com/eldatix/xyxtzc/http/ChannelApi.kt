/*
 * Declares a Retrofit service that sends device identifiers and the current channel as query
 * parameters and gets back a ChannelAndTimeResult. Its factory builds an OkHttp client with
 * 6-second timeouts, no disk cache and two interceptors. The lazy channelApi value keeps the
 * single instance it returns.
 */
package com.eldatix.xyxtzc.http

import android.content.Context
import com.eldatix.xyxtzc.http.interceptor.AddParamsInterceptor
import com.eldatix.xyxtzc.http.interceptor.EncryInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface ChannelApi {
    /**
     * Each argument becomes a query parameter named by its annotation, so an empty string is still
     * sent, as an empty value.
     */
    @GET("mobileInstallChannel/getChannelAndTime")
    suspend fun getChannelAndTime(
        @Query("coid") coid: String,
        @Query("ncoid") ncoid: String,
        @Query("oaid") oaid: String,
        @Query("currentChannel") currentChannel: String,
        @Query("imei") imei: String,
        @Query("androidId") androidId: String,
    ): ChannelAndTimeResult

    companion object {
        /**
         * 6 * 1000L is 6,000 ms, a fifth of the agreement client's timeouts.
         */
        private const val CONNECT_TIMEOUT = 6 * 1000L//连接超时
        private const val READ_TIMEOUT = 6 * 1000L//读取超时
        private const val WRITE_TIMEOUT = 6 * 1000L//写入超时
        /**
         * Builds a new client and service on each call, with no disk cache.
         */
        internal fun create(context: Context): ChannelApi {


            // OkHttp runs application interceptors in the order added, so AddParamsInterceptor
            // handles the outgoing request before EncryInterceptor, and the response passes back
            // through EncryInterceptor first.
            val client =
                OkHttpClient
                    .Builder().readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
            //添加公共参数拦截器
            client.addInterceptor(AddParamsInterceptor())
            //添加加密解密器
            client.addInterceptor(EncryInterceptor())

            // Uses the same null fallback for the base URL as the other factories, with its own
            // fixed host.
            return Retrofit.Builder()
                .client(client.build())
                .baseUrl(ApiHost.url ?: "https://channel.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ChannelApi::class.java)
        }
    }
}
