/*
 * Wraps Room DAOs and Retrofit calls behind RxJava streams that do blocking work on the io
 * scheduler and deliver their results on the main thread. Both downloads pass the server's list to
 * savePrograms, which requests each program's detail and writes program, day and set rows, and
 * then post downloadTrigger. Filter lists and invite queries are posted into LiveData fields from
 * background threads. Selection is kept in plain fields: setSelectedGuidedProgram resets the day
 * choice, getDaysForSelectedProgram caches the days, and setSelectedGuidedDayEntity indexes into
 * that cache, so the days must be loaded before a day is picked.
 */
package com.dralerio.phone.gym.guided;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.GuidedWorkoutsApiInterface;
import com.dralerio.phone.app.retrofit.TrainerPortalAPIInterface;
import com.dralerio.phone.app.retrofit.pojo.ResponseDeviceAssigned;
import com.dralerio.phone.app.retrofit.response.ResponseInvitations;
import com.dralerio.phone.app.retrofit.response.response_guided.ResponseGuidedDetail;
import com.dralerio.phone.app.retrofit.response.response_guided.ResponseGuidedMain;
import com.dralerio.phone.app.room.exercise.EquipmentDao;
import com.dralerio.phone.app.room.exercise.ExerciseDao;
import com.dralerio.phone.app.room.guided.GuidedDayDao;
import com.dralerio.phone.app.room.guided.GuidedDayEntity;
import com.dralerio.phone.app.room.guided.GuidedDetailDao;
import com.dralerio.phone.app.room.guided.GuidedDetailEntity;
import com.dralerio.phone.app.room.guided.GuidedProgramDao;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.app.room.guided.TrainerInvitationDao;
import com.dralerio.phone.app.room.guided.TrainerInvitationEntity;
import com.dralerio.phone.app.room.invites.InvitesDao;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.dralerio.phone.plan.res_modal.CategoriesModel;
import com.dralerio.phone.plan.res_modal.Res_Rejection;
import com.dralerio.phone.utils.shared.utility.TimeToString;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Activity-scoped model of the guided programs: the program list (Dralerio programs and the ones a
 * trainer assigned), their days and sets, the filter values, the selected program and day, and the
 * group-class invites shown beside them. Reads return on the main thread; downloads and database
 * work run on the io scheduler.
 */
public class GuidedViewModel extends AndroidViewModel {

    /**
     * Indexed by numeric level minus one, so "1" maps to element 0.
     */
    private static final String[] LEVELS = {"Beginner", "Intermediate", "Advanced"};
    /**
     * Indexed by numeric goal minus one: "1" to "5" map to these five labels in order.
     */
    private static final String[] GOALS = {"Weight Loss", "Fat Loss", "Weight Gain", "Muscle Gain", "Maintain"};

    /**
     * Holds the keys this model reads: "user_id", "mail" and "guided_workout_id", each defaulting
     * to "".
     */
    @Inject
    @Named("spf_user")
    SharedPreferences spfApp;
    @Inject
    APIInterface apiInterface;
    @Inject
    ApiInterfaceClub apiInterfaceClub;
    @Inject
    GuidedWorkoutsApiInterface guidedWorkoutsApiInterface;
    @Inject
    TrainerPortalAPIInterface trainerPortalAPIInterface;
    @Inject
    GuidedProgramDao guidedProgramDao;
    @Inject
    GuidedDayDao guidedDayDao;
    @Inject
    GuidedDetailDao guidedDetailDao;
    @Inject
    ExerciseDao exerciseDao;
    @Inject
    EquipmentDao equipmentDao;
    @Inject
    TrainerInvitationDao trainerInvitationDao;
    @Inject
    InvitesDao invitesDao;

    /**
     * These filter lists are written with postValue from the io thread, so observers receive them
     * later on the main thread.
     */
    private final MutableLiveData<List<String>> goalList = new MutableLiveData<>();
    private final MutableLiveData<List<String>> levelList = new MutableLiveData<>();
    private final MutableLiveData<List<String>> durationList = new MutableLiveData<>();
    private final MutableLiveData<List<String>> equipmentList = new MutableLiveData<>();
    private final MutableLiveData<List<String>> trainerList = new MutableLiveData<>();
    /**
     * Set to true after either download has stored its programs; it is never set to false here.
     */
    private final MutableLiveData<Boolean> downloadTrigger = new MutableLiveData<>();
    private final MutableLiveData<List<InvitesEntity>> invitesLiveData = new MutableLiveData<>();

