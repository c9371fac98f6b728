/*
 * Turns a RequestInfo and the device-information provider into a JSON report. The JSON is gzipped,
 * encoded with a custom Base64 table and POSTed to baseUrl plus "active/deviceinfo" on
 * TaskExecutor's single background thread. These failures report error codes through ErrorListener
 * and store the request through DbManager with failRetryStatus 1 so it can be retried: a missing
 * provider, no network, a non-200 reply or an exception while sending. When a stored request later
 * succeeds, it is rewritten with status 2.
 */
package LanmeNia;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.eldatix.bigdata.clientanaytics.lib.ActivateInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import log.DebugLog;
import db.DbManager;

public final class ActivateRequester {
    /**
     * Creating this instance when the class loads runs the constructor, which is what sets the
     * shared httpClient.
     */
    public static final ActivateRequester INSTANCE = new ActivateRequester();
    public static OkHttpClient httpClient;

    /**
     * Each construction replaces the static client that every instance uses, with 10-second read,
     * write and connect timeouts and retries on connection failure.
     */
    public ActivateRequester() {
        //设置http
        httpClient = new OkHttpClient.Builder()
                .readTimeout(10 , TimeUnit.SECONDS)
                .writeTimeout(10 , TimeUnit.SECONDS)
                .connectTimeout(10 , TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    // 压缩失败时返回原始数据
    public static byte[] gzip(ActivateRequester requester, byte[] data) throws IOException {
        // tmp starts as the input, so if compression throws, the uncompressed bytes are returned.
        // An IOException from close in the finally block still propagates.
        byte[] tmp = data;
        GZIPOutputStream gzip = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length);
        try {
            gzip = new GZIPOutputStream(byteArrayOutputStream);
            gzip.write(data, 0, data.length);
            // finish writes the gzip trailer before the bytes are copied out. Without it, the
            // returned data would be cut short.
            gzip.finish();
            tmp = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
        }catch(Exception ex) {
            ex.printStackTrace();
        }finally {
            byteArrayOutputStream.close();
            if(gzip != null){
                gzip.close();
            }
        }
        return tmp;
    }

    /**
     * A null context reports 1003 on the caller's thread. All other work runs later on the
     * background executor, so results arrive only through the listeners.
     */
    public final void activate(Context context, final RequestInfo requestInfo) {
        if (context == null) {
            DebugLog.info("context 错误");
            if (ActivateManager.errorListener != null) {
                ActivateManager.errorListener.onErrorCode(1003);
            }
            return;
        }

        // Only the application context is captured by the queued task, not the context passed in.
        final Context applicationContext = context.getApplicationContext();
        TaskExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                // A null request ends the task without any callback or error code.
                if (requestInfo == null) {
                    return;
                }
                Gson gson = new Gson();
                final ActivateManager.DeviceInfoProvider deviceInfo = ActivateManager.deviceInfoProvider;
                if (deviceInfo == null) {
                    DebugLog.info("deviceInfo 为空，请检查是否deviceInfo已经初始化");
                    if (ActivateManager.errorListener != null) {
                        ActivateManager.errorListener.onErrorCode(1001);
                    }
                    requestInfo.failRetryStatus = 1;
                    saveRequestInfo(applicationContext, requestInfo);
                    return;
                }
                // Network codes are -1 for none, 1 for Wi-Fi, 2 for GPRS, EDGE or CDMA, and 3 for
                // any other mobile subtype.
                int netType = -1;
                ConnectivityManager cm = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);

                // An exception here, including a null ConnectivityManager, leaves netType at -1,
                // and the request is then treated as having no network.
                try {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        //当前的网络类型
                        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            int iNetType = networkInfo.getSubtype();
                            switch(iNetType) {
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                    // 移动网络
                                    netType = 2;
                                    break;
                                default:
                                    netType = 3;
                                    break;
                            }
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            netType = 1;
                        }
                    }
                }catch(Exception ex) {
                    ex.printStackTrace();
                }

                if (netType == -1) {
                    DebugLog.info("没有网络");
                    if (ActivateManager.errorListener != null) {
                        ActivateManager.errorListener.onErrorCode(1002);
                    }

                    requestInfo.failRetryStatus = 1;
                    saveRequestInfo(applicationContext, requestInfo);
                    return;
                }

                Request.Builder builder = new Request.Builder();
                // FORCE_NETWORK skips any HTTP cache, so every report actually reaches the server.
                builder.cacheControl(CacheControl.FORCE_NETWORK);
                ActivateInfo data = new ActivateInfo();
                data.isForceDeviceInfo = requestInfo.forceDeviceInfo;
                data.channel = deviceInfo.getChannel();
                data.coid = deviceInfo.getCoid();
                data.ncoid = deviceInfo.getNcoid();
                data.firstLinkTime = deviceInfo.getFirstLinkTime();
                data.verName = deviceInfo.getVerName();
                data.vercode = deviceInfo.getVercode();
                data.versionRelease = deviceInfo.getVersionRelease();
                data.wifi = deviceInfo.getWifi();
                data.density = deviceInfo.getDensity();
                data.ua = deviceInfo.getUa();
                // Each reset call is paired with an empty value. As a result, utdid,
                // currentChannel, zToken, regID, unionId and gaid are always sent as "".
                deviceInfo.resetUtdid();
                data.utdid = "";
                deviceInfo.resetCurrentChannel();
                data.currentChannel = "";
                data.installChannel = deviceInfo.getInstallChannel();
                deviceInfo.resetZToken();
                data.zToken = "";
                deviceInfo.resetRegId();
                data.regID = "";
                deviceInfo.resetUnionId();
                data.unionId = "";
                // unionId is blanked while union_id carries the provider's value. The check below
                // reads union_id.
                data.union_id = deviceInfo.getUnionId();
                deviceInfo.resetGaid();
                data.gaid = "";
                data.osType = deviceInfo.getOsType();
                // 没有 union_id 或强制上报时才传递设备信息
                if (TextUtils.isEmpty(data.union_id) || data.isForceDeviceInfo) {
                    data.imei = deviceInfo.getImei();
                    data.oaid = deviceInfo.getOaid();
                    data.androidId = deviceInfo.getAndroidId();
                    data.deviceModel = deviceInfo.getDeviceModel();
                    data.manufacture = deviceInfo.getManufacture();
                    data.resolution = deviceInfo.getResolution();
                    data.sdk_ver = deviceInfo.getSdkVer();
                    data.systemVer = deviceInfo.getSystemVer();
                    data.brand = deviceInfo.getBrand();
                }

                data.activeType = requestInfo.activeType;
                data.activeFrom = requestInfo.activeFrom;
                // Gson leaves null fields out by default, so deeplink reports drop currentChannel
                // instead of sending "".
                if ("deeplink".equals(data.activeFrom)) {
                    data.currentChannel = null;
                }

                // Remedy requests send their original time, formatted in the device's default time
                // zone. A time of 0, for example, becomes 1970-01-01 shifted to the local zone.
                if (requestInfo.isRemedy) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    data.clientTime = format.format(new Date(requestInfo.time));
                }

                String json = gson.toJson(data);
                DebugLog.debug("json = " + json);

                String strParams = null;
                try {
                    // The body is gzip first, then the custom Base64. An IOException goes to
                    // onException and leaves strParams null.
                    strParams = encodeBase64(ActivateRequester.this, gzip(ActivateRequester.this, json.getBytes()));
                } catch (IOException e) {
                    if (ActivateManager.errorListener != null) {
                        ActivateManager.errorListener.onException(e);
                    }
                }

                if (strParams != null) {
                    DebugLog.debug("strParams = " + strParams);

                    // A null base URL reports 1005 and returns without saving the request.
                    if (ActivateManager.baseUrl == null) {
                        if (ActivateManager.errorListener != null) {
                            ActivateManager.errorListener.onErrorCode(1005);
                        }
                        return;
                    }

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/oct-stream"), strParams.getBytes());

                    // The path is appended directly, so baseUrl must end with '/'. A base of
                    // "…/api/" gives "…/api/active/deviceinfo".
                    builder.url(ActivateManager.baseUrl + "active/deviceinfo");
                    builder.post(requestBody);
                    Request request = builder.build();
                    // execute blocks the single executor thread, so later queued activations wait
                    // until this call ends or times out.
                    Call call = httpClient.newCall(request);
                    try {
                        Response response = call.execute();
                        // A non-200 status is a failure like an exception: the catch below reports
                        // it and saves the request for retry.
                        if (response.code() != 200) {
                            response.close();
                            throw new IOException("HTTP " + response.code());
                        }
                        // onSuccess fires for every 200 reply, before the timestamp, onComplete
                        // and the database steps.
                        if (ActivateManager.handleListener != null) {
                            ActivateManager.handleListener.onSuccess();
                        }
                        if (response != null) {
                            if (response.code() == 200) {
                                if (ActivateManager.handleListener != null) {
                                    PreferenceUtils.saveLong(applicationContext, "sp_entrance_request_lasttime", System.currentTimeMillis());
                                    ActivateManager.handleListener.onComplete();
                                }
                                DebugLog.debug("请求成功  thread name = " + Thread.currentThread().getName());
                                boolean isSaved = false;
                                // This looks up a fail_request row with this requestId to learn
                                // whether the request was stored after an earlier failure.
                                DbManager dbManager = DbManager.getInstance(applicationContext);
                                if (dbManager != null) {
                                    Cursor cursor = null;
                                    try {
                                        cursor = dbManager.getDatabase().query("fail_request", null,
                                                "id = ? ",
                                                        new String[]{requestInfo.requestId}, null, null, null);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    isSaved = false;
                                    int count = cursor.getCount();
                                    if (count > 0) {
                                        isSaved = true;
                                    }
                                    cursor.close();
                                }

                                // For example, a stored request retried with status 1 that now
                                // succeeds is rewritten with status 2. A fresh request with status
                                // 0 is never written.
                                if (isSaved && requestInfo.failRetryStatus != 0) {
                                    requestInfo.failRetryStatus = 2;
                                    DbManager retryDbManager = DbManager.getInstance(applicationContext);
                                    if (retryDbManager != null) {
                                        retryDbManager.saveRequest(requestInfo);
                                    }
                                }
                            }

                            // Closing the body releases the connection.
                            if (response.body() != null) {
                                response.body().close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        DebugLog.info("请求失败，e = " + e.getMessage());
                        if (ActivateManager.handleListener != null) {
                            ActivateManager.handleListener.onFailure();
                        }
                        if (ActivateManager.errorListener != null) {
                            ActivateManager.errorListener.onException(e);
                        }
                        if (ActivateManager.errorListener != null) {
                            ActivateManager.errorListener.onErrorCode(1004);
                        }
                        // Any exception in this block, a non-200 status or one from the database
                        // step after a 200 included, marks the request failed and saves it.
                        requestInfo.failRetryStatus = 1;
                        saveRequestInfo(applicationContext, requestInfo);
                    }
                } else {
                    requestInfo.failRetryStatus = 1;
                }
            }
        });
    }

    /**
     * Status 0 means nothing needs saving. When DbManager.getInstance returns null, the request is
     * silently not stored.
     */
    public static void saveRequestInfo(Context context, RequestInfo requestInfo) {
        if (requestInfo.failRetryStatus == 0) {
            DebugLog.info("正常状态不需要保存，requestInfo = " + requestInfo);
            return;
        }

        DbManager dbManager = DbManager.getInstance(context);
        if (dbManager != null) {
            dbManager.saveRequest(requestInfo);
            DebugLog.info("保存成功，requestInfo = " + requestInfo);
        }
    }

    // 使用自定义字符表的 Base64 编码
    public static String encodeBase64(ActivateRequester requester, byte[] buf){
        //返回的字符串
        String sCodes = "";
        //得到原始数组的长度
        int len = buf.length;

        //定义变量
        int i;
        // lastlen is the input length rounded up to a multiple of 3. paddingByte is how many zero
        // bytes that adds.
        int lastlen;
        int paddingByte;
        int newlen; // 3 字节分组数

        //计算要补'/0'的长度
        if(len%3 == 0){
            // For example, 4 input bytes give paddingByte 2, lastlen 6 and newlen 2, so the output
            // has 8 characters and the last two are '='. Empty input gives "".
            lastlen = len;
            paddingByte = 0;
            newlen = lastlen/3;
        }else{
            paddingByte = 3-len%3;
            lastlen = len +paddingByte;
            newlen = lastlen/3;
        }

        //建立新数组，对应Base64定义，放入2，8格式的数据元素
        byte newbuf[] = new byte[lastlen];
        for(i=0; i<lastlen; i++){
            if(i<len){
                newbuf[i] = buf[i];
            }else{
                newbuf[i] = (byte)0;
            }
        }

        //定义长度是newlen*4的数组
        byte codes[] = new byte[4*newlen];
        char codebuf[] = new char[4*newlen];

        //转换为Base64编码格式
        for(i=0; i<newlen; i++){
            byte b_temp [] = new byte[3];
            b_temp[0] = newbuf[i*3];
            b_temp[1] = newbuf[i*3+1];
            b_temp[2] = newbuf[i*3+2];

            // Each 3-byte group splits into four 6-bit values. The masks keep every value between
            // 0 and 63, so each one can index the table.
            codes[4*i] = (byte)((b_temp[0] & 0xfc)>>2);
            // The low 2 bits of byte 0 become bits 4–5, and the high 4 bits of byte 1 become bits
            // 0–3, for a maximum of 0x30 + 0xf = 63.
            codes[4*i+1] = (byte)(((byte)((b_temp[0] & 0x3)<<4)) + ((byte)((b_temp[1] & 0xf0)>>4)));
            // The low 4 bits of byte 1 become bits 2–5, and the top 2 bits of byte 2 become bits
            // 0–1.
            codes[4*i+2] = (byte)(((byte)((b_temp[1] & 0xf)<<2)) + ((byte)((b_temp[2] & 0xc0)>>6)));
            codes[4*i+3] = (byte)(b_temp[2] & 0x3f);

        }

        //按<code>codes[]</code>从字符表取字符放入<code>codebuf[]</code>
        char[] demo = "STUabcdDEFstABCZhijKLMNgQRY789!.PHIJklmOr2345601uvwxyzGVWXefnopq".toCharArray();
        for (i=0; i<4*newlen; i++) {
            byte b = codes[i];
            if(b>=0&&b<=63) {
                codebuf[i] = demo[b];
            }else{
                codebuf[i] = ' ';
            }
        }

        //添加末尾的1或2个'='
        if(paddingByte==1){
            codebuf[4*newlen-1]= '=';
        }else if(paddingByte==2){
            codebuf[4*newlen-2]= '=';
            codebuf[4*newlen-1]= '=';
        }
        //输出字符窜
        for (i=0; i<4*newlen; i++){
            sCodes += codebuf[i];
        }
        return sCodes;
    }
}
