/*
 * Declares a Retrofit service with two suspend GET calls. One sends a timestamp, nonce, signature
 * and device identifiers and returns a UnionIdResult. The other sends a unionId with hardware and
 * display details and returns a BaseResult. The factory builds a fresh client on each call, with
 * 6-second timeouts and the same two interceptors as the channel client.
 */
package com.eldatix.xyxtzc.http

import com.eldatix.xyxtzc.http.bean.BaseResult
import com.eldatix.xyxtzc.http.bean.UnionIdResult
import com.eldatix.xyxtzc.http.interceptor.AddParamsInterceptor
import com.eldatix.xyxtzc.http.interceptor.EncryInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every value is passed as a String, so numbers such as sdkVersion or density must be formatted by
 * the caller before the call.
 */
interface DeviceApi {
    //uid
    @GET("device/uid")
    suspend fun getUnionId(
        @Query("timestamp") timestamp: String,
        @Query("nonce") nonce: String,
        @Query("appVersion") appVersion: String,
        @Query("imei") imei: String,
        @Query("oaid") oaid: String,
        @Query("androidId") androidId: String,
        @Query("channel") channel: String,
        @Query("signature") signature: String,
    ): UnionIdResult

    //设备信息
    @GET("device/system")
    suspend fun deviceInfo(
        @Query("unionId") unionId: String,
        @Query("coid") coid: String,
        @Query("ncoid") ncoid: String,
        @Query("timestamp") timestamp: String,
        @Query("nonce") nonce: String,
        @Query("appVersion") appVersion: String,
        @Query("signature") signature: String,
        @Query("channel") channel: String,
        @Query("manufacture") manufacture: String,
        @Query("brand") brand: String,
        @Query("deviceModel") deviceModel: String,
        @Query("sdkVersion") sdkVersion: String,
        @Query("systemVersion") systemVersion: String,
        @Query("density") density: String,
        @Query("resolution") resolution: String
    ): BaseResult

    /**
     * Each timeout is 6 * 1000L = 6,000 ms, matching ChannelApi.
     */
    companion object {
        private const val CONNECT_TIMEOUT = 6 * 1000L//连接超时
        private const val READ_TIMEOUT = 6 * 1000L//读取超时
        private const val WRITE_TIMEOUT = 6 * 1000L//写入超时
        /**
         * Needs no Context because there is no cache directory to place. Each OkHttpClient has its
         * own connection pool, so separate calls to create do not share connections.
         */
        internal fun create(): DeviceApi {


            // As in ChannelApi, interceptors run in the order added: AddParamsInterceptor sees the
            // request before EncryInterceptor.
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

            // Falls back to the fixed host when ApiHost.url is null; a non-2xx reply to either
            // call throws HttpException.
            return Retrofit.Builder()
                .client(client.build())
                .baseUrl(ApiHost.url ?: "https://device.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DeviceApi::class.java)
        }
    }
}
