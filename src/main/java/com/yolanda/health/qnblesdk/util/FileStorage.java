package com.yolanda.health.qnblesdk.util;

import android.content.Context;

import com.dravanex.qnble.utils.QNLogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 数据读写文件等辅助工具类
 * 包括从assets目录读取
 */
public class FileStorage {

    /**
     * Returns true only if sdk.txt exists and is readable; its content is not checked.
     */
    public static boolean sdkFileExists(Context context) {
        File file = new File(FileStorage.getSdkFilePath(context));
        return FileStorage.canReadFile(file);
    }


    /**
     * 将指定的数据写入文件
     */
    public static boolean writeSdkFile(Context context, String text) {
        return FileStorage.writeStringToFile(text, FileStorage.getSdkFilePath(context));
    }

    public static boolean canReadFile(File file) {

        if (file.exists() && file.canRead()) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean isAssetPath(String filePath) {
        String prefix = "file:///android_asset/";
        // A null path counts as a non-asset path.
        return filePath != null && filePath.startsWith(prefix);
    }

    public static boolean writeStringToFile(String text, String filePath) {

        boolean success = false;
        File file = new File(filePath);
        try {
            // Missing parent directories are created first so that the stream below can open the
            // file.
            if (!file.exists()) {
                File dirs = new File(file.getParent());
                dirs.mkdirs();
                file.createNewFile();
            }
            // FileOutputStream truncates the file, so the old content is replaced rather than
            // appended to.
            FileOutputStream out = new FileOutputStream(file);
            try {
                // getBytes encodes with the platform default charset.
                out.write(text.getBytes());
            } finally {
                out.close();
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite("写数据到指定的文件异常:" + e.getLocalizedMessage());
        }
        return success;
    }

    public static String getSdkFilePath(Context context) {

        // For a files directory of /data/x/files this gives /data/x/files/qnSDK/sdk.txt.
        return context.getFilesDir() + "/qnSDK/sdk.txt";
    }


    public static String readFileText(File file) {

        try {
            if (file.exists() && file.canRead()) {
                // readLine strips line terminators and lines are appended without them, so a file
                // holding "a\nb" is read back as "ab".
                BufferedReader br = new BufferedReader(new FileReader(file));
                StringBuilder result = new StringBuilder();
                String line = null;
                try {
                    while ((line = br.readLine()) != null) {
                        result.append(line);
                    }
                } finally {
                    br.close();
                }
                return result.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite("读取指定地址的文件数据异常:" + e.getLocalizedMessage());
        }

        // Null is also returned, with nothing logged, when the file is missing or unreadable.
        return null;
    }

    public static boolean fileExists(Context context, String filePath) {

        // The asset check runs first; for a non-asset path it returns false, and the plain file
        // check decides.
        if (assetExists(context, filePath)) {
            return true;
        }

        File file = new File(filePath);
        if (FileStorage.canReadFile(file)) {
            return true;
        }

        return false;
    }


    /**
     * 判断assets下目录下的文件是否可读取
     */
    public static boolean assetExists(Context context, String filePath) {

        if (FileStorage.isAssetPath(filePath)) {
            // String.replace removes every occurrence of the prefix, not only the leading one.
            String name = filePath.replace("file:///android_asset/", "");
            try {
                InputStream input = context.getAssets().open(name);
                // Opening the asset shows that it exists, and the stream is closed at once; a
                // missing asset throws and the method returns false.
                if (input != null) {
                    input.close();
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 读取assets目录下的文件内容
     */
    public static String readAssetText(Context context, String fileName) {

        try {
            InputStream is = context.getAssets().open(fileName);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            StringBuilder result = new StringBuilder();
            String line = null;
            try {
                while ((line = br.readLine()) != null) {
                    // As in readFileText, line breaks are dropped, so the text comes back as one
                    // joined line.
                    result.append(line);
                }
            } finally {
                // Closing the InputStreamReader also closes the asset stream underneath it.
                isr.close();
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite("读取assets目录下文件数据异常:" + e.getLocalizedMessage());
        }

        return null;
    }



    /**
     * 同步读取文件内容
     */
    public static String readTextFromPath(Context context, String filePath) {

        String fileText = null;
        try {
            // This is the same prefix test as isAssetPath. A null path takes the else branch,
            // where new File(null) throws a NullPointerException that is caught, so null is
            // returned.
            if (filePath != null && filePath.startsWith("file:///android_asset/")) {
                String name = filePath.replace("file:///android_asset/", "");
                fileText = readAssetText(context, name);
            } else {
                File file = new File(filePath);
                fileText = readFileText(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite("同步读取文件数据异常：" + e.getLocalizedMessage());
        }
        return fileText;
    }
}
