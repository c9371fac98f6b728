/*
 * Declares the ad log upload as a Retrofit form POST and builds the client that carries it. create
 * sets 6-second connect, read and write timeouts, a disk cache, connection retry and two
 * interceptors, then binds the interface to ApiHost.url or a fixed fallback host. Each call to
 * create builds a fresh client and Cache; repo_report holds a single instance through lazy.
 */
package com.eldatix.xyxtzc.http

import android.content.Context
import com.eldatix.xyxtzc.http.interceptor.AddParamsInterceptor
import com.eldatix.xyxtzc.http.interceptor.EncryInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdsApi {

    /**
     * desc: 广告日志上报
     */
    @FormUrlEncoded
    @POST("Stat/AdverLog")
    suspend fun reportAds(
        @Field("positionID") positionID: String?,
        @Field("placeID") placeID: Int,
        @Field("adverID") adverID: String?,
        @Field("sourceID") sourceID: Int,
        @Field("type") type: Int,
        @Field("adType") adType: Int,
        @Field("title") title: String?,
        @Field("desc") desc: String?,
        @Field("adSdkVer") adSdkVer: String?
    ): MaoBean

    companion object {
        private const val CONNECT_TIMEOUT = 6000L
        private const val READ_TIMEOUT = 6000L
        private const val WRITE_TIMEOUT = 6000L

        internal fun create(context: Context): AdsApi {
            // Its own folder: AgreementApi's client keeps its Cache in cacheDir/cache.
            val file = File(context.cacheDir, "ads_cache")
            // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache under cacheDir/ads_cache.
            val cache = Cache(file, 10 * 1024 * 1024.toLong())
            val client: OkHttpClient.Builder = OkHttpClient.Builder()
                    .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .cache(cache)
                    .retryOnConnectionFailure(true)
            // Application interceptors run in the order they are added, so EncryInterceptor sees
            // the request after AddParamsInterceptor has handled it.
            client.addInterceptor(AddParamsInterceptor())
            client.addInterceptor(EncryInterceptor())
            val builder: Retrofit.Builder = Retrofit.Builder()
            builder.client(client.build())
                    .baseUrl(ApiHost.url ?: "http://report.example/")
                    .addConverterFactory(GsonConverterFactory.create())
            return builder.build().create(AdsApi::class.java)
        }
    }
}
