/*
 * Shows one food item's nutrition from the server, lets the user scale it with a quantity picker
 * and a unit picker, and saves the result as a meal both on the server and in the local Room
 * table. onCreate reads the intent extras and the stored category, starts the details fetch and
 * computes the day key. The fetch's success handler fills the views, keeps the per-serving numbers
 * in fields and builds the pickers, whose handlers rewrite the nutrient text views. Saving reads
 * those text views back, adds the day's local calorie total, and then either updates an existing
 * entry in edit mode or posts a new one and inserts it locally under the id the server returns.
 * Network and database work runs on the io scheduler, and results are handled on the main thread.
 */
package com.dralerio.phone.diet;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.diet.DB.MealsDao;
import com.dralerio.phone.diet.DB.MealsENTITY;
import com.dralerio.phone.diet.Response.AddMealData;
import com.dralerio.phone.diet.Response.DIETGetFoodDetails;
import com.dralerio.phone.diet.Response.GetFoodDetailsDATA;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

public class Activity_foodInfo extends AppCompatActivity {


    public static final String TAG = "aa_Activity_foodInfo";

    @BindView(R.id.itemImage_ImageView)
    ImageView itemImage_ImageView;

    @BindView(R.id.ItemName_TextView)
    TextView ItemName_TextView;

    @BindView(R.id.AddFood_TextView)
    TextView AddFood_TextView;

    @BindView(R.id.txtdiscalaries)
    TextView txtCalculateCal;

    @BindView(R.id.txtprotines)
    TextView txtProtine;

    @BindView(R.id.txtcarb)
    TextView txtCarb;

    @BindView(R.id.txtfiber)
    TextView txtFiber;

    @BindView(R.id.txtfat)
    TextView txtFat;

    @BindView(R.id.delete)
    TextView delete;

    float cal;
    /**
     * caleries_calculate holds the calories for the current picker choice and is written by both
     * picker handlers and read on save; valCalaroies is the energy per serving parsed from the
     * server; totalCalories caches the day's local sum.
     */
    Double caleries_calculate, totalCalories, valCalaroies;

    NumberPicker numberPicker1, numberPicker2;

    FragmentManager fragmentManager;
    RequestOptions requestOptions;
    APIInterface apiInterfacenew;

    /**
     * select_Catagories comes from shared preferences and drives the button label and the meal key
     * in the add path; mealType is only set by the delete path.
     */
    String firebaseid, select_Catagories = "", mealType = "", time, ndbID, serving, total_calories, FoodDB_ID, product_name;
    /**
     * quantity starts at 1 but is overwritten with the picker value on save; the four macro fields
     * are parsed back from the text views at save time and stay null until then.
     */
    Double protine = null, carb = null, fat = null, fiber = null, quantity = 1D, calories = null;
    /**
     * True when the EDITMEAL extra is set; it switches saving between updating an existing entry
     * and adding a new one.
     */
    boolean fromHome = false;
    /**
     * Only 0 to 4 select a meal slot; any other value leaves mealType_Update and mealType_new
     * null.
     */
    int grp_POS;
    /**
     * Quantity labels indexed by numberPicker1's value, so the picker's max of 24 must stay equal
     * to this array's length minus one.
     */
    String[] ary = {"0.25", "0.5", "0.75", "1", "1.5", "2", "2.5", "3", "4", "5",
            "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
            "17", "18", "19", "20"};

    /**
     * Index 0 holds the household unit and index 1 the serving size unit, both filled when the
     * details arrive; numberPicker2 shows these two entries.
     */
    String[] ary_calgrm = new String[2];
    /**
     * mealType_Update is the display label of the slot chosen by grp_POS, stored on the local row
     * in edit mode; mealType_new is the matching key sent to the server.
     */
    String mealType_Update, mealType_Update_entity;
    String mealType_new;
    /**
     * Per-serving values parsed from the server strings; gm is later set to calories per gram, and
     * selectedNewVal is the chosen quantity.
     */
    Double valGM, dProtine, dCarbs, dFiber, dFat, selectedNewVal, gm = 0D;
    String selectedValGM;

