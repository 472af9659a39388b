/*
 * Shows one workout result as a list: position 0 is a header that hosts a ResultContainerFragment,
 * and every later position is a set row drawn from the VOSet list. Each row loads its exercise
 * name from Room off the main thread and falls back to TrainingDatabase if that fails. The row's
 * edit icon opens a dialog where the user can pick another exercise (from a prediction list or
 * from muscle and exercise spinners), change reps and weight, or delete the set. The dialog keeps
 * its choices in adapter fields that each openEditDialog call resets. Saving writes to
 * GymResultDatabase and Firebase, starts the weight-session API, and asks refreshListener to
 * reload.
 */
package com.dralerio.phone.gym.result;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.exercise.ExerciseDao;
import com.dralerio.phone.gym.fragments.ResultContainerFragment;
import com.dralerio.phone.ui_elements.CustomSpinnerAdapter;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.restapi.ExerciseDeleteApiAsync;
import com.dralerio.phone.utils.shared.restapi.UpdateWeightSessionApi;
import com.dralerio.phone.utils.shared.utility.CalculationsClass;
import com.dralerio.phone.utils.shared.utility.FragmentRefreshListener;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOExList;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import timber.log.Timber;

/**
 * The header takes the slot of list index 0, so arrayList.get(0) is never drawn as a set row.
 */
