/*
 * Uploads one local file to an S3 bucket for each handled intent and, for raw-data zips, deletes
 * the local data once the upload completes. onHandleIntent copies the intent extras into fields,
 * then uploadFileToS3 starts the transfer only if the file exists and attaches an UploadListener.
 * The listener keeps its own copy of the file type, so a later intent that overwrites the service
 * fields does not change what it does on completion.
 */
package com.dralerio.phone.utils.s3;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.utils.shared.storage.FileUtility;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadService extends IntentService {

    private static final String TAG = "oxs_UploadService";
    /**
     * Overwritten by each intent; listeners rely on their own copy taken at construction.
     */
    private String FILE_TYPE;
    private String absolutePath;
    private String uploadPath;
    private String status;
    private String result_id;
    private String muscles_id;
    private String exercise_id;
    String[] params;
    SharedPreferences spfUser;

    public UploadService() {
        super("Upload Service");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            spfUser = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
            FILE_TYPE = intent.getStringExtra("FILE_TYPE");
            if (FILE_TYPE == null) {
                stopSelf();
            }
            absolutePath = intent.getStringExtra("FILE_PATH");
            uploadPath = intent.getStringExtra("S3_UPLOAD_PATH");
            status = intent.getStringExtra("training_status");
            // The result_id extra is required, since replace is called on it directly;
            // InitiateS3.uploadFile sets it to the file name, so "run1.csv" becomes "run1".
            result_id = intent.getStringExtra("result_id").replace(".csv", "");
            muscles_id = intent.getStringExtra("muscle_number");
            exercise_id = intent.getStringExtra("exercise_number");
            // Groups training status, result, muscle and exercise ids in that order.
            params = new String[]{status, result_id, muscles_id, exercise_id};
            uploadFileToS3();
        } else {
            stopSelf();
        }

    }

    private void uploadFileToS3() {
        // A missing file starts no upload and gives no further signal.
        File file = new File(absolutePath);
        //checking file if exists or not
        if (file.exists()) {
            TransferUtility transferUtility = AmazonUtils.getTransferUtility(this);
            final TransferObserver observer = transferUtility.upload(
                    "example-bucket",     /* The bucket to upload to */
                    uploadPath,    /* The key for the uploaded object */
                    file           /* The file where the data to upload exists */
            );
            // Existing upload observers; the new one is appended along with a record map from
            // AmazonUtils.fillMap.
            List<TransferObserver> observers = transferUtility.getTransfersWithType(TransferType.UPLOAD);
            ArrayList<HashMap<String, Object>> transferRecordMaps = new ArrayList<>();
            observers.add(observer);

            HashMap<String, Object> map = new HashMap<>();
            AmazonUtils.fillMap(map, observer, false);
            transferRecordMaps.add(map);
            //listening for upload state changes
            observer.setTransferListener(new UploadListener(file));
        }

    }

    /**
     * Removes the data folder, the algorithm folder and the logs file returned by FileUtility.
     */
    private void deleteRawData() {
        FileUtility fileUtility = new FileUtility(ApplicationClass.getAppContext());
        deleteRecursive(fileUtility.getDataFolder());
        deleteRecursive(fileUtility.getAlgoFolder());
        deleteRecursive(fileUtility.getLogsFile(true));
    }

    /**
     * Children are deleted before their parent because File.delete does not remove a non-empty
     * directory.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    private class UploadListener implements TransferListener {

        File file;
        /**
         * Copied when the listener is created, because the service field changes with the next
         * intent.
         */
        private final String fileType = FILE_TYPE;

        private UploadListener(File file) {
            this.file = file;
        }

        @Override
        public void onError(int id, Exception e) {

        }

        @Override
        public void onProgressChanged(int id, long current, long total) {

        }

        @Override
        public void onStateChanged(int id, TransferState state) {
            // Only a completed transfer triggers any action; errors and progress are ignored.
            if (TransferState.COMPLETED.equals(state)) {
                // Handle a completed upload.

                switch (fileType) {
                    case "file_type_zip": //raw data zip uploaded, delete the local copies
                        // Once the zip is on S3, the raw data it was built from is deleted,
                        // followed by the zip file itself.
                        deleteRawData();
                        //if file is zip then it must be a single file
                        deleteRecursive(file);
                        break;

                }
            }
        }
    }
}
