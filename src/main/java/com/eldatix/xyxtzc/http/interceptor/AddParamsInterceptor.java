/*
 * Adds a common set of client fields to each outgoing OkHttp request before passing it down the
 * chain. A POST with a form body gets the fields appended to that body. A JSON POST gets them
 * merged into its JSON object and, for most URLs, repeated in the query string. A multipart POST
 * and every non-POST request get them as query parameters. Any other POST body is parsed as a JSON
 * object, and its fields are copied into the query string along with the common ones. Each call
 * makes one tid and a sign from it, and the two addSpecailParam overloads add device fields for a
 * few URL paths only while DeviceInfo reports no union id.
 */
package com.eldatix.xyxtzc.http.interceptor;

import app.info.AppInfoHelper;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.eldatix.xyxtzc.app.FzApp;
import com.eldatix.activity.ext.CoroutineUtils;

import oaid.ActiveFromStore;

import device.info.DeviceInfo;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Keeps no state between calls; every device and app value is read fresh from DeviceInfo and
 * AppInfoHelper on each intercept.
 */
public class AddParamsInterceptor implements Interceptor {
    private final static String TAG = "AddParamsInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A POST with a form body is handled first and returns early; every other request falls
        // through to the general code below, which repeats its own POST check.
        if (request.method().equals("POST")) {
            if (request.body() instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();
                // Copies each existing pair in its already encoded form, so nothing is encoded
                // twice; the common fields are appended after, so a key the caller already set
                // appears twice in the body.
                for (int i = 0; i < formBody.size(); i++) {
                    bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));

                }
                // One tid per request, with the sign computed from it, so the _tid/tid and
                // _sign/sign pairs carry matching values.
                String tid = CoroutineUtils.createUuidTimestamp();
                String sign = CoroutineUtils.signLowerCase(tid);
                String unionId = DeviceInfo.getUnionId();
                // Device fields for a few paths are added before the common fields; this adds
                // nothing once a union id exists.
                addSpecailParam(request.url().toString(), bodyBuilder);
                // addEncoded takes each value as already form-encoded and does not escape it,
                // unlike FormBody.Builder.add.
                bodyBuilder.addEncoded("coid", DeviceInfo.getSdkVersion())
                        .addEncoded("ncoid", DeviceInfo.getPlatformType())
                        .addEncoded("channel", DeviceInfo.getChannel())
                        .addEncoded("FirstLinkTime", AppInfoHelper.getFirstLinkTime())
                        .addEncoded("verCode", AppInfoHelper.getVersionCode(FzApp.instance) + "")
                        .addEncoded("verName", AppInfoHelper.getVersionName(FzApp.instance) + "")
                        .addEncoded("installChannel", DeviceInfo.getInstallChannel())
                        .addEncoded("union_id", TextUtils.isEmpty(unionId) ? "" : unionId)
                        .addEncoded("unionId", TextUtils.isEmpty(unionId) ? "" : unionId)
                        .addEncoded("_tid", tid)
                        .addEncoded("tid", tid)
                        .addEncoded("_sign", sign)
                        .addEncoded("sign", sign);

                FormBody newBody = bodyBuilder.build();
                // Only the body is replaced; the URL and headers come from the original request.
                Request newRequest = request.newBuilder().post(newBody).build();