public class ChronologicalRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ExerciseDao exerciseDao;
    private String uuid;
    private String resultID;
    private GymResultDatabase resultDatabase;
    private LayoutInflater inflater;
    /**
     * Drawable resource id of the weight icon for the user's unit, chosen once in the constructor.
     */
    private int weightByUnit;
    private float weightFactor;
    private String weightUnit;
    private String[] muscleNamesArray;
    private TrainingDatabase trainingDatabase;
    /**
     * Set number that the Done button saves; openEditDialog loads it from the edited set.
     */
    private int editedSetNumber;
    /**
     * Name label of the dialog that is currently open; setExerciseName writes to it.
     */
    private TextView selectedExerciseName;
    private String[] exerciseNamesArray;
    /**
     * When true, Done saves the values the dialog opened with instead of the edited ones.
     * openEditDialog and each exercise pick reset it to false.
     */
    private boolean cancelClicked = false;
    private String defaultExName;
    /**
     * Muscle id the dialog will save. It is set from the set's stored muscle, from the first
     * character of a chosen prediction id, or from the muscle spinner position.
     */
    private String editedMuscleId;
    private String editedExID;
    ListView prediction_ListView;
    FragmentRefreshListener refreshListener;
    private LinearLayout spinner_LL;
    /**
     * Entry i of this list matches entry i + 1 of muscleNamesArray, because slot 0 of that array
     * is a placeholder.
     */
    private ArrayList<VOExList> muscleArrayList;
    private int colorAccent;
    private int colorOrange;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int HEADER_VIEW = 0;
    private final int ITEM_VIEW = 1;
    ArrayList<VOSet> arrayList;
    private boolean is24Hr;
    TimeToString timeToString;
    private static final String TAG = "oxs_ChronoRecycler";


    /**
     * Reads the user id and lifting unit from the "spf_user" preferences once. A unit change made
     * later is not seen by an adapter that already exists.
     */
    ChronologicalRecyclerviewAdapter(Context context, ArrayList<VOSet> arrayList, String resultID, FragmentRefreshListener refreshListener) {
        this.context = context;
        this.exerciseDao = RoomDB.getRoomDB(context).exerciseDao();
        this.resultID = resultID;
        this.refreshListener = refreshListener;
        this.arrayList = arrayList;
        this.uuid = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).getString("user_id", "");
        trainingDatabase = new TrainingDatabase(context);
        resultDatabase = new GymResultDatabase(context);
        colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
        colorOrange = ContextCompat.getColor(context, R.color.colorBrick);

        weightUnit = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).getString("lifting", "");
        // Factor that converts the entered weight to kilograms
        weightFactor = 1f;
        // Worked example: "Lbs" picks the lbs icon and a factor of 0.453592, so 100 entered
        // becomes 45.3592. An empty or unknown unit keeps factor 1 and uses the blank icon.
        switch (weightUnit) {
            case "Kg":
                weightByUnit = R.drawable.weight_kg_24dp;
                break;
            case "Lbs":
                weightByUnit = R.drawable.weight_lbs_24dp;
                weightFactor = 0.453592f;
                break;
            default:
                weightByUnit = R.drawable.weight_blank_24dp;
        }
        muscleArrayList = trainingDatabase.getTrainingExList();

        // The array has one slot more than the muscle list, so that slot 0 can hold the " -- "
        // placeholder. With 3 muscles it has 4 entries, and spinner position p maps to muscle
        // index p - 1.
        muscleNamesArray = new String[muscleArrayList.size() + 1];
        int i = 1;
        muscleNamesArray[0] = " -- ";
        for (VOExList exList : muscleArrayList) {
            muscleNamesArray[i] = exList.getMuscleName();
            i++;
        }
        is24Hr = DateFormat.is24HourFormat(ApplicationClass.getAppContext());
        timeToString = new TimeToString();
    }

    /**
     * Swaps in the new list and redraws every row; index 0 of the new list still gives way to the
     * header.
     */
    public void updateData(ArrayList<VOSet> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Row holder for one set. It reads weightByUnit and context from the adapter, so the weight
     * icon reflects the unit loaded in the constructor.
     */
    class ExerciseListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.setHeader_LL)
        LinearLayout setHeader_LL;
        @BindView(R.id.order_ExerciseName_TextView)
        TextView tvOrderExerciseName;
        @BindView(R.id.orderReps_TextView)
        TextView tvOrderReps;
        @BindView(R.id.orderCal_TextView)
        TextView tvOrderCal;
        @BindView(R.id.orderHR_TextView)
        TextView tvOrderHR;


        public ExerciseListViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // These two icons are not bound fields, so they are looked up and styled once, when
            // the holder is created.
            ImageView orderWeightImage = v.findViewById(R.id.order_weight_icon);
            orderWeightImage.setImageResource(weightByUnit);

            ImageView orderCalImage = v.findViewById(R.id.img_cal_burn);
            orderCalImage.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns HEADER_VIEW only for position 0.
        if (viewType == HEADER_VIEW) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.result_activity_header, parent, false);
            return new ProfileHeaderView(view);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_chronological, parent, false);
            return new ExerciseListViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProfileHeaderView) {
            ProfileHeaderView profileHeaderView = (ProfileHeaderView) holder;
            // The flag lives on the holder, so rebinding the same header holder does not commit
            // another fragment transaction. A newly created header holder would replace the
            // fragment again.
            if (!profileHeaderView.isContainerCalled) {
                profileHeaderView.isContainerCalled = true;
                Fragment fragment = ResultContainerFragment.newInstance(resultID, false);
                replaceFragment(profileHeaderView.mContainer.getId(), fragment, ResultContainerFragment.class.getSimpleName(), null);
            }
        } else {
            // position indexes arrayList directly; the header occupies position 0, so rows start
            // at list index 1.
            VOSet vo = arrayList.get(position);
            String sequenceNumber = String.valueOf(vo.getSequenceNumber());
            String exID = vo.getExerciseID();

            // The Room lookup runs on the io scheduler and its result arrives on the main thread.
            // The label is filled only when the callback fires, after onBindViewHolder has already
            // returned.
            Single.fromCallable(() -> exerciseDao.getExerciseName(exID))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SingleObserver<String>() {

                        Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onSuccess(String exName) {
                            ((ExerciseListViewHolder) holder).tvOrderExerciseName.setText(exName);
                            disposable.dispose();
                        }

                        // If the Room query fails, the name is read from TrainingDatabase instead,
                        // synchronously on the main thread.
                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            String exName = trainingDatabase.getExerciseName(exID);
                            ((ExerciseListViewHolder) holder).tvOrderExerciseName.setText(exName);
                            disposable.dispose();
                        }
                    });


            // Zero reps are shown as "-" rather than "0".
            String reps = vo.getSetReps() == 0 ? "-" : vo.getSetReps() + "";
            ((ExerciseListViewHolder) holder).tvOrderReps.setText(reps);

            CalculationsClass calculationsClass = new CalculationsClass();
            String caloriesBurn = calculationsClass.getTwoDecimal(vo.getCaloriesBurnt());
            ((ExerciseListViewHolder) holder).tvOrderCal.setText(caloriesBurn);

            String heartRate = vo.getHeartRate() + "";

            // A heart rate of 0 is shown as "-".
            if (heartRate.equals("0"))
                heartRate = "-";
            ((ExerciseListViewHolder) holder).tvOrderHR.setText(heartRate);

            String setStartTime = vo.getSetStartTime();

            String setStopTime = vo.getSetStopTime();

            TextView startTitleTV = holder.itemView.findViewById(R.id.startTitle_TV);
            TextView startTime = holder.itemView.findViewById(R.id.order_StartTime);

            TextView stopTitleTV = holder.itemView.findViewById(R.id.stopTitle_TV);
            TextView stopTime = holder.itemView.findViewById(R.id.order_StopTime);

            // Sets of type 2 hide the start time, relabel the stop column "Active" to show the
            // active duration, and get the orange header. All other types show the start and stop
            // strings on the accent color.
            if (vo.getSetType() == 2) {
                startTitleTV.setVisibility(View.GONE);
                startTime.setVisibility(View.GONE);

                stopTitleTV.setText("Active");

                TimeToString timeToString = new TimeToString();
                String activeTime = timeToString.secondsToString(vo.getActiveTime());
                stopTime.setText(activeTime);

                ((ExerciseListViewHolder) holder).setHeader_LL.setBackgroundColor(colorOrange);
            } else {
                startTitleTV.setVisibility(View.VISIBLE);
                startTime.setVisibility(View.VISIBLE);

                startTime.setText(setStartTime);

                stopTitleTV.setText("Stop");
                stopTime.setText(setStopTime);

                ((ExerciseListViewHolder) holder).setHeader_LL.setBackgroundColor(colorAccent);


            }


            TimeToString timeToString = new TimeToString();
            String restingTime = timeToString.secondsToString(vo.getRestingTime());
            TextView restTime = holder.itemView.findViewById(R.id.order_RestingTime_TextView);
            restTime.setText(restingTime);


            // The row position is only shown as the serial number in the dialog. sequenceNumber is
            // what identifies the set in the database.
            String position_text = String.valueOf(position);
            holder.itemView.findViewById(R.id.order_edit_weight_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEditDialog(resultID, Integer.parseInt(sequenceNumber), position_text);
                }
            });

            // Formats the weight to one decimal in the device locale. A weight of 0 becomes "0.0",
            // and the check below then shows "--" instead.
            String weight = String.format(Locale.getDefault(), "%.1f", vo.getWeightLifted());
            TextView orderWeight = holder.itemView.findViewById(R.id.orderWeight_TextView);
            ImageView orderGraphImage = holder.itemView.findViewById(R.id.orderGraph_ImageView);
            TextView viewMore = holder.itemView.findViewById(R.id.viewMore_TextView);

            orderWeight.setText(weight);

            if (weight.trim().equals("0") || weight.trim().equals("") || weight.trim().equals("0.0")) {
                orderWeight.setText("--");
            } else {
                // Peak force is a comma-separated string. Example: "1,2,3,4,5,6" gives 6 values,
                // more than 5, so "view more" becomes visible.
                String peakForce = vo.getPeakForce();
                String[] peakForceArray = peakForce.split(",");

                if (peakForceArray.length > 5) {
                    viewMore.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * context must be an AppCompatActivity, or the cast throws ClassCastException. The transaction
     * replaces whatever occupies fragmentId and does not add it to the back stack.
     */
    public void replaceFragment(int fragmentId, Fragment fragment, String tag, String backStackName) {
        AppCompatActivity activity = (AppCompatActivity) context;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(fragmentId, fragment, tag);
        transaction.commit();
    }

    /**
     * The count includes the header slot, so the number of rows equals the list size.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW;
        } else
            return ITEM_VIEW;
    }

    /**
     * Builds the "Other" entry placed at the end of the prediction list. It has no exercise id,
     * and the click handler recognises it by its name alone.
     */
    private VOSet getOtherObject() {
        VOSet voSet = new VOSet();
        voSet.setExerciseName("Other");
        voSet.setPrediction_percentage("");
        return voSet;
    }

    /**
     * Fades the label in from transparent to opaque over 500 ms after a 20 ms delay. A repeat
     * count of 0 makes it play once.
     */
    private void setExerciseName(String exerciseName) {
        selectedExerciseName.setText(exerciseName);
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(0);
        selectedExerciseName.startAnimation(anim);
    }

    /**
     * Loads the set by result id and sequence number and keeps its muscle, exercise and set number
     * as defaults for the Done button. It then builds the dialog and wires up its prediction list,
     * spinners, delete, cancel and done controls.
     */
    private void openEditDialog(String resultID, int sequenceNumber, String serial_number) {
        VOSet details = resultDatabase.getExerciseDetails(resultID, sequenceNumber);
        // These adapter fields carry the choices made in the dialog; they are reset here so that
        // edits from an earlier dialog do not carry over.
        cancelClicked = false;
        editedMuscleId = details.getMuscleID();
        editedExID = details.getExerciseID();
        String defaultMuscle_ID = editedMuscleId;
        String defaultEX_ID = editedExID;
        int defaultSetNumber = details.getSetNumber();
        editedSetNumber = details.getSetNumber();
        defaultExName = trainingDatabase.getExerciseName(editedExID);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View positionView = inflater.inflate(R.layout.dialog_edit_set, null);

        dialogBuilder.setView(positionView);

        prediction_ListView = positionView.findViewById(R.id.prediction_ListView);
        prediction_ListView.setSelector(R.drawable.selector_prediction);

        spinner_LL = positionView.findViewById(R.id.spinner_LL);
        TextView serialNumber = positionView.findViewById(R.id.serial_number);
        serialNumber.setText(serial_number);

        selectedExerciseName = positionView.findViewById(R.id.selectedExerciseName_TextView);
        setExerciseName(defaultExName);

        String percentage = (details.getPrediction_percentage());

        // If the percentage is null, neither the prediction list nor the spinner row changes
        // visibility, so both keep their layout defaults.
        if (percentage != null) {
            // "NOK" means there are no predictions to offer: the prediction header and list are
            // hidden and the muscle and exercise spinners are shown instead.
            if (percentage.equals("NOK")) {
                positionView.findViewById(R.id.headerPrediction_LL).setVisibility(View.GONE);
                prediction_ListView.setVisibility(View.GONE);
                spinner_LL.setVisibility(View.VISIBLE);
            } else {
                // Prediction ids and percentages are parallel comma-separated lists paired by
                // index. The percentage list must be at least as long as the id list, or index i
                // runs past its end.
                String[] prediction = details.getEx_predictions().split(",");
                String[] predictionPercentage = percentage.split(",");

                ArrayList<VOSet> predictionArrayList = new ArrayList<>();

                for (int i = 0; i < prediction.length; i++) {
                    VOSet ob = new VOSet();
                    String egID = prediction[i];
                    ob.setEx_predictions(egID);
                    ob.setExerciseName(trainingDatabase.getExerciseName(egID));
                    ob.setPrediction_percentage(predictionPercentage[i] + "%");
                    predictionArrayList.add(ob);
                }
                // Adding "Other" last lets the user fall back to the spinners when no prediction
                // fits.
                predictionArrayList.add(getOtherObject());
                prediction_ListView.setVisibility(View.VISIBLE);
                PredictionListAdapter predictionListAdapter = new PredictionListAdapter(context, R.layout.prediction_list_layout, predictionArrayList, resultID);
                prediction_ListView.setAdapter(predictionListAdapter);
                spinner_LL.setVisibility(View.GONE);
                prediction_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        VOSet ob = predictionArrayList.get(position);
                        String exID = ob.getEx_predictions();
                        String exName = ob.getExerciseName();
                        // Choosing "Other" only reveals the spinners and leaves the chosen muscle
                        // and exercise unchanged.
                        if (exName.equals("Other")) {
                            spinner_LL.setVisibility(View.VISIBLE);
                        } else {
                            spinner_LL.setVisibility(View.GONE);
                            // The muscle id is the first character of the exercise id, so an id
                            // "305" gives muscle "3". Later, reflectOnFirebase parses this
                            // character as an integer.
                            String muscle_ID = exID.substring(0, 1);
                            editedMuscleId = muscle_ID;
                            editedExID = exID;
                            setExerciseName(exName);
                        }

                    }
                });
            }
        }


        // For example, a unit of "Kg" gives the label "Weights (Kg)". With no unit set, the label
        // is just "Weights".
        String hintWeight = "Weights";
        if (!weightUnit.equals("")) {
            hintWeight += " (" + weightUnit + ")";
        }

        TextView edWeights = positionView.findViewById(R.id.editWeights_Dialog);
        edWeights.setText(hintWeight);

        Spinner muscle_spinner = positionView.findViewById(R.id.editMuscle_Spinner);
        Spinner exercise_spinner = positionView.findViewById(R.id.editExName_Spinner);
        // The exercise spinner stays disabled until a muscle other than the placeholder is chosen.
        exercise_spinner.setEnabled(false);
        setSpinner(muscle_spinner, exercise_spinner);

        TextView deleteSet = positionView.findViewById(R.id.deleteSet_TextView);

        TextView cancelTextView = positionView.findViewById(R.id.tv_cancel);

        TextView doneTextView = positionView.findViewById(R.id.tv_done);
        EditText edTextReps = positionView.findViewById(R.id.ed_reps);
        EditText edTextWeight = positionView.findViewById(R.id.ed_weight);
        edTextReps.setText("" + details.getSetReps());
        float weight = details.getWeightLifted();
        // The weight is filled in with Locale.ENGLISH so that its decimal separator is always ".",
        // which the Done checks and the parsing on save expect.
        if (weight == 0f) {
            edTextWeight.setText("0");
        } else {
            edTextWeight.setText("" + String.format(Locale.ENGLISH, "%.1f", weight));
        }

        AlertDialog b = dialogBuilder.create();

        WindowManager.LayoutParams lWindowParams = b.getWindow().getAttributes();
        lWindowParams.dimAmount = 2.0f; // Dim level. 0.0 - no dim, 1.0 - completely opaque
        b.getWindow().setAttributes(lWindowParams);
        b.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Taps outside the dialog do not close it, so touching outside cannot drop the edits.
        b.setCanceledOnTouchOutside(false);
        b.show();

        deleteSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder deleteDialog = new AlertDialog.Builder(context);
                deleteDialog.setTitle("Delete")
                        .setIcon(R.drawable.ic_delete_black_24dp)
                        .setMessage("Are you sure you want to delete this set?")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // delete the set from the server and from the local database
                                int setNumberCopy = details.getSequenceNumber();

                                // The summary row for this result is passed to the delete request
                                // together with the set's sequence number.
                                SummaryTable summaryTable = new SummaryTable(context);
                                VOSummaryDetail superSetID = summaryTable.getDataByResultID(resultID);
                                ExerciseDeleteApiAsync deleteAsync = new ExerciseDeleteApiAsync(context, superSetID, setNumberCopy, new ExerciseDeleteApiAsync.OnTaskCompleted() {
                                    @Override
                                    public void onTaskCompleted(int completed, int total) {

                                    }
                                });
                                // The server delete runs in the background; the local row is
                                // removed right away, without waiting for it to finish.
                                deleteAsync.execute();

                                resultDatabase.deleteSet(resultID, setNumberCopy);
                                b.dismiss();

                                // The refresh runs after the local delete, so the reloaded list no
                                // longer contains the set.
                                refreshListener.onRefresh();

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {


                            }
                        }).show();
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.cancel();
            }
        });

        // Checks run in order: no blank field, weight length, weight format, then non-zero reps.
        // Only when all pass is the set saved and the dialog closed.
        doneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sequenceNumber = details.getSequenceNumber();
                String reps = edTextReps.getText().toString().trim();
                String weight = edTextWeight.getText().toString().trim();

                if (reps.equals("") || weight.equals("")) {
                    Toast.makeText(context, "Any field can't be blank.", Toast.LENGTH_SHORT).show();
                } else {

                    // Without a decimal point, more than 3 characters is rejected: "999" passes
                    // and "1000" does not. With a point the limit is 5 characters: "999.9" passes
                    // and "123.45" does not.
                    if (!weight.contains(".") && weight.trim().length() > 3) {
                        Toast.makeText(context, "Weight exceeds limit", Toast.LENGTH_SHORT).show();
                    } else if (weight.contains(".") && weight.trim().length() > 5) {
                        Toast.makeText(context, "Weight exceeds limit", Toast.LENGTH_SHORT).show();
                    } else if (!weight.matches("\\d+\\.?\\d*|\\.\\d+")) {
                        // A lone "." or other text that is not a number would not parse.
                        Toast.makeText(context, "Invalid weight", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(reps) == 0) {
                        Toast.makeText(context, "Reps can't be zero", Toast.LENGTH_SHORT).show();
                    } else {

                        // The local database and Firebase both get the weight exactly as typed,
                        // together with weightFactor.
                        if (cancelClicked) {
                            resultDatabase.updateSetData(resultID, sequenceNumber, defaultMuscle_ID, defaultEX_ID, reps, weight, defaultSetNumber, weightFactor);
                            reflectOnFirebase(resultID, sequenceNumber, defaultMuscle_ID, defaultEX_ID, reps, weight, defaultSetNumber);
                        } else {
                            resultDatabase.updateSetData(resultID, sequenceNumber, editedMuscleId, editedExID, reps, weight, editedSetNumber, weightFactor);
                            reflectOnFirebase(resultID, sequenceNumber, editedMuscleId, editedExID, reps, weight, editedSetNumber);
                        }

                        // The weight-session API is started only after a successful save, and its
                        // completion callback does nothing.
                        UpdateWeightSessionApi updateWeightSessionApi = new UpdateWeightSessionApi(context, resultID, 0, new UpdateWeightSessionApi.OnDataUpdated() {
                            @Override
                            public void onTaskCompleted() {

                            }
                        });
                        updateWeightSessionApi.execute();

                        b.cancel();


                    }
                }
                // This refresh runs on every Done tap, including taps whose input failed a check
                // and left the dialog open.
                refreshListener.onRefresh();
            }
        });

    }

    /**
     * Fills the muscle spinner with muscleNamesArray. Choosing position p > 0 loads the names of
     * muscle p - 1's exercises and opens the exercise spinner; choosing the placeholder only
     * disables the exercise spinner.
     */
    private void setSpinner(Spinner muscle_spinner, final Spinner exercise_spinner) {
        ArrayAdapter<String> dataAdapter = new CustomSpinnerAdapter(context, android.R.layout.simple_spinner_item, Arrays.asList(muscleNamesArray));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        muscle_spinner.setAdapter(dataAdapter);

        muscle_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {

                    exercise_spinner.setEnabled(true);
                    int index = position - 1;
                    VOExList voExList = muscleArrayList.get(index);

                    ArrayList<VOExList> exList = voExList.getExListArrayList();
                    exerciseNamesArray = new String[exList.size()];
                    int i = 0;
                    for (VOExList egList : exList) {
                        exerciseNamesArray[i] = egList.getExerciseName();
                        i++;
                    }

                    // The saved muscle id is the spinner position itself, not an id read from the
                    // muscle entry. Example: position 2 uses list index 1 but saves muscle id "2".
                    editedMuscleId = position + "";

                    setExerciseSpinner(muscle_spinner, exercise_spinner, index);

                } else
                    exercise_spinner.setEnabled(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebuilds the exercise spinner from exerciseNamesArray, which setSpinner has just filled for
     * this muscle, and opens its dropdown at once.
     */
    private void setExerciseSpinner(Spinner muscle_spinner, Spinner exercise_spinner, final int musclePosition) {

        ArrayAdapter<String> dataEXAdapter = new CustomSpinnerAdapter(context, android.R.layout.simple_spinner_item, Arrays.asList(exerciseNamesArray));
        dataEXAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        exercise_spinner.setAdapter(dataEXAdapter);
        exercise_spinner.performClick();
        exercise_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cancelClicked = false;

                // The picked position indexes the same exercise list that filled
                // exerciseNamesArray, so the chosen name and id stay matched.
                VOExList voExList = muscleArrayList.get(musclePosition);
                ArrayList<VOExList> exList = voExList.getExListArrayList();

                VOExList voO = exList.get(position);


                editedExID = voO.getExerciseId();
                setExerciseName(voO.getExerciseName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void reflectOnFirebase(String resultID, int sequenceNumber, String muscleId, String exerciseId, String reps, String weight, int setNumber) {
        // Path: user/<uuid>/result/<resultID>/Ex_Log/<sequenceNumber>. Each child below is written
        // in its own setValue call.
        DatabaseReference mDb = FirebaseDatabase.getInstance().getReference().child("user").child(uuid).child("result").child(resultID).child("Ex_Log").child(String.valueOf(sequenceNumber));
        // muscleId and reps must be integer strings, or Integer.parseInt throws
        // NumberFormatException before any later field is written.
        mDb.child("muscle_id").setValue(Integer.parseInt(muscleId));
        mDb.child("excr_id").setValue(exerciseId);
        mDb.child("Reps").setValue(Integer.parseInt(reps));
        float updateWeight;
        try {
            // Converts the weight to kilograms before upload. Example: "100" with a factor of
            // 0.453592 stores 45.3592.
            updateWeight = Float.parseFloat(weight) * weightFactor;
        } catch (NumberFormatException nfe) {
            updateWeight = Float.parseFloat(String.valueOf(Integer.parseInt(weight))) * weightFactor;
        }

        mDb.child("Weight_Lifted").setValue(updateWeight);

        mDb.child("Set_Num").setValue(setNumber);
    }


    /**
     * Header holder. mContainer is looked up directly in the constructor, and isContainerCalled
     * records whether this holder has already placed its fragment.
     */
    class ProfileHeaderView extends RecyclerView.ViewHolder {
        @BindView(R.id.container_1)
        FrameLayout mContainer;

        boolean isContainerCalled = false;

        public ProfileHeaderView(View v) {
            super(v);
            mContainer = v.findViewById(R.id.container_1);
        }
    }
}
