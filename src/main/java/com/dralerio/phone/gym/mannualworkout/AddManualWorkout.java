/*
 * Lets a user log a workout by hand from a date, a time, a name and an optional average heart
 * rate, then saves it as a summary row and opens the result screen. The date and time arrive
 * through picker callbacks, which keep zero-padded string pieces in the day, month, year, hour,
 * minute and seconds fields. valid() re-reads the text inputs, and onCreateSession builds an ID
 * and a details string from those pieces, stores the row, starts an upload task and finishes. The
 * time picker must have been used before creating, since only it sets hour, minute and seconds.
 */
package com.dralerio.phone.gym.mannualworkout;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.gym.result.ResultActivity;
import com.dralerio.phone.ui_elements.dialog.SpinnerDatePickerDialog;
import com.dralerio.phone.utils.Alerts;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.parser.FDBResultUploadAsync;
import com.dralerio.phone.utils.parser.ParseProgramSet;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.Calorie;
import com.google.android.material.textfield.TextInputEditText;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddManualWorkout extends BaseActivity implements SpinnerDatePickerDialog.ISpinnerDatePickerDialogListener {

    @BindView(R.id.ed_date) TextInputEditText edDate;
    @BindView(R.id.ed_time) TextInputEditText edTime;
    @BindView(R.id.ed_avg_hr) TextInputEditText edAvgHr;
    @BindView(R.id.ed_cal) TextInputEditText edCalBurned;
    @BindView(R.id.ed_workout_name) TextInputEditText edWorkoutName;
    /**
     * After the date picker, day and month carry a trailing slash. separateDateElement stores them
     * without one and with a zero-based month.
     */
    String day , month , year , hour , minute , seconds;
    String strTime , strDate , strAvgHr , strWorkoutName;
    private static final String TAG = "AddManualWorkout";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mannual_workout);
        ButterKnife.bind(this);
        showWorkoutCreationDialog();
        // Today's date seeds day, month and year, so the date picker first opens on today.
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("dd/MM/yyyy" , Locale.ENGLISH);
        strDate = simpleDateFormat.format(new Date());
        separateDateElement(strDate);
    }

    @OnClick(R.id.btn_create)
    public void onCreateSession() {

        if(!valid())
            return;

        String result_id = createResultID(strDate,strTime);
        Log.e(TAG, "onCreateSession: "+result_id );
        // The "kkmmss" pattern turns the padded pieces, such as "090703", into a time of day so 20
        // minutes can be added; 09:07:03 becomes 09:27:03.
        SimpleDateFormat currentTime = new SimpleDateFormat("kkmmss" , Locale.ENGLISH);
        Date dateNow = null;
        try {
            dateNow = currentTime.parse(hour.concat(minute).concat(seconds));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateNow);
            calendar.add(Calendar.MINUTE,20);
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss" , Locale.ENGLISH);
            String strAddedTime = timeFormat.format(calendar.getTime());
            // Fields are joined with $ in the order ID, name, end time, 1, average heart rate
            // before ParseProgramSet splits them.
            String detailsString = result_id+"$"+strWorkoutName+"$"+strAddedTime+"$1$"+strAvgHr;
            String[] allDetails = ParseProgramSet.parseSessionDetails(detailsString,"0,0");
            // The workout lasts 20 minutes, also when it ends after midnight (23:50:00 to
            // 00:10:00), where the span between the two times of day counts as 0.
            allDetails[7] = "1200";
            allDetails[8] = String.valueOf(Calorie.getCalories(ApplicationClass.getAppContext(), 1200));
            // Index 9 of the parsed array is overwritten with the heart rate entered here, "0"
            // when it was left blank.
            allDetails[9] = strAvgHr;
            new SummaryTable(ApplicationClass.getAppContext()).insertData(allDetails);
            startActivity(new Intent(this , ResultActivity.class).putExtra("result_id" , result_id).putExtra("from manual workout",true).putExtra("Avg_Hr" , strAvgHr));
            // The upload starts after ResultActivity is launched, and finish() then closes this
            // form so back does not return to it.
            new FDBResultUploadAsync(context , result_id).execute();

            finish();
        } catch (ParseException e) {
            e.printStackTrace();
            Utils.showToast("please select time" , context);
        }

    }

    /**
     * Example: 5 March 2024 at 09:07:03 joins "2024", "03/", "05/", "09", "07", "03", and removing
     * the slashes gives 20240305090703.
     */
    private String createResultID(String strDate, String strTime) {
        return (year+month+day+hour+minute+seconds).replace("/","");
    }

    /**
     * Refreshes the str fields from the inputs and checks date, time, name and heart rate in that
     * order. It shows a toast and returns false at the first problem.
     */
    private boolean valid() {

        strDate = edDate.getText().toString().trim();
        strTime = edTime.getText().toString().trim();
        strWorkoutName = edWorkoutName.getText().toString().trim();
        strAvgHr = edAvgHr.getText().toString().trim();

        if (strDate.isEmpty()) {

            Utils.showToast("please select Workout Date" , context);
            return false;
        }

        else if (strTime.isEmpty()) {
            Utils.showToast("please select Workout Time" , context);
            return false;
        }

        else if (strWorkoutName.isEmpty()) {

            Utils.showToast("please add Workout Name" , context);
            return false;
        }

        else if (strAvgHr.isEmpty()){
            // heart rate is optional
            strAvgHr = "0";
        }
        else if(Integer.parseInt(strAvgHr)>200 || Integer.parseInt(strAvgHr)<50){
                // Reached for entries outside 50 to 200, both ends allowed. An empty entry was set
                // to "0" earlier in the chain and skips this range check.
                Utils.showToast("please add  Avg. Heart Rate during Workout between 50 to 200", context);
                 return false;
            }

        return true;
    }

    @OnClick(R.id.ed_time)
    public void onTimeClick() {

        final Calendar calendar = Calendar.getInstance();

        // Each part is zero-padded, so 9:7:3 is stored as "09", "07", "03" and shown as "09 : 07 :
        // 03".
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
            hour = hourOfDay < 10 ? "0"+hourOfDay : ""+hourOfDay;
            this.minute = minute < 10 ? "0"+minute : ""+minute;
            seconds = second < 10 ? "0"+second : ""+second;
            edTime.setText(hour+" : "+this.minute+" : "+seconds);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        Calendar now = Calendar.getInstance();
        timePickerDialog.enableSeconds(true);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        // When the chosen date is today, the latest selectable time is the current time of day, in
        // 24-hour mode with seconds enabled.
        String today = new SimpleDateFormat("dd/MM/yyyy" , Locale.ENGLISH).format(now.getTime());
        if (strDate == null || strDate.isEmpty() || strDate.equals(today))
            timePickerDialog.setMaxTime(now.get(Calendar.HOUR_OF_DAY),now.get(Calendar.MINUTE),now.get(Calendar.SECOND));
        // Context.getColor(int) exists from API 23, so older devices keep the picker's default
        // accent.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePickerDialog.setAccentColor(getColor(R.color.colorAccent));
        }
        timePickerDialog.show(getFragmentManager(), "TimePickerDialog");
    }

    @OnClick(R.id.ed_date)
    public void dateClick() {
        SpinnerDatePickerDialog spinnerDatePickerDialog = new SpinnerDatePickerDialog(this,false);
        spinnerDatePickerDialog.show(getSupportFragmentManager() , spinnerDatePickerDialog.getClass().getName());
       // Re-splits the current date so the picker opens on it. For example, 05/03/2024 presets day
       // 5, month 2 and year 2024, with the month zero-based.
       String prevDay = day , prevMonth = month , prevYear = year;
       separateDateElement(strDate);
        spinnerDatePickerDialog.setPreviousDate(Integer.parseInt(day), Integer.parseInt(month), Integer.parseInt(year) );
        day = prevDay;
        month = prevMonth;
        year = prevYear;

    }

    @Override
    public void onSpinnerDateDialogPositiveClick(SpinnerDatePickerDialog dialog) {
        DatePicker datePicker = dialog.getDatePicker();

        int dayF = datePicker.getDayOfMonth();
        int monthF = datePicker.getMonth();
        int yearF = datePicker.getYear();
        // DatePicker months are zero-based, hence monthF+1. Day and month are padded and keep a
        // trailing slash, so 5 March 2024 gives strDate 05/03/2024.
        day = dayF < 10 ? "0"+dayF+"/" : ""+dayF+"/" ;
        month = (monthF+1) < 10 ? "0"+(monthF+1)+"/" : ""+(monthF+1)+"/";
        year = ""+yearF;
        strDate = day+month+year;
        edDate.setText(strDate);

    }

    /**
     * Cancelling leaves the previously chosen date and its pieces unchanged.
     */
    @Override
    public void onSpinnerDateDialogNegativeClick(SpinnerDatePickerDialog dialog) {

    }

    /**
     * A string that does not split into exactly three parts, including an empty one, sets all
     * three pieces to "0".
     */
    private void separateDateElement(String strDate) {
        String[] strings = strDate.split("/");
        if(strings.length==3) {
            day=strings[0];
            month=String.valueOf(Integer.parseInt(strings[1])-1);
            year=strings[2];
        }
        else {
            year="0";
            month="0";
            day="0";
        }
        }

        private void showWorkoutCreationDialog(){
       // The notice is shown unless the show_manual_dialog preference is true, and its Proceed
       // action does nothing further.
       if(!spfUser.getBoolean("show_manual_dialog",false))
            new Alerts().AlertDialogYes(this,"Manual Workout",getString(R.string.manual_workout_create_dialog),
                    "Proceed", ()->{});



        }
}
