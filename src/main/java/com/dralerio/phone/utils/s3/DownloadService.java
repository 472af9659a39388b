/*
 * Downloads one S3 object to a local file for each handled intent and reports the result through
 * app-wide broadcasts. onHandleIntent copies the file type, local path and object key into fields,
 * then beginDownload starts the transfer and attaches a DownloadListener. That listener reads the
 * same service fields when transfer events arrive. On error it broadcasts a not-available flag, on
 * progress a fixed status text, and on completion of an exercise video a plain completion action.
 */
package com.dralerio.phone.utils.s3;

import android.app.IntentService;
import android.content.Intent;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class DownloadService extends IntentService {
    private TransferUtility transferUtility;
    private List<TransferObserver> observers;
    private ArrayList<HashMap<String, Object>> transferRecordMaps;
    /**
     * Set from the latest intent and read by the listener when the transfer finishes.
     */
    String fileType;
    String s3DownloadPath;
    String absolutePath;

    public DownloadService() {
        super("Download Service");
    }

    File file;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent starts no download.
        if (intent != null) {
            fileType = intent.getStringExtra("FILE_TYPE");
            absolutePath = intent.getStringExtra("FILE_PATH");
            s3DownloadPath = intent.getStringExtra("S3_DOWNLOAD_PATH");
            beginDownload();
        }
    }

    private void beginDownload() {

        transferUtility = AmazonUtils.getTransferUtility(getApplication());
        transferRecordMaps = new ArrayList<>();
        // Existing download observers; the new one is appended together with a record map built by
        // AmazonUtils.fillMap.
        observers = transferUtility.getTransfersWithType(TransferType.DOWNLOAD);

        file = new File(absolutePath);

        Timber.d("beginDownload: filePath: " + file.getAbsolutePath() + " \tKEY: " + s3DownloadPath);

        // Returns at once; the data is written to the file asynchronously while the listener
        // receives events.
        TransferObserver observer = transferUtility.download(
                "example-bucket",     /* The bucket to download from */
                s3DownloadPath,        /* The key of the object to download */
                file);        /* The file the downloaded data is written to */

        observers.add(observer);

        HashMap<String, Object> map = new HashMap<String, Object>();
        AmazonUtils.fillMap(map, observer, false);
        transferRecordMaps.add(map);

        DownloadListener listener = new DownloadListener();
        // Kept so the listener can detach itself from its own observer once the transfer ends.
        listener.transferObserver = observer;
        observer.setTransferListener(listener);
    }

    public class DownloadListener implements TransferListener {
        private TransferObserver transferObserver;

        @Override
        public void onError(int id, Exception e) {
            Timber.e("Error during Download: " + id + "\n" + e.toString());
            e.printStackTrace();
            getApplicationContext().sendBroadcast(new Intent("com.dralerio.androidwearV2.ACTION_VIDEO_DOWNLOADED")
                    .putExtra("isVideoNA", true));
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
            Timber.d("progress during %s", id);
            // A zero total skips the broadcast; otherwise the same text is sent every time, with
            // no byte counts.
            if (total == 0) return;
            getApplicationContext().sendBroadcast(new Intent("com.dralerio.androidwearV2.ACTION_VIDEO_DOWNLOADED_STATUS")
                    .putExtra("videoDownloadStatus", "Downloading..."));
        }

        @Override
        public void onStateChanged(int id, TransferState state) {
            // Completed, failed and canceled are terminal states, so the listener is removed to
            // stop further callbacks for this transfer.
            if (transferObserver != null && (TransferState.COMPLETED.equals(state)
                    || TransferState.FAILED.equals(state) || TransferState.CANCELED.equals(state))) {
                transferObserver.cleanTransferListener();
            }
            if (TransferState.COMPLETED.equals(state)) {
                // Handle a completed download.
                switch (fileType) {
                    case "file_type_custom_ex_list":
                        Timber.d("onStateChanged: " + "CUSTOM EXERCISE LIST");
                        break;
                    case "file_type_exercise_video":
                        Timber.d("onStateChanged: completed: %s", file.getName());
                        getApplicationContext().sendBroadcast(new Intent("com.dralerio.androidwearV2.ACTION_VIDEO_DOWNLOADED")
                        );
                        break;
                    default:
                        Timber.e("onStateChanged: default: UNKNOWN: %s", file.getName());
                }
            }
        }
    }
}
