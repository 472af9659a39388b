/*
 * Extracts a zip file, given by path, into a target folder while showing a notification. doWork
 * reads both paths from the input data and posts notification id 1 with an indeterminate bar. It
 * then runs unzipFile and updates the notification with the outcome. unzipFile streams the entries
 * one by one: it skips names with ".." segments, creates directories and copies file entries in 1
 * KB chunks. A missing zip returns failure, while a failed extraction still returns success with
 * an error notification.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipVideosWorker extends Worker {

    private static final String TAG = "nnn_UnzipVideosWrkr";
    /**
     * Both are set by createNotification, which doWork calls before using them, and both are null
     * until then.
     */
    NotificationCompat.Builder notification;
    NotificationManagerCompat manager;

    public UnzipVideosWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data inputData = getInputData();
        // unzip_file_location is joined directly to entry names, so it must end with a separator:
        // "/x/videos" + "a.mp4" would give "/x/videosa.mp4".
        String zipFileLoc = inputData.getString("zip_file_location");
        String unzipFileLoc = inputData.getString("unzip_file_location");
        // A missing zip_file_location key gives null, and new File(null) throws
        // NullPointerException.
        File zipFile = new File(zipFileLoc);

        if (zipFile.exists()) {
            createNotification();

            boolean isUnZipped = unzipFile(zipFile, unzipFileLoc);
            Log.d(TAG, "doWork: " + isUnZipped);

            if (isUnZipped) {
                notification.setContentTitle("Files Unzipped")
                        .setContentText("Videos are now available.")
                        .setProgress(0, 0, false);
                // The progress notification is cancelled, then a new one with the same id is
                // posted below, so the final message replaces it.
                manager.cancel(1);
            } else {
                notification.setContentTitle("Unzipped Failed")
                        .setProgress(0, 0, false);
            }
            manager.notify(1, notification.build());

            // Returns success even when unzipping failed; only a missing zip file yields failure.
            return Result.success();
        }
        Log.d(TAG, "doWork: FAIL");

        return Result.failure();
    }

    private void createNotification() {
        manager = NotificationManagerCompat.from(getApplicationContext());
        // On Android 8 and later the notification appears only if a channel with this id exists.
        notification = new NotificationCompat.Builder(getApplicationContext(), "com.dralerio.androidwearV2.download_videos")
                .setContentTitle("Unzipping File")
                .setSmallIcon(R.mipmap.ic_app_icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setProgress(100, 0, true);
        manager.notify(1, notification.build());
    }

    private boolean unzipFile(File fileToUnzip, String unzipLocation) {
        try (FileInputStream fileStream = new FileInputStream(fileToUnzip);
             BufferedInputStream bufferedInput = new BufferedInputStream(fileStream);
             ZipInputStream zipInput = new ZipInputStream(bufferedInput)) {

            ZipEntry zipEntry;
            byte[] buffer = new byte[1024];
            int count;

            // getNextEntry also moves the stream to the start of that entry's data, so the read
            // loop below copies exactly this entry.
            while ((zipEntry = zipInput.getNextEntry()) != null) {
                String fileName = zipEntry.getName();
                Log.d(TAG, "unzipFile: " + fileName);

                // Compares whole path segments, so "a/../b.mp4" is skipped but "a..b.mp4" is not.
                if (isOutsideTarget(fileName)) {
                    Log.w(TAG, "unzipFile: skipping " + fileName);
                    continue;
                }

                if (zipEntry.isDirectory()) {
                    // mkdirs creates missing parents here, but file entries get no parent
                    // creation, so a file inside a folder needs its directory entry to come first
                    // or the write throws.
                    new File(unzipLocation + fileName).mkdirs();
                    continue;
                }

                FileOutputStream fileOutput = new FileOutputStream(unzipLocation + fileName);
                try {
                    // read returns -1 at the end of the current entry, not at the end of the whole
                    // archive.
                    while ((count = zipInput.read(buffer)) != -1) {
                        fileOutput.write(buffer, 0, count);
                    }
                } finally {
                    // close the output stream
                    fileOutput.close();
                }

                // Close current zip entry
                zipInput.closeEntry();

            }

            // Close the zip stream
            zipInput.close();

            // Reached only after every entry was written; an IOException partway through leaves
            // the files already extracted in place and returns false.
            return true;
        } catch (IOException e) {
            Log.e(TAG, "unzipFile: " + e.toString());
            e.printStackTrace();
        }
        return false;
    }

    // Entry names with ".." segments would be written outside the target folder
    private static boolean isOutsideTarget(String name) {
        // The regex splits on either a forward slash or a backslash.
        for (String part : name.split("[/\\\\]")) {
            if ("..".equals(part)) {
                return true;
            }
        }
        return false;
    }

}
