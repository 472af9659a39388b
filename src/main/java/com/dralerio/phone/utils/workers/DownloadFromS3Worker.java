/*
 * Downloads one file from S3 with the AWS TransferUtility and reports its progress in a
 * notification. doWork reads the local target path and S3 key, posts a notification at zero
 * progress, starts the transfer and returns at once; the rest happens in DownloadListener
 * callbacks. The listener shares the builder, notification manager, progress value and observer
 * fields with the worker, and updates the same notification id each time. When a file ending in
 * ".zip" completes, an unzip job into the exercise library folder is queued, and the listener
 * detaches itself once the transfer completes, fails, is canceled or reports an error.
 */
package com.dralerio.phone.utils.workers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.s3.AmazonUtils;
import com.dralerio.phone.utils.shared.storage.FileUtility;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class DownloadFromS3Worker extends Worker {
    private String s3DownloadPath;
    private String downloadedFilePath;
    /**
     * Progress is shown on a 0 to 100 scale; PROGRESS_CURRENT is updated by the listener as bytes
     * arrive.
     */
    private int PROGRESS_MAX = 100;
    private int PROGRESS_CURRENT = 0;

    private NotificationCompat.Builder mBuilder;
    private NotificationManagerCompat notificationManager;
    /**
     * Kept in a field so the listener can remove itself once the transfer ends.
     */
    private TransferObserver transferObserver;

    public DownloadFromS3Worker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data inputData = getInputData();
        downloadedFilePath = inputData.getString("downloaded_file_path");
        s3DownloadPath = inputData.getString("S3_DOWNLOAD_PATH");
        Timber.d(" %s ==> %s", downloadedFilePath, s3DownloadPath);
        // The notification must be set up before the download starts, because the listener
        // callbacks use mBuilder and notificationManager.
        showNotification();
        beginDownload();

        // Success is returned once the transfer has been started, not when it finishes.
        return Result.success();
    }


    private void showNotification() {
        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Channels exist only from API 26; the id here must match the one passed to the builder
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "com.dralerio.androidwearV2.download_videos";
            NotificationChannel mChannel = new NotificationChannel(id, "Dralerio Workout Videos", NotificationManager.IMPORTANCE_LOW);
            mChannel.setDescription("no sound");
            mChannel.setSound(null, null);
            mChannel.enableLights(false);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);
        }
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), "com.dralerio.androidwearV2.download_videos")
                .setContentTitle(getApplicationContext().getString(R.string.downloading_all_videos))
                .setSmallIcon(R.drawable.dralerio_logo_48)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false);
        // Id 1 is reused by every later update, so each update replaces this notification.
        notificationManager.notify(1, mBuilder.build());
    }

    private void beginDownload() {
        TransferUtility transferUtility = AmazonUtils.getTransferUtility(getApplicationContext());

        List<TransferObserver> observers = transferUtility.getTransfersWithType(TransferType.DOWNLOAD);
        File downloadedFile = new File(downloadedFilePath);
        // Downloads from the "actofitmoto" bucket into the given local file.
        TransferObserver observer = transferUtility.download("actofitmoto", s3DownloadPath, downloadedFile);
        observers.add(observer);
        Map<Integer, TransferObserver> map = new HashMap<>();
        AmazonUtils.fillMap(map, observer, false);
        transferObserver = observer;
        // The listener reports the outcome asynchronously after doWork has already returned.
        observer.setTransferListener(new DownloadListener(downloadedFile));
    }

    public class DownloadListener implements TransferListener {
        File downloadedFile;

        DownloadListener(File f) {
            downloadedFile = f;
            Timber.d("DownloadListener: ");
        }

        @Override
        public void onStateChanged(int id, TransferState state) {
            // On completion the progress bar is removed and the text changes, still under id 1.
            if (TransferState.COMPLETED.equals(state)) {
                Timber.d("onStateChanged: %s", downloadedFile.getAbsolutePath());
                mBuilder.setContentText("Download Complete")
                        .setProgress(0, 0, false);
                notificationManager.notify(1, mBuilder.build());
                String downloadedFilePath = downloadedFile.getPath();
                // Only zip archives lead to an unzip job; other files are left where they were
                // saved.
                if (downloadedFilePath.endsWith(".zip")) {
                    String exerciseFolder = new FileUtility(getApplicationContext()).getExerciseLibraryFolder()+"/";
                    new WorkCreator().createUnzipWorker(getApplicationContext(), downloadedFilePath, exerciseFolder);
                }
            }
            // Any of these three end states detaches the listener, so later callbacks for this id
            // stop.
            if (TransferState.COMPLETED.equals(state) || TransferState.FAILED.equals(state)
                    || TransferState.CANCELED.equals(state)) {
                transferObserver.cleanTransferListener();
            }
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            // Skips updates while either count is zero, which avoids dividing by zero; 512 of 2048
            // bytes gives 25.0, a bar at 25 and the text "25.00%".
            if (bytesTotal > 0 && bytesCurrent > 0) {
                float per = bytesCurrent * 100.0f / bytesTotal;
                PROGRESS_CURRENT = (int) per;
                Timber.d("onProgressChanged: " + bytesCurrent + "/" + bytesTotal + "=" + bytesCurrent / bytesTotal + " ==> " + PROGRESS_CURRENT);
                mBuilder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
                        .setContentText(String.format(Locale.ENGLISH, "%.2f", per) + "%");
                notificationManager.notify(1, mBuilder.build());
            }
        }

        @Override
        public void onError(int id, Exception ex) {
            Timber.e(ex);
            mBuilder.setContentText("Download Failed")
                    .setProgress(0, 0, false);
            notificationManager.notify(1, mBuilder.build());
            transferObserver.cleanTransferListener();
        }
    }

}