                return chain.proceed(newRequest);
            }
        }

        // Set by whichever POST branch below builds the rewritten request.
        Request newRequest = null;
        // Shared by every branch below, so the JSON body, the query parameters and newUrl all
        // carry this same tid.
        String tid = CoroutineUtils.createUuidTimestamp();
        String sign = CoroutineUtils.signLowerCase(tid);

        Request.Builder requestBuilder;

        if (request.method().equals("POST")) {
            requestBuilder = request.newBuilder();
            // Starts from the original URL and collects query parameters for the multipart and
            // fallback branches; the JSON branch sends newUrl instead.
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            String url = request.url().toString();
            String newUrl = url + (url.contains("?") ? "&" : "?") + "union_id=" + DeviceInfo.getUnionId() + "&coid=" + DeviceInfo
                        .getSdkVersion() + "&ncoid="
                        + DeviceInfo.getPlatformType() + "&unionId=" +
                        DeviceInfo.getUnionId() + "&channel=" +
                        DeviceInfo.getChannel() + "&installChannel=" +
                        DeviceInfo.getInstallChannel() + "&firstLinkTime=" +
                        AppInfoHelper.getFirstLinkTime() + "&verName=" + AppInfoHelper
                        .getVersionName(FzApp.instance) + "&tid=" + tid + "&sign=" + CoroutineUtils.signLowerCase(tid) +
                        "&verCode=" + AppInfoHelper.getVersionCode(FzApp.instance);
            Log.d(TAG, "intercept url: " + url + " newUrl: " + newUrl);
            addSpecailParam(url, urlBuilder);
            RequestBody requestBody = request.body();
            // String.valueOf turns a missing content type into the text "null", which matches
            // neither check below and so falls to the last branch.
            String mediaTypeStr = String.valueOf(requestBody.contentType());
            Log.d(TAG, "mediaTypeStr: " + mediaTypeStr);
            if (mediaTypeStr.contains("application/json")) {
                try {
                    Buffer requestBuffer = new Buffer();
                    // Copies the whole body into a buffer so it can be read as text; in this
                    // branch a new body replaces the old one afterwards.
                    requestBody.writeTo(requestBuffer);
                    String body = requestBuffer.readUtf8();
                    requestBuffer.close();
                    // An empty body skips the rewrite and leaves newRequest null.
                    if (!TextUtils.isEmpty(body)) {
                        Log.d(TAG, "请求参数-----: " + body.length());
                        // Whole numbers are read as Long and others as Double, so a field sent as 1
                        // goes out as 1 again. A top-level array or primitive throws here and is
                        // caught below.
                        HashMap<String, Object> sourceBodyMap = new GsonBuilder()
                                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(body
                                , new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                        // A non-empty object is updated in place and an empty one gets a new map;
                        // either way the common fields are put next and replace any caller field
                        // with the same key.
                        HashMap<String, Object> targetBodyMap;
                        if (sourceBodyMap.keySet().size() > 0) {
                          targetBodyMap = sourceBodyMap;
                        }else {
                            targetBodyMap = new HashMap<>();
                            }
                            targetBodyMap.put("coid",DeviceInfo.getSdkVersion());
                            targetBodyMap.put("ncoid",DeviceInfo.getPlatformType());
                            targetBodyMap.put("verName",AppInfoHelper.getVersionName(FzApp.instance)+"");
                            targetBodyMap.put("verCode",AppInfoHelper.getVersionCode(FzApp.instance)+"");
                            targetBodyMap.put("installChannel",DeviceInfo.getInstallChannel());
                             String unionId = DeviceInfo.getUnionId();
                            targetBodyMap.put("union_id",TextUtils.isEmpty(unionId)?"":unionId);
                            targetBodyMap.put("unionId",TextUtils.isEmpty(unionId)?"":unionId);
                            targetBodyMap.put("FirstLinkTime", AppInfoHelper.getFirstLinkTime());
                            targetBodyMap.put("_tid",tid);
                            targetBodyMap.put("tid",tid);
                            targetBodyMap.put("channel", DeviceInfo.getChannel());
                            targetBodyMap.put("_sign",sign);
                            targetBodyMap.put("sign",sign);
                        // A plain Gson writes the Long values back as whole numbers, so {"page":1}
                        // goes out with "page":1 plus the common keys.
                        String jsonStr = new Gson().toJson(targetBodyMap);
                        Log.d(TAG, "jsonStr: " + jsonStr.length());
                        // The new body always declares JSON in UTF-8, whatever charset the
                        // original content type named.
                        RequestBody newBody = RequestBody.create(MediaType.parse
                                ("application/json; charset=utf-8"),
                                jsonStr);
                        // URLs containing biddingReport/report keep their original URL; all others
                        // go to newUrl, which repeats the common fields in the query string.
                        if(url.contains("biddingReport/report")){
                            newRequest = requestBuilder.url(url).post(newBody).build();
                        }else {
                            newRequest = requestBuilder.url(newUrl).post(newBody).build();
                        }
                    }
                } catch (Exception e) {
                    // A parse or write failure is only logged; newRequest stays null and the
                    // original request is sent.
                    Log.d(TAG, "intercept message: " + e.getMessage());
                    e.printStackTrace();
                }
            }else if (mediaTypeStr.contains("multipart/form-data")) {
                // Multipart bodies are neither read nor rebuilt; the common fields go only into
                // the query string and the body passes through unchanged.
                urlBuilder.addQueryParameter("coid", DeviceInfo.getSdkVersion());
                urlBuilder.addQueryParameter("ncoid", DeviceInfo.getPlatformType());
                urlBuilder.addQueryParameter("verName", AppInfoHelper.getVersionName(FzApp
                        .instance) + "");
                urlBuilder.addQueryParameter("verCode", AppInfoHelper.getVersionCode(FzApp
                .instance)+ "");
                urlBuilder.addQueryParameter("installChannel", DeviceInfo.getInstallChannel());

                String unionId = DeviceInfo.getUnionId();
                urlBuilder.addQueryParameter("union_id", TextUtils.isEmpty(unionId) ? "" : unionId);
                urlBuilder.addQueryParameter("unionId", TextUtils.isEmpty(unionId) ? "" : unionId);
                urlBuilder.addQueryParameter("FirstLinkTime", AppInfoHelper.getFirstLinkTime());

                urlBuilder.addQueryParameter("_tid", tid);
                urlBuilder.addQueryParameter("tid", tid);
                urlBuilder.addQueryParameter("channel", DeviceInfo.getChannel());
                urlBuilder.addQueryParameter("_sign", sign);
                urlBuilder.addQueryParameter("sign", sign);
                // requestBuilder still holds the original body, so only the URL changes.
                newRequest = requestBuilder
                        .url(urlBuilder.build())
                        .build();
            } else {
                // Any other content type, including a missing one, is read as though the body were
                // a JSON object.
                try {
                    Buffer requestBuffer = new Buffer();
                    requestBody.writeTo(requestBuffer);
                    String body = requestBuffer.readUtf8();
                    requestBuffer.close();
                    if (!TextUtils.isEmpty(body)) {
                        Log.d(TAG, "请求参数-----: "+body);
                        // A body that is not a JSON object, such as form text a=1, fails here; the
                        // catch skips only the copy of body fields, and the common fields are
                        // still added below.
                        HashMap<String, Object> sourceBodyMap = new GsonBuilder()
                                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(body, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        if (sourceBodyMap.keySet().size() > 0) {
                            // Move the body's fields into the query string
                            for (String key : sourceBodyMap.keySet()) {
                                // Values are turned into text with toString. A number 5 stays
                                // "5", a null field is left out, and a nested object prints in Map
                                // form, such as "{a=1}".
                                if (sourceBodyMap.get(key) == null) continue;
                                Log.d(TAG, "addSpecailParam key: " + key + " value: " + sourceBodyMap.get(key).toString());
                                urlBuilder.addQueryParameter(key, sourceBodyMap.get(key).toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // addQueryParameter appends rather than replaces, so a key present in both the
                // body and this list appears twice in the query.
                urlBuilder.addQueryParameter("coid", DeviceInfo.getSdkVersion());
                urlBuilder.addQueryParameter("ncoid", DeviceInfo.getPlatformType());
                urlBuilder.addQueryParameter("verName", AppInfoHelper.getVersionName(FzApp
                        .instance) + "");
                urlBuilder.addQueryParameter("verCode", AppInfoHelper.getVersionCode(FzApp
                        .instance)+ "");
                urlBuilder.addQueryParameter("installChannel", DeviceInfo.getInstallChannel());

                String unionId = DeviceInfo.getUnionId();
                urlBuilder.addQueryParameter("union_id", TextUtils.isEmpty(unionId) ? "" : unionId);
                urlBuilder.addQueryParameter("unionId", TextUtils.isEmpty(unionId) ? "" : unionId);
                urlBuilder.addQueryParameter("FirstLinkTime", AppInfoHelper.getFirstLinkTime());

                urlBuilder.addQueryParameter("_tid", tid);
                urlBuilder.addQueryParameter("tid", tid);
                urlBuilder.addQueryParameter("channel", DeviceInfo.getChannel());
                urlBuilder.addQueryParameter("_sign", sign);
                urlBuilder.addQueryParameter("sign", sign);

                // The body is left as it was; its fields now also appear in the URL.
                newRequest = requestBuilder
                        .url(urlBuilder.build())
                        .build();
            }
            // A JSON body that is empty or not an object leaves newRequest unset; it goes as given.
            return chain.proceed(newRequest != null ? newRequest : request);
        } else {
            // Every non-POST method, GET included, takes this branch.
            requestBuilder = request.newBuilder();
            HttpUrl.Builder urlBuilder = request.url().newBuilder();

            addSpecailParam(request.url().toString(), urlBuilder);

            String unionId = DeviceInfo.getUnionId();
            // URLs containing device/uid get coid, ncoid and both union id keys but no channel;
            // device/system URLs get none of these and only the fields added after this block.
            if (request.url().toString().contains("device/uid")) {
                urlBuilder.addQueryParameter("coid", DeviceInfo.getSdkVersion());
                urlBuilder.addQueryParameter("ncoid", DeviceInfo.getPlatformType());
                urlBuilder.addQueryParameter("union_id", TextUtils.isEmpty(unionId) ? "" : unionId);
                urlBuilder.addQueryParameter("unionId", TextUtils.isEmpty(unionId) ? "" : unionId);
            } else if (request.url().toString().contains("device/system")) {
            } else {
                urlBuilder.addQueryParameter("coid", DeviceInfo.getSdkVersion());
                urlBuilder.addQueryParameter("ncoid", DeviceInfo.getPlatformType());
                urlBuilder.addQueryParameter("channel", DeviceInfo.getChannel());
                urlBuilder.addQueryParameter("union_id", TextUtils.isEmpty(unionId) ? "" : unionId);
                urlBuilder.addQueryParameter("unionId", TextUtils.isEmpty(unionId) ? "" : unionId);
            }

            // These fields and the tid and sign pairs go on every non-POST request, whichever path
            // it matched above.
            urlBuilder.addQueryParameter("verName", AppInfoHelper.getVersionName(FzApp
                    .instance) + "");
            urlBuilder.addQueryParameter("verCode", AppInfoHelper.getVersionCode(FzApp
                    .instance)+ "");
            urlBuilder.addQueryParameter("installChannel", DeviceInfo.getInstallChannel());

            urlBuilder.addQueryParameter("FirstLinkTime", AppInfoHelper.getFirstLinkTime());

            urlBuilder.addQueryParameter("_tid", tid);
            urlBuilder.addQueryParameter("tid", tid);
            urlBuilder.addQueryParameter("_sign", sign);
            urlBuilder.addQueryParameter("sign", sign);

            newRequest = requestBuilder
                    .url(urlBuilder.build())
                    .build();
        }
        requestBuilder.build();

        // Only the non-POST branch reaches here, and it always sets newRequest, since every POST
        // path has already returned.
        return chain.proceed(newRequest);
    }

    // Device details are only attached while no union id has been assigned yet
    private void addSpecailParam(String url, FormBody.Builder bodyBuilder) {
        if (!TextUtils.isEmpty(DeviceInfo.getUnionId())) {
            return;
        }
        // Matches by substring anywhere in the full URL string, query included; the two stat paths
        // get the full device set, the two switch paths get only manufacture, and any other URL
        // gets nothing.
        if (url.contains("/Stat/AdverLog") || url.contains("/active/deviceinfo")) {
            // resolution joins width and height with *, for example 1080*2400; sdk_ver is the
            // platform API level from Build.
            bodyBuilder.addEncoded("imei", DeviceInfo.getImei())
                    .addEncoded("oaid", ActiveFromStore.getOaid
                            (FzApp.instance))
                    .addEncoded("androidId", DeviceInfo.getAndroidId())
                    .addEncoded("deviceModel", DeviceInfo.getModel())
                    .addEncoded("manufacture", DeviceInfo.getManufacturer())
                    .addEncoded("brand", DeviceInfo.getBrand())
                    .addEncoded("density", DeviceInfo.getDensity())
                    .addEncoded("resolution", DeviceInfo.getScreenWidth() + "*" + DeviceInfo.getScreenHeight())
                    .addEncoded("sdk_ver", Build.VERSION.SDK_INT + "")
                    .addEncoded("systemVer", DeviceInfo.getSystemVersion());
        } else if (url.contains("/AdsSwitch/GetSwitch")
                || url.contains("/AppKeeper/GetCommonSwitchList")) {
            bodyBuilder.addEncoded("manufacture", DeviceInfo.getManufacturer());
        }
    }

    /**
     * Follows the same union id guard and path rules as the form-body overload, but adds query
     * parameters, which HttpUrl.Builder encodes itself.
     */
    private void addSpecailParam(String url, HttpUrl.Builder urlBuilder) {
        if (!TextUtils.isEmpty(DeviceInfo.getUnionId())) {
            return;
        }
        if (url.contains("/Stat/AdverLog") || url.contains("/active/deviceinfo")) {
            urlBuilder.addQueryParameter("imei", DeviceInfo.getImei())
                    .addQueryParameter("oaid", ActiveFromStore.getOaid
                            (FzApp.instance))
                    .addQueryParameter("androidId", DeviceInfo.getAndroidId())
                    .addQueryParameter("deviceModel", DeviceInfo.getModel())
                    .addQueryParameter("manufacture", DeviceInfo.getManufacturer())
                    .addQueryParameter("brand", DeviceInfo.getBrand())
                    .addQueryParameter("density", DeviceInfo.getDensity())
                    .addQueryParameter("resolution", DeviceInfo.getScreenWidth() + "*" + DeviceInfo.getScreenHeight())
                    .addQueryParameter("sdk_ver", Build.VERSION.SDK_INT + "")
                    .addQueryParameter("systemVer", DeviceInfo.getSystemVersion());
        } else if (url.contains("/AdsSwitch/GetSwitch")
                || url.contains("/AppKeeper/GetCommonSwitchList")) {
            urlBuilder.addQueryParameter("manufacture", DeviceInfo.getManufacturer());
        }
    }

}
