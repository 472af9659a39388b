/*
 * Collects the app's shared helpers: a storage-permission prompt, minute delays until a clock
 * time, age from a birth date, number and date formatting, vibration and tone feedback, Bluetooth
 * state, fixed setting lists, icon lookups, class banner addresses, a step-based distance estimate
 * and a health score. Nearly every method is static and stands alone. The three instance methods
 * are linked through the STEPS_MULTIPLIER preference string: calculateStepsMultiplier writes a
 * height-based value through the editor it is given, and getStepMultiplier, which
 * calculateDistance calls, reads it back from the spf_user file, with a fixed default used until a
 * value has been stored.
 */
package com.dralerio.phone.utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.utils.shared.vo.SettingVo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class Utils {

    /**
     * getAge's fallback splits the birth date on this separator and takes the third part as the
     * year.
     */
    public static final String DATE_SEPARATOR="/";
    /**
     * Request code sent with the storage permission request; the calling activity's
     * permission-result callback gets it back and uses it to tell this request apart from others.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE=123;

    /**
     * vibrate uses this length when its caller passes 0.
     */
    private static final int DEFAULT_VIBRATION_DURATION_MS = 200;
    private static final String PREF_KEY_COUNTER = "counter";

    /**
     * Returns true only when reading storage is already allowed. The context must be an Activity,
     * because it is cast to one for the rationale check and for the request. A false result means
     * a request has been started, and the answer arrives later in that activity's permission
     * callback.
     */
    public static boolean checkPermission(final Context context)
    {
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M )
        {
            // Runtime permissions apply from API 23 onward; on older versions the permission is
            // granted at install, so the outer branch returns true.
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // When the platform reports that a rationale should be shown, the request is sent
                // only after the user taps the positive button. Cancelling the dialog sends no
                // request.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                // False is returned at once in both branches, before the user answers.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }


    }

    // Minutes from now until the next occurrence of hour:min
    public static long getInitialDelayMinutes(int hour,int min)
    {
        Calendar rightNow = Calendar.getInstance();
        // Same hour with the minute still ahead: the gap is the plain minute difference, e.g.
        // 14:30 now and 14:45 asked gives 15.
        if(hour==rightNow.get(Calendar.HOUR_OF_DAY) && min>=rightNow.get(Calendar.MINUTE))
        {
            return min-rightNow.get(Calendar.MINUTE);
        }
        else
        {
            // A later hour today is counted in whole minutes from midnight, so seconds are
            // ignored, e.g. 14:30 now and 16:10 asked gives 960 - 870 + 10 = 100.
            if(hour>rightNow.get(Calendar.HOUR_OF_DAY))
                return (hour*60-(rightNow.get(Calendar.HOUR_OF_DAY)*60+rightNow.get(Calendar.MINUTE))+min);

            // Any other case, an earlier hour or a minute already passed in this hour, targets the
            // same time tomorrow, with seconds and milliseconds cleared.
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_YEAR, 1);

            date.set(Calendar.HOUR_OF_DAY, hour);
            date.set(Calendar.MINUTE, min);
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);

            long delay = (date.getTimeInMillis() - System.currentTimeMillis());

            // The millisecond gap is truncated to whole minutes, e.g. 14:30:20 now and 09:00 asked
            // gives 18 h 29 min 40 s, so 1109.
            return TimeUnit.MILLISECONDS.toMinutes(delay);
        }
    }
    /**
     * Returns whole years, computed as elapsed days divided by 365 with integer division, so leap
     * days are not counted and the result can move up a day or so early near a birthday. A string
     * that does not parse falls back to the current year minus the year part alone.
     */
    public static int getAge(String dateString)
    {

        int age;
        try {


            // The profile's date of birth, e.g. "15/08/1990". A date that does not parse uses the
            // fallback in the catch block.
            DateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

            Date date=dateFormat.parse(dateString);

            long timeDiff = (new Date()).getTime() - date.getTime();
            // The cast applies to the day count before the division, so the division is on ints
            // and drops any remainder, e.g. 12,000 days gives 32.
            age = (int) TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS) / 365;

        }
        catch (Exception e)
        {
            Timber.d(e);
            // The third part of the split must hold a number; fewer than three parts or a
            // non-numeric year throws from inside this catch block and reaches the caller.
            age= Calendar.getInstance().get(Calendar.YEAR)-Integer.parseInt(dateString.split(Utils.DATE_SEPARATOR)[2]);
        }
        return age;
    }

    /**
     * Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, e.g. 1.25f
     * gives "1.3" here and "1.25" from decimalFormat2.
     */
    public static String decimalFormat1(float f)
    {
        return String.format(Locale.ENGLISH,"%.1f",f);
    }
    public static String decimalFormat2(float f)
    {
        return String.format(Locale.ENGLISH,"%.2f",f);
    }
    public static String decimalFormat2(double f)
    {
        return String.format(Locale.ENGLISH,"%.2f",f);
    }
    /**
     * Null or empty text is rejected before the platform email pattern is tried.
     */
    public static final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    public static void showToast(String text,Context context){
        Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
    }

    /**
     * Parameter 1 to 5 selects the steps, distance, calories, heart rate or sleep quote array, and
     * one entry is returned at random. Any other value leaves the array empty, and nextInt then
     * throws IllegalArgumentException.
     */
    public static String getTodaysQuotes(Context context,int parameter)
    {
        String[] quotesArray=new String[0];
        int randomNumber;
        Random random=new Random();

        switch (parameter)
        {
            case 1:
                quotesArray=context.getResources().getStringArray(R.array.steps_quotes_Array);
                break;

            case 2:
                quotesArray=context.getResources().getStringArray(R.array.distance_quotes_array);
                break;
            case 3:
                quotesArray=context.getResources().getStringArray(R.array.calories_quotes_array);
                break;
            case 4:
                quotesArray=context.getResources().getStringArray(R.array.heart_rate_quotes_array);
                break;
            case 5:
                quotesArray=context.getResources().getStringArray(R.array.sleep_target_achieve_quotes_array);
                break;
        }
        randomNumber=random.nextInt(quotesArray.length);
        if(randomNumber>=quotesArray.length)
            randomNumber--;
        return quotesArray[randomNumber];
    }
    /**
     * A device without a vibrator service returns with nothing done.
     */
    public static void vibrate(Context context, int vibrate_time_ms) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (v == null) {
            return;
        }

        // Zero selects the 200 ms default; other values, negative ones included, pass on
        // unchanged.
        if (vibrate_time_ms == 0) {
            vibrate_time_ms = DEFAULT_VIBRATION_DURATION_MS;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //deprecated but necessary for <API26
            v.vibrate(vibrate_time_ms);
        } else {
            //actual method to use
            v.vibrate(VibrationEffect.createOneShot(vibrate_time_ms, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * Zero for volume or duration selects 100 or 1000 ms. The tone plays on the music stream, and
     * the generator is created anew on each call.
     */
    public static void beep(int volume, int duration) {

        if (volume == 0) {
            volume = 100;
        }
        if (duration == 0) {
            duration = 1000;
        }

        // A new generator is created on every call and released once its tone has played.
        ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, volume);
        toneGen1.startTone(ToneGenerator.TONE_CDMA_ABBR_ALERT, duration);
        // Release is posted to the main looper for when the tone ends, so the generator is freed
        // without blocking the caller; releasing earlier would cut the tone short.
        new Handler(Looper.getMainLooper()).postDelayed(toneGen1::release, duration);

    }

    /**
     * Returns false on devices with no Bluetooth adapter as well as when the adapter is switched
     * off.
     */
    public static boolean isBluetoothOn() {
        if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return true;
        }

        return false;
    }

    /**
     * Builds three setting entries with ids 2, 3 and 4 and white icons. Each of these icons is a
     * key in getBlueImage, so a blue variant can be shown when an entry is selected. The labels
     * come from the application context, except the heart-rate label, which is fixed English text.
     */
    public static List<SettingVo>  getParameterList(){

        Context context = ApplicationClass.getAppContext();
        List<SettingVo> Sp_class_list = new ArrayList<>();
        Sp_class_list.add(new SettingVo(2, context.getString(R.string.header_max_weight),R.drawable.weight_24));
        Sp_class_list.add(new SettingVo(3, context.getString(R.string.header_total_cals),R.drawable.calories_white_24dp));
        Sp_class_list.add(new SettingVo(4, "Avg. Heart Rate",R.drawable.heart_rate_white_24));

        return Sp_class_list;

    }

    /**
     * Maps a white or black icon id to the drawable shown in its highlighted state; some keys map
     * to themselves or share the heart-rate blue icon.
     */
    public static int getBlueImage(int parameter){

        Map<Integer, Integer> map = new HashMap<>();
        map.put(R.drawable.energy_white_24,R.drawable.energy_blue_24);
        map.put(R.drawable.weight_24,R.drawable.weights_blue_24dp);
        map.put(R.drawable.calories_white_24dp,R.drawable.calories_blue_24dp);
        map.put(R.drawable.heart_rate_white_24,R.drawable.heart_rate_blue_24dp);
        map.put(R.drawable.vbt_w_24,R.drawable.vbt_b);
        map.put(R.drawable.ic_total_volume_black_24dp,R.drawable.ic_total_volume_black_24dp);
        map.put(R.drawable.one_rm_w_24,R.drawable.one_rm_b);
        map.put(R.drawable.ic_rom_black_24dp,R.drawable.heart_rate_blue_24dp);
        map.put(R.drawable.ic_rep_black_24dp,R.drawable.heart_rate_blue_24dp);
        map.put(R.drawable.ic_tut_black_24dp,R.drawable.heart_rate_blue_24dp);

        // An id that is not a key returns null from the map, and unboxing it to int throws
        // NullPointerException, so callers must pass one of the ids above.
        return map.get(parameter);




    }

    /**
     * The height is taken in centimetres. 0.393701 converts it to inches, the unit of the bands
     * below, 58 to 76. Example: 175 cm gives about 68.9, so the 68
     * to 69 band applies. An empty string writes nothing. Non-numeric text throws
     * NumberFormatException.
     */
    public void calculateStepsMultiplier(String height, SharedPreferences.Editor editor){
        float inches = 0;
        double steps_multiplier;
        if(!height.equals("")) {
            inches = 0.393701F * Float.parseFloat(height);
            if(inches <= 58)
                steps_multiplier = 0.000384468;
            else if(inches > 58 && inches <= 59)
                steps_multiplier = 0.000391083;
            else if(inches > 59 && inches <=60)
                steps_multiplier = 0.000397772;
            else if(inches > 60 && inches <=61)
                steps_multiplier = 0.000404367;
            else if(inches > 61 && inches<=62)
                steps_multiplier = 0.000411015;
            else if(inches > 62 && inches<=63)
                steps_multiplier = 0.000417537;
            else if(inches > 63 && inches <=64)
                steps_multiplier = 0.000424268;
            else if(inches > 64 && inches <=65)
                steps_multiplier = 0.00043;
            else if(inches > 65 && inches <=66)
                steps_multiplier = 0.000437445;
            else if(inches > 66 && inches <=67)
                steps_multiplier = 0.00044405;
            else if(inches > 67 && inches <=68)
                steps_multiplier = 0.000450857;
            else if(inches > 68 && inches <=69)
                steps_multiplier = 0.000457457;
            else if (inches > 69 && inches <=70)
                steps_multiplier = 0.000464037;
            else if(inches > 70 && inches <=71)
                steps_multiplier = 0.000470588;
            else if(inches > 71 && inches <=72)
                steps_multiplier = 0.000477327;
            else if(inches > 72 && inches <=73)
                steps_multiplier = 0.000483793;
            else if(inches > 73 && inches <=74)
                steps_multiplier = 0.000490436;
            else if(inches > 74 && inches <=75)
                steps_multiplier = 0.000497265;
            else if(inches > 75)
                steps_multiplier = 0.000503778;
            else
                steps_multiplier = 0.000430849;
            // Stored as text; getStepMultiplier parses it back when the editor belongs to the
            // spf_user file.
            editor.putString("STEPS_MULTIPLIER", String.valueOf(steps_multiplier));
            editor.apply();
        }
    }
    /**
     * Uses month-first order and the device's default locale, unlike the day-first order used for
     * birth dates.
     */
    public static String longToDateFormate(long date){
        SimpleDateFormat format =new SimpleDateFormat("MM/dd/yyyy");
        return format.format(new Date(date)).toString();
    }
    public static String getBanner(String classType){
        String url;

        // Null gets the same default banner as an unmatched class type.
        if(classType == null)
            return "https://media.example//group_class_banner/other_club.jpg";

            // String switch matches by exact, case-sensitive text, so "zumba" falls through to the
            // default banner.
            switch (classType){
                case "Zumba":
                    url = "https://media.example//group_class_banner/zumba_club.jpg";
                    break;
                case "HiiT":
                    url = "https://media.example//group_class_banner/hiit_training_club.jpg";
                    break;
                case "Cardio":
                    url = "https://media.example//group_class_banner/cardio_club.jpg";
                    break;
                case "Spinning":
                    url = "https://media.example//group_class_banner/spinning_club.jpg";
                    break;
                case "Functional":
                    url = "https://media.example//group_class_banner/functional_club.jpg";
                    break;
                case "Bootcamp":
                    url = "https://media.example//group_class_banner/bootcamp_club.jpg";
                    break;
                case "Yoga":
                    url = "https://media.example//group_class_banner/yoga_club.jpg";
                    break;
                case "Aerobic":
                    url = "https://media.example//group_class_banner/aerobic_club.jpg";
                    break;
                case "Circuit Training":
                    url = "https://media.example//group_class_banner/circuit_training_club.jpg";
                    break;
                case "Les Mills":
                    url = "https://media.example//group_class_banner/less_mills_club.jpg";
                    break;
                default:
                    url = "https://media.example//group_class_banner/other_club.jpg";
                    break;

            }
            return url;
    }
    /**
     * Returns the distance scaled by 1000 and truncated to an int, after rounding it to two
     * decimals. Example with the stored default: 10000 steps times about 0.000693383 is about
     * 6.934, which rounds to 6.93 and gives 6930.
     */
    public int calculateDistance(float stepCount, Context context){
        double distance;
        distance = stepCount * getStepMultiplier(context);
        // Rounding to two decimals before scaling means the result always moves in steps of 10.
        return (int)((float) castRoundTo2((float)distance) * 1000);
    }
    public double getStepMultiplier(Context context){
        SharedPreferences spf = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // The stored text is trimmed before parsing, and the default string is used when the key
        // is absent. A stored value that is not a number throws NumberFormatException.
        return  (1.609339952468872 * Double.parseDouble(spf.getString("STEPS_MULTIPLIER","0.000430849").trim()));
    }

    /**
     * Both ends are inclusive, so a value equal to min or max counts as inside.
     */
    public static boolean isInRangeIncluding(float min, float max, float value) {
        return value >= min && value <= max;
    }

    /**
     * Adds 0.5 to the value times 100 and truncates to long, which rounds half up for positive
     * inputs, e.g. 1.236 gives 123.6 + 0.5 = 124.1, then 124, then 1.24.
     */
    public static double castRoundTo2(float v) {
        return (long) ((v * 100) + 0.5) / 100.0;
    }
    // Regression model of the health score from resting heart rate, BMI and age
    public static double calculateHalthScore(double rhr,double bmi,double age){
        // Quadratic in the three inputs with pairwise cross terms. The sum is narrowed to float
        // before being returned as double, so the result carries only float precision.
        return (float) (-6.6138*age + 2.01607*rhr + 2.41936*bmi + 0.0729627*age*age + -0.0269596*rhr*rhr + -0.014425*bmi*bmi + 0.022102*age*rhr + rhr*-0.0297406*bmi + bmi*0.00057361*age + 103.9879711379083);
    }

}
