/*
 * Schedules background jobs through WorkManager, one method per job, and keeps no state beyond
 * constant tag strings. Every method follows the same sequence. It cancels work already carrying
 * its tag, packs its arguments into a Data object under the string keys the worker reads, and in
 * most cases requires a connected network. It then builds a request carrying that same tag and
 * enqueues it. Because cancelling comes first, a second call with an equal tag replaces the
 * earlier job, whether pending or running, instead of running beside it. A tag is either fixed,
 * allowing one job per method, or built from an argument, allowing one job per distinct value.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dralerio.phone.lifelog.addUpdateWorker;
import com.dralerio.phone.utils.workers.notification.InAppNotificationsWorker;
import com.dralerio.phone.utils.workers.notification.ReminderWorker;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class WorkCreator {

    /**
     * Fixed tag, so a new unzip call cancels any earlier unzip, even one for a different archive.
     */
    private static final String TAG_UNZIP_FILE = "ai.api.unzipFile";
    /**
     * Used only as a prefix; downloadVideoForProgram appends the program id to it.
     */
    private static final String TAG_DOWNLOAD_FROM_S3 = "ai.api.downloadS3Tag";

    /**
     * Fixed tag: at most one meal fetch is queued at a time.
     */
    private static final String TAG_GET_TODAY_MEAL = "get_today_meal";

    /**
     * Fixed tag shared by every getTrainorProgramList call.
     */
    private static final String TAG_GET_TRAINOR_ASSIGNED_DITE_PLAN = "get_trainer_dite_plan";



    public void downloadVideoForProgram(Context context, String program_id) {
        // For program id "42" the tag becomes "ai.api.downloadS3Tag.42". Downloads for different
        // programs can coexist, while a repeat call for the same program replaces its own earlier
        // job.
        String tag = TAG_DOWNLOAD_FROM_S3 + "." + program_id;
        WorkManager.getInstance(context).cancelAllWorkByTag(tag);

        // Holds the job until any network connection is available; WorkManager re-checks this
        // before starting it.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // The worker has to read the id under this exact key, since Data lookups are by string.
        Data data = new Data.Builder()
                .putString("sib_program_id", program_id)
                .build();

        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(DownloadVideosForProgramWorker.class)
                        .setInputData(data)
                        .addTag(tag)
                        .setConstraints(constraints)

                        .build();

        WorkManager.getInstance(context)
                .enqueue(request);

    }


    public void createDownloadFromS3Work(Context context, String downloadedfilepath, String S3downloadPath) {
        // The local file path doubles as the tag, so there is one download per destination. A
        // repeat call for the same path cancels the earlier job even if its S3 path differs.
        WorkManager.getInstance(context).cancelAllWorkByTag(downloadedfilepath);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data data = new Data.Builder()
                .putString("downloaded_file_path", downloadedfilepath)
                .putString("S3_DOWNLOAD_PATH", S3downloadPath)
                .build();

        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(DownloadFromS3Worker.class)
                        .setInputData(data)
                        .addTag(downloadedfilepath)
                        .setConstraints(constraints)
                        .build();

        WorkManager.getInstance(context)
                .enqueue(work);



    }


    /**
     * No network constraint is set, so the unzip can run offline as soon as WorkManager schedules
     * it.
     */
    void createUnzipWorker(Context context, String zip_file_location, String unzip_file_location  )
    {
         WorkManager.getInstance(context).cancelAllWorkByTag(TAG_UNZIP_FILE);

        Data data = new Data.Builder()
                .putString("zip_file_location", zip_file_location)
                .putString("unzip_file_location", unzip_file_location)
                .build();

        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(UnzipVideosWorker.class)
                .addTag(TAG_UNZIP_FILE)
                .setInputData(data)
                .build();

        WorkManager.getInstance(context)
                .enqueue(request);

    }



    /**
     * startDateOfDay is a boxed Long and putLong takes a primitive. A null value therefore throws
     * NullPointerException while the Data is built, after the existing job has already been
     * cancelled, so nothing is enqueued.
     */
    public void getTodayMeal(Context applicationContext, Long startDateOfDay) {

        WorkManager.getInstance(applicationContext).cancelAllWorkByTag(TAG_GET_TODAY_MEAL);


        Data data = new Data.Builder()
                .putLong("key_start_date_of_day", startDateOfDay)
                .build();


        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(GetTodayMeal.class)
                        .addTag(TAG_GET_TODAY_MEAL)
                        .setInputData(data)
                        .build();


        WorkManager.getInstance(applicationContext)
                .enqueue(request);

    }
    public void getTrainorProgramList(Context applicationContext) {

        WorkManager.getInstance(applicationContext).cancelAllWorkByTag(TAG_GET_TRAINOR_ASSIGNED_DITE_PLAN);


        // Empty input; the worker receives no keys and gets everything else from its own sources.
        Data data = new Data.Builder()

                .build();


        // No constraints are set, so this request is eligible to run without a network.
        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(GetTrainorAssignedDiteProgram.class)
                        .addTag(TAG_GET_TRAINOR_ASSIGNED_DITE_PLAN)
                        .setInputData(data)
                        .build();


        WorkManager.getInstance(applicationContext)
                .enqueue(request);

    }

    /**
     * The only method here besides startPeriodicReminderWorker that enqueues repeating work, which
     * keeps running until it is cancelled by tag.
     */
    public void addUpdateLifeLogWorker(Context context) {
        String WORKER_TAG = "AddUpdateLifeLogData";
        WorkManager.getInstance(context).cancelAllWorkByTag(WORKER_TAG);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Calling the method again cancels and re-enqueues this request, which restarts the
        // initial delay before the first run.
        PeriodicWorkRequest work =
                new PeriodicWorkRequest.Builder(addUpdateWorker.class, 30, TimeUnit.SECONDS)
                        .addTag(WORKER_TAG)
                        .setInitialDelay(30, TimeUnit.SECONDS)
                        .setConstraints(constraints)
                        .build();

        WorkManager.getInstance(context)
                .enqueue(work);

    }

    public void createBackupSleepWorker(Context context, String userId, long date) {
        // The tag is keyed by date only, not user id. Two calls with the same date but different
        // users leave only the second job.
        String workTag = "BackupSleepWorker_" + date;
        WorkManager.getInstance(context).cancelAllWorkByTag(workTag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data data = new Data.Builder()
                .putString("user_id", userId)
                .putLong("date", date)
                .build();

        // Runs at least three seconds after enqueueing, and only once a network is connected.
        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(BackupSleepWorker.class)
                        .addTag(workTag)
                        .setConstraints(constraints)
                        .setInputData(data)
                        .setInitialDelay(3, TimeUnit.SECONDS)
                        .build();

        WorkManager.getInstance(context)
                .enqueue(work);

    }

    public void createDownloadClubApiWorker(Context context, String mail, long timestamp) {
        // The tag is the worker's class name and ignores mail and timestamp, so only the most
        // recent request survives.
        String WORKER_TAG = DownloadClubApiWorker.class.getSimpleName();
        WorkManager.getInstance(context).cancelAllWorkByTag(WORKER_TAG);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data data = new Data.Builder()
                .putString("mail", mail)
                .putLong("time_stamp", timestamp)
                .build();

        // Logs the mail address and timestamp before enqueueing.
        Timber.d("DownloadClubApiWorker %s %d", mail, timestamp);

        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(DownloadClubApiWorker.class)
                        .setInputData(data)
                        .setConstraints(constraints)
                        .addTag(WORKER_TAG)
                        .build();

        WorkManager.getInstance(context)
                .enqueue(work);

    }

    public void createUploadResultWorker(Context context, String resultId, String userId, boolean isFromPhone) {
        // Uses the same prefix as uploadEnduranceResultWorker. For an equal result id, either
        // method cancels the other's job, even though they run different workers.
        String workTag = "UploadResultWorker_" + resultId;
        WorkManager.getInstance(context).cancelAllWorkByTag(workTag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // The boolean travels under the key "isPhone"; result and user ids use the same key names
        // as the other upload and sleep jobs.
        Data data = new Data.Builder()
                .putString("result_id", resultId)
                .putString("user_id", userId)
                .putBoolean("isPhone", isFromPhone)
                .build();

        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(BackupResultWorker.class)
                        .addTag(workTag)
                        .setConstraints(constraints)
                        .setInputData(data)
                        .build();
        WorkManager.getInstance(context)
                .enqueue(work);
    }

    public void createDownloadPreviousResultsWorker(Context context) {

        Timber.d("Calling DownloadPreviousSessionsWorker");

        // Fixed tag with no input data, so repeat calls simply restart the single download.
        String WORKER_TAG = "DownloadPreviousResultsWorker";
        WorkManager.getInstance(context).cancelAllWorkByTag(WORKER_TAG);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(DownloadPreviousSessionsWorker.class)
                        .addTag(WORKER_TAG)
                        .setConstraints(constraints)

                        .build();

        WorkManager.getInstance(context)
                .enqueue(work);
    }

    public void addOwnerApiWorker(Context context) {

        // Fixed tag: one profile update job at a time, with no input data.
        String workTag = "UpdateUserProfileWorker";
        WorkManager.getInstance(context).cancelAllWorkByTag(workTag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(UpdateUserProfileWorker.class)
                        .addTag(workTag)
                        .setConstraints(constraints)
                        .build();

        WorkManager.getInstance(context)
                .enqueue(work);
    }

    public void deleteClubSession(Context context, String fcmId, long timestamp, String resultId) {

        // Deduplication uses the timestamp alone. Two deletions with the same timestamp but
        // different result ids keep only the later one.
        String workTag = "DeleteClubSession_" + timestamp;
        WorkManager.getInstance(context).cancelAllWorkByTag(workTag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data data = new Data.Builder()
                .putLong("time_stamp", timestamp)
                .putString("fcm_id", fcmId)
                .putString("result_id", resultId)
                .build();

        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(DeleteClubSessionWorker.class)
                        .addTag(workTag)
                        .setConstraints(constraints)
                        .setInputData(data)
                        .build();

        WorkManager.getInstance(context)
                .enqueue(work);
    }

    public void uploadEnduranceResultWorker( Context context, String resultId, long sessionId) {

        // The prefix matches createUploadResultWorker, so the two methods displace each other for
        // the same result id.
        String workTag = "UploadResultWorker_" + resultId;
        WorkManager.getInstance(context).cancelAllWorkByTag(workTag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data data = new Data.Builder()
                .putString("result_id", resultId)
                .putLong("session_id", sessionId)
                .build();

        // The ten-second initial delay and the network constraint both have to be satisfied before
        // the worker starts.
        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(UploadEnduranceResultWorker.class)
                        .addTag(workTag)
                        .setConstraints(constraints)
                        .setInitialDelay(10, TimeUnit.SECONDS)
                        .setInputData(data)
                        .build();

        WorkManager.getInstance(context)
                .enqueue(work);
    }

    public void updateWaterValue( Context context, int water_input_value, long startTime) {

        // Keyed by the selected day's start time. If the values 2 then 3 are sent for the same
        // startTime before the first job finishes, the first job is cancelled and only 3 is
        // uploaded.
        String workTag = "UploadWaterWorker_" + startTime;
        WorkManager.getInstance(context).cancelAllWorkByTag(workTag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data data = new Data.Builder()
                .putInt("water_value", water_input_value)
                .putLong("selected_date_start_time", startTime)
                .build();

        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(UploadWaterValue.class)
                        .addTag(workTag)
                        .setConstraints(constraints)
                        .setInputData(data)
                        .build();

        WorkManager.getInstance(context)
                .enqueue(work);
    }

    public void getClubInvitesWorker(Context context, boolean fromSignup) {
        String WORKER_TAG = "GetClubInvitesWorker";
        WorkManager.getInstance(context).cancelAllWorkByTag(WORKER_TAG);

        // The fromSignup flag reaches the worker under the key "deleteAllInvites".
        Data data = new Data.Builder()
                .putBoolean("deleteAllInvites", fromSignup)
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(GetClubInvitesWorker.class)
                        .addTag(WORKER_TAG)
                        .setInputData(data)
                        .setConstraints(constraints)
                        .build();
        WorkManager.getInstance(context)
                .enqueue(work);
    }

    /**
     * Enqueues ReminderWorker to repeat daily with no network constraint. Each call cancels the
     * existing schedule and restarts it with a one-minute initial delay.
     */
    public void startPeriodicReminderWorker(Context context) {
        String workerTag = "PeriodicReminderWorker";
        WorkManager.getInstance(context).cancelAllWorkByTag(workerTag);
        long periodTime = 1;
        Timber.d("Tag:%s, Delay:%s minutes", workerTag, periodTime);

        // periodTime pairs with TimeUnit.DAYS, so the value 1 here means one day.
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(ReminderWorker.class, periodTime, TimeUnit.DAYS)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .addTag(workerTag)
                .build();

        WorkManager.getInstance(context)
                .enqueue(workRequest);
    }

    /**
     * The id only forms the tag and is not passed to the worker. ReminderWorker passes a session
     * timestamp plus 6 or plus 1, so the three-hour and ten-minute reminders for one session get
     * distinct tags and both survive. Rescheduling with the same id replaces the earlier reminder.
     */
    public void initiateInAppNotificationWorker(Context context, long id, long delayMinutes, String title, String message) {
        String workerTag = "InAppNotification_" + id;
        Timber.d("InAppNotificationsWorker Worker Tag: %s", workerTag);
        WorkManager.getInstance(context).cancelAllWorkByTag(workerTag);

        Data data = new Data.Builder()
                .putString("notification_title", title)
                .putString("notification_message", message)
                .build();

        // delayMinutes is applied in minutes; the worker only receives the title and message.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(InAppNotificationsWorker.class)
                .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                .setInputData(data)
                .addTag(workerTag)
                .build();

        WorkManager.getInstance(context)
                .enqueue(workRequest);
    }
}
