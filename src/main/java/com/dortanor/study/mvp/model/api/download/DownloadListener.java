/*
 * Callbacks a download reports to: start, percent progress, failure, saved file.
 */
package com.dortanor.study.mvp.model.api.download;

import java.io.File;

public interface DownloadListener
{
    void onStart();

    void onProgress(int progress);

    void onFailure(Throwable t);

    void onSuccess(File file);
}
