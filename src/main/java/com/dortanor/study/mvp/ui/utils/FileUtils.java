/*
 * Builds path strings under the device's external storage root and checks or creates directories.
 * Every path getter joins the root, read once when the class loads, with fixed segments.
 */
package com.dortanor.study.mvp.ui.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.regex.Pattern;

public class FileUtils {

    private static final String TAG = "FileUtil";
    public static final String APP_ROOT = "com.dortanor.study";
    public static final String APP_DCIM = "DCIM";
    /**
     * Joining a Pattern to a String uses its toString, which returns the source "/", so each use
     * adds a single slash; getDCIMPath adds it twice at the end.
     */
    public static final Pattern DIR_SEPARATOR = Pattern.compile("/");
    public static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();

    public static String getDCIMPath() {
        return EXTERNAL_STORAGE_PATH + DIR_SEPARATOR + APP_DCIM + DIR_SEPARATOR + DIR_SEPARATOR;
    }

    public static boolean createDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs also creates missing parents; a path that already exists returns true without
            // creating anything.
            if (!dir.mkdirs()) {
                Log.d(TAG, "创建失败，请检查路径和是否配置文件权限！");
                return false;
            }
        }
        return true;
    }

    public static String getCachePath() {
        return EXTERNAL_STORAGE_PATH + DIR_SEPARATOR + APP_ROOT + DIR_SEPARATOR + "cache" + DIR_SEPARATOR;
    }

    public static boolean isFileExists(String filePath) {
        try {
            // new File(null) throws NullPointerException, which the catch turns into false.
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static String getDownApkPath() {
        return EXTERNAL_STORAGE_PATH + DIR_SEPARATOR + "download" + DIR_SEPARATOR;
    }

    public static String getWebCache() {
        return EXTERNAL_STORAGE_PATH +DIR_SEPARATOR + APP_ROOT + DIR_SEPARATOR + "webCache";
    }
}