    MealsDao mealsDao;
    MealsENTITY mealsENTITY;
    /**
     * Local midnight of today in milliseconds, or the selected_date extra; it is the date stored
     * on meals and the key for the day's calorie total.
     */
    long CurrentstartOfday;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodinfo_layout);
        ButterKnife.bind(this);
        // The API client must exist before get_getFoodDetails is called a few lines below.
        apiInterfacenew = APIClient.getClubClient().create(APIInterface.class);
        mealsDao = RoomDB.getRoomDB(getApplicationContext()).mealsDAO();
        sharedPreferences = getSharedPreferences("spf_user", MODE_PRIVATE);
        // With no stored category this is empty, so the label reads just "Add To ".
        select_Catagories = sharedPreferences.getString("SELECT_CATAGORIES", "");
        AddFood_TextView.setText("Add To " + select_Catagories);
        fragmentManager = getSupportFragmentManager();

        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.diet_default)
                .error(R.drawable.diet_default);

        Intent intent = getIntent();
        ndbID = intent.getStringExtra("FOOD_ID");
        FoodDB_ID = intent.getStringExtra("FoodDB_ID");
        fromHome = intent.getBooleanExtra("EDITMEAL", false);
        grp_POS = intent.getIntExtra("Group_POS", 0);
        Timber.d("grp_POS : %d", grp_POS);

        // Maps the group position to a label and a server key, for example 2 gives "Lunch" and
        // "lunch_meal"; the key is sent as meal_type when an edit is saved.
        if (grp_POS == 0) {
            mealType_Update = "BreakFast";
            mealType_new = "breakfast_meal";
        } else if (grp_POS == 1) {
            mealType_Update = "Morning Snack";
            mealType_new = "morning_snack";
        } else if (grp_POS == 2) {
            mealType_Update = "Lunch";
            mealType_new = "lunch_meal";
        } else if (grp_POS == 3) {
            mealType_Update = "Evening Snack";
            mealType_new = "evening_snack";
        } else if (grp_POS == 4) {
            mealType_Update = "Dinner";
            mealType_new = "dinner_meal";
        }

        // In edit mode the label names the meal slot from the intent instead of the stored
        // category.
        if (fromHome) {
            AddFood_TextView.setText("Add To " + mealType_Update);
        }

        Timber.d("mealType_Update : %s", mealType_new);
        // The fetch runs asynchronously; CurrentstartOfday, set below, is read only by
        // click-triggered paths that run after onCreate.
        get_getFoodDetails(ndbID);

        Date c = Calendar.getInstance().getTime();
        // Formatting to a date-only string and parsing it back drops the time of day, for example
        // 14:30 today becomes midnight today in the default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);
        Timber.d("Current date => " + formattedDate);

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(df.parse(formattedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // These sets zero the time fields again, so the result is midnight even if the parse above
        // failed and left the current time.
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 0);

        CurrentstartOfday = calendar.getTimeInMillis();

        // The selected_date extra overrides today only when it is positive; a missing or zero
        // value keeps today's midnight.
        if (getIntent().hasExtra("selected_date")) {
            if (getIntent().getLongExtra("selected_date", 0) > 0) {
                CurrentstartOfday = getIntent().getLongExtra("selected_date", 0);
            }
        }
    }

    @OnClick(R.id.delete)
    public void setDelete() {

        // Only the positive button runs the deletion; the negative button just dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.deleteicon)
                .setMessage("Do you want to delete?")
                .setPositiveButton("Delete", (dialog, which) -> {
                    dialog.dismiss();
                    // User clicked yes button

                    getDotClick();
                })
                .setNegativeButton("Cancle", (dialog, which) -> dialog.dismiss()).show();
    }


    /**
     * Everything in the action runs on one io thread: it loads the row by FoodDB_ID, maps its
     * stored label to a server key, calls the server synchronously, then deletes the local row. If
     * the server call throws, the local row is kept; any exception goes to onError, which only
     * logs, and the activity stays open.
     */
    public void getDotClick() {
        Completable.fromAction(() -> {

            mealsENTITY = mealsDao.getDataByFoodID(FoodDB_ID);
            // A label that matches none of these leaves mealType at its previous value, initially
            // the empty string.
            if (mealsENTITY.getSelected_cat().equals("BreakFast")) {
                mealType = "breakfast_meal";
            } else if (mealsENTITY.getSelected_cat().equals("Morning Snack")) {
                mealType = "morning_snack";
            } else if (mealsENTITY.getSelected_cat().equals("Lunch")) {
                mealType = "lunch_meal";
            } else if (mealsENTITY.getSelected_cat().equals("Evening Snack")) {
                mealType = "evening_snack";
            } else if (mealsENTITY.getSelected_cat().equals("Dinner")) {
                mealType = "dinner_meal";
            }

            // The user id falls back to the empty string when none is stored.
            String id = getSharedPreferences("spf_user", MODE_PRIVATE).getString("user_id", "");

            Map<String, Object> body = new HashMap<>();
            body.put("_id", mealsENTITY.getFood_id());
            body.put("meal_type", mealType);
            body.put("firebase_id", id);
            body.put("diet_date", mealsENTITY.getDate());
            // Calories are stored as a string, so they are parsed and re-formatted to two decimals
            // in English so the separator is a dot, for example "123.456" becomes "123.46".
            body.put("total_calories", String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(String.valueOf(mealsENTITY.getCalories()))));

            // execute() blocks this io thread; an HTTP error status still returns a Response and
            // is only logged, while a network failure throws into onError.
            Timber.d("Response_DeleteMeal_Diet : %s ", apiInterfacenew.DeleteMeal_Diet(body).execute().toString());

            mealsDao.delete(mealsENTITY);

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                Timber.d("MealData_Deletion_onComplete: ");
                // mealsENTITY was assigned by the background action, which has completed before
                // onComplete runs on the main thread.
                Toast.makeText(getApplication(), mealsENTITY.getItem_name() + " Deleted", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });
    }

    /**
     * The callable performs a synchronous request on the io thread and hands the data to onSuccess
     * on the main thread. A missing response body throws inside the callable, and a null return is
     * rejected by Single, so both failures reach onError instead of onSuccess.
     */
    public void get_getFoodDetails(String ndbId) {
        Timber.d("ID==> %s", ndbId);
        Single.fromCallable(() -> {
            GetFoodDetailsDATA getFoodportion_data = null;

            Response<DIETGetFoodDetails> getFodPortionResponse = apiInterfacenew.getFoodDetails(ndbId).execute();
            if (getFodPortionResponse != null) {
                getFoodportion_data = getFodPortionResponse.body().getData();
                Timber.d("DIET ==> %s", getFoodportion_data.getProductName());
            }
            return getFoodportion_data;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<GetFoodDetailsDATA>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable Disposable) {
                        disposable = Disposable;
                    }

                    @Override
                    public void onSuccess(GetFoodDetailsDATA data) {
                        // The image address is built from the item's ndb number; the request
                        // options show the default drawable while loading and on failure.
                        String SearchFood_Image = "https://images.example/food_images/" + data.getNdbNo() + ".jpg";
                        Timber.d("SearchFood_Image : %s", SearchFood_Image);
                        Glide.with(Activity_foodInfo.this)
                                .load(SearchFood_Image)
                                .apply(requestOptions)
                                .into(itemImage_ImageView);
                        ItemName_TextView.setText(data.getProductName());
                        // The first label shows the raw serving size and energy strings, before
                        // any picker scaling.
                        txtCalculateCal.setText(data.getServingSize() + "gm" + "-" + data.getEnergy() + "cal");
                        txtProtine.setText(data.getProtein() + "g");
                        txtCarb.setText(data.getCarbohydrates() + "g");
                        txtFiber.setText(data.getFibre() + "g");
                        txtFat.setText(data.getFats() + "g");
                        // These parsed values are what the picker handlers scale, so they must be
                        // set before initPiker runs below.
                        valGM = Double.parseDouble(data.getServingSize());
                        valCalaroies = Double.parseDouble(data.getEnergy());
                        dProtine = Double.parseDouble(data.getProtein());
                        dCarbs = Double.parseDouble(data.getCarbohydrates());
                        dFiber = Double.parseDouble(data.getFibre());
                        dFat = Double.parseDouble(data.getFats());
                        // Order matters: index 0, the household unit, becomes the initially
                        // selected unit in initPiker.
                        ary_calgrm[0] = data.getHouseholdServingSizeUom();
                        ary_calgrm[1] = data.getServingSizeUom();
                        Timber.d("Servings %s", Arrays.toString(ary_calgrm));
                        initPiker();
                        // The single value has been delivered, so the subscription is released
                        // here.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e);
                        disposable.dispose();
                    }
                });
    }

    /**
     * Builds both pickers once the details are known and runs the unit handler once, so the views
     * already show scaled values before the user touches anything.
     */
    public void initPiker() {
        numberPicker1 = findViewById(R.id.numberpicker1);
        numberPicker1.setMinValue(0);
        numberPicker1.setSelected(true);
        numberPicker1.setMaxValue(24);
        // Value 3 selects ary[3], so the starting quantity is 1.
        numberPicker1.setValue(3);
        numberPicker1.setDisplayedValues(ary);
        numberPicker1.setWrapSelectorWheel(true);
        if (ary != null && ary.length > 0) {
            // start with the quantity the picker shows
            selectedNewVal = Double.parseDouble(ary[numberPicker1.getValue()]);
        }
        numberPicker2 = findViewById(R.id.numberpicker2);
        numberPicker2.setMinValue(0);
        numberPicker2.setSelected(true);
        // The max is the last index of ary_calgrm, which is 1 for its two entries.
        numberPicker2.setMaxValue(ary_calgrm.length - 1);
        numberPicker2.setDisplayedValues(ary_calgrm);
        numberPicker2.setWrapSelectorWheel(true);
        if (ary_calgrm != null && ary_calgrm.length > 0) {
            selectedValGM = ary_calgrm[0];
            // NumberPicker.setValue does not fire the change listener, so the unit handler is
            // called directly with index 0 to refresh the labels for the default unit and a
            // quantity of 1.
            onNumberPicker2Change(numberPicker2, 0, 0);
        }


        // Recomputes all labels whenever the quantity changes, using the currently selected unit.
        numberPicker1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedNewVal = Double.parseDouble(ary[newVal]);
            Timber.d("Selected_Quantity ==> " + selectedNewVal);
            // The unit counts as grams here when it is exactly "g" or "gm" or starts with "gr",
            // as in the unit handler below.
            if (!TextUtils.isEmpty(selectedValGM) && (selectedValGM.equals("g") || selectedValGM.equals("gm") || selectedValGM.startsWith("gr"))) {
                // Calories per gram times the chosen amount, for example a 50 g serving with 200
                // cal gives 4 cal per gram, and choosing 2 shows "2.0 gm = 8.00 cal".
                gm = valCalaroies / valGM;
                caleries_calculate = gm * selectedNewVal;
                txtCalculateCal.setText(selectedNewVal + " gm = " + String.format("%.2f", caleries_calculate) + " cal");
                Timber.d("Selected_Quantity Calculation with gm ==> " + selectedNewVal + " gm = " + String.format("%.2f", caleries_calculate) + " cal");
                // Each macro is divided by the serving size and then multiplied by the quantity,
                // for example protein 10 in a 40 g serving gives 10 / 40 × 2 = 0.50 g.
                Double pvt = dProtine / valGM, nCarb = dCarbs / valGM, nFat = dFat / valGM, nFiber = dFiber / valGM;
                txtProtine.setText(getText(pvt * selectedNewVal));
                txtCarb.setText(getText(nCarb * selectedNewVal));
                txtFat.setText(getText(nFat * selectedNewVal));
                txtFiber.setText(getText(nFiber * selectedNewVal));
            } else {
                // For a non-gram unit the quantity multiplies whole servings, for example 1.5 with
                // 50 g and 200 cal shows "75.00 gm = 300.00 cal".
                caleries_calculate = valCalaroies * selectedNewVal;
                txtCalculateCal.setText(String.format("%.2f", valGM * selectedNewVal) + " gm = " + String.format("%.2f", valCalaroies * selectedNewVal) + " cal");
                Timber.d("Selected_Quantity Calculation without gm ==> " + selectedNewVal + " gm " + String.format("%.2f", caleries_calculate) + " cal");
                txtProtine.setText(getText(selectedNewVal * dProtine));
                txtCarb.setText(getText(selectedNewVal * dCarbs));
                txtFiber.setText(getText(selectedNewVal * dFiber));
                txtFat.setText(getText(selectedNewVal * dFat));
            }

        });

        numberPicker2.setOnValueChangedListener((picker, oldVal, newVal) -> onNumberPicker2Change(picker, oldVal, newVal));


    }

    /**
     * Stores the chosen unit and redoes the same calculations as the quantity listener with the
     * current quantity, which defaults to 1 when none is set yet.
     */
    private void onNumberPicker2Change(NumberPicker picker, int oldVal, int newVal) {
        selectedValGM = ary_calgrm[newVal];
        Timber.d("Selected_Serving ==> " + selectedValGM);
        if (selectedValGM.equals("g") || selectedValGM.equals("gm") || selectedValGM.startsWith("gr")) {

            if (selectedNewVal == null) {
                selectedNewVal = 1D;
            }
            gm = valCalaroies / valGM;
            caleries_calculate = gm * selectedNewVal;
            // The amount is printed with Double's own formatting, so 0.25 appears as "0.25 gm".
            txtCalculateCal.setText(selectedNewVal + " gm = " + String.format("%.2f", caleries_calculate) + " cal");
            Timber.d("Selected_Serving Calculation with gm ==> " + selectedNewVal + " gm " + String.format("%.2f", caleries_calculate) + " cal");
            Double pvt = dProtine / valGM, nCarb = dCarbs / valGM, nFat = dFat / valGM, nFiber = dFiber / valGM;
            txtProtine.setText(getText(pvt * selectedNewVal));
            txtCarb.setText(getText(nCarb * selectedNewVal));
            txtFat.setText(getText(nFat * selectedNewVal));
            txtFiber.setText(getText(nFiber * selectedNewVal));
        } else {

            if (selectedNewVal == null) {
                selectedNewVal = 1D;
            }
            caleries_calculate = valCalaroies * selectedNewVal;
            txtCalculateCal.setText(String.format("%.2f", valGM * selectedNewVal) + " gm = " + String.format("%.2f", valCalaroies * selectedNewVal) + " cal");
            Timber.d("Selected_Serving Calculation without gm ==> " + selectedNewVal + " gm " + String.format("%.2f", caleries_calculate) + " cal");
            txtProtine.setText(getText(selectedNewVal * dProtine));
            txtCarb.setText(getText(selectedNewVal * dCarbs));
            txtFiber.setText(getText(selectedNewVal * dFiber));
            txtFat.setText(getText(selectedNewVal * dFat));
        }
    }

    /**
     * Formats to two decimals in the default locale plus " g"; the save path parses these strings
     * back with a default-locale NumberFormat, which stops at the space, so "0.50 g" reads as 0.5.
     */
    private String getText(Double valCal) {
        return String.format("%.2f", valCal) + " g";
    }


    /**
     * Saves the current selection: it checks the picker state, captures values from the fields and
     * views, then loads the day's total on the io thread before building the request.
     */
    @OnClick(R.id.linerInsightBtn)
    public void setLinerInsightBtn_click() {
        // The user id falls back to the empty string when none is stored.
        firebaseid = sharedPreferences.getString("user_id", "");
        time = new SimpleDateFormat("dd/MM/yyyy").format(System.currentTimeMillis());
        product_name = ItemName_TextView.getText().toString();
        // selectedNewVal is first set in initPiker, so it is null here only when the food details
        // never arrived.
        quantity = selectedNewVal;
        serving = selectedValGM;
        Timber.d("quantity : %f , Serving : %s", quantity, serving);
        if (quantity == null) {
            Toast.makeText(this, "Select Quantity", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(serving)) {
            Toast.makeText(this, "Select Serving", Toast.LENGTH_SHORT).show();
            return;
        }

        Timber.d("After_Null ==> quantity : %f , Serving : %s", quantity, serving);

        // Rounds to two decimals in English so Double.valueOf can parse the dot, for example 8.004
        // becomes "8.00" and then 8.0.
        String calAfterformat = String.format(Locale.ENGLISH, "%.2f", caleries_calculate);
        calories = Double.valueOf(calAfterformat);
        String getprotine = txtProtine.getText().toString().trim();
        String getcarbs = txtCarb.getText().toString().trim();
        String getfats = txtFat.getText().toString().trim();
        String getFiber = txtFiber.getText().toString().trim();

        // The four parses run in order; if one fails, it and the ones after it keep their earlier
        // values, which are null at first.
        try {
            protine = DecimalFormat.getNumberInstance().parse(getprotine).doubleValue();
            carb = DecimalFormat.getNumberInstance().parse(getcarbs).doubleValue();
            fat = DecimalFormat.getNumberInstance().parse(getfats).doubleValue();
            fiber = DecimalFormat.getNumberInstance().parse(getFiber).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Sums the calories of local rows for CurrentstartOfday, less the edited meal's old
        // calories, on the io thread; the request is built in onSuccess on the main thread.
        Single.fromCallable(() -> {
            totalCalories = mealsDao.getTotalCalories(CurrentstartOfday);
            if (fromHome) {
                MealsENTITY oldMeal = mealsDao.getDataByFoodID(FoodDB_ID);
                if (oldMeal != null && oldMeal.getDate() == CurrentstartOfday) {
                    totalCalories -= Double.parseDouble(String.valueOf(oldMeal.getCalories()));
                }
            }
            return totalCalories;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Double>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Double totalCalories) {
                Timber.d("totalCalories " + totalCalories);
                JsonObject jsonObject_update = new JsonObject();
                jsonObject_update.addProperty("firebase_id", firebaseid);
                jsonObject_update.addProperty("diet_date", CurrentstartOfday);


                // Maps the stored category label to the server key; an unmatched label leaves it
                // empty.
                String selectedMealType = "";
                if (select_Catagories.equals("BreakFast")) {
                    selectedMealType = "breakfast_meal";
                } else if (select_Catagories.equals("Morning Snack")) {
                    selectedMealType = "morning_snack";
                } else if (select_Catagories.equals("Lunch")) {
                    selectedMealType = "lunch_meal";
                } else if (select_Catagories.equals("Evening Snack")) {
                    selectedMealType = "evening_snack";
                } else if (select_Catagories.equals("Dinner")) {
                    selectedMealType = "dinner_meal";
                }

                JsonObject jsonObject2 = new JsonObject();
                try {
                    // Only edit mode sends _id, which identifies the existing entry to update.
                    if (fromHome) {
                        jsonObject2.addProperty("_id", FoodDB_ID);
                    }
                    jsonObject2.addProperty("item_name", product_name);
                    jsonObject2.addProperty("ndb_id", ndbID);
                    jsonObject2.addProperty("quantity", quantity);
                    jsonObject2.addProperty("serving", serving);
                    jsonObject2.addProperty("calories", calories);
                    jsonObject2.addProperty("protiens", protine);
                    jsonObject2.addProperty("carbs", carb);
                    jsonObject2.addProperty("fats", fat);
                    jsonObject2.addProperty("fibre", fiber);
                } catch (JsonIOException e) {
                    e.printStackTrace();
                }


                jsonObject_update.add("meal", jsonObject2);
                // With no earlier calories the total is just this meal; otherwise it is the sum,
                // for example 1200.0 + 8.0 gives 1208.0.
                if (totalCalories == 0) {
                    jsonObject_update.addProperty("total_calories", calories);
                } else {
                    jsonObject_update.addProperty("total_calories", totalCalories + calories);
                }
                AddUpdateMeal(jsonObject_update, selectedMealType);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });
    }

    /**
     * Sends the meal with meal_type as a separate map: edit mode uses the slot key from grp_POS,
     * and add mode uses the key derived from the stored category.
     */
    public void AddUpdateMeal(JsonObject jsonObject, String mealType) {
        Timber.d("Jason Object : %s", jsonObject);

        Map<String, String> details = new HashMap<>();
        if (fromHome) {
            details.put("meal_type", mealType_new);
        } else {
            details.put("meal_type", mealType);
        }

        Timber.d("meal_type : %s", details.toString());
        Timber.d("fromHome" + fromHome);
        if (fromHome) {
            // The update path loads the existing row, overwrites its fields, updates it locally
            // and then calls the server; an exception such as a non-numeric ndbID goes to onError,
            // which only logs and keeps the activity open.
            Completable.fromAction(() -> {
                mealsENTITY = mealsDao.getDataByFoodID(FoodDB_ID);
                mealsENTITY.setFood_id(FoodDB_ID);
                mealsENTITY.setNdb_id(Integer.parseInt(ndbID));
                mealsENTITY.setDate(CurrentstartOfday);
                mealsENTITY.setSelected_cat(mealType_Update);
                mealsENTITY.setItem_name(product_name);
                mealsENTITY.setQuantity(String.valueOf(quantity));
                mealsENTITY.setServing(serving);
                mealsENTITY.setCalories(String.valueOf(calories));
                mealsENTITY.setProtien(String.valueOf(protine));
                mealsENTITY.setCarbs(String.valueOf(carb));
                mealsENTITY.setFats(String.valueOf(fat));
                mealsENTITY.setFiber(String.valueOf(fiber));

                mealsDao.update(mealsENTITY);

                // The server response is only logged, so an HTTP error status still ends in
                // onComplete and finishes the activity.
                Timber.d("UpdateMeal_Response " + apiInterfacenew.UpdateMeal(details, jsonObject).execute().toString());
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {
                    Timber.d("UpdateMeal_onComplete");
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e(e);
                }
            });

        } else {
            // The add path calls the server first, because the local row is keyed by the id in the
            // response; a missing body throws, which reaches onError and inserts nothing.
            Single.fromCallable(() -> {
                AddMealData addMealData = apiInterfacenew.AddMealData_Diet(details, jsonObject).execute().body();
                return addMealData.getId();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(String o) {
                    Timber.d("AddMealData_Diet_onComplete : " + o);
                    // Broadcasts the SET_DIETAPAGE action with a diethome extra as soon as the
                    // server returns the id, before the local insert starts.
                    Intent intent = new Intent("SET_DIETAPAGE");
                    sendBroadcast(intent.putExtra("diethome", "diethome"));

                    // insertMeals only subscribes and returns, so finish() runs at once while the
                    // insert continues on the io thread; its toast uses the application context,
                    // so it can still appear after this screen is gone.
                    insertMeals(o);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e(e);
                }
            });
        }

    }


    /**
     * Builds a new row from the values captured at save time, keyed by the server id. It stores
     * the category label rather than the server key, and the delete path maps that label back to a
     * key.
     */
    private void insertMeals(String add_updateFoodID) {
        Completable.fromAction(() -> {
            mealsENTITY = new MealsENTITY();
            mealsENTITY.setFood_id(add_updateFoodID);
            mealsENTITY.setNdb_id(Integer.parseInt(ndbID));
            mealsENTITY.setDate(CurrentstartOfday);
            mealsENTITY.setSelected_cat(select_Catagories);
            mealsENTITY.setItem_name(product_name);
            mealsENTITY.setQuantity(String.valueOf(quantity));
            mealsENTITY.setServing(serving);
            mealsENTITY.setCalories(String.valueOf(calories));
            mealsENTITY.setProtien(String.valueOf(protine));
            mealsENTITY.setCarbs(String.valueOf(carb));
            mealsENTITY.setFats(String.valueOf(fat));
            mealsENTITY.setFiber(String.valueOf(fiber));
            Timber.d("MealsEntity : %s", mealsENTITY);
            mealsDao.insert(mealsENTITY);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                Timber.d("EntityInserted_onComplete: ");
                Toast.makeText(getApplicationContext(), "Added to " + select_Catagories, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });

    }
}