    /**
     * These selection fields have no locking: some are written in doOnSuccess on the io thread and
     * read from the main thread.
     */
    private GuidedProgramEntity selectedGuidedProgram;
    private GuidedProgramEntity oneProgramForToday;
    private GuidedDayEntity selectedGuidedDayEntity;
    private List<GuidedDayEntity> selectedProgramDays = new ArrayList<>();
    /**
     * Index of the chosen day; it is kept even when it is out of range for the cached days.
     */
    private int selectedPosition;

    public GuidedViewModel(@NonNull Application application) {
        super(application);
        ((ApplicationClass) application).getAppComponent().inject(this);
    }

    /**
     * Level label of a trainer program's numeric level (1 Beginner, 2 Intermediate, 3 Advanced);
     * any other value is shown as it is.
     */
    public static String getLevel(String level) {
        // Example: "2" gives "Intermediate", "Advanced" gives "Advanced", and "0" or "4" come back
        // unchanged.
        return label(LEVELS, level);
    }

    /**
     * Goal label of a trainer program's numeric goal, in the order of the app's goal list; any
     * other value is shown as it is.
     */
    public static String getGoal(String goal) {
        // Example: " 4 " is trimmed to 4 and gives "Muscle Gain"; "6" is out of range and comes
        // back as "6".
        return label(GOALS, goal);
    }

    private static String label(String[] labels, String value) {
        try {
            // A null value makes trim throw, and the catch below then returns null as it came in.
            int i = Integer.parseInt(value.trim());
            // Only 1 to labels.length is accepted, which keeps i - 1 a valid index.
            if (i >= 1 && i <= labels.length) return labels[i - 1];
        } catch (Exception ignored) {
        }
        return value;
    }

    // ---------------------------------------------------------------- programs

