/*
 * Delivers download progress percentages to a DownloadListener on the main thread. attachListener
 * must run before dispatchProgress; it stores the listener once and creates a Handler bound to the
 * main Looper. dispatchProgress calls the listener directly when already on the main thread, and
 * otherwise posts a message carrying the value in a Bundle for the handler to unpack.
 */
package com.dortanor.study.mvp.model.api.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ProgressHandler
{
    private static final int MSG_PROGRESS = 1;
    private static final String KEY_PROGRESS = "progress";

    private DownloadListener listener;

    private Handler handler;

    /**
     * Only the first call has effect: once the handler exists, later calls return before touching
     * the listener field.
     */
    void attachListener(DownloadListener listener)
    {
        if (handler != null)
        {
            return;
        }

        this.listener = listener;

        // The lock is on the class, so creation is serialised across all instances, and the second
        // null check keeps a racing caller from building a second handler.
        synchronized (ProgressHandler.class)
        {
            if (handler == null)
            {
                handler = new Handler(Looper.getMainLooper())
                {
                    @Override
                    public void handleMessage(Message msg)
                    {
                        super.handleMessage(msg);
                        if (msg == null)
                        {
                            return;
                        }

                        if (msg.what == MSG_PROGRESS)
                        {
                            Bundle bundle = msg.getData();
                            if (bundle == null)
                            {
                                return;
                            }

                            // getInt yields 0 if the key is absent.
                            int progress = bundle.getInt(KEY_PROGRESS);
                            // This listener is the parameter captured by the anonymous class,
                            // which is the same one stored in the field on the first call.
                            listener.onProgress(progress);
                        }
                    }
                };
            }
        }
    }

    void dispatchProgress(int progress)
    {
        // On the main thread the listener is called at once, so progress is not delayed behind
        // queued messages.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            listener.onProgress(progress);
        }
        else
        {
            Message msg = handler.obtainMessage();
            msg.what = MSG_PROGRESS;
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_PROGRESS, progress);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }
}
