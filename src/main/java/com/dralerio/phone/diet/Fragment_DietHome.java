/*
 * Drives the diet dashboard: one day's logged meals in five meal slots with a calorie total
 * against the user's target, a daily water amount, and a second meal list for a trainer program
 * chosen by day and week. Each date or program choice removes the observers on the previous Room
 * LiveData and observes new LiveData from MealsDao. That observer sorts entities into shared slot
 * lists and subtotals before rebuilding an expandable list adapter. Row actions come back through
 * adapter callbacks that open food search, delete a meal locally and on the server, or copy a
 * program meal into the shown day.
 */
package com.dralerio.phone.diet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.dite.TrainorDiteDao;
import com.dralerio.phone.diet.DB.MealsDao;
import com.dralerio.phone.diet.DB.MealsENTITY;
import com.dralerio.phone.diet.Response.AddMealData;
import com.dralerio.phone.diet.adapter.TrainerProgramListAdapter;
import com.dralerio.phone.diet.modal.ModalDietParentList;
import com.dralerio.phone.diet.modal.ModalMeal;
import com.dralerio.phone.utils.AppExecutors;
import com.dralerio.phone.utils.NonScrollExpandableListView;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.facebook.FacebookSdk;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.vallelia.ble.Config;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class Fragment_DietHome extends Fragment implements PopupMenu.OnMenuItemClickListener, Adapter_DietHomeList.interfaceClickListner {


    /**
     * Intent extra key under which the selected day, as local-midnight epoch milliseconds, is
     * handed to the share, reminder and food search screens.
     */
    public static final String SELECTED_DATE = "selected_date";


    /**
     * Running calorie sum for the entity list last delivered by either meal observer; reset to
     * zero at the start of each emission.
     */
    private float cal;


    /**
     * Filled by the app component injection in onCreate, which runs before onViewCreated reads it
     * to load the trainer program list.
     */
    @Inject
    TrainorDiteDao diteDao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Requests the trainer program list through WorkCreator; the program strip shown later is
        // fed only by diteDao's LiveData, not by any return value here.
        new WorkCreator().getTrainorProgramList(getContext());
        ((ApplicationClass) Config.getApplication()).getAppComponent().inject(this);


    }

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read anywhere in this
     * class.
     */
    public static Fragment_DietHome newInstance() {
        Fragment_DietHome fragment = new Fragment_DietHome();

        Bundle args = new Bundle();


        fragment.setArguments(args);
        return fragment;
    }


    Dialog dialog;
    SharedPreferences spfUser;
    ImageView imgshare;
    /**
     * Per-meal calorie sums for dinner, lunch, evening snack, morning snack and breakfast; they
     * are passed into the list adapter, so they must be filled before prepareChiledListData runs.
     */
    private float din_cal, lun_cal, es_cal, ms_cal, bf_cal;
    /**
     * Two-decimal text of cal, e.g. 1234.567 becomes "1234.57" under a locale that uses a period.
     */
    String totalCal;
    @BindView(R.id.cons_main)
    ConstraintLayout consMain;
    @BindView(R.id.date_view)
    TextView dateView;
    @BindView(R.id.go_down)
    TextView goDown;
    @BindView(R.id.TotalCalories)
    TextView TotalCalories;
    @BindView(R.id.v11)
    ScrollView bottomView;
    @BindView(R.id.txtdiscal_desk)
    TextView txtDisCal_desk;
    TextView txtSignbtn;
    @BindView(R.id.selectDate)
    CompactCalendarView selectDate;
    @BindView(R.id.filter)
    LinearLayout filter;


    @BindView(R.id.CaloriesprogressBar)
    ProgressBar CaloriesprogressBar;

    @BindView(R.id.expandablelist_diet)
    NonScrollExpandableListView expandableListView;

    @BindView(R.id.trainor_program_list_dite_list)
    NonScrollExpandableListView trainor_program_list_dite_list;

    @BindView(R.id.trainor_program_list)
    RecyclerView trainorProgramList;


    @BindView(R.id.enoughCal_TextView)
    TextView enoughCal_TextView;

    @BindView(R.id.day)
    TextView dayTextView;

    @BindView(R.id.week)
    TextView weekTextView;

    @BindView(R.id.water_)
    EditText waterInput;

    @BindView(R.id.waterValue)
    TextView waterValueTextView;

    @BindView(R.id.water_edit_contaner)
    FrameLayout waterEditContaner;


    /**
     * Share dialog choices; the clicked index is sent as POSITIONS, so 0 means all meals and 1 to
     * 5 follow the meal order in diet.
     */
    String[] array = {"All Meals", "Breakfast", "Morning Snack", "Lunch", "Evening Snack", "Dinner"};

    /**
     * Millilitres added or removed per cup button press.
     */
    int CUP_SIZE = 250;
    /**
     * Placeholder subtitles paired index by index with diet to build parentList.
     */
    String[] diet_calories = {"0 of 440 cal", "0 of 165 cal", "0 of 440 cal", "0 of 165 cal", "0 of 440 cal"};

    String[] diet = {"Breakfast", "Morning Snack", "Lunch", "Evening Snack", "Dinner"};


    boolean flag = true;
    /**
     * Local midnight of today in epoch milliseconds; recomputed on every calendar tap and sent as
     * diet_date to the server.
     */
    long currentStartOfDay;

    @BindView(R.id.days_radio_group)
    RadioGroup days_radio_group;
    @BindView(R.id.select_day_title)
    TextView selectDayTitle;


    MealsDao mealsDao;
    /**
     * Kept so the old query's observers can be removed before a new date or program query is
     * observed; otherwise stale observers would keep overwriting the shared lists.
     */
    LiveData<List<MealsENTITY>> mealEntryLiveData, programMealEntryLiveData;
    LiveData<String> waterIntacLiveData;

    /**
     * category and mealType are set by getDotClick; its background delete action reads copies.
     */
    String category = "b", firebaseid, mealType = "";
    List<ModalDietParentList> parentList = new ArrayList<>();
    Adapter_DietHomeList adapter_dietHomeList, adapter_dietHomeListSugetion;
    /**
     * Meal slot name to child row strings of the form name_calories_id_ndbid; replaced with a new
     * map on every list rebuild.
     */
    HashMap<String, List<String>> listChild;
    APIInterface apiInterface;
    /**
     * Daily calorie target read from preferences, default 1500; it becomes the progress bar
     * maximum.
     */
    double totalCAL;

    String[] arraycalorySpliter;


    /**
     * Reused buckets filled by both meal observers; each emission clears them first, so they hold
     * only the latest entity list.
     */
    List<ModalMeal> breakFastList = new ArrayList<>();
    List<ModalMeal> morningSnackList = new ArrayList<>();
    List<ModalMeal> lunchList = new ArrayList<>();
    List<ModalMeal> eveningSnackMealList = new ArrayList<>();
    List<ModalMeal> dinnerList = new ArrayList<>();

    TrainerProgramListAdapter trainerProgramListAdapter;
    /**
     * Program whose meals the day and week pickers reload; null until a program is tapped.
     */
    String selectedProgramId;
    /**
     * Room LiveData for the selected program's day and week counts; replaced and unobserved on
     * each program tap.
     */
    LiveData<Integer> totalDays, totalWeek;

    /**
     * One-based day within the week and one-based week number used in the program meal query.
     */
    int selectedDay = 1, selectedWeek = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching; binding and all setup wait for onViewCreated.
        return inflater.inflate(R.layout.layout_diet_deskboard, container, false);
    }

    /**
     * Day currently shown, as local-midnight epoch milliseconds; set by getMealData to the tapped
     * date and by getMealDataForProgram back to today.
     */
    long selectedDate = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen first: getMealData below writes to dateView and other bound views.
        ButterKnife.bind(this, view);


        spfUser = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // getInt is widened to double, so the target prints with a decimal part, e.g. 1500 shows
        // as 1500.0.
        totalCAL = spfUser.getInt("target_cal", 1500);


        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        mealsDao = RoomDB.getRoomDB(FacebookSdk.getApplicationContext()).mealsDAO();

        // Empty string when no user id is stored; it is still sent as firebase_id in meal
        // requests.
        firebaseid = spfUser.getString("user_id", "");


        Calendar calendar = Calendar.getInstance();

        // Truncating to local midnight gives the start-of-day value that the DAO queries and
        // worker calls take as the day key, e.g. 14:37 becomes 00:00 of the same date.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        currentStartOfDay = calendar.getTimeInMillis();
        // Loads today's meals and water on first display.
        getMealData(currentStartOfDay);


        // Pairs each of the five meal names with its placeholder subtitle.
        for (int i = 0; i < diet_calories.length; i++)

        {

            parentList.add(new ModalDietParentList(diet[i], diet_calories[i]));
        }

        imgshare = getView().findViewById(R.id.imgshare);
        // The share button opens a list dialog; choosing an entry starts the share screen with
        // that index and the shown date, then closes the dialog.
        imgshare.setOnClickListener(view1 -> {

            dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.custom_popup_diet);
            ListView lv = dialog.findViewById(R.id.lstview);
            lv.setAdapter(new ArrayAdapter<String>(FacebookSdk.getApplicationContext(), R.layout.listrow, R.id.textView2, array));


            lv.setOnItemClickListener((adapterView, view11, i, l) -> {
                Intent imagewallIntent = new Intent(FacebookSdk.getApplicationContext(), Activity_DietShare.class);
                imagewallIntent.putExtra("POSITIONS", i);
                imagewallIntent.putExtra(SELECTED_DATE, selectedDate);
                startActivityForResult(imagewallIntent, 1001);
                dialog.dismiss();

            });
            dialog.show();
        });


        // Tapping a program swaps the day and week count observers to that program, resets the
        // picker to day 1 of week 1, and loads that program day's meals.
        trainerProgramListAdapter = new TrainerProgramListAdapter(new TrainerProgramListAdapter.Action() {
            @Override
            public void getMealDataForProgram(String programID, String programName) {
                // Removing the previous program's observers keeps its counts from rebuilding the
                // day buttons after a switch.
                if (totalDays != null)
                    totalDays.removeObservers(getViewLifecycleOwner());
                if (totalWeek != null)
                    totalWeek.removeObservers(getViewLifecycleOwner());

                totalDays = mealsDao.getTotalDay(programID);
                totalWeek = mealsDao.getTotalWeek(programID);

                // The week observer is registered inside the day-count callback, so buttons are
                // built from the week count only after the day count has been delivered.
                days_radio_group.removeAllViews();
                totalDays.observe(getViewLifecycleOwner(), total -> {

                    if (totalWeek.hasObservers())
                        return;
                    totalWeek.observe(getViewLifecycleOwner(), week -> {
                        if (days_radio_group.getChildCount() != week * 7)
                            createRadioButton(week);
                    });

                });


                selectedProgramId = programID;

                // Reset before getMealDataForProgram, which reads these fields for its query.
                selectedDay = 1;
                selectedWeek = 1;

                dayTextView.setText("Day: " + selectedDay);
                weekTextView.setText("Week: " + selectedWeek);
                selectDayTitle.setText("Select Day for " + programName);

                Fragment_DietHome.this.getMealDataForProgram(programID);
            }
        });
        trainorProgramList.setAdapter(trainerProgramListAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        // Programs scroll sideways in a single row.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        trainorProgramList.setLayoutManager(llm);

        // Observed with the view lifecycle, so updates stop when the view is destroyed and the
        // adapter always receives the full current list.
        diteDao.getAllDAtaLive().observe(getViewLifecycleOwner(), modalTrainerPrograms ->
                        trainerProgramListAdapter.setTrainerAssignedProgramList(modalTrainerPrograms)
        );


        addCalanderListner();
    }


    /**
     * Opens the number picker bounded by the selected program's total days; does nothing until a
     * program has been tapped and its day count has arrived.
     */
    @OnClick({R.id.int_day, R.id.select_day})
    public void selectDay() {
        if (totalDays == null || totalDays.getValue() == null)
            return;
        show(totalDays.getValue(), true);
    }

    /**
     * Same as selectDay but bounded by the program's total week count.
     */
    @OnClick({R.id.int_week, R.id.select_week})
    public void selectWeek() {
        if (totalWeek == null || totalWeek.getValue() == null)
            return;
        show(totalWeek.getValue(), false);
    }


    /**
     * Shows a 1..maxItem picker; confirming writes the value into selectedDay or selectedWeek,
     * updates its label and reloads the program meals with the other value unchanged. E.g. maxItem
     * 4 for weeks offers 1 to 4.
     */
    public void show(int maxItem, boolean isDay) {

        final Dialog d = new Dialog(getContext());
        d.setContentView(R.layout.dialog_num_piker);
        TextView b1 = d.findViewById(R.id.button2);
        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        np.setMaxValue(maxItem);
        np.setMinValue(1);
        // Stops at the ends instead of wrapping from maxItem back to 1.
        np.setWrapSelectorWheel(false);

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDay) {
                    selectedDay = np.getValue();
                    dayTextView.setText("Day: " + selectedDay);
                } else {
                    selectedWeek = np.getValue();
                    weekTextView.setText("Week: " + selectedWeek);
                }
                getMealDataForProgram(selectedProgramId);
                d.dismiss();
            }
        });

        d.show();
        // Set after show() so the created dialog window is widened to the full screen width.
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Calendar taps reload the meal data for the tapped day; days after today are refused and the
     * calendar is moved back to today.
     */
    private void addCalanderListner() {


        selectDate.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                Calendar calendar = Calendar.getInstance();


                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                // Refreshed on each tap so a session that crosses midnight compares against the
                // new day.
                currentStartOfDay = calendar.getTimeInMillis();

                // Future dates fall back to today
                if (dateClicked.getTime() > currentStartOfDay) {
                    Date date = new Date();
                    date.setTime(currentStartOfDay);
                    // Moves the calendar highlight back to today so it matches the data being
                    // loaded.
                    selectDate.setCurrentDate(date);
                    getMealData(currentStartOfDay);
                } else
                    getMealData(dateClicked.getTime());
            }

            // Month paging loads nothing; only day taps change the data.
            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {

            }
        });
    }


    /**
     * Toggles the bottom scroll panel and re-anchors the clicked view's parent: to the bottom of
     * top_contaner when the panel is hidden, or to the top of the panel when it is shown.
     */
    @OnClick(R.id.go_down)
    public void hideShowView(View view) {
        View view1 = (View) view.getParent();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view1.getLayoutParams();

        if (bottomView.getVisibility() == View.VISIBLE) {
            bottomView.setVisibility(View.GONE);

            // Both constraints are set each time, one to a target and the other to UNSET, so the
            // parent never holds two competing bottom anchors.
            params.bottomToBottom = R.id.top_contaner;
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;

        } else {
            bottomView.setVisibility(View.VISIBLE);
            params.bottomToTop = bottomView.getId();
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        }

        // Reassigning the params is what makes the layout apply the changed constraints.
        view1.setLayoutParams(params);

    }


    /**
     * Copies the displayed value into the edit field without its " ml" suffix, e.g. "00750 ml"
     * becomes "00750", and shows the editor.
     */
    @OnClick({R.id.water, R.id.waterValue, R.id.wa, R.id.ter_value})
    public void onWaterValueEditSelect() {
        waterInput.setText(waterValueTextView.getText().toString().replace(" ml", ""));
        waterEditContaner.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.change_calender, R.id.change_clander_icon, R.id.calander})
    public void showCalander() {

        // Toggles the calendar; getMealData and getMealDataForProgram also hide it after a choice.
        if (selectDate.getVisibility() == View.VISIBLE)
            selectDate.setVisibility(View.GONE);
        else
            selectDate.setVisibility(View.VISIBLE);

    }


    /**
     * Switches the dashboard to the given day. Old meal and water observers are removed first so
     * only one day's data feeds the shared lists. It records the day in selectedDate, asks
     * WorkCreator for that day's meals, and observes Room for meals and water under that
     * start-of-day value.
     */
    public void getMealData(Long startOfDay) {


        if (mealEntryLiveData != null)
            mealEntryLiveData.removeObservers(getViewLifecycleOwner());

        if (waterIntacLiveData != null)
            waterIntacLiveData.removeObservers(getViewLifecycleOwner());

        selectDate.setVisibility(View.GONE);


        selectedDate = startOfDay;
        dateView.setText(Utils.longToDateFormate(startOfDay));


        // The LiveData below reflects whatever the table holds, so rows written after this request
        // still reach the observers.
        new WorkCreator().getTodayMeal(getContext(), startOfDay);
        mealEntryLiveData = mealsDao.getMealsTodaysLiveData(startOfDay);
        waterIntacLiveData = mealsDao.getWaterLive(startOfDay);

        waterIntacLiveData.observe(getViewLifecycleOwner(), s -> {

            try {
                // Pads to five digits, e.g. "750" shows as "00750 ml"; a null or non-numeric value
                // falls to the catch and shows "00000".
                waterValueTextView.setText(String.format("%05d", Integer.parseInt(s)) + " ml");
            } catch (Exception e) {
                waterValueTextView.setText("00000");
            }

        });

        // Each emission recomputes everything from scratch: totals and buckets are reset, then
        // every entity is added to cal and, by case-insensitive category match, to one bucket and
        // its subtotal. Entities with any other category still count toward cal but appear in no
        // slot.
        mealEntryLiveData.observe(getViewLifecycleOwner(), entities -> {


            try {

                Timber.d("entities : " + entities);
                cal = 0.0f;
                din_cal = 0;
                es_cal = 0;
                lun_cal = 0;
                ms_cal = 0;
                bf_cal = 0;
                breakFastList.clear();
                morningSnackList.clear();
                eveningSnackMealList.clear();
                lunchList.clear();
                dinnerList.clear();
                for (int i = 0; i < entities.size(); i++) {
                    MealsENTITY entity = entities.get(i);
                    // A calorie string that is not a number throws here, and the catch below skips
                    // the rest of this emission.
                    cal += Float.parseFloat(entity.getCalories());

                    if (entity.getSelected_cat().equalsIgnoreCase("BreakFast")) {
                        ModalMeal modalMeal = new ModalMeal(entity.getFood_id(), entity.getNdb_id(), entity.getItem_name(), String.valueOf(entity.getCalories()));
                        breakFastList.add(modalMeal);

                        bf_cal += Float.parseFloat(entity.getCalories());
                    } else if (entity.getSelected_cat().equalsIgnoreCase("Morning Snack")) {
                        ModalMeal modalMeal = new ModalMeal(entity.getFood_id(), entity.getNdb_id(), entity.getItem_name(), String.valueOf(entity.getCalories()));
                        morningSnackList.add(modalMeal);

                        ms_cal += Float.parseFloat(entity.getCalories());
                    } else if (entity.getSelected_cat().equalsIgnoreCase("Lunch")) {
                        ModalMeal modalMeal = new ModalMeal(entity.getFood_id(), entity.getNdb_id(), entity.getItem_name(), String.valueOf(entity.getCalories()));
                        lunchList.add(modalMeal);

                        lun_cal += Float.parseFloat(entity.getCalories());
                    } else if (entity.getSelected_cat().equalsIgnoreCase("Evening Snack")) {
                        ModalMeal modalMeal = new ModalMeal(entity.getFood_id(), entity.getNdb_id(), entity.getItem_name(), String.valueOf(entity.getCalories()));
                        eveningSnackMealList.add(modalMeal);

                        es_cal += Float.parseFloat(entity.getCalories());
                    } else if (entity.getSelected_cat().equalsIgnoreCase("Dinner")) {
                        ModalMeal modalMeal = new ModalMeal(entity.getFood_id(), entity.getNdb_id(), entity.getItem_name(), String.valueOf(entity.getCalories()));
                        dinnerList.add(modalMeal);
                        din_cal += Float.parseFloat(entity.getCalories());
                    }
                }
                Timber.d("Calories => %f, %f, %f, %f, %f, %f ", cal, bf_cal, ms_cal, lun_cal, es_cal, din_cal);
                // Called only after the subtotals are final, because the adapter is built from
                // bf_cal through din_cal.
                prepareChiledListData(breakFastList, morningSnackList, lunchList, eveningSnackMealList, dinnerList, expandableListView, false);

                totalCal = String.format(Locale.ENGLISH, "%.2f", cal); // Store the total calories in a string:
                Timber.d("Total_cal : %s", totalCal); // Total calories as string
                // Takes the whole-number part for the integer progress bar, e.g. "1234.57" gives
                // 1234.
                int Progress_cal = Integer.parseInt(totalCal.split("\\.")[0]);
                Timber.d("Progress_cal : %d", Progress_cal); // Total calories as int
                // The maximum is the target cast to int, so 1500.0 gives 1500.
                CaloriesprogressBar.setMax((int) totalCAL);
                CaloriesprogressBar.setProgress(Progress_cal);
                TotalCalories.setText(totalCal);

                txtDisCal_desk.setText(" Of " + totalCAL + " Calories Eaten");
                // Shows the over-target notice when eaten calories exceed the target, e.g. 1600.25
                // against 1500.0; equal values keep it hidden.
                if (Double.parseDouble(totalCal) > totalCAL) {
                    enoughCal_TextView.setVisibility(View.VISIBLE);
                } else {
                    enoughCal_TextView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }


    /**
     * Saves the typed water amount for the shown day and closes the editor; empty or non-numeric
     * text throws before the save, so the editor stays open.
     */
    @OnClick(R.id.Tick)
    public void submitWaterValue() {
        try {
            int value = Integer.parseInt(waterInput.getText().toString());
            new WorkCreator().updateWaterValue(FacebookSdk.getApplicationContext(), value, selectedDate);
            waterEditContaner.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or removes one cup of CUP_SIZE ml, clamped to 0..99999 and written back zero-padded.
     * E.g. 100 minus 250 gives 0, 99900 plus 250 gives 99999, and text that will not parse leaves
     * value at 0 so the field shows 00000.
     */
    @OnClick({R.id.remove_cup, R.id.add_cup})
    public void addRemoveWater(View view) {
        int value = 0;
        try {
            value = Integer.parseInt(waterInput.getText().toString());
            switch (view.getId()) {
                case R.id.add_cup:
                    value = value + CUP_SIZE;
                    break;
                case R.id.remove_cup:
                    value = value - CUP_SIZE;
                    break;
            }

            if (value < 0)
                value = 0;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally so the field is rewritten even when parsing failed; the upper bound keeps
            // the text within five digits.
            if (value > 99999) value = 99999;
            waterInput.setText(String.format("%05d", value));
        }
    }

    /**
     * Loads one day of a trainer program, chosen by selectedDay and selectedWeek, into the program
     * list. It shares cal, the per-meal totals and the five buckets with getMealData's observer,
     * so whichever observer fires last leaves its values there; each rebuilds its own list view
     * immediately from them.
     */
    public void getMealDataForProgram(String programID) {

        if (programMealEntryLiveData != null)
            programMealEntryLiveData.removeObservers(getViewLifecycleOwner());

        selectDate.setVisibility(View.GONE);


        // Program meals are tied to today, so copies made and screens opened from here use today's
        // date.
        if (selectedDate != currentStartOfDay)
            getMealData(currentStartOfDay);
        selectedDate = currentStartOfDay;

        // The query takes the day within the week and the week separately, not an overall day
        // number.
        programMealEntryLiveData = mealsDao.getProgramMealsTodaysLiveData(programID, selectedDay, selectedWeek);


        programMealEntryLiveData.observe(getViewLifecycleOwner(), entities -> {


            try {

                Timber.d("entities : " + entities);
                cal = 0.0f;
                din_cal = 0;
                es_cal = 0;
                lun_cal = 0;
                ms_cal = 0;
                bf_cal = 0;
                breakFastList.clear();
                morningSnackList.clear();
                eveningSnackMealList.clear();
                lunchList.clear();
                dinnerList.clear();



                for (int i = 0; i < entities.size(); i++) {
                    MealsENTITY entity = entities.get(i);
                    cal += Float.parseFloat(entity.getCalories());

                    if (entity.getSelected_cat().equalsIgnoreCase("BreakFast")) {
                        ModalMeal modalMeal = new ModalMeal(entity.getFood_id(), entity.getNdb_id(), entity.getItem_name(), String.valueOf(entity.getCalories()));
                        breakFastList.add(modalMeal);

                        bf_cal += Float.parseFloat(entity.getCalories());
                    } else if (entity.getSelected_cat().equalsIgnoreCase("Morning Snack")) {
                        ModalMeal modalMeal = new ModalMeal(entity.getFood_id(), entity.getNdb_id(), entity.getItem_name(), String.valueOf(entity.getCalories()));
                        morningSnackList.add(modalMeal);

                        ms_cal += Float.parseFloat(entity.getCalories());
                    } else if (entity.getSelected_cat().equalsIgnoreCase("Lunch")) {
                        ModalMeal modalMeal = new ModalMeal(entity.getFood_id(), entity.getNdb_id(), entity.getItem_name(), String.valueOf(entity.getCalories()));
                        lunchList.add(modalMeal);

                        lun_cal += Float.parseFloat(entity.getCalories());
                    } else if (entity.getSelected_cat().equalsIgnoreCase("Evening Snack")) {
                        ModalMeal modalMeal = new ModalMeal(entity.getFood_id(), entity.getNdb_id(), entity.getItem_name(), String.valueOf(entity.getCalories()));
                        eveningSnackMealList.add(modalMeal);

                        es_cal += Float.parseFloat(entity.getCalories());
                    } else if (entity.getSelected_cat().equalsIgnoreCase("Dinner")) {
                        ModalMeal modalMeal = new ModalMeal(entity.getFood_id(), entity.getNdb_id(), entity.getItem_name(), String.valueOf(entity.getCalories()));
                        dinnerList.add(modalMeal);
                        din_cal += Float.parseFloat(entity.getCalories());
                    }
                }
                Timber.d("Calories => %f, %f, %f, %f, %f, %f ", cal, bf_cal, ms_cal, lun_cal, es_cal, din_cal);
                // Passes true so the adapter gets the copy-to-day callback instead of this
                // fragment's listener.
                prepareChiledListData(breakFastList, morningSnackList, lunchList, eveningSnackMealList, dinnerList, trainor_program_list_dite_list, true);

                // Computed as in getMealData, but no progress bar or total label is updated for
                // program meals.
                totalCal = String.format(Locale.getDefault(), "%.2f", cal); // Store the total calories in a string:
                Timber.d("Total_cal : %s", totalCal); // Total calories as string
                int Progress_cal = Integer.parseInt(totalCal.split("\\.")[0]);
                Timber.d("Progress_cal : %d", Progress_cal); // Total calories as int

            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }

    /**
     * Rebuilds one checkable button per program day, totalWeek times 7 in all, each tagged with
     * its overall 1-based day number. Checking a button converts that number into a week and a day
     * within it and reloads the program meals.
     */
    private void createRadioButton(int totalWeek) {

        // Clears buttons from any previously selected program before adding the new set.
        days_radio_group.removeAllViews();
        days_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tag is the boxed int set in the loop below; the id only serves to find the
                // view.
                int selectedTag = (int) days_radio_group.findViewById(checkedId).getTag();

                // Tag is the 1-based day number across all weeks
                selectedWeek = selectedTag / 7;
                // Worked: tag 9 gives 9/7 = 1 and 9%7 = 2, so week 2 day 2; tag 14 gives 2 and 0,
                // so week becomes 3, then the zero day corrects it to week 2 day 7.
                selectedDay = selectedTag % 7;

                selectedWeek += 1;
                if (selectedDay == 0) {
                    selectedWeek -= 1;
                    selectedDay = 7;
                }

                getMealDataForProgram(selectedProgramId);
            }
        });
        // Converts weeks to the number of day buttons, e.g. 4 weeks gives 28 buttons labelled Day
        // 1 to Day 28.
        totalWeek = totalWeek * 7;
        final RadioButton[] rb = new RadioButton[totalWeek];


        for (int i = 1; i <= totalWeek; i++) {

            rb[i - 1] = new RadioButton(getContext());
            rb[i - 1].setText(" Day " + i + " ");
            rb[i - 1].setTag(i);
            // Ids start at 101 and tags at 1; the group listener relies on the tag, not the id.
            rb[i - 1].setId(i + 100);
            // Hides the radio circle so only the background drawable and text colour show the
            // checked state.
            rb[i - 1].setButtonDrawable(android.R.color.transparent);
            rb[i - 1].setTextColor(getResources().getColor(R.color.blue_group));
            rb[i - 1].setBackgroundResource(R.drawable.radio_button_un_selected_bg);


            rb[i - 1].setTextColor(getResources().getColor(R.color.blue_group));
            int finalI = i;
            // Swaps background and text colour on check changes; the group unchecks the previous
            // button, which fires this with false.
            rb[i - 1].setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    rb[finalI - 1].setBackgroundResource(R.drawable.radio_button_selected_bg);
                    rb[finalI - 1].setTextColor(getResources().getColor(R.color.white));


                } else {
                    rb[finalI - 1].setBackgroundResource(R.drawable.radio_button_un_selected_bg);
                    rb[finalI - 1].setTextColor(getResources().getColor(R.color.blue_group));
                }
            });

            // Added before reading the layout params, since the group assigns
            // RadioGroup.LayoutParams on addView; before that the button has none to cast.
            days_radio_group.addView(rb[i - 1]);
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) rb[i - 1].getLayoutParams();
            // Margins and padding are raw pixel values, so spacing varies with screen density.
            params.setMargins(15, 15, 15, 15);
            rb[i - 1].setPadding(15, 15, 15, 15);
            rb[i - 1].setLayoutParams(params);


        }


    }


    /**
     * Builds the expandable list for the five meal slots: group headers are the slot names, and
     * each slot's children join item name, calories, id and ndb id with underscores, e.g.
     * Oats_150_f1_123. Reads bf_cal through din_cal from the fields, not from the list arguments,
     * so callers must fill those first. isTrainor picks the adapter's click handler.
     */
    public void prepareChiledListData(
            List<ModalMeal> breakFastList,
            List<ModalMeal> morningSnackList,
            List<ModalMeal> lunchList,
            List<ModalMeal> eveningSnackMealList,
            List<ModalMeal> dinnerList,
            NonScrollExpandableListView expandableListView, boolean isTrainor) {


        final List<String> strings = new ArrayList<String>();
        strings.add("BreakFast");
        strings.add("Morning Snack");
        strings.add("Lunch");
        strings.add("Evening Snack");
        strings.add("Dinner");

        // A fresh map on each call, so an adapter built earlier keeps the map it was given.
        listChild = new HashMap<String, List<String>>();

        List<String> breakfastDralerioArraylist = new ArrayList<>();
        List<String> morningSnackDralerioArraylist = new ArrayList<>();
        List<String> lunchDralerioArraylist = new ArrayList<>();
        List<String> eveningSnackDralerioArraylist = new ArrayList<>();
        List<String> dinnerDralerioArraylist = new ArrayList<>();


        // Each slot is filled in its own try so a failure in one slot still leaves the others
        // populated.
        try {

            for (int i = 0; i < breakFastList.size(); i++) {

                breakfastDralerioArraylist.add(breakFastList.get(i).getItem_name() + "_" + breakFastList.get(i).getCalories() + "_" + breakFastList.get(i).getId() + "_" + breakFastList.get(i).getNdbid());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        try {
            for (int i = 0; i < morningSnackList.size(); i++) {

                morningSnackDralerioArraylist.add(morningSnackList.get(i).getItem_name() + "_" + morningSnackList.get(i).getCalories() + "_" + morningSnackList.get(i).getId() + "_" + morningSnackList.get(i).getNdbid());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        try {
            for (int i = 0; i < lunchList.size(); i++) {

                lunchDralerioArraylist.add(lunchList.get(i).getItem_name() + "_" + lunchList.get(i).getCalories() + "_" + lunchList.get(i).getId() + "_" + lunchList.get(i).getNdbid());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        try {
            for (int i = 0; i < eveningSnackMealList.size(); i++) {

                eveningSnackDralerioArraylist.add(eveningSnackMealList.get(i).getItem_name() + "_" + eveningSnackMealList.get(i).getCalories() + "_" + eveningSnackMealList.get(i).getId() + "_" + eveningSnackMealList.get(i).getNdbid());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        try {
            for (int i = 0; i < dinnerList.size(); i++) {

                dinnerDralerioArraylist.add(dinnerList.get(i).getItem_name() + "_" + dinnerList.get(i).getCalories() + "_" + dinnerList.get(i).getId() + "_" + dinnerList.get(i).getNdbid());
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        // Keys are taken from the header list itself, so headers and map keys cannot drift apart.
        listChild.put(strings.get(0), breakfastDralerioArraylist);
        listChild.put(strings.get(1), morningSnackDralerioArraylist);

        listChild.put(strings.get(2), lunchDralerioArraylist);
        listChild.put(strings.get(3), eveningSnackDralerioArraylist);
        listChild.put(strings.get(4), dinnerDralerioArraylist);


        try {
            Adapter_DietHomeList dietHomeListAdapter;
            // Trainer mode: tapping add on a program meal copies it into the shown day in the
            // background and posts it to the server.
            if (isTrainor)
                dietHomeListAdapter = new Adapter_DietHomeList(requireActivity(), strings, bf_cal, ms_cal, lun_cal, es_cal, din_cal, new Adapter_DietHomeList.interfaceClickListnerForTrainor() {
                    @Override
                    public void addProgram(String id) {
                        // Runs on the disk executor because it makes Room calls and a blocking
                        // Retrofit execute().
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            // Existing total for the shown day, before this meal is added.
                            double total_cal = mealsDao.getTotalCalories(selectedDate);

                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("firebase_id", firebaseid);
                            jsonObject.addProperty("diet_date", currentStartOfDay);

                            // Looks up the full program meal by the id the adapter passed.
                            MealsENTITY mealsENTITY = mealsDao.getDataByFoodID(id);

                            // Server meal type defaults to breakfast_meal and is replaced for the
                            // four other slot names; matching here is case-sensitive, unlike the
                            // observers.
                            String mealType = "breakfast_meal";
                            if (!mealsENTITY.getSelected_cat().equals("BreakFast")) {
                                if (mealsENTITY.getSelected_cat().equals("Morning Snack"))
                                    mealType = "morning_snack";
                                else if (mealsENTITY.getSelected_cat().equals("Lunch"))
                                    mealType = "lunch_meal";
                                else if (mealsENTITY.getSelected_cat().equals("Evening Snack"))
                                    mealType = "evening_snack";
                                else if (mealsENTITY.getSelected_cat().equals("Dinner"))
                                    mealType = "dinner_meal";

                            }


                            JsonObject meal = new JsonObject();
                            try {
                                meal.addProperty("item_name", mealsENTITY.getItem_name());
                                meal.addProperty("ndb_id", mealsENTITY.getNdb_id());
                                meal.addProperty("quantity", mealsENTITY.getQuantity());
                                meal.addProperty("serving", mealsENTITY.getServing());
                                meal.addProperty("calories", mealsENTITY.getCalories());
                                meal.addProperty("protiens", mealsENTITY.getProtien());
                                meal.addProperty("carbs", mealsENTITY.getCarbs());
                                meal.addProperty("fats", mealsENTITY.getFats());
                                meal.addProperty("fibre", mealsENTITY.getFiber());
                            } catch (JsonIOException e) {
                                e.printStackTrace();
                            }


                            jsonObject.add("meal", meal);

                            Map<String, String> map = new HashMap<>();
                            map.put("meal_type", mealType);
                            double mealCal = 0;
                            try {
                                mealCal = Double.parseDouble(mealsENTITY.getCalories());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Sends the day's new total, e.g. 1200 already eaten plus a 350
                            // calorie meal gives 1550; an unparsable meal calorie adds 0.
                            jsonObject.addProperty("total_calories", total_cal + mealCal);
                            try {
                                // Synchronous call, usable here only because this runs off the
                                // main thread.
                                Response<AddMealData> response = apiInterface.AddMealData_Diet(map, jsonObject).execute();

                                if (response != null && response.isSuccessful()) {
                                    // Only on success: the copy takes the server's id and the
                                    // shown day and is inserted, so the day's Room LiveData emits
                                    // again.
                                    mealsENTITY.setFood_id(response.body().getId());
                                    mealsENTITY.setDate(selectedDate);
                                    mealsDao.insert(mealsENTITY);


                                    // isAdded guards against the fragment having been detached
                                    // while the request ran; the view toggle must run on the UI
                                    // thread.
                                    if (isAdded())
                                        getActivity().runOnUiThread(() -> {

                                            hideShowView(goDown);
                                        });
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        });

                    }
                }, listChild);
            else
                dietHomeListAdapter = new Adapter_DietHomeList(requireActivity(), strings, bf_cal, ms_cal, lun_cal, es_cal, din_cal, this, listChild);
            // Replacing the adapter is how both lists refresh; the view passed in decides which
            // list changes.
            expandableListView.setAdapter(dietHomeListAdapter);

        } catch (Exception e) {
            Timber.e(e);
        }


    }


    /**
     * Handles the diet action menu: setmeal opens the reminder screen for the shown day, help is
     * consumed with no action, and other items are reported unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.setmeal:
                Intent dietremainder = new Intent(FacebookSdk.getApplicationContext(), Activity_dietReminder.class);
                dietremainder.putExtra(SELECTED_DATE, selectedDate);
                startActivity(dietremainder);
                return true;


            case R.id.help:
                return true;

            default:
                return false;
        }

    }


    /**
     * Adapter callback for adding food to a slot: maps group position 0 to 4 to a slot name,
     * stores it under SELECT_CATAGORIES for the search screen, and opens food search for the shown
     * day. A position outside 0 to 4 stores an empty name.
     */
    @Override
    public void getpositions(View view, int childPosition) {
        String category = "";
        switch (childPosition) {
            case 0:
                category = "BreakFast";
                break;
            case 1:
                category = "Morning Snack";
                break;
            case 2:
                category = "Lunch";
                break;
            case 3:
                category = "Evening Snack";
                break;
            case 4:
                category = "Dinner";
                break;

        }


        SharedPreferences.Editor speditor = spfUser.edit();
        speditor.putString("SELECT_CATAGORIES", category);
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // the search screen started next reads the new category.
        speditor.apply();
        Intent intentFoodLog = new Intent(FacebookSdk.getApplicationContext(), Activity_SearchFood.class);
        intentFoodLog.putExtra(SELECTED_DATE, selectedDate);
        startActivity(intentFoodLog);
    }

    /**
     * Adapter callback for deleting a logged meal: the slot position picks the category and server
     * meal type, then a Completable tells the server and removes the row from Room on the io
     * scheduler, and toasts on the main thread when done.
     */
    @Override
    public void getDotClick(View view, int childPosition, int id, String items_name, String idfoo) {


        // These set fields; the background action below reads copies taken before it is queued.
        if (childPosition == 0) {
            category = "BreakFast";
            mealType = "breakfast_meal";
        } else if (childPosition == 1) {
            category = "Morning Snack";
            mealType = "morning_snack";
        } else if (childPosition == 2) {
            category = "Lunch";
            mealType = "lunch_meal";
        } else if (childPosition == 3) {
            category = "Evening Snack";
            mealType = "evening_snack";
        } else if (childPosition == 4) {
            category = "Dinner";
            mealType = "dinner_meal";
        }

        Timber.d("Delete_CLICK %d, %s, %s, %d, ChildID : %s", childPosition, mealType, items_name, id, idfoo);
        String deleteCategory = category;
        String deleteMealType = mealType;
        long mealDate = selectedDate;

        Completable
                .fromAction(() -> {
                    //This runs on a IO thread
                    Date c = Calendar.getInstance().getTime();
                    // Formatting today as yyyy-MM-dd and parsing it back yields today at midnight;
                    // the explicit field resets below give the same result.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    String formattedDate = df.format(c);


                    Timber.d("Current date => " + formattedDate);
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(df.parse(formattedDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);

                    Timber.d("StartOfDay_Delete : " + calendar.getTimeInMillis());
                    long startOfDay = calendar.getTimeInMillis();

                    // The total sent excludes the removed meal; the local row is deleted only
                    // after the server call.
                    MealsENTITY meal = mealsDao.getDataByFoodID(idfoo);
                    double totalCal = mealsDao.getTotalCalories(mealDate) - Double.parseDouble(meal.getCalories());

                    Map<String, Object> map = new HashMap<>();
                    map.put("_id", idfoo);
                    map.put("meal_type", deleteMealType);
                    map.put("firebase_id", firebaseid);
                    map.put("diet_date", mealDate + "");
                    // Two-decimal total in the English locale so the decimal mark is always a
                    // period, e.g. 1234.5 sends "1234.50".
                    map.put("total_calories", String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(String.valueOf(totalCal))));

                    Timber.d("MapData : " + map.toString());
                    // The response is only logged; an unsuccessful status still completes and
                    // shows the toast, while an IO failure goes to onError.
                    Response response = apiInterface.DeleteMeal_Diet(map).execute();
                    Timber.d("Response_DeleteMeal_Diet : %s ", response.toString());
                    mealsDao.deleteMealsData(deleteCategory, idfoo);

                })
                .subscribeOn(Schedulers
                        .io()).observeOn(AndroidSchedulers
                        .mainThread()).subscribe(new CompletableObserver() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {

                Timber.d("MealData_Deletion_onComplete: ");
                // Runs on the main thread because of observeOn, which Toast requires.
                Toast.makeText(Config.getApplication(), items_name + " Deleted", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; a failed server call keeps the local row.
                Timber.e(e);
            }
        });
    }


    /**
     * Shows the meal action menu for a row; edit only shows a toast and delete is consumed without
     * action. The listener is attached after show(), which still takes effect because clicks
     * arrive later.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.getMenuInflater().inflate(R.menu.menu_diet_actions, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.editmeal:
                    Toast.makeText(FacebookSdk.getApplicationContext(), "Edit Actions", Toast.LENGTH_LONG).show();
                    return true;
                case R.id.deletemeal:
                    return true;

            }
            return false;
        });

    }


}
