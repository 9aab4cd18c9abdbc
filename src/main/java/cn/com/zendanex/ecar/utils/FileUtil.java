/*
 * Provides picture file locations: a fixed pic.jpg in the app's internal files directory, and new
 * uniquely named JPEG files written from raw bytes under an rmitec folder in the directory
 * ComUtil.getSDPath() returns.
 */
package cn.com.zendanex.ecar.utils;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * 二进制数据转成图片
     *
     * @param data
     * @return
     */
    public static String createImageFileWithByte(byte[] data) {
        File image = null;
        File savePath = new File(ComUtil.getSDPath() + File.separator + "rmitec");
        // 创建一个文件保存照片
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            if (!savePath.exists()) {
                savePath.mkdirs();
            }
            // createTempFile inserts a generated string between prefix and suffix, so two images
            // saved within the same second still get distinct names.
            image = File.createTempFile(imageFileName,  /* prefix */
                    ".jpg", /* suffix */
                    savePath      /* directory */
            );

            fos = new FileOutputStream(image);// 文件输出流
            bos = new BufferedOutputStream(fos);
            bos.write(data);
            bos.flush();

            // The path is returned before finally closes the streams. Any exception yields ""
            // instead, and errors while closing are only printed.
            return image.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

}
