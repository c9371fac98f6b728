/*
 * Rewrites each request so its payload is replaced by the result of Love.e under one process-wide
 * key held in Holder.mAesKey. It replaces the response body with the result of Love.d2 under the
 * same key. Before the first request it loads the native library once and sets up the key through
 * initAesKey. A POST has its whole body replaced, and a GET has its encoded query replaced by the
 * URL-encoded result. Both get the x-r-a, x-c-i and x-n-i headers, with x-r-a carrying the key
 * after RsaUtils.encryptKey. A response is changed only when its status is 200 and it carries
 * x-r-a equal to 1; every other response passes through unchanged.
 */
package com.eldatix.xyxtzc.http.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.agg.common.love.Love;
import com.eldatix.xyxtzc.app.FzApp;

import device.info.DeviceInfo;
import deviceinfo.NativeLoadState;

import rsa.RsaUtils;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class EncryInterceptor implements Interceptor {
    private static final String TAG = "EncryInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response mResponse = null;

        try {
            Request request = chain.request();
            HttpUrl url = request.url();
            url.encodedPath();

            // Media type for the rebuilt response body; a POST overwrites it with its request
            // body's type, and any other method keeps this text/plain value.
            MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
            // Load the native library once
            synchronized (NativeLoadState.loaded){
                if(!NativeLoadState.loaded.get()){
                    Love.loadSo();
                    NativeLoadState.loaded.set(true);
                }
            }
            // Runs after the library load because initAesKey obtains the key through Love.g.
            initAesKey();
            Log.i(TAG, "encrypt start url = " + url.encodedPath());
            if (request.method().equals("POST")) {
                RequestBody mRequestBody = request.body();

                Buffer requestBuffer = new Buffer();
                // Reads the whole body as UTF-8 text; a POST with no body throws here and reaches
                // the caller as an IOException from the Throwable catch.
                mRequestBody.writeTo(requestBuffer);
                String params = requestBuffer.readUtf8();
                mediaType = mRequestBody.contentType();
                Log.d(TAG, "mediaType: " + mediaType);
                requestBuffer.close();
                Log.i(TAG, "EncryInterceptor POST the request method is post form ");
                Log.i(TAG, "EncryInterceptor POST url is " + url.encodedPath());
                // Integer.parseInt throws NumberFormatException if either DeviceInfo value is not
                // a whole number; the Throwable catch turns that into an IOException.
                String rsaAesKey = RsaUtils.encryptKey(Holder.mAesKey, Love.gr(FzApp.instance, Integer.parseInt(DeviceInfo.getSdkVersion()),Integer.parseInt(DeviceInfo.getPlatformType())));
                Log.i(TAG + " POST", "the key encrypt by rsa is " + rsaAesKey);
                /*用aes 秘钥加密*/
                String aesParams = Love.e(FzApp.instance, params, Holder.mAesKey);
                // Keeps the original content type, so a JSON request still declares JSON although
                // its body is now the Love.e result.
                RequestBody mBody = RequestBody.create(mediaType, aesParams);
                Log.i(TAG, "EncryInterceptor POST the params string encrypt by aes is " + aesParams);

                    // Content-Type and Content-Length are set from the new body so that they
                    // describe the replaced payload rather than the old one.
                    request = request.newBuilder().header("Content-Type", mBody.contentType()
                            .toString())
                            .header("Content-Length", String.valueOf(mBody.contentLength()))
                            .method(request.method(), mBody)
                            .header("x-r-a", rsaAesKey)
                            .header("x-c-i", DeviceInfo.getSdkVersion())
                            .header("x-n-i", DeviceInfo.getPlatformType()).build();
            } else if (request.method().equals("GET")) {
                Log.i(TAG, "EncryInterceptor the request method is get ");
                url = request.url();

                String scheme = url.scheme();
                String host = url.host();
                int port = url.port();
                String encodedPath = url.encodedPath();

                // encodedQuery is null when the URL has no query; TextUtils.isEmpty treats null
                // like an empty string, so such a URL takes the else branch.
                String query = url.encodedQuery();

                Log.i(TAG, "EncryInterceptor GET url is " + url.encodedPath());
                String rsaAesKey = RsaUtils.encryptKey(Holder.mAesKey, Love.gr(FzApp.instance, Integer.parseInt(DeviceInfo.getSdkVersion()), Integer.parseInt(DeviceInfo.getPlatformType())));
                Log.i(TAG, "EncryInterceptor GET the key encrypt by rsa is " + rsaAesKey);
                if (!TextUtils.isEmpty(query)) {
                    String encryptedQuery = Love.e(FzApp.instance, query, Holder.mAesKey);
                    // The result is URL-encoded as UTF-8 and becomes the whole query string, so
                    // the original name=value pairs no longer appear separately.
                    String newQuery = URLEncoder.encode(encryptedQuery, "utf-8");
                    Log.i(TAG + " GET", "the params string encrypt by aes is " + newQuery);

                    Log.i(TAG + " GET", "newrequest is " + url.encodedPath() + "?" + newQuery);
                    if (!TextUtils.isEmpty(String.valueOf(port))) {
                        request = request.newBuilder()
                                .header("x-r-a", rsaAesKey)
                                .header("x-c-i", DeviceInfo.getSdkVersion())
                                .header("x-n-i", DeviceInfo.getPlatformType())
                                .url(scheme + ":" + host + ":" + port + encodedPath + "?" + newQuery)
                                .build();
                    } else {
                        request = request.newBuilder()
                                .header("x-r-a", rsaAesKey)
                                .header("x-c-i", DeviceInfo.getSdkVersion())
                                .header("x-n-i", DeviceInfo.getPlatformType())
                                .url(scheme + ":" + host + encodedPath + "?" + newQuery)
                                .build();
                    }

                } else {
                    Log.i(TAG + " GET", "params string  is null ");

                    Log.i(TAG + " GET", "newrequest is " + url.toString());

                    if (!TextUtils.isEmpty(String.valueOf(port))) {
                        request = request.newBuilder()
                                .header("x-r-a", rsaAesKey)
                                .header("x-c-i", DeviceInfo.getSdkVersion())
                                .header("x-n-i", DeviceInfo.getPlatformType())
                                .url(scheme + ":" + host + ":" + port + encodedPath)
                                .build();
                    } else {
                        request = request.newBuilder()
                                .header("x-r-a", rsaAesKey)
                                .header("x-c-i", DeviceInfo.getSdkVersion())
                                .header("x-n-i", DeviceInfo.getPlatformType())
                                .url(scheme + ":" + host + encodedPath)
                                .build();

                    }

                }
            }
            Log.i(TAG, "url " + url.encodedPath() + " request end..\n\n\n");

            // The rewritten request is sent on; the rest of this method handles the response once
            // the chain returns.
            Response mResponseSource = chain.proceed(request);
            String respHeader = mResponseSource.header("x-r-a");
            Log.d(TAG, "EncryInterceptor respHeader: " + respHeader);
            // An "x-r-a: 1" header marks an encrypted response body
            if (mResponseSource.code() == 200) {
                if (respHeader != null && "1".equals(respHeader)) {
                    ResponseBody responseBody= mResponseSource.body();
                    // string() reads the whole body into memory and consumes it, so it cannot be
                    // read again; close then releases it.
                    String responseBodyStr = responseBody.string();
                    Log.i(TAG, url.encodedPath() + " response is " + responseBodyStr);
                    String decryptedBody = Love.d2(FzApp.instance, responseBodyStr, Holder.mAesKey);
                    Log.i(TAG, url.encodedPath() + " response decrypted");
                    responseBody.close();
                    // Uses the request-side mediaType, not the response's own Content-Type: the
                    // request body's type for a POST, text/plain for a GET.
                    ResponseBody mResponseBody = ResponseBody.create(mediaType, decryptedBody);
                    mResponse = mResponseSource.newBuilder().body(mResponseBody).build();
                } else {
                    //其他异常码
                    mResponse = mResponseSource;
                }
            } else {
                //其他异常码
                mResponse = mResponseSource;
            }
            return mResponse;
        } catch (IOException e) {
            // Network and body read errors are rethrown unchanged.
            e.printStackTrace();
            throw e;
        } catch (Throwable e) {
            // Any other failure, such as a NumberFormatException from parseInt, is wrapped in an
            // IOException, the only checked type intercept may throw.
            e.printStackTrace();
            throw new IOException(e);
        }
    }




    /**
     * Returns null until the first request has run initAesKey; unlike the method in
     * TryoutEncryInterceptor, it never creates the key itself.
     */
    public static String getAesKey() {
        return Holder.mAesKey;
    }

    /**
     * Holds one key shared by all instances and threads, which requests and responses both use.
     */
    public static class Holder {
        public static String mAesKey;
    }

    /**
     * The outer check skips the lock once a key exists; the inner check stops two threads that
     * both saw it empty from each creating a key.
     */
    public static void initAesKey() {
        if (TextUtils.isEmpty(Holder.mAesKey)) {
            synchronized (Holder.class) {
                if (TextUtils.isEmpty(Holder.mAesKey)) {
                    Holder.mAesKey = Love.g(FzApp.instance, "11");
                }
            }
        }
    }

}
