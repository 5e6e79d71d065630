package com.dortanor.study.mvp.ui.listener;

/**
 * Told whether a picture was saved, and where.
 */
public interface OnSavePicListener {
    /**
     * path is passed even when success is false.
     */
    void onSaveFile(boolean success, String path);
}
