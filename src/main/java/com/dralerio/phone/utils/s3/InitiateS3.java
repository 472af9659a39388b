/*
 * Packs every file under the user's UUID folder into a zip and hands files to UploadService for S3
 * upload. uploadZip calls zipFolder, which first collects files through the recursive listOfFiles
 * into a shared list and then writes each one under a path relative to the UUID folder. Only a
 * successful zip is passed to uploadFile, which starts the service with the file path, type and a
 * key prefixed by the stored user id.
 */
package com.dralerio.phone.utils.s3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.utils.shared.storage.FileUtility;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class InitiateS3 {

    private static final String TAG = "oxs_InitiateS3";
    private ArrayList<File> fileArrayList;
    /**
     * Read once in the constructor, with "" as default, and used only to cut entry names out of
     * absolute paths.
     */
    private String UUID;

    public InitiateS3() {

        SharedPreferences spfUser = ApplicationClass.getAppContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        UUID = spfUser.getString("user_id", "");

    }

    /**
     * The S3 key is the stored user id plus "/" plus s3UploadPath, for example user "u1" and path
     * "data.zip" give "u1/data.zip"; with no stored id the prefix is "dummyAndroidUser".
     */
    public void uploadFile(File filePath, String FILE_TYPE, String s3UploadPath) {

        Context context = ApplicationClass.getAppContext();
        Intent serviceIntent = new Intent(context, UploadService.class);
        serviceIntent.putExtra("FILE_TYPE", FILE_TYPE);
        serviceIntent.putExtra("FILE_PATH", filePath.getAbsolutePath());
        serviceIntent.putExtra("S3_UPLOAD_PATH", context.getSharedPreferences("spf_user", Context.MODE_PRIVATE)
                .getString("user_id", "dummyAndroidUser") + "/" + s3UploadPath);
        serviceIntent.putExtra("result_id", filePath.getName());
        context.startService(serviceIntent);
    }

    public void uploadZip(String zipName) {

        FileUtility fileUtility = new FileUtility(ApplicationClass.getAppContext());

        File UUIDFolder = fileUtility.getUUIDFolder();
        File rawDataZipFile = fileUtility.getZipFile(zipName);
        // The zip's own file name is the upload path, so it lands directly under the user prefix.
        String key = rawDataZipFile.getName();


        if (zipFolder(UUIDFolder.getAbsolutePath(), rawDataZipFile.getAbsolutePath()))
            uploadFile(rawDataZipFile, "file_type_zip", key);
        else
            Log.e(TAG, "uploadZip: ERROR");
    }

    /*create zip file containing all files under the UUID folder*/
    private boolean zipFolder(String UUIDPath, String zipPath) {

        // Returns true only when every file was copied and the zip was closed; any IOException
        // deletes the partial zip and returns false.
        FileOutputStream out = null;
        ZipOutputStream zipOutputStream = null;
        try {
            out = new FileOutputStream(zipPath);
            zipOutputStream = new ZipOutputStream(out);

            // Reset on each call because listOfFiles appends to this field.
            fileArrayList = new ArrayList<File>();
            listOfFiles(UUIDPath);

            for (File file : fileArrayList) {
                byte[] buffer = new byte[1024];
                FileInputStream in = new FileInputStream(file);
                try {
                    // Entries keep their folder structure relative to the UUID folder.
                    zipOutputStream.putNextEntry(new ZipEntry(getZipEntry(file)));
                    int len;
                    // read returns -1 at end of file; a 2500-byte file is copied as chunks of
                    // 1024, 1024 and 452 bytes.
                    while ((len = in.read(buffer)) > 0) {
                        zipOutputStream.write(buffer, 0, len);
                    }
                    zipOutputStream.closeEntry();
                } finally {
                    in.close();
                }
            }
            // Closing writes the zip's central directory and also closes the underlying file
            // stream.
            zipOutputStream.close();
            /*clearing the arraylist*/
            fileArrayList.clear();
            return true;
        } catch (IOException e) {
            closeQuietly(zipOutputStream);
            closeQuietly(out);
            new File(zipPath).delete();
            return false;
        }
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private String getZipEntry(File file) {
        // Takes the text after the first occurrence of UUID plus "/", so ".../u1/logs/a.csv" with
        // UUID "u1" becomes "logs/a.csv"; the UUID is used as a regular expression by split.
        return file.getAbsolutePath().split(UUID + "/")[1];
    }

    /*recursively get all the files from underlying directories*/
    private void listOfFiles(String UUIDPath) {

        // The path must be an existing readable directory, since the array from listFiles is
        // iterated without a null check.
        File folder = new File(UUIDPath);
        File[] files = folder.listFiles();

        for (File file : files) {
            if (file.isFile()) {
                fileArrayList.add(file);
            } else if (file.isDirectory()) {
                listOfFiles(file.getAbsolutePath());
            }
        }
    }


}
