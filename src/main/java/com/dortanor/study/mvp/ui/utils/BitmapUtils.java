package com.dortanor.study.mvp.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dortanor.study.mvp.ui.listener.OnSavePicListener;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * Draws the laid-out view, at its current size, into a new bitmap.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // The view must be laid out first, since a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG to path, making its folder if needed, then tells the listener
     * whether it worked.
     */
    public static void saveBitmap(Bitmap bitmap, String path, OnSavePicListener listener) {
        File file = new File(path);
        boolean success;
        try {
            // A path with no parent folder throws here and counts as a failure.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        // Called on the caller's thread after the write, in both outcomes.
        listener.onSaveFile(success, path);
    }
}
