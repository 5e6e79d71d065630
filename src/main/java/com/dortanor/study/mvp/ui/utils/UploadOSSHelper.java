/*
 * Uploads local files to an object storage bucket through the Alibaba Cloud OSS SDK, checks
 * whether objects exist and deletes stored objects in batches. The constructor builds one OSS
 * client. Its credential provider fetches temporary STS credentials from a backend over Retrofit
 * whenever the SDK asks for them. uploadFiles resets the per-batch state, gives each path a random
 * object key recorded in record, and starts one asynchronous put per file. The completion
 * callbacks share the counter and result collections under the instance lock and call the listener
 * once every file has reported; cancelTasks and the collections refer to the most recent batch.
 */
package com.dortanor.study.mvp.ui.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.dortanor.study.app.RequestHeaderHelper;
import com.dortanor.study.app.util.HashUtils;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadOSSHelper {

    /**
     * 记录上传成功地址
     */
    Map<String, Object> success = new HashMap<>();
    //localPath ==== ossUrl
    List<String> failure = new ArrayList<>();
    //上传失败的地址
    /** OSSBucket服务器地址 */
    String END_POINT = System.getProperty("study.oss_endpoint", "oss-cn-hangzhou.aliyuncs.com");
    /** 自己的oss bucket 名称*/
    String BUCKET_NAME = "example-oss-bucket";
    /**
     * Count of finished puts in the current batch, successes and failures alike; the callbacks
     * compare it with paths.size() to detect completion.
     */
    int number;

    /**
     * 存储在oss中的根目录
     */
    String OSS_ROOT_URL = "zixishi/usr/dynamic/";

    /**
     * Built once in the constructor and shared by uploads, deletes and existence checks.
     */
    OSS oss;

    /** 上下文 **/
    Context mContext;

    /**
     * Used as a folder level in every object key and mixed into the hashed file name.
     */
    private int usrId;

    /**
     * Holds only the tasks of the latest uploadFiles call, since that call clears the list before
     * adding new ones.
     */
    List<OSSAsyncTask> ossAsyncTasks = new ArrayList<>();

    /**
     * objectKey ==== localPath
     */
    Map<String,String> record = new HashMap<>();

    /**
     * Replaced on each uploadFiles call and read by the callbacks only at completion time.
     */
    UploadListener uploadListener;

    public UploadOSSHelper(Context mContext,int usrId) {
        this.mContext = mContext;
        this.usrId = usrId;
        //客户端的配置，主要有超时信息（网络不理想建议调大），同时运行请求次数（并发不理想可以调大）
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(20 * 1000); // 连接超时
        conf.setSocketTimeout(20 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        // An IP endpoint with a port (127.0.0.1:<port>, also localhost) needs its Host header named,
        // and its requests (path //key) sent in absolute form through it as the proxy.
        Uri endpoint = Uri.parse(END_POINT);
        if (endpoint.getPort() > 0) {
            conf.setIpWithHeader(endpoint.getAuthority());
            conf.setProxyHost(endpoint.getHost());
            conf.setProxyPort(endpoint.getPort());
        }
        // credetialProvider is a field initializer, so it is already set here even though it is
        // declared below this constructor.
        oss = new OSSClient(mContext, END_POINT, credetialProvider, conf);
    }

    /**
     * 基于STS 服务，自行实现获取Token的接口，设置ＯＳＳ凭证提供者
     */
    OSSCredentialProvider credetialProvider = new OSSFederationCredentialProvider() {

        // Returns null when the backend call fails, yields no body, or building the token throws;
        // exceptions are only printed. The Expiration string is handed to the SDK unchanged.
        @Override
        public OSSFederationToken getFederationToken() {

            try {
                AliAuthRes res = getSecurityToken();
                if (res != null) {
                    return new OSSFederationToken(res.getAccessKeyId(),
                            res.getAccessKeySecret(),
                            res.getSecurityToken(),
                            res.getExpiration());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    };

    /**
     * 获取阿里 authentication
     *
     * @return
     */
    private AliAuthRes getSecurityToken() {
        // Builds a fresh OkHttp client and Retrofit instance on every call and executes the
        // request synchronously, so it blocks whichever thread asked for credentials. The base URL
        // can be overridden with the study.sts_url system property.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Every token request carries the app's common headers, built from
                        // mContext.
                        Request request = RequestHeaderHelper.getInstance().addHeaders(chain, mContext);
                        return chain.proceed(request);
                    }
                })//添加请求头
                .writeTimeout(10, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("study.sts_url", "https://service.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomeApiService uploadService = retrofit.create(HomeApiService.class);
        Call<ObserverResponse> info = uploadService.getSecurityToken();
        // Stays null when execute throws IOException or the body is null; the provider then
        // returns null.
        AliAuthRes msg = null;
        try {
            ObserverResponse body = info.execute().body();
            if (body != null) {
                // The untyped result is round-tripped through JSON so Gson can map it onto
                // AliAuthRes. Its keys must match the field names AccessKeyId, AccessKeySecret,
                // Expiration and SecurityToken exactly, capitals included.
                String json = new Gson().toJson(body.getResult());
                msg = new Gson().fromJson(json, AliAuthRes.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * @Title: formAliPath
     * @param  m
     * @return String 阿里云OSS 中的 objectKey
    */
    private String formAliPath(PutObjectRequest m){
        // Returns the object key as given; this is what the success map stores as the value.
        return m.getObjectKey();
    }



    /**
     * 组装 阿里相关配置
     */
    public class AliAuthRes {

        /**
         * These field names are the JSON keys Gson reads in getSecurityToken, so renaming any of
         * them breaks the mapping.
         */
        private String AccessKeyId;
        private String AccessKeySecret;
        private String Expiration;
        private String SecurityToken;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String AccessKeyId) {
            this.AccessKeyId = AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String Expiration) {
            this.Expiration = Expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }
    }


    /**
     *
     * 检查指定的字符串是不是中文
     *
     */

//    方法一：
    public static boolean isChinese(String string) {

        // Null and empty strings give false. Otherwise the result is true as soon as any one char
        // passes isChinese(char), so mixed text counts.
        if (string == null) {

            return false;

        }

        for (char c : string.toCharArray()) {

            if (isChinese(c)) {

                return true;// 有一个中文字符就返回

            }

        }

        return false;

    }



    //方法二：

    public static boolean isChinese(char c) {

        // Inclusive range test on the UTF-16 char value. Characters outside the basic plane arrive
        // as surrogate pairs, which never fall in this range.
        return c >= 0x4E00 &&  c <= 0x9FA5;// 根据字节码判断

    }

    /**
     * Synchronous check against BUCKET_NAME. A false result covers both a missing object and any
     * client or service exception, which are only logged.
     */
    private boolean isExist(String objectKey){
        try {
            boolean found = oss.doesObjectExist(BUCKET_NAME, objectKey);
            if(found == true) {
                Log.d("doesObjectExist", "object exist.");
                return true;
            } else {
                Log.d("doesObjectExist", "object does not exist.");
            }
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            Log.e("ErrorCode", e.getErrorCode());
            Log.e("RequestId", e.getRequestId());
            Log.e("HostId", e.getHostId());
            Log.e("RawMessage", e.getRawMessage());
        }
        return false;
    }

    public void cancelTasks(){
        // Only still-running tasks of the latest batch are cancelled; completed ones are left
        // alone.
        for(OSSAsyncTask ossAsyncTask : ossAsyncTasks){
            if(!ossAsyncTask.isCompleted()){
                ossAsyncTask.cancel();
            }
        }
    }

    /**
    * @Title: deleteFiles
    * @Description: 批量删除文件
    * @param  objectKey
    */
    public void deleteFiles(List<String> objectKey){
        // Fire-and-forget: the outcome is only logged and nothing reaches the caller. The list
        // holds object keys, such as those in successObjectKey, not local paths.
        DeleteMultipleObjectRequest deleteMultipleObjectRequest = new DeleteMultipleObjectRequest(BUCKET_NAME, objectKey, true);
        oss.asyncDeleteMultipleObject(deleteMultipleObjectRequest, new OSSCompletedCallback<DeleteMultipleObjectRequest, DeleteMultipleObjectResult>() {
            @Override
            public void onSuccess(DeleteMultipleObjectRequest request, DeleteMultipleObjectResult result) {
                Log.i("DeleteMultipleObject", "success");
            }

            @Override
            public void onFailure(DeleteMultipleObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 客户端异常，例如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务端异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Each char is drawn uniformly from 36 letters and digits, so length 8 gives 36^8, about
     * 2.8e12, combinations. Length 0 gives an empty string.
     */
    public String getRandomString(int length){
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        for(int i = 0; i < length; i++){
            int num = random.nextInt(str.length());
            sb.append(str.charAt(num));
        }
        return sb.toString();
    }



    /**
     *  文件上传 ，支持同时上传多个文件
     * @param paths  本地文件路径列表
     * @param uploadListener  回调结果监听器
     */
    public void uploadFiles(final List<String> paths, UploadListener uploadListener) {
        // All per-batch state is reset here, so the results and tasks of an earlier batch are
        // dropped. With an empty paths list no put starts, the count is never compared, and the
        // listener is never called.
        this.uploadListener = uploadListener;
        ossAsyncTasks.clear();
        number = 0;
        success.clear();
        failure.clear();
        successObjectKey.clear();
        record.clear();
        for (final String k : paths) {
            File file = new File(k);
            // The input is the user id, the current millis and eight random chars, so files
            // started in the same millisecond still hash different inputs. Every key ends in .jpg
            // whatever the file type, e.g. zixishi/usr/dynamic/42/<hash>.jpg for user 42.
            String uuid = HashUtils.hash(Integer.toString(usrId) + System.currentTimeMillis() + getRandomString(8));
            String tag = OSS_ROOT_URL
                    + usrId + "/"
                    + uuid
                    + ".jpg";

            Log.e("UPLOAD","objectName === " + tag);
            // The callbacks only see the request, so record maps the key back to the local path
            // for per-path results. Duplicate paths get distinct keys but collapse to one entry in
            // success.
            record.put(tag,file.getPath());

            /**
             * 文件名称，服务器会自动根据名称建立层级文件夹
             */
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, tag, file.getPath());
//             异步上传时,可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });

            // 异步上传,您可以参照此列表来确保所有的Object都已经上传或者失败（失败后有相关的错误码）
            OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(
                    put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // The SDK calls back on its worker threads, one per file: one at a time here.
                            synchronized (UploadOSSHelper.this) {
                            // Example: three paths, two succeed and one fails. Whichever callback
                            // comes third raises number to 3 and calls the listener once, with two
                            // entries in success and one path in failure. The listener runs inside
                            // this lock on the callback thread and receives the live collections,
                            // which the next uploadFiles clears.
                            number++;
                            String aliPath = formAliPath(request);
                            if(record.containsKey(request.getObjectKey())){
                                success.put(record.get(request.getObjectKey()),aliPath);
                                successObjectKey.add(request.getObjectKey());
                            }
                            Log.e("OSS", "success number = " + number +" paths = " + paths.size());
                            if(number == paths.size()){
                                UploadOSSHelper.this.uploadListener.onUploadComplete(success,failure,successObjectKey);
                            }
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // The SDK calls back on its worker threads, one per file: one at a time here.
                            synchronized (UploadOSSHelper.this) {
                            //添加到失败列表
                            if (clientExcepion != null) {
                                clientExcepion.printStackTrace();
                            }
                            if (serviceException != null) {
                                serviceException.printStackTrace();
                            }
                            // Failures count towards completion the same way successes do, so a
                            // failed file does not hold back the listener.
                            number++;
                            if(record.containsKey(request.getObjectKey())){
                                failure.add(record.get(request.getObjectKey()));
                            }
                            Log.e("OSS", "failure number = " + number +" paths = " + paths.size());
                            if(number == paths.size()){
                                UploadOSSHelper.this.uploadListener.onUploadComplete(success,failure,successObjectKey);
                            }
                            }
                        }
                    });
            // Kept so cancelTasks can stop this batch.
            ossAsyncTasks.add(task);
        }
    }


    /**
     * success maps local path to object key, failure lists local paths, and successObjectKey lists
     * keys in the order their puts succeeded.
     */
    public interface  UploadListener {
        void onUploadComplete(Map<String, Object> success, List<String> failure,List<String> successObjectKey);
    }

    /**
     * Object keys of successful puts in the current batch; cleared with the other results in
     * uploadFiles.
     */
    List<String> successObjectKey = new ArrayList<>();
}
