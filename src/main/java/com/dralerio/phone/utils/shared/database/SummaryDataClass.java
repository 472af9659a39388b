/*
 * Builds the summary row for a gym session and pushes a stored summary to Firebase. getData reads
 * the result id and the start and stop values from the spf_user preferences. It then calls
 * createURL to build a semicolon-separated query string, and getHrValues to sample heart-rate
 * readings from the session's CSV file, which also sets averageHR. The values are returned as a
 * string array in the order of summary_table's columns. updateSessionOnFirebase reads the row for
 * resultID back through SummaryTable and writes its fields under the user's result node.
 */
package com.dralerio.phone.utils.shared.database;

import com.dralerio.phone.app.retrofit.HostOverride;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.utility.CalculationsClass;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class SummaryDataClass {

    private Context context;

    /**
     * Read once in the constructor from spf_user. It goes into the URL and is also used as a
     * Firebase path segment.
     */
    private String user_id = null;
    private String resultID = null;
    private String sessionType = null;

    private String start_date = null;
    private String start_time = null;

    private String stop_date = null;
    private String stop_time = null;

    private SummaryTable summaryTable;
    private String database;

    private String gender = null;
    private String age = null;
    private String height = null;
    private String weight = null;
    private String muscles = null;
    private String session_state = null;
    private String wear_model = null;

    /**
     * Set only by getHrValues, so it holds a real average only after getData has run.
     */
    private int averageHR = 0;
    private SharedPreferences spf_user;
    private int weight_unit = 0;

    public SummaryDataClass(Context context, String resultID) {
        this.context = context;
        this.resultID = resultID;
        summaryTable = new SummaryTable(context,null);
        spf_user = this.context.getSharedPreferences
                ("spf_user", Context.MODE_PRIVATE);

        user_id = spf_user.getString("user_id", null);
    }

    /**
     * resultID is reread from prefs here and replaces the value passed to the constructor, which
     * stays when the pref is not set. It must hold at least 12 characters in yyyyMMddHHmm form.
     * For example, "YYYYMMDDhhmm" yields date "DDMMYYYY" and start time "hh:mm".
     */
    public String[] getData(String sessionType) {
        resultID = spf_user.getString("result_id",resultID);
        this.sessionType = sessionType;

        start_date = spf_user.getString("start_date", null);
        start_time = spf_user.getString("start_time", null);

        stop_date = spf_user.getString("stop_date", null);
        stop_time = spf_user.getString("stop_time", null);

        String eventName = context.getResources().getString(R.string.gym);
        String date = resultID.substring(6, 8) + resultID.substring(4, 6) + resultID.substring(0, 4);
        // This local start_time hides the field of the same name. The local value comes from
        // resultID, while createURL and the duration use the field read from prefs.
        String start_time = resultID.substring(8, 10) + ":" + resultID.substring(10, 12);

        // createURL reads the start and stop fields, so the preference reads above must happen
        // before this call.
        String hit_url = createURL();
        String hrList = getHrValues();
        // The duration is computed from the preference start and stop times, not from the time
        // encoded in resultID.
        long stTime = new TimeToString().getDurationInSeconds(this.start_time, stop_time);
        // Some values are fixed at this point: both statuses start as "pending", calories is "0.0"
        // and event_type is "0".
        return new String[]{resultID, eventName, date, start_time, "pending", "pending", hit_url, String.valueOf(stTime), "0.0", String.valueOf(averageHR), hrList, "0",stop_time};
    }

    private String getHrValues() {
        String hrList = "";
        File directory = new File(context.getExternalFilesDir(null), "/Gym");
        directory.mkdir();
        String csvFileName = "/" + resultID + ".csv";
        // The CSV is read from the root of the external files directory as <resultID>.csv, not
        // from the Gym folder created just above.
        File ExData = new File(context.getExternalFilesDir(null) + csvFileName);



        // Each CSV line must have at least seven comma-separated fields, and the seventh (index 6)
        // is taken as the heart rate. try-with-resources closes the reader even when reading
        // fails.
        try (BufferedReader br = new BufferedReader(new FileReader(ExData))) {
            String str;
            ArrayList<String> instantHRList = new ArrayList<>();
            while ((str = br.readLine()) != null) {
                String hrRate[] = str.split(",");
                instantHRList.add(hrRate[6]);
            }
            br.close();
            // keep at most about 200 samples
            int factor = instantHRList.size() > 200 ? instantHRList.size() / 200 : 1;
            int count = 0;
            for (String hr : instantHRList) {
                count++;
                // factor uses integer division. With 450 readings, factor is 450/200 = 2 and every
                // second reading is kept, giving 225 values. With 200 readings or fewer, factor is
                // 1 and every reading is kept. Each kept value gets a trailing comma.
                if (count % factor == 0) {
                    hrList += hr+",";
                }
            }
        } catch (IOException e) {
            // If the file is missing or unreadable, a fixed list of 20 readings is used instead.
            hrList = "90,85,90,90,92,94,96,89,100,111,112,119,125,125,124,123,121,117,115,112";
        }

        // The average is computed from the same string that is returned, so it reflects the
        // sampled or fallback values.
        averageHR = new CalculationsClass().getAverageHR(hrList);

        return hrList;
    }

    private String createURL() {
        // The pref may hold a full word or a code. "male" and "female" in any case become M and F,
        // and any other value is passed through unchanged.
        gender = spf_user.getString("gender", "M");

        if (gender.equalsIgnoreCase("male")) gender = "M";
        else if (gender.equalsIgnoreCase("female")) gender = "F";

        age = spf_user.getString("age", "24");
        height = spf_user.getString("height", "169");
        weight = spf_user.getString("weight", "78");
        muscles = spf_user.getString("muscle_number", "100");
        weight_unit = spf_user.getInt("weight_unit", 0);

        // The empty default means toLowerCase is never called on null when the key is absent.
        wear_model = spf_user.getString("model_name", "").toLowerCase();

        String program_exercise_name = "My Exercises";
        // This always evaluates to "my_exercises".
        database = program_exercise_name.toLowerCase().trim().replace(" ", "_");
        session_state = "done";

        SharedPreferences spf_freestyle = context.getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE);

        // A base URL stored under spf_freestyle's "api" key replaces the default. Parameters are
        // joined with semicolons, and session_state appears twice, both times with "done". Java
        // string concatenation turns any unset field, such as a missing user_id, into the text
        // "null".
        return spf_freestyle.getString("api", HostOverride.url("http://203.0.113.10/cgi-enabled/api_v1.0/main.py?"))
                + "os=" + "android_wear"
                + ";firmware_ver=" + "2.0"
                + ";mode=" + "offline"
                + ";type=" + "gym"
                + ";session_state=" + "done"
                + ";fr=" + spf_freestyle.getString("fr", "20")
                + ";app_ver=" + "6.9.0".replace("p", "")
                + ";device_name=" + wear_model
                + ";status=" + "test"
                + ";database=" + database
                + ";weight_unit=" + weight_unit
                + ";session_state=" + session_state
                + ";user_id=" + user_id
                + ";result_id=" + resultID
                + ";start_date=" + start_date
                + ";start_time=" + start_time
                + ";stop_date=" + stop_date
                + ";stop_time=" + stop_time
                + ";gender=" + gender
                + ";age=" + age
                + ";height=" + height
                + ";weight=" + weight
                + ";muscles=" + muscles;

    }

    /**
     * Writes nothing when summary_table has no row for resultID. resultID is the value last set by
     * the constructor or by getData. Each setValue is a separate Firebase write. ex_groups,
     * Worker_List_Count, status and session_type are always given the same fixed values.
     */
    public void updateSessionOnFirebase(){
        VOSummaryDetail voSummaryDetail = summaryTable.getDataByResultID(resultID);
        if(voSummaryDetail != null) {
            DatabaseReference resultRef = FirebaseDatabase.getInstance().getReference().child("user")
                    .child(user_id).child("result").child(voSummaryDetail.getResultId()).child("Session_Log");
            resultRef.child("url").setValue(voSummaryDetail.getUrl());
            resultRef.child("hrValues").setValue(voSummaryDetail.getHrList());
            resultRef.child("avgHR").setValue(voSummaryDetail.getHeartRate());
            resultRef.child("totalDuration").setValue(voSummaryDetail.getDuration());
            resultRef.child("ex_groups").setValue(9999);
            resultRef.child("Worker_List_Count").setValue(0);
            resultRef.child("status").setValue("--");
            resultRef.child("session_name").setValue(voSummaryDetail.getEventName());
            resultRef.child("session_type").setValue(0);
        }
    }

}
