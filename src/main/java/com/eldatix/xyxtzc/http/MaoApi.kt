/*
 * Declares GET endpoints for the ad switch, common switches, base config values and feedback, and
 * builds their Retrofit client. create() uses 6-second timeouts and ApiHost.url, with a fixed
 * fallback base URL. It adds AddParamsInterceptor, preceded by a body-level logging interceptor
 * when openDebugMode is true.
 */
package com.eldatix.xyxtzc.http

import android.content.Context
import com.eldatix.xyxtzc.http.interceptor.AddParamsInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface MaoApi {

    /**
     * 获取广告配置
     */
    @GET("AdsSwitch/GetSwitch")
    suspend fun getAdsSwitch(@Query("adsCode") adsCode: String): AdConfig

    /**
     * These paths have no leading slash, so they resolve relative to the base URL's path, unlike
     * the paths in FeedbackApi.
     */
    @GET("AppKeeper/GetCommonSwitchList")
    suspend fun getCommonSwitch(@Query("name") name: String): CommonSwitchResult

    @GET("BaseConfig/GetBaseConfigValue")
    suspend fun getBaseConfigValue(
        @Query("configType") configType: String,
        @Query("configName") configName: String
    ): BaseConfigResult

    /**
     * The feedback text and email go into the URL as encoded query parameters, not into a request
     * body.
     */
    @GET("Feedback/SaveFeedBack")
    suspend fun feedback(
        @Query("contents") contents: String,
        @Query("email") email: String
    ): FeedbackResult

    companion object {
        /**
         * 6000 ms is 6 seconds, a tenth of the feedback client's timeouts.
         */
        private const val CONNECT_TIMEOUT: Long = 6000L
        private const val READ_TIMEOUT: Long = 6000L
        private const val WRITE_TIMEOUT: Long = 6000L

        /**
         * Read only inside create(), so it must be set before create() runs; clients that are
         * already built keep their interceptors.
         */
        var openDebugMode = false
        internal fun create(context: Context): MaoApi {
            val baseClientBuilder = OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)

            val okHttpClient = addInterceptors(baseClientBuilder)

            val retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiHost.url ?: "http://ads.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(MaoApi::class.java)
        }

        private fun addInterceptors(okHttpClient: OkHttpClient.Builder): OkHttpClient {
            if (openDebugMode) {
                val httpLoggingInterceptor = HttpLoggingInterceptor()
                // BODY level logs the headers and the full request and response bodies.
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                okHttpClient.addInterceptor(httpLoggingInterceptor)
            }
            okHttpClient.addInterceptor(AddParamsInterceptor())
            return okHttpClient.build()
        }
    }
}
