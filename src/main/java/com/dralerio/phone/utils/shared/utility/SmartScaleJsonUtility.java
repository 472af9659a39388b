/*
 * Parses a scale-measurement JSON response and stores one "parent" measurement in the local
 * SmartScaleTable. The constructor takes the context and the response, and parseResponse does all
 * the work: it reads the "userData" array, builds a VoSmartScale from the chosen entry, then
 * inserts or updates it in the table. A response without "userData" or without a parent entry
 * stores nothing.
 */
package com.dralerio.phone.utils.shared.utility;

import android.content.Context;

import com.dralerio.phone.utils.shared.database.SmartScaleTable;
import com.dralerio.phone.utils.shared.vo.VoSmartScale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartScaleJsonUtility {

    private static final String TAG = "SmartScaleJsonUtility";
    /**
     * Used only to open SmartScaleTable.
     */
    Context context;
    String response;



    /**
     * JSON keys read from each entry; all of them are required except physique.
     */
    String USER_DATA = "userData";

    String USER_TYPE = "user_type";
    String USER_NAME = "user_name";
    String TIME_STAMP = "timestamp";
    String WEIGHT = "weight";
    String BMI = "bmi";
    String BODY_FAT = "body_fat";
    String PHYSIQUES = "physique";
    String FAT_FREE_WEIGHT = "fat_free_weight";
    String SUBCUTANEOUS_FAT = "subcutaneous_fat";
    String VISCERAL = "visceral_fat";
    String BODY_WATER = "body_water";
    String SKELETAL_MUSCLE = "skeletal_muscle";
    String MUSCLE_MASS = "muscle_mass";
    String BONE_MASS = "bone_mass";
    String PROTEIN = "protein";
    String BMR = "bmr";
    String METABOLIC_AGE = "metabolic_age";
    String CREATED_DATE = "created_date";

    public SmartScaleJsonUtility(Context context, String response) {
        this.context = context;
        this.response = response;
    }

    /**
     * A missing or mistyped required field throws JSONException, which is caught here, so nothing
     * is written for that response and no error reaches the caller.
     */
    public void parseResponse() {


        try {

            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has(USER_DATA)) {
                JSONArray jsonArray = jsonObject.getJSONArray(USER_DATA);
                VoSmartScale voSmartScale;

                // newest entry first; only the first parent entry is stored
                for (int i = jsonArray.length() - 1; i >= 0; i--) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);

                    // Every entry visited must have "user_type"; an entry lacking it ends the
                    // parse before any older parent entry is reached.
                    String userType = jsonObj.getString(USER_TYPE);
                    if (userType.equals("parent")) {

                        voSmartScale = new VoSmartScale();
                        voSmartScale.setUserType(userType);

                        voSmartScale.setUserName(jsonObj.getString(USER_NAME));
                        voSmartScale.setTimeStamp(jsonObj.getLong(TIME_STAMP));

                        // getDouble also accepts numeric strings; each value is narrowed to float.
                        voSmartScale.setWeight((float) jsonObj.getDouble(WEIGHT));
                        voSmartScale.setBmi((float) jsonObj.getDouble(BMI));
                        voSmartScale.setBodyFat((float) jsonObj.getDouble(BODY_FAT));
                        // Physique alone has a fallback: if it is missing or not a number, 9 is
                        // stored and parsing continues.
                        try {
                            voSmartScale.setPhysique(jsonObj.getLong(PHYSIQUES));
                        } catch (Exception e) {
                            e.printStackTrace();
                            voSmartScale.setPhysique(9L);
                        }

                        voSmartScale.setFatFreeWeight((float) jsonObj.getDouble(FAT_FREE_WEIGHT));
                        voSmartScale.setSubcutaneousFat((float) jsonObj.getDouble(SUBCUTANEOUS_FAT));
                        voSmartScale.setVisceralFat((float) jsonObj.getDouble(VISCERAL));
                        voSmartScale.setBodyWater((float) jsonObj.getDouble(BODY_WATER));
                        voSmartScale.setSkeletalMuscle((float) jsonObj.getDouble(SKELETAL_MUSCLE));
                        voSmartScale.setMuscleMass((float) jsonObj.getDouble(MUSCLE_MASS));
                        voSmartScale.setBoneMass((float) jsonObj.getDouble(BONE_MASS));
                        voSmartScale.setProtein((float) jsonObj.getDouble(PROTEIN));
                        voSmartScale.setBmr((float) jsonObj.getDouble(BMR));
                        voSmartScale.setMetabolicAge((float) jsonObj.getDouble(METABOLIC_AGE));
                        voSmartScale.setCreatedDate(jsonObj.getString(CREATED_DATE));

                        SmartScaleTable smartScaleTable = new SmartScaleTable(context);
                        // Inserts when no row has this ID and otherwise updates the existing row,
                        // so repeated responses do not add a second row for the same ID.
                        if (!smartScaleTable.isExist(voSmartScale.getSmartScaleID())) {

                            smartScaleTable.insertIntoDatabase(voSmartScale);

                        } else {
                            smartScaleTable.update(voSmartScale);
                        }

                        break;


                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
