/*
 * Queues S3 downloads for the exercise videos of one program that are not yet on the device. It
 * asks the injected GuidedDetailDao for the exercise ids of the input "sib_program_id", checks
 * each local video file, and for each missing one enqueues a download job through WorkCreator with
 * the key "video/phone/<id>.mp4". It returns success once the jobs are queued, not after the
 * videos arrive.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.room.guided.GuidedDetailDao;
import com.dralerio.phone.utils.shared.storage.FileUtility;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DownloadVideosForProgramWorker extends Worker {

    @Inject
    GuidedDetailDao guidedDetailDao;

    public DownloadVideosForProgramWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data inputData = getInputData();
        String programID = inputData.getString("sib_program_id");
        FileUtility fileUtility = new FileUtility(getApplicationContext());
        List<String> exerciseIDList = guidedDetailDao.getExerciseListForSelectedProgram(programID);
        Timber.d("Exercise ID List Size: %d", exerciseIDList.size());
        for (String id : exerciseIDList) {
            File exerciseVideoFile = fileUtility.getExerciseVideoFile(id);
            // Files already present are skipped, so a later run queues only the videos still
            // missing.
            if (!exerciseVideoFile.exists()) {
                Timber.d("Downloading : %s", id);
                // An id "abc" gives the key "video/phone/abc.mp4", saved to that exercise's local
                // video path.
                String s3FilePath = "video/phone/"+id+".mp4";
                new WorkCreator().createDownloadFromS3Work(getApplicationContext(), exerciseVideoFile.getAbsolutePath(), s3FilePath);
            } else {
                Timber.d("File Exists : %s", exerciseVideoFile.getAbsolutePath());
            }
        }
        return Result.success();
    }
}
