/*
 * Downloads one file over HTTP and writes it to disk, reporting to a DownloadListener. The
 * constructor builds an OkHttp client with a ProgressInterceptor that holds the same listener, and
 * a Retrofit instance with an RxJava2 call adapter. download() cancels any earlier run, calls
 * onStart, fetches the body, copies it to path/fileName via saveStream on a background thread, and
 * delivers onSuccess or onFailure on the main thread. The Disposable kept from onSubscribe is what
 * cancel() disposes, so at most one subscription per instance is live.
 */
package com.dortanor.study.mvp.model.api.download;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.dortanor.study.mvp.model.home.HomeApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class FileDownloader
{
    /**
     * Used for both connect and read timeouts, so a stalled read fails after 15 seconds.
     */
    private static final int TIMEOUT_SECONDS = 15;

    private Retrofit retrofit;
    private DownloadListener listener;
    private Disposable disposable;

    public FileDownloader(String baseUrl, DownloadListener listener)
    {
        this.listener = listener;

        // The interceptor gets the same listener that receives start, success and failure.
        ProgressInterceptor interceptor = new ProgressInterceptor(listener);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        // Retrofit's builder rejects a baseUrl whose path does not end in '/', so the constructor
        // throws for such a value.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 保存流到文件
     */
    private File saveStream(InputStream inputStream, String path, String fileName) throws IOException
    {
        // Declared outside the try so the finally block can close whatever was opened, even if
        // opening the file threw.
        FileOutputStream fileOutputStream = null;
        File destFile;
        try
        {
            byte[] buffer = new byte[2048];

            File targetDir = new File(path);
            // The result of mkdirs is not checked; if the directory cannot be made, the
            // FileOutputStream constructor throws and the IOException reaches the caller.
            if (!targetDir.exists())
            {
                targetDir.mkdirs();
            }

            destFile = new File(targetDir, fileName);
            // Deleting first means an older file of the same name is replaced, never appended to.
            if (destFile.exists())
            {
                destFile.delete();
            }

            fileOutputStream = new FileOutputStream(destFile);
            int readLen;
            // Copies in 2048-byte chunks until read returns -1; a 5000-byte body takes three reads
            // of 2048, 2048 and 904.
            while ((readLen = inputStream.read(buffer)) != -1)
            {
                fileOutputStream.write(buffer, 0, readLen);
            }

            fileOutputStream.flush();
        }
        finally
        {
            // Both streams are closed here whether the copy succeeded or threw; close errors are
            // only printed, so the copy's own exception is the one that propagates.
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (fileOutputStream != null)
            {
                try
                {
                    fileOutputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return destFile;

    }

    public void cancel()
    {
        // No-op when nothing was started or the subscription is already disposed, so it can be
        // called any number of times.
        if (disposable != null && !disposable.isDisposed())
        {
            disposable.dispose();
        }
    }

    /**
     * 开始下载文件
     */
    public void download(final String url, final String path, final String fileName)
    {
        // Disposing the previous subscription first keeps a second call from leaving two downloads
        // reporting to one listener.
        cancel();

        // Runs synchronously on the caller's thread, before the request is even subscribed.
        listener.onStart();
        retrofit.create(HomeApiService.class)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>()
                {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception
                    {
                        // Any IOException thrown while reading or writing turns into onError and
                        // reaches listener.onFailure.
                        return saveStream(responseBody.byteStream(), path, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<File>()
                {
                    @Override
                    protected void handleError(Throwable t)
                    {
                        listener.onFailure(t);
                    }

                    @Override
                    protected void handleResult(File data)
                    {
                        listener.onSuccess(data);
                    }

                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // Keeping this Disposable is what lets cancel() stop this download.
                        disposable = d;
                    }
                });
    }
}
