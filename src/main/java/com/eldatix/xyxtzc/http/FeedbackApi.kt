/*
 * Declares the feedback endpoints as Retrofit suspend functions and builds their client. create()
 * sets 60-second timeouts, adds AddParamsInterceptor and then EncryInterceptor, and uses
 * ApiHost.url when it is non-null, falling back to a fixed base URL. Gson converts request bodies
 * and responses to and from JSON.
 */
package com.eldatix.xyxtzc.http

import com.eldatix.xyxtzc.http.interceptor.AddParamsInterceptor
import com.eldatix.xyxtzc.http.interceptor.EncryInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedbackApi {


    /**
     * The leading slash makes these paths resolve from the host root, dropping any path in the
     * base URL.
     */
    @POST("/userFeedback/add")
    suspend fun addFeedback(
        @Body feedbackReqData: FeedbackReqData
    ): FeedbackRespData

    /**
     * Paged list, with page and limit sent as query parameters.
     */
    @GET("/userFeedback/list")
    suspend fun feedbackList(
        @Query("page") page: Int, @Query("limit") limit: Int
    ): FeedbackListRespData

    /**
     * Returns Unit, so no response body is mapped to an object.
     */
    @GET("/userFeedback/read")
    suspend fun readFeedback()

    companion object {
        // The timeouts are in milliseconds: 60000 ms is 60 seconds.
        private const val CONNECT_TIMEOUT: Long = 60000L
        private const val READ_TIMEOUT: Long = 60000L
        private const val WRITE_TIMEOUT: Long = 60000L

        internal fun create(): FeedbackApi {
            val baseClientBuilder = OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
            val okHttpClient = addInterceptors(baseClientBuilder)
            val retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiHost.url ?: "https://feedback.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(FeedbackApi::class.java)
        }


        // OkHttp runs application interceptors in the order they are added, so
        // AddParamsInterceptor handles each request before EncryInterceptor.
        private fun addInterceptors(okHttpClient: OkHttpClient.Builder): OkHttpClient {
            okHttpClient.addInterceptor(AddParamsInterceptor())
            okHttpClient.addInterceptor(EncryInterceptor())
            return okHttpClient.build()
        }
    }
}
