/*
 * Writes a bitmap as a JPEG at quality 90 into the HEAD_PATH folder. It creates the folder first
 * and skips the write when the file exists and cover is false.
 */
package com.example.administrator.wechatstorevip.utils.uppictureutils;

import android.graphics.Bitmap;

import com.example.administrator.wechatstorevip.constant.VIPConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件的保存
 */
public class FileUtils {

    /**
     * 把图片存为 VIPConstant.HEAD_PATH + picName + ".JPEG"，目录不存在时先创建
     *
     * @param bm      图片
     * @param picName 文件名（不含扩展名）
     * @param cover   同名文件已存在时是否覆盖
     */
    public static void saveBitmap(Bitmap bm, String picName, boolean cover) {
        File dir = new File(VIPConstant.HEAD_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File f = new File(dir, picName + ".JPEG");
        // With cover false, an existing file is left as it is and the new picture is dropped.
        if (f.exists() && !cover) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            // Write errors, including a folder that could not be created, are only logged, and the
            // caller is not told.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