    public Single<List<GuidedProgramEntity>> getAllGuidedPrograms(boolean guided) {
        // The DAO already returns a Single; only the threads are set here.
        return guidedProgramDao.getAll(guided)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<GuidedProgramEntity>> getAllPrograms(boolean guided) {
        // fromCallable runs the synchronous DAO call on subscription; in RxJava 2 a null return
        // becomes an error instead of a value.
        return Single.fromCallable(() -> guidedProgramDao.getAllPrograms(guided))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Programs matching the chosen filter values. The DAO compares goal, level, duration,
     * equipments and trainer with LIKE: an empty value becomes "%" (any), and the equipment is looked
     * for anywhere in the program's comma-separated equipment names.
     */
    public Single<List<GuidedProgramEntity>> getProgramList(String goal, String level, String duration, String equipment, String trainer, boolean guided) {
        // Example: goal "" becomes "%", and equipment "Bench" becomes "%Bench%"; a null equipment
        // gives "%%", which matches any non-null text.
        return guidedProgramDao.getFiltered(anyIfEmpty(goal), anyIfEmpty(level), anyIfEmpty(duration),
                "%" + (equipment == null ? "" : equipment) + "%", anyIfEmpty(trainer), guided)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both null and "" become "%", since TextUtils.isEmpty is true for either.
     */
    private static String anyIfEmpty(String s) {
        return TextUtils.isEmpty(s) ? "%" : s;
    }

    /**
     * Fills the five filter lists from the stored programs.
     */
    public Completable getUniqueArraysForFilter() {
        // The five queries run one after another on the io thread; a DAO failure stops the rest
        // and reaches the subscriber as an error.
        return Completable.fromAction(() -> {
            goalList.postValue(withoutEmpty(guidedProgramDao.getUniqueGoals()));
            levelList.postValue(withoutEmpty(guidedProgramDao.getUniqueLevels()));
            durationList.postValue(withoutEmpty(guidedProgramDao.getUniqueDurations()));
            // The equipment choices come from the whole equipment table, not only the equipment
            // used by stored programs.
            equipmentList.postValue(withoutEmpty(equipmentDao.getAllEquipmentNames()));
            trainerList.postValue(withoutEmpty(guidedProgramDao.getUniqueTrainers()));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keeps order and duplicates, drops null and "" entries, and turns a null list into an empty
     * one.
     */
    private static List<String> withoutEmpty(List<String> values) {
        List<String> list = new ArrayList<>();
        if (values == null) return list;
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) list.add(value);
        }
        return list;
    }

    /**
     * Downloads the Dralerio programs with their days and sets; emits how many were stored.
     */
    public Single<Integer> downloadGuidedWorkouts() {
        return Single.fromCallable(() -> {
            // execute() blocks, which is allowed only because subscribeOn moves this callable to
            // the io thread.
            Response<ResponseGuidedMain> response = guidedWorkoutsApiInterface
                    .getAllPrograms(spfApp.getString("user_id", "")).execute();
            int count = savePrograms(response, true);
            // This is reached only when savePrograms returns, so a failed download emits an error
            // and posts no trigger.
            downloadTrigger.postValue(true);
            return count;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Downloads the programs trainers assigned to this member; emits how many were stored.
     */
    public Single<Integer> downloadTrainerPrograms() {
        return Single.fromCallable(() -> {
            // Trainer programs are looked up by the member's stored e-mail, not by user id.
            Response<ResponseGuidedMain> response = trainerPortalAPIInterface
                    .getTrainerAssignedPrograms(getUserEmail()).execute();
            int count = savePrograms(response, false);
            downloadTrigger.postValue(true);
            return count;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A failed HTTP response or empty body throws, null data stores nothing and returns 0, and a
     * program without a usable detail is skipped and not counted. Example: 3 programs where one
     * detail request fails gives 2. An exception raised later leaves the programs already written
     * in place.
     */
    private int savePrograms(Response<ResponseGuidedMain> response, boolean guided) throws IOException {
        if (!response.isSuccessful() || response.body() == null)
            throw new IOException("Programs could not be downloaded (" + response.code() + ")");
        List<GuidedProgramEntity> programs = response.body().getData();
        if (programs == null) return 0;
        int count = 0;
        for (GuidedProgramEntity program : programs) {
            // Program details are always fetched through the guided-workouts API, for trainer
            // programs too; N programs cost N + 1 requests, made one after another.
            Response<ResponseGuidedDetail> detail = guidedWorkoutsApiInterface.getGuidedDetails(program.getWorkoutId()).execute();
            if (!detail.isSuccessful() || detail.body() == null || detail.body().getData() == null) {
                Timber.d("No detail for program %s", program.getWorkoutId());
                continue;
            }
            List<GuidedDayEntity> days = detail.body().getData().getExercise();
            if (days == null) days = new ArrayList<>();
            program.setGuided(guided);
            // The program stores equipment names joined by commas, which the LIKE filter in
            // getProgramList searches.
            program.setEquipments(equipmentNames(program.getEquipmentArr()));
            // The program keeps its day count as text, e.g. 12 days gives "12".
            program.setDays(String.valueOf(days.size()));
            GuidedProgramEntity stored = guidedProgramDao.getProgram(program.getId());
            // Copies the stored program's last-performed value onto the downloaded one before
            // insert, so re-downloading keeps it.
            if (stored != null) program.setLastPerformOn(stored.getLastPerformOn());
            guidedProgramDao.insert(program);
            for (int i = 0; i < days.size(); i++) {
                GuidedDayEntity day = days.get(i);
                day.setWorkoutId(program.getWorkoutId());
                // The day sequence is the day's 0-based position in the server's list, so the
                // server's order becomes the stored order.
                day.setDaySequence(i);
                guidedDayDao.insert(day);
                if (day.getExerciseData() == null) continue;
                for (GuidedDetailEntity set : day.getExerciseData()) {
                    set.setWorkoutId(program.getWorkoutId());
                    // Each set is linked to its program and to its day by the day's id.
                    set.setDayId(day.getId());
                    // The set's display name comes from the local exercise table, looked up by
                    // exercise id.
                    set.setExerciseName(exerciseDao.getExerciseName(set.getExerciseId()));
                    guidedDetailDao.insert(set);
                }
            }
            count++;
        }
        return count;
    }

    /**
     * Unknown ids are kept as numbers: if 3 is named "Bench" and 7 is not found, {3, 7} gives
     * "Bench,7". Null or empty input gives "".
     */
    private String equipmentNames(int[] ids) {
        if (ids == null) return "";
        List<String> names = new ArrayList<>();
        for (int id : ids) {
            String name = equipmentDao.getEquipmentName(String.valueOf(id));
            names.add(name != null ? name : String.valueOf(id));
        }
        return TextUtils.join(",", names);
    }

    public MutableLiveData<Boolean> getDownloadTrigger() {
        return downloadTrigger;
    }

    public MutableLiveData<List<String>> getGoalList() {
        return goalList;
    }

    public MutableLiveData<List<String>> getLevelList() {
        return levelList;
    }

    public MutableLiveData<List<String>> getDurationList() {
        return durationList;
    }

    public MutableLiveData<List<String>> getEquipmentList() {
        return equipmentList;
    }

    public MutableLiveData<List<String>> getTrainerList() {
        return trainerList;
    }

    // ---------------------------------------------------------------- selection

    public GuidedProgramEntity getSelectedGuidedProgram() {
        return selectedGuidedProgram;
    }

    /**
     * A new program clears the chosen day.
     */
    public void setSelectedGuidedProgram(GuidedProgramEntity program) {
        // The day choice is reset when there was no program, the new one is null, or the workout
        // id differs; reselecting the same workout id keeps the chosen day.
        if (selectedGuidedProgram == null || program == null
                || !TextUtils.equals(selectedGuidedProgram.getWorkoutId(), program.getWorkoutId())) {
            selectedGuidedDayEntity = null;
            selectedProgramDays = new ArrayList<>();
            selectedPosition = 0;
        }
        selectedGuidedProgram = program;
    }

    /**
     * The days of the selected program in order; they are kept for setSelectedGuidedDayEntity.
     */
    public Single<List<GuidedDayEntity>> getDaysForSelectedProgram() {
        // The workout id is read now, so selecting another program before subscription does not
        // change this query; with no program it queries with null.
        final String workoutId = selectedGuidedProgram == null ? null : selectedGuidedProgram.getWorkoutId();
        return Single.fromCallable(() -> guidedDayDao.getDaysForProgram(workoutId))
                .doOnSuccess(days -> selectedProgramDays = days)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * day is the index into the selected program's days.
     */
    public void setSelectedGuidedDayEntity(int day) {
        selectedPosition = day;
        // Example: with 5 cached days, 4 selects the last one and 5 gives null; called before the
        // days load, the empty cache always gives null.
        selectedGuidedDayEntity = day >= 0 && day < selectedProgramDays.size() ? selectedProgramDays.get(day) : null;
    }

    public GuidedDayEntity getSelectedGuidedDayEntity() {
        return selectedGuidedDayEntity;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns the same index as getSelectedPosition.
     */
    public int getPreviouslySavedDay() {
        return selectedPosition;
    }

    public Single<List<GuidedDetailEntity>> getGuidedDetailsFor(String workoutId, String dayId) {
        return Single.fromCallable(() -> guidedDetailDao.getGuidedDetailsFor(workoutId, dayId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The workout id of the guided session started last, "" when none was.
     */
    public String getActiveGuidedWorkoutID() {
        // Returns the value stored under "guided_workout_id", or "" when no value is stored.
        return spfApp.getString("guided_workout_id", "");
    }

    /**
     * The program assigned for currentTime's day; it is kept for getOneProgramForToday. Emits an
     * error when there is none. date_assigned holds the local midnight of the day it was assigned.
     */
    public Single<GuidedProgramEntity> checkProgramsAssignedForToday(long currentTime) {
        // Formats the time as a day and parses it back, dropping the time of day: 15:30 becomes
        // 00:00 of the same local day, matching date_assigned.
        long day = TimeToString.stringDateToMillis(TimeToString.convertMillsToFormat(currentTime,
                TimeToString.FORMAT_DD_MM_YYYY), TimeToString.FORMAT_DD_MM_YYYY);
        return Single.fromCallable(() -> guidedProgramDao.getOneProgramForToday(day))
                .doOnSuccess(program -> oneProgramForToday = program)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public GuidedProgramEntity getOneProgramForToday() {
        return oneProgramForToday;
    }

    // ---------------------------------------------------------------- invites

    public String getUserEmail() {
        // Returns "" when no e-mail is stored; requests that use it then send "".
        return spfApp.getString("mail", "");
    }

    public ApiInterfaceClub getApiInterfaceClub() {
        return apiInterfaceClub;
    }

    /**
     * Downloads this member's trainer invitations into the local table and emits how many there
     * are.
     */
    public Single<Integer> getInvites() {
        return Single.fromCallable(() -> {
            Response<ResponseInvitations> response = apiInterface.getTrainerInvitations(getUserEmail()).execute();
            if (!response.isSuccessful() || response.body() == null)
                throw new IOException("Invitations could not be downloaded (" + response.code() + ")");
            // Null data returns 0 without touching the table, so the invitations stored earlier
            // remain.
            if (response.body().getData() == null)
                return 0;
            List<TrainerInvitationEntity> invitations = response.body().getData();
            // The table is cleared before inserting so it holds exactly the server's list; an
            // empty list leaves it empty and returns 0.
            trainerInvitationDao.deleteAllTrainerInvites();
            for (TrainerInvitationEntity invitation : invitations) {
                trainerInvitationDao.insert(invitation);
            }
            return invitations.size();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Accepts a free group-class invite at the club; on success the invite is stored as accepted
     * with the heart-rate strap the club assigned.
     */
    public Single<InvitesEntity> acceptInvite(InvitesEntity invite) {
        return Single.fromCallable(() -> {
            Map<String, Object> map = new HashMap<>();
            map.put("user_email", getUserEmail());
            map.put("batch_id", invite.getMongoBatchID());
            map.put("fcm_id", invite.getClubFcmId());
            // A batch date with a slash or comma sends the repeat status as batch_date; any other
            // value, null included, is sent as it is.
            if (invite.getBatchDate() != null && (invite.getBatchDate().contains("/") || invite.getBatchDate().contains(",")))
                map.put("batch_date", invite.getRepeat_status());
            else
                map.put("batch_date", invite.getBatchDate());
            Response<ResponseDeviceAssigned> response = apiInterfaceClub.acceptInvite(map).execute();
            if (!response.isSuccessful() || response.body() == null)
                throw new IOException("This batch no longer accepts invitations.");
            ResponseDeviceAssigned.Data data = response.body().getData();
            // A successful response without data fails with the server's own message.
            if (data == null)
                throw new IOException(response.body().getMessage());
            // Example: a response with a device MAC gives status 3, and an empty or null MAC gives
            // 1.
            invite.setStatus(TextUtils.isEmpty(data.getDevice_mac_add()) ? 1 : 3);
            invite.setDeviceName(data.getDevice_name());
            invite.setDeviceMac(data.getDevice_mac_add());
            // The local row changes only after the club accepted, so a failed call leaves the
            // invite as it was.
            invitesDao.update(invite);
            return invite;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Rejects a group-class invite at the club; on success the invite is stored with status 2.
     */
    public Completable onRejectInvite(InvitesEntity invite) {
        return Completable.fromAction(() -> {
            Map<String, String> map = new HashMap<>();
            map.put("_id", invite.getInviteID());
            Response<Res_Rejection> response = apiInterface.rejectInvite(map).execute();
            // Only the HTTP status is checked; the body is not read.
            if (!response.isSuccessful())
                throw new IOException("Invite could not be rejected (" + response.code() + ")");
            invite.setStatus(2);
            invitesDao.update(invite);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public MutableLiveData<List<InvitesEntity>> getInvitesLiveData() {
        return invitesLiveData;
    }

    public LiveData<InvitesEntity> getNextAcceptedInvite() {
        // The cutoff time is fixed when this is called; the returned LiveData keeps using that
        // same value.
        return invitesDao.getNextAcceptedInvite(System.currentTimeMillis());
    }

    public Single<List<CategoriesModel>> getBatchCategories() {
        // Returned as the DAO provides it, without the subscribeOn/observeOn the other reads add.
        return invitesDao.getBatchCategories();
    }

    public void getInviteByBatchDate(String batchDate, long timeStamp) {
        // All invite queries share invitesLiveData, so concurrent calls post in the order they
        // finish, and the last one to finish is shown.
        postInvites(() -> invitesDao.getInvitebybatchdate(batchDate, timeStamp));
    }

    public void getInviteByBatchDateWithCategory(String batchDate, String category) {
        postInvites(() -> invitesDao.getInvitebybatchdate_withCategory(batchDate, category));
    }

    public void getFilterALLInvitations_withDate(String batchDate) {
        postInvites(() -> invitesDao.getFilterALLInvitations_withDate(batchDate));
    }

    public void getFilterInvitations_withDate(String category, String batchDate) {
        // The same date is passed as both bounds, then the list is narrowed by category in memory.
        postInvites(() -> ofCategory(invitesDao.getFilterInvitations_withDate(batchDate, batchDate), category));
    }

    public void getAllFutureInvitations(long timeStamp) {
        postInvites(() -> invitesDao.getAllFutureInvitations(timeStamp));
    }

    public void getFilterInvitations(long startTime, long endTime, String category) {
        // The DAO gets the category too; the in-memory pass then keeps only invites whose category
        // or batch name equals it.
        postInvites(() -> ofCategory(invitesDao.getFilterInvitations(startTime, endTime, category), category));
    }

    private static List<InvitesEntity> ofCategory(List<InvitesEntity> invites, String category) {
        List<InvitesEntity> result = new ArrayList<>();
        for (InvitesEntity invite : invites) {
            // The match is exact and case-sensitive; a null category matches only invites whose
            // category or name is null.
            if (TextUtils.equals(category, invite.getBatchCategory()) || TextUtils.equals(category, invite.getBatchName()))
                result.add(invite);
        }
        return result;
    }

    /**
     * A DAO call run on the io thread by postInvites.
     */
    private interface InvitesQuery {
        List<InvitesEntity> run();
    }

    private void postInvites(InvitesQuery query) {
        // Errors are only logged, so on failure invitesLiveData keeps its previous list.
        Completable.fromAction(() -> invitesLiveData.postValue(query.run()))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Timber::e);
    }
}
