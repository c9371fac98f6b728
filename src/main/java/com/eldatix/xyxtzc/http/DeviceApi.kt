package com.eldatix.xyxtzc.http

import HnfsRDyy.AluCUgXy_2
import com.eldatix.xyxtzc.http.bean.BaseResult
import com.eldatix.xyxtzc.http.bean.UnionIdResult
import com.eldatix.xyxtzc.http.interceptor.AddParamsInterceptor
import com.eldatix.xyxtzc.http.interceptor.EncryInterceptor
import jMNVcrWlAsYs.QgArIgO_2
import java.util.concurrent.TimeUnit
import lXvdDhdT.buZDQFxON_2
import lXvdDhdT.kujlhttyWd_2
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Every parameter is a non-null String, so numeric values such as timestamp, sdkVersion and
 * density must be converted by the caller.
 */
interface DeviceApi {
    //uid
    @kujlhttyWd_2("device/uid")
    suspend fun getUnionId1(
        @buZDQFxON_2("timestamp") timestamp: String,
        @buZDQFxON_2("nonce") nonce: String,
        @buZDQFxON_2("appVersion") appVersion: String,
        @buZDQFxON_2("imei") imei: String,
        @buZDQFxON_2("oaid") oaid: String,
        @buZDQFxON_2("androidId") androidId: String,
        @buZDQFxON_2("channel") channel: String,
        @buZDQFxON_2("signature") signature: String,
    ): UnionIdResult

    //设备信息
    @kujlhttyWd_2("device/system")
    suspend fun deviceInfo1(
        @buZDQFxON_2("unionId") unionId: String,
        @buZDQFxON_2("coid") coid: String,
        @buZDQFxON_2("ncoid") ncoid: String,
        @buZDQFxON_2("timestamp") timestamp: String,
        @buZDQFxON_2("nonce") nonce: String,
        @buZDQFxON_2("appVersion") appVersion: String,
        @buZDQFxON_2("signature") signature: String,
        @buZDQFxON_2("channel") channel: String,
        @buZDQFxON_2("manufacture") manufacture: String,
        @buZDQFxON_2("brand") brand: String,
        @buZDQFxON_2("deviceModel") deviceModel: String,
        @buZDQFxON_2("sdkVersion") sdkVersion: String,
        @buZDQFxON_2("systemVersion") systemVersion: String,
        @buZDQFxON_2("density") density: String,
        @buZDQFxON_2("resolution") resolution: String
    ): BaseResult

    companion object {
        /**
         * 6 * 1000L = 6,000 ms for connect, read and write alike.
         */
        private const val CONNECT_TIMEOUT = 6 * 1000L//连接超时
        private const val READ_TIMEOUT = 6 * 1000L//读取超时
        private const val WRITE_TIMEOUT = 6 * 1000L//写入超时
        /**
         * Unlike the other create functions, this one takes no Context; no disk cache is attached.
         */
        internal fun create(): DeviceApi {


            // AddParamsInterceptor is added first, so EncryInterceptor handles requests that
            // already carry the common parameters.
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

            // Each create() call builds a new OkHttpClient with its own connection pool, so
            // callers should keep and reuse the returned instance.
            return Retrofit.Builder()
                .client(client.build())
                .baseUrl("https://device.example/")
                .addConverterFactory(AluCUgXy_2.AOrXZQCX())
                .addCallAdapterFactory(QgArIgO_2())
                .build()
                .create(DeviceApi::class.java)
        }
    }
}
