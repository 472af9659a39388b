/*
 * Shows the two newest smart-scale readings as a body-composition report and shares that report as
 * a one-page PDF. initData reads the user's profile from the spf_user preferences and observes two
 * LiveData queries. The newest reading fills the current-value column, and through disResult it
 * sets a colour band and label for each metric. The second-newest reading is subtracted from it to
 * fill the difference column and its arrow icons. Both observers write the shared Last_ and SLast_
 * fields. The share button hands those same fields to ExamplePdfMaker, which draws the table,
 * saves it and opens an email chooser with it attached.
 */
package com.dralerio.phone.smartscale;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB.ScaleDataDao;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.utils.shared.database.ClubTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/*****************************************************************************************
 *  show Share data
 *
 ******************************************************************************************/

public class ActivityShare extends AppCompatActivity {

    public static final String TAG = "ActivityShare";

    /**
     * Values of the newest reading, written by the getLastReadingSSX observer and read by
     * disResult, both difference blocks and buildPdf. They start at 0.0 so the subtractions in
     * initData can run before any reading arrives without unboxing a null; until then every
     * difference is zero.
     */
    Double Last_subFat =0.0, Last_visFat=0.0, Last_bodyWater=0.0, Last_skel_Muscle=0.0, Last_muscleMass=0.0, Last_boneMass=0.0,
            Last_protein=0.0, Last_bmr=0.0, Last_metaAge=0.0, Last_FatFree=0.0, Last_weight=0.0, Last_bmi=0.0, Last_bodyFat=0.0;
    /**
     * Matching values of the second-newest reading, written only by secondLastObserver. Each
     * difference is a Last_ value minus its SLast_ partner, so a positive result means the metric
     * rose since the previous reading.
     */
    Double SLast_subFat=0.0, SLast_visFat=0.0, SLast_bodyWater=0.0, SLast_skel_Muscle=0.0, SLast_muscleMass=0.0, SLast_boneMass=0.0,
            SLast_protein=0.0, SLast_bmr=0.0, SLast_metaAge=0.0,  SLast_FatFree=0.0, SLast_weight=0.0, SLast_bmi=0.0, SLast_bodyFat=0.0;
    /**
     * dWeight and the six multiples of it bound the weight rating bands; disResult and buildPdf
     * each recompute them from gender and user_height before use. Example for an M user of 170 cm:
     * dWeight = 0.7 × 90 = 63, giving 50.4, 56.07, 56.7, 68.67, 69.3 and 75.6.
     */
    Double dWeight=0.0,val1=0.0,val2=0.0,val3=0.0,val4=0.0,val5=0.0,val6=0.0;
    String userID;
    ImageView imgBackArrow;
    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.txt_todate) TextView displayDate;

    /**
     * Current-value column, one TextView per metric, filled from the newest reading inside the
     * first observer.
     */
    @BindView(R.id.wtxt_curr) TextView txtWeightCurr;
    @BindView(R.id.bmi_curr) TextView txtBMICurr;
    @BindView(R.id.bodyfat_curr) TextView txtBodyFatCurr;
    @BindView(R.id.bfw_curr) TextView txtBodyFatWCurr;
    @BindView(R.id.subfat_curr) TextView txtSubFatCurr;
    @BindView(R.id.visfatcurr) TextView txtVisFatCurr;
    @BindView(R.id.bodywatercur) TextView txtBodyWaterCurr;
    @BindView(R.id.skecurr) TextView txtSkeCurr;
    @BindView(R.id.musmasscurr) TextView txtMusmasCurr;
    @BindView(R.id.bonemasscurr) TextView txtBoneMassCurr;
    @BindView(R.id.proteincurr) TextView txtProteinCurr;
    @BindView(R.id.metaagecurr) TextView txtMetaageCurr;
    @BindView(R.id.bmrcurr) TextView txtBMRCurr;
    @BindView(R.id.helthscorecurr) TextView helthscoreCurr;

    /**
     * Difference column, showing newest minus previous. initData first fills it from the zeroed
     * fields, and secondLastObserver overwrites it once a previous reading exists.
     */
    @BindView(R.id.wtxt_diff) TextView txtWeightDiff;
    @BindView(R.id.bmi_diff) TextView txtBMIDiff;
    @BindView(R.id.bodyfat_diff) TextView txtBodyFatDiff;
    @BindView(R.id.subfat_diff) TextView txtSubFatDiff;
    @BindView(R.id.bfw_diff) TextView txtBodyFatWDiff;
    @BindView(R.id.visfatdiff) TextView txtVisFatDiff;
    @BindView(R.id.bodywaterdiff) TextView txtBodyWaterDiff;
    @BindView(R.id.skediff) TextView txtSkeDiff;
    @BindView(R.id.musmassdiff) TextView txtMusmassDiff;
    @BindView(R.id.bonemassdiff) TextView txtBonemassDiff;
    @BindView(R.id.proteindiff) TextView txtProteinDiff;
    @BindView(R.id.bmrdiff) TextView txtBMRDiff;
    @BindView(R.id.metaagediff) TextView txtMetaAgeDiff;
    @BindView(R.id.helthscorediff) TextView helthscoreDiff;

    /**
     * Row containers whose background colour disResult sets to mark the rating band of each
     * metric.
     */
    @BindView(R.id.wight_liner) LinearLayout linerWeight;
    @BindView(R.id.bmiliner) LinearLayout linerbmi;
    @BindView(R.id.bodyfatliner) LinearLayout linerbodyfat;
    @BindView(R.id.fatfreeweight_liner) LinearLayout linerfatfreeweight;
    @BindView(R.id.subfatliner) LinearLayout linersubfat;
    @BindView(R.id.visfatliner) LinearLayout linervisfat;
    @BindView(R.id.bodywaterliner) LinearLayout linerbodywater;
    @BindView(R.id.skemusliner) LinearLayout linerskemus;
    @BindView(R.id.musmassliner) LinearLayout linermusmass;
    @BindView(R.id.bonemassliner) LinearLayout linerbonemass;
    @BindView(R.id.protineliner) LinearLayout linerprotine;
    @BindView(R.id.bmrliner) LinearLayout linerbmr;
    @BindView(R.id.metaageliner) LinearLayout linermeyaage;

    /**
     * Rating labels such as Low, Standard or High, which disResult sets together with the row
     * colour.
     */
    @BindView(R.id.weight_linertxt) TextView txtWightRes;
    @BindView(R.id.bmi_res) TextView txtBMIRes;
    @BindView(R.id.bodyfat_res) TextView txtBodyFatRes;
    @BindView(R.id.subfat_res) TextView txtSubFatRes;
    @BindView(R.id.bfw_res) TextView txtBodyFatWRes;
    @BindView(R.id.visfatres) TextView txtVisFatRes;
    @BindView(R.id.bodywaterres) TextView txtBodyWaterRes;
    @BindView(R.id.skeres) TextView txtSkeRes;
    @BindView(R.id.musmassres) TextView txtMusmassRes;
    @BindView(R.id.bonemassres) TextView txtBoneMassRes;
    @BindView(R.id.proteinres) TextView txtProteinRes;
    @BindView(R.id.bmrres) TextView txtBMRRes;
    @BindView(R.id.metaageres) TextView txtMetaAgeRes;
    @BindView(R.id.helthscoreres) TextView helthscoreRes;

    /**
     * Icons beside each difference: the equal icon when the raw difference is exactly zero, up
     * when the newer value is larger, down otherwise.
     */
    @BindView(R.id.img_weight) ImageView img_weight;
    @BindView(R.id.img_bmi) ImageView img_bmi;
    @BindView(R.id.img_bodyfat) ImageView img_bodyfat;
    @BindView(R.id.img_bodyfreefat) ImageView img_bodyfreefat;
    @BindView(R.id.img_bodywater) ImageView img_bodywater;
    @BindView(R.id.img_skemuscle) ImageView img_skemuscle;
    @BindView(R.id.img_subfat) ImageView img_subfat;
    @BindView(R.id.img_musmass) ImageView img_musmass;
    @BindView(R.id.img_bonemass) ImageView img_bonemass;
    @BindView(R.id.img_protine) ImageView img_protine;
    @BindView(R.id.img_bmr) ImageView img_bmr;
    @BindView(R.id.img_metaage) ImageView img_metaage;
    @BindView(R.id.img_visfat) ImageView img_visfat;
    @BindView(R.id.img_helthscore) ImageView imgHealthScore;



    Context context;
    SharedPreferences spf;
    ClubTable dbOBJ;
    /**
     * The database handle yields the DAO, and the DAO supplies both reading queries observed in
     * initData.
     */
    RoomDB roomDB;
    ScaleDataDao scaleDataDao;
    /**
     * Kept as a field so the newest-reading observer can take its current value with getValue and
     * pass it back through secondLastObserver.
     */
    LiveData<ScaleDataEntity> secondLastReading;
    /**
     * Assigned in initData after the newest-reading observer is registered. That observer can
     * still call it, because LiveData delivers nothing to an observer until its owner is started,
     * and by then onCreate has finished.
     */
    Observer<ScaleDataEntity> secondLastObserver;
    TextView txtTital;
    /**
     * Starts true and turns false only when the newest-reading query emits null; clickbtnShare
     * then shows a toast instead of building the PDF. So true is the state that lets sharing go
     * ahead.
     */
    boolean dontShare = true;
    String userName;
    /**
     * Single recipient put into the email intent; empty when the mail preference is absent.
     */
    String userEmail="";
    /**
     * Always compared with "M". Any other value, including the empty default, selects the second
     * set of thresholds in disResult and buildPdf.
     */
    String gender ;
    /**
     * Feeds the weight formula and selects the muscle-mass band; parsed from a string preference
     * whose default is 165.
     */
    Double user_height;
    /**
     * Used for the BMR factor and the metabolic-age check; stays 0 if initData fails before it is
     * parsed.
     */
    int age = 0;
    /**
     * Formatted timestamps of the two readings. printReading joins them only once both are
     * non-null.
     */
    String lastReadingdate;
    String secondlastReadingdate;
    String phy;
    /**
     * Unlike the other metric fields these are not initialised, so they stay null until a reading
     * sets them. Subtracting them while null throws, and the inner try in secondLastObserver
     * catches that.
     */
    Double Last_healthScore,SLast_healthScore;
    int Last_phy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share);
        // setContentView must come before ButterKnife.bind, which looks up the bound ids in the
        // inflated layout. initData runs last because it writes to those bound views.
        ButterKnife.bind(this);
        txtTital=findViewById(R.id.txttital);
        txtTital.setText("Share");
        dbOBJ=new ClubTable(this);
        // All profile values come from this private preferences file: name and mail here, then
        // parent_userid, gender, height and age in initData, and sbmr in buildPdf.
        spf=getSharedPreferences("spf_user",MODE_PRIVATE);
        context = getApplicationContext();
        // One DAO from this database serves both the newest and the second-newest reading queries.
        roomDB=RoomDB.getRoomDB(this);
        scaleDataDao=roomDB.scaleDataDao();
        userName = spf.getString("name", "");
        userEmail = spf.getString("mail", "");

        // Keeps userName a non-null string, so the header view and drawText in buildPdf never
        // receive null.
        if (userName == null || userName.equals("")) {
            userName = "";
        }

        txtName.setText("" + userName);
         initData();
    }


    @OnClick(R.id.back_arrow)
    public void backClick() {
        // The back arrow in the layout behaves like the system back button.
        onBackPressed();
    }

    /**
     * Loads the profile values, registers the two reading observers, then fills the difference
     * column once with the values present at that moment. The surrounding try covers only what
     * runs synchronously here, for example a non-numeric height or age, which stops the method
     * before any observer is registered. Exceptions thrown later inside the observer lambdas are
     * not caught by it.
     */
    public void initData(){
        try {

            userID = spf.getString("parent_userid","");
            gender = spf.getString("gender","");
            // Double.valueOf throws NumberFormatException on a non-numeric string. The default 165
            // applies only when the key is absent, not when it holds an empty string.
            user_height = Double.valueOf(spf.getString("height", "165"));
            // Integer.parseInt accepts only whole numbers, so a stored age such as 30.5 throws and
            // lands in the catch at the end of the method.
            age = Integer.parseInt(spf.getString("age", "10"));

            // Runs each time this LiveData emits. It refreshes the current values, the ratings and
            // the date line, then reruns the difference logic with the freshly stored fields.
            scaleDataDao.getLastReadingSSX().observe(this, scaleDataEntity -> {
                Timber.d("LASTReadingSSX_data %s ", scaleDataEntity);

                // On a null emission only dontShare changes, and every view keeps what it showed
                // before.
                if(scaleDataEntity == null) {
                    dontShare=false;
                } else {
                    // Day-month-year with a 12-hour clock and an AM/PM marker. This string becomes
                    // the left part of the date line built by printReading.
                    lastReadingdate = DateFormat.format("dd-MM-yyyy hh:mm:ss aa", scaleDataEntity.getTimestamp()).toString();
                    Timber.d("displayDate_Last : %s", lastReadingdate);
                    // Every metric is copied into a field before any view is touched, because
                    // disResult, the difference code and the PDF read these fields rather than the
                    // entity.
                    Last_weight = scaleDataEntity.getWeight();
                    Last_FatFree = scaleDataEntity.getFat_free_weight();
                    Last_bmi = scaleDataEntity.getBmi();
                    Last_bodyFat = scaleDataEntity.getBody_fat();
                    Last_subFat = scaleDataEntity.getSubcutaneous_fat();
                    Last_visFat = scaleDataEntity.getVisceral_fat();
                    Last_bodyWater = scaleDataEntity.getBody_water();
                    Last_skel_Muscle = scaleDataEntity.getSkeletal_muscle();
                    Last_muscleMass = scaleDataEntity.getMuscle_mass();
                    Last_boneMass = scaleDataEntity.getBone_mass();
                    Last_protein = scaleDataEntity.getProtein();
                    Last_bmr = scaleDataEntity.getBmr();
                    Last_metaAge = scaleDataEntity.getMetabolic_age();
                    Last_healthScore = scaleDataEntity.getHealth_score();

                    // Weight, BMI, protein, BMR, metabolic age and health score use
                    // Double.toString, so full precision shows, for example 70.5kg. The other
                    // metrics go through %.4s.
                    txtWeightCurr.setText(Last_weight + "kg");
                    txtBMICurr.setText("" + Last_bmi);
                    // %.4s keeps the first four characters of the number's string form instead of
                    // rounding: 23.456 shows as 23.4 and 5.1234 as 5.12.
                    txtBodyFatCurr.setText(String.format(Locale.ENGLISH, "%.4s", Last_bodyFat) + "%");
                    txtBodyFatWCurr.setText(String.format(Locale.ENGLISH, "%.4s", Last_FatFree) + "kg");
                    txtSubFatCurr.setText(String.format(Locale.ENGLISH, "%.4s", Last_subFat) + "%");
                    txtVisFatCurr.setText(String.format(Locale.ENGLISH, "%.4s", Last_visFat));
                    txtBodyWaterCurr.setText(String.format(Locale.ENGLISH, "%.4s", Last_bodyWater) + "%");
                    txtSkeCurr.setText(String.format(Locale.ENGLISH, "%.4s", Last_skel_Muscle) + "%");
                    txtMusmasCurr.setText(String.format(Locale.ENGLISH, "%.4s", Last_muscleMass) + "kg");
                    txtBoneMassCurr.setText((String.format(Locale.ENGLISH, "%.4s", Last_boneMass)) + "kg");
                    txtProteinCurr.setText(Last_protein + "%");
                    txtBMRCurr.setText(Last_bmr + "kcal");
                    txtMetaageCurr.setText("" + Last_metaAge);
                    helthscoreCurr.setText("" + Last_healthScore);

                    // getPhysique must return text that parses as an integer; Integer.parseInt
                    // throws otherwise, and nothing in this lambda catches it. getphysique maps
                    // the same code to a label.
                    Last_phy = Integer.parseInt(scaleDataEntity.getPhysique());
                    phy = getphysique(Integer.parseInt(scaleDataEntity.getPhysique()));
                    // Ratings are computed only after every Last_ field has been assigned, because
                    // disResult reads all of them. printReading then updates the date line if the
                    // previous reading's date is already known.
                    disResult();
                    printReading();
                    // The differences need the newest values: a previous reading that arrived
                    // first is compared again now.
                    secondLastObserver.onChanged(secondLastReading.getValue());
                }


            });
            // Re-fires whenever the previous reading changes. The differences it computes use
            // whatever Last_ values are present at that moment. If the newest-reading observer has
            // not fired yet, those are still 0.0, and that observer runs this one again.
            secondLastReading = scaleDataDao.getSecondLastReadingSSX();
            secondLastObserver = scaleDataEntity -> {
                Timber.d("SecondLastReadingSSX_data %s ", scaleDataEntity);
                // With only one reading stored, just its date is shown. If the newest reading has
                // not arrived yet, lastReadingdate is still null here, until that observer runs
                // this one again.
                if(scaleDataEntity == null) {
                    displayDate.setText(lastReadingdate);
                }
                else{
                    // All SLast_ fields are stored before any difference is computed, because each
                    // difference below subtracts one of them from its Last_ partner.
                    SLast_weight =scaleDataEntity.getWeight();
                    SLast_FatFree =scaleDataEntity.getFat_free_weight();
                    SLast_bmi =scaleDataEntity.getBmi();
                    SLast_bodyFat =scaleDataEntity.getBody_fat();
                    SLast_subFat =scaleDataEntity.getSubcutaneous_fat();
                    SLast_visFat =scaleDataEntity.getVisceral_fat();
                    SLast_bodyWater =scaleDataEntity.getBody_water();
                    SLast_skel_Muscle =scaleDataEntity.getSkeletal_muscle();
                    SLast_muscleMass =scaleDataEntity.getMuscle_mass();
                    SLast_boneMass =scaleDataEntity.getBone_mass();
                    SLast_protein =scaleDataEntity.getProtein();
                    SLast_bmr =scaleDataEntity.getBmr();
                    SLast_metaAge =scaleDataEntity.getMetabolic_age();
                    SLast_healthScore =scaleDataEntity.getHealth_score();
                    secondlastReadingdate = DateFormat.format("dd-MM-yyyy hh:mm:ss aa", scaleDataEntity.getTimestamp()).toString();
                    Timber.d("displayDate_SLast : %s", secondlastReadingdate);
                    Timber.d("displayDate :%s ==> %s", secondlastReadingdate,lastReadingdate);
                    // Called here as well as in the newest-reading observer because either
                    // observer may run first. The date line appears only after both timestamps
                    // exist.
                    printReading();

                    // Worked example: newest weight 70.2 and previous 71.45 give -1.25, shown as
                    // -1.25kg with the down icon. The text is rounded by getTwoDecimal, but the
                    // icon test uses the raw difference, so 1.004 prints as 1 and still gets the
                    // up arrow.
                    Double diff = Last_weight - SLast_weight;
                    txtWeightDiff.setText(getTwoDecimal(diff) + "kg");
                    // Exact floating-point equality decides the equal icon; otherwise the
                    // direction comes from comparing the two field values directly.
                    if (diff == 0 || diff==0)  img_weight.setImageResource(R.drawable.equal);
                    else if (Last_weight > SLast_weight)  img_weight.setImageResource(R.drawable.up_share);
                    else    img_weight.setImageResource(R.drawable.down_share);

                    // BMI, visceral fat, protein and metabolic age differences are shown without a
                    // unit suffix.
                    diff = Last_bmi - SLast_bmi;
                    txtBMIDiff.setText(getTwoDecimal(diff));
                    if (diff == 0 || diff==0)  img_bmi.setImageResource(R.drawable.equal);
                    else if (Last_bmi > SLast_bmi)        img_bmi.setImageResource(R.drawable.up_share);
                    else    img_bmi.setImageResource(R.drawable.down_share);

                    diff = Last_bodyFat - SLast_bodyFat;
                    txtBodyFatDiff.setText(getTwoDecimal(diff) + "%");
                    if (diff == 0|| diff == 0)   img_bodyfat.setImageResource(R.drawable.equal);
                    else if (Last_bodyFat > SLast_bodyFat) img_bodyfat.setImageResource(R.drawable.up_share);
                    else img_bodyfat.setImageResource(R.drawable.down_share);


                    // The bfw views show fat-free weight, read from getFat_free_weight, in
                    // kilograms.
                    diff = Last_FatFree - SLast_FatFree;
                    txtBodyFatWDiff.setText(getTwoDecimal(diff) + "kg");
                    if (diff == 0 ||  diff==0)  img_bodyfreefat.setImageResource(R.drawable.equal);
                    else  if (Last_FatFree > SLast_FatFree)  img_bodyfreefat.setImageResource(R.drawable.up_share);
                    else img_bodyfreefat.setImageResource(R.drawable.down_share);


                    diff = Last_subFat - SLast_subFat;
                    txtSubFatDiff.setText(getTwoDecimal(diff) + "%");
                    if (diff == 0 || diff==0)   img_subfat.setImageResource(R.drawable.equal);
                    else if (Last_subFat> SLast_subFat) img_subfat.setImageResource(R.drawable.up_share);
                    else img_subfat.setImageResource(R.drawable.down_share);



                    diff = Last_visFat - SLast_visFat;
                    txtVisFatDiff.setText(getTwoDecimal(diff));
                    if (diff == 0 ||  diff==0)   img_visfat.setImageResource(R.drawable.equal);
                    else if (Last_visFat> SLast_visFat)   img_visfat.setImageResource(R.drawable.up_share);
                    else         img_visfat.setImageResource(R.drawable.down_share);


                    diff = Last_bodyWater - SLast_bodyWater;
                    txtBodyWaterDiff.setText(getTwoDecimal(diff) + "%");
                    if (diff == 0||  diff==0) img_bodywater.setImageResource(R.drawable.equal);
                    else if (Last_bodyWater > SLast_bodyWater)         img_bodywater.setImageResource(R.drawable.up_share);
                    else  img_bodywater.setImageResource(R.drawable.down_share);


                    diff = Last_skel_Muscle - SLast_skel_Muscle;
                    txtSkeDiff.setText(getTwoDecimal(diff) + "%");
                    if (diff == 0||  diff==0) img_skemuscle.setImageResource(R.drawable.equal);
                    else if (Last_skel_Muscle > SLast_skel_Muscle)    img_skemuscle.setImageResource(R.drawable.up_share);
                    else    img_skemuscle.setImageResource(R.drawable.down_share);


                    diff = Last_muscleMass - SLast_muscleMass;
                    txtMusmassDiff.setText(getTwoDecimal(diff) + "kg");
                    if (diff == 0 ||  diff==0) img_musmass.setImageResource(R.drawable.equal);
                    else if (Last_muscleMass > SLast_muscleMass)     img_musmass.setImageResource(R.drawable.up_share);
                    else         img_musmass.setImageResource(R.drawable.down_share);


                    diff = Last_boneMass - SLast_boneMass;
                    txtBonemassDiff.setText(getTwoDecimal(diff) + "kg");
                    if (diff == 0||  diff==0) img_bonemass.setImageResource(R.drawable.equal);
                    else if (Last_boneMass > SLast_boneMass)    img_bonemass.setImageResource(R.drawable.up_share);
                    else      img_bonemass.setImageResource(R.drawable.down_share);


                    diff = Last_protein - SLast_protein;
                    txtProteinDiff.setText(getTwoDecimal(diff));
                    if (diff == 0 ||  diff==0) img_protine.setImageResource(R.drawable.equal);
                    else if (Last_protein > SLast_protein)   img_protine.setImageResource(R.drawable.up_share);
                    else         img_protine.setImageResource(R.drawable.down_share);


                    // BMR differences are rounded like the others; for example 1650 minus 1628.5
                    // gives 21.5kcal.
                    diff = Last_bmr - SLast_bmr;
                    txtBMRDiff.setText(getTwoDecimal(diff) + "kcal");
                    if (diff == 0||  diff==0) img_bmr.setImageResource(R.drawable.equal);
                    else if (Last_bmr > SLast_bmr) img_bmr.setImageResource(R.drawable.up_share);
                    else    img_bmr.setImageResource(R.drawable.down_share);


                    diff = Last_metaAge - SLast_metaAge;
                    txtMetaAgeDiff.setText(getTwoDecimal(diff));
                    if (diff == 0||  diff==0) img_metaage.setImageResource(R.drawable.equal);
                    else if (Last_metaAge > SLast_metaAge) img_metaage.setImageResource(R.drawable.up_share);
                    else        img_metaage.setImageResource(R.drawable.down_share);

                    // The newest-reading observer has not necessarily run yet, so Last_healthScore
                    // may still be null. Unboxing it then throws, and this try skips only the
                    // health-score row. The outer try in initData cannot help, because this lambda
                    // runs later.
                    try {
                        double helth_diff = 0.0;
                        Timber.d(" callhelthscore : %f , %f",Last_healthScore,SLast_healthScore);

                        helth_diff = Last_healthScore - SLast_healthScore;

                        // Shown with Double.toString rather than getTwoDecimal, so 82.0 minus 80.0
                        // reads 2.0.
                        helthscoreDiff.setText("" + helth_diff);
                        if (helth_diff == 0|| helth_diff == 0)
                            imgHealthScore.setImageResource(R.drawable.equal);
                        else  if (Last_healthScore > SLast_healthScore)
                            imgHealthScore.setImageResource(R.drawable.up_share);
                        else
                            imgHealthScore.setImageResource(R.drawable.down_share);

                    } catch (Exception e) {
                        Timber.e(e.getMessage());

                    }


                }


            };
            // Registered after both the field and the lambda exist. Once the activity starts,
            // LiveData delivers its current value, if it has one, and then every later change.
            secondLastReading.observe(this, secondLastObserver);

            // Initial differences from the current field values, before the observers deliver data
            Double diff = Last_weight - SLast_weight;
            // Called from onCreate, every Last_ and SLast_ field is still 0.0 here. Each
            // difference is therefore 0, the rows read 0kg, 0, 0% and so on, and every icon is
            // equal until secondLastObserver overwrites them.
            txtWeightDiff.setText(getTwoDecimal(diff) + "kg");
            if (diff == 0 || diff==0)  img_weight.setImageResource(R.drawable.equal);
            else if (Last_weight > SLast_weight)  img_weight.setImageResource(R.drawable.up_share);
            else    img_weight.setImageResource(R.drawable.down_share);

            diff = Last_bmi - SLast_bmi;
            txtBMIDiff.setText("" + getTwoDecimal(diff));
            if (diff == 0 || diff==0)  img_bmi.setImageResource(R.drawable.equal);
            else if (Last_bmi > SLast_bmi)        img_bmi.setImageResource(R.drawable.up_share);
            else    img_bmi.setImageResource(R.drawable.down_share);

            diff = Last_bodyFat - SLast_bodyFat;
            txtBodyFatDiff.setText(getTwoDecimal(diff) + "%");
            if (diff == 0|| diff == 0)   img_bodyfat.setImageResource(R.drawable.equal);
            else if (Last_bodyFat > SLast_bodyFat) img_bodyfat.setImageResource(R.drawable.up_share);
            else img_bodyfat.setImageResource(R.drawable.down_share);


            diff = Last_FatFree - SLast_FatFree;
            txtBodyFatWDiff.setText(getTwoDecimal(diff) + "kg");
            if (diff == 0 || diff==0) img_bodyfreefat.setImageResource(R.drawable.equal);
            else if (Last_FatFree > SLast_FatFree)  img_bodyfreefat.setImageResource(R.drawable.up_share);
            else img_bodyfreefat.setImageResource(R.drawable.down_share);

            diff = Last_subFat - SLast_subFat;
            txtSubFatDiff.setText(getTwoDecimal(diff) + "%");
            if (diff == 0 || diff==0) img_subfat.setImageResource(R.drawable.equal);
            else if (Last_subFat> SLast_subFat) img_subfat.setImageResource(R.drawable.up_share);
            else  img_subfat.setImageResource(R.drawable.down_share);

            diff = Last_visFat - SLast_visFat;
            txtVisFatDiff.setText("" + getTwoDecimal(diff));
            if (diff == 0 ||  diff==0) img_visfat.setImageResource(R.drawable.equal);
            else if (Last_visFat > SLast_visFat)  img_visfat.setImageResource(R.drawable.up_share);
            else  img_visfat.setImageResource(R.drawable.down_share);

            diff = Last_bodyWater - SLast_bodyWater;
            txtBodyWaterDiff.setText(getTwoDecimal(diff) + "%");
            if (diff == 0||  diff==0) img_bodywater.setImageResource(R.drawable.equal);
            else if (Last_bodyWater > SLast_bodyWater)    img_bodywater.setImageResource(R.drawable.up_share);
            else    img_bodywater.setImageResource(R.drawable.down_share);


            diff = Last_skel_Muscle - SLast_skel_Muscle;
            txtSkeDiff.setText(getTwoDecimal(diff) + "%");
            if (diff == 0||  diff==0) img_skemuscle.setImageResource(R.drawable.equal);
            else if (Last_skel_Muscle > SLast_skel_Muscle)    img_skemuscle.setImageResource(R.drawable.up_share);
            else  img_skemuscle.setImageResource(R.drawable.down_share);

            diff = Last_muscleMass - SLast_muscleMass;
            txtMusmassDiff.setText(getTwoDecimal(diff) + "kg");
            if (diff == 0 ||  diff==0) img_musmass.setImageResource(R.drawable.equal);
            else if (Last_muscleMass > SLast_muscleMass)    img_musmass.setImageResource(R.drawable.up_share);
            else         img_musmass.setImageResource(R.drawable.down_share);

            diff = Last_boneMass - SLast_boneMass;
            txtBonemassDiff.setText(getTwoDecimal(diff) + "kg");
            if (diff == 0||  diff==0) img_bonemass.setImageResource(R.drawable.equal);
            else if (Last_boneMass > SLast_boneMass)            img_bonemass.setImageResource(R.drawable.up_share);
            else         img_bonemass.setImageResource(R.drawable.down_share);

            diff = Last_protein - SLast_protein;
            txtProteinDiff.setText("" + getTwoDecimal(diff));
            if (diff == 0 ||  diff==0) img_protine.setImageResource(R.drawable.equal);
            else if (Last_protein > SLast_protein)      img_protine.setImageResource(R.drawable.up_share);
            else        img_protine.setImageResource(R.drawable.down_share);

            diff = Last_bmr - SLast_bmr;
            txtBMRDiff.setText(getTwoDecimal(diff) + "kcal");
            if (diff == 0||  diff==0) img_bmr.setImageResource(R.drawable.equal);
            else if (Last_bmr > SLast_bmr)    img_bmr.setImageResource(R.drawable.up_share);
            else        img_bmr.setImageResource(R.drawable.down_share);

            diff = Last_metaAge - SLast_metaAge;
            txtMetaAgeDiff.setText("" + getTwoDecimal(diff));
            if (diff == 0||  diff==0) img_metaage.setImageResource(R.drawable.equal);
            else if (Last_metaAge > SLast_metaAge)      img_metaage.setImageResource(R.drawable.up_share);
            else        img_metaage.setImageResource(R.drawable.down_share);


        }catch (Exception e){
            // Only the message is logged; the screen stays open showing whatever had been filled
            // before the failure.
            Timber.e(e.getMessage());
        }
    }


    /**
     * Shows the newest and previous dates as one line joined by =>. While either timestamp is
     * missing it leaves the date view alone, so a single date appears only through the null branch
     * of secondLastObserver.
     */
    private void printReading() {

        if((lastReadingdate != null) && (secondlastReadingdate != null))
            displayDate.setText(lastReadingdate+" => "+secondlastReadingdate);
    }

    /**
     * DecimalFormat ##.## rounds half-even to at most two fraction digits and drops trailing
     * zeros, using the default locale's decimal separator. For example, 1.236 gives 1.24 and 2.0
     * gives 2.
     */
    private String getTwoDecimal(Double num) {

        DecimalFormat decim = new DecimalFormat("##.##");
        return String.valueOf(decim.format(num));
    }

    /**
     * The PDF is built and shared only while dontShare is true. The Save Pdf toast is shown before
     * createpdfwithemail runs, so it appears even if building the PDF then fails.
     */
    @OnClick(R.id.share)
    public void clickbtnShare() {
        if(dontShare==false){
            Toast.makeText (getApplicationContext(),"Data not found!", Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(getApplicationContext(), "Save Pdf ...", Toast.LENGTH_LONG).show();
            createpdfwithemail();


        }
    }

    /**
     * Rates each metric of the newest reading against literal limits or Const_SSvalues limits,
     * then sets that row's colour and label; it writes no differences. Each metric is an
     * if/else-if chain with no final else, so a value that meets none of the conditions leaves its
     * row unchanged. Gender "M" selects one set of limits and any other value the other set.
     */
    public void disResult()
    {
        //----------------------------------------Weight---------------------------------------------------------
        if(gender.equals("M"))
            dWeight=(0.7)*(user_height-80);
        else
            dWeight=(0.45)*(1.37*user_height-110);



        // Bands around dWeight: below 0.8× is Inadequate, 0.8–0.89× Low, 0.9–1.09× Standard,
        // 1.1–1.2× High and above 1.2× Exceeded. For a non-M user of 160 cm, dWeight = 0.45 ×
        // (219.2 − 110) = 49.14, so Standard runs from about 44.23 to 53.56 kg.
        val1 = 0.8*dWeight;
         val2 = 0.89*dWeight;

        val3 = 0.9*dWeight;
        val4 = 1.09*dWeight;

        val5 = 1.1*dWeight;
         val6 = 1.2*dWeight;

        // Worked example with the 170 cm M user (val1 50.4, val6 75.6): 72.0 kg fails the first
        // four tests, falls within 69.3–75.6 and is rated High.
        if(Last_weight<val1){

            Timber.d("Weight_Inadequate : %f < %f ",Last_weight,val1);
            linerWeight.setBackgroundColor(getResources().getColor(R.color.seroiuslylow));
            txtWightRes.setText("Inadequate" );}
        else if(Last_weight >= val1 && Last_weight <= val2)
        {
            Timber.d("Weight_low : %f >= %f   %f <= %f ",Last_weight,val1,Last_weight,val2);

            linerWeight.setBackgroundColor(getResources().getColor(R.color.lowcolor));
            txtWightRes.setText("Low" ); }
        else if(Last_weight >= val3 && Last_weight <= val4)
        {
            Timber.d("Weight_Standard : %f >= %f   %f <= %f ",Last_weight,val3,Last_weight,val4);
            linerWeight.setBackgroundColor(getResources().getColor(R.color.standredcolor));
            txtWightRes.setText("Standard");  }
        else if(Last_weight <= val4 && Last_weight <= val5)
        {
            // A weight between val2 and val3, such as 56.5 for that 170 cm M user, fails the Low
            // and Standard tests. This branch catches it through Last_weight <= val4 and rates it
            // Standard.
            Timber.d("Weight_Standard_1 : %f >= %f   %f <= %f ",Last_weight,val4,Last_weight,val5);
            linerWeight.setBackgroundColor(getResources().getColor(R.color.standredcolor));
            txtWightRes.setText("Standard");}
        else if(Last_weight >= val5 && Last_weight <= val6)
        {

            Timber.d("Weight_High : %f >= %f   %f <= %f ",Last_weight,val5 ,Last_weight,val6);
            linerWeight.setBackgroundColor(getResources().getColor(R.color.highcolor));
            txtWightRes.setText("High" );}
        else if(Last_weight > val6)
        {  Timber.d("Weight_Exceeded : %f > %f ",Last_weight,val6);
            linerWeight.setBackgroundColor(getResources().getColor(R.color.exceededcolor));
            txtWightRes.setText("Exceeded"); }
        //---------------------------------------------BMI-----------------------------------------------------------

        if(Last_bmi < Const_SSvalues.BMI_LOW)
        {  linerbmi.setBackgroundColor(getResources().getColor(R.color.lowcolor));
            txtBMIRes.setText( "Low" ); }
        else if(Last_bmi >= Const_SSvalues.BMI_MIN_STANDERED && Last_bmi <=Const_SSvalues.BMI_MAX_STANDERED)
        {  linerbmi.setBackgroundColor(getResources().getColor(R.color.standredcolor));
            txtBMIRes.setText("Standard");}
        else if(Last_bmi > Const_SSvalues.BMI_HIGH)
        {   linerbmi.setBackgroundColor(getResources().getColor(R.color.highcolor));
            txtBMIRes.setText( "High" );}
        //-------------------------------------------------BodyFat---------------------------------------------------------
        if(gender.equals("M"))
        {
            // M body fat: below 11 is Low, 11 up to but not including 21 is Standard, 21 through
            // 26 is High and above 26 is Exceeded. So 20.99 is Standard and 21.0 is High.
            if(Last_bodyFat< 11)
            {   linerbodyfat.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                txtBodyFatRes.setText( "Low" );}
            else if(Last_bodyFat>= 11 && Last_bodyFat<21)
            {   linerbodyfat.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtBodyFatRes.setText( "Standard");}
            else if(Last_bodyFat>=21 && Last_bodyFat<=26)
            {  linerbodyfat.setBackgroundColor(getResources().getColor(R.color.highcolor));
                txtBodyFatRes.setText( "High" );}
            else if(Last_bodyFat>26)
            {    linerbodyfat.setBackgroundColor(getResources().getColor(R.color.standerdhighcolor));
                txtBodyFatRes.setText("Exceeded" );}
        }

        else
        {
            // Non-M limits are higher: below 21 is Low, 21 up to under 30 is Standard, 30 through
            // 36 is High and above 36 is Exceeded.
            if(Last_bodyFat< 21)
            {    linerbodyfat.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                txtBodyFatRes.setText( "Low" );}
            else if(Last_bodyFat>=21 && Last_bodyFat<30)
            {   linerbodyfat.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtBodyFatRes.setText("Standard" );
            }
            else if(Last_bodyFat>=30  && Last_bodyFat<=36)
            {  linerbodyfat.setBackgroundColor(getResources().getColor(R.color.highcolor));
                txtBodyFatRes.setText( "High" );}
            else if(Last_bodyFat>36)
            {   linerbodyfat.setBackgroundColor(getResources().getColor(R.color.standerdhighcolor));
                txtBodyFatRes.setText("Exceeded" );}
        }
// -------------------------------------------------Subcutaneous Fat Percentage----------------------------------------

        if(gender.equals("M"))
        {
            // The M chain tests four separate Const_SSvalues limits: SUB_LOW, SUB_MIN_STANDERED,
            // SUB_MAX_STANDERED and SUB_HIGH.
            if(Last_subFat < Const_SSvalues.SUB_LOW)
            {       linersubfat.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                txtSubFatRes.setText("Low"); }
            else if(Last_subFat >= Const_SSvalues.SUB_MIN_STANDERED && Last_subFat <= Const_SSvalues.SUB_MAX_STANDERED)
            {     linersubfat.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtSubFatRes.setText("Standard"); }
            else if(Last_subFat > Const_SSvalues.SUB_HIGH)
            {   linersubfat.setBackgroundColor(getResources().getColor(R.color.highcolor));
                txtSubFatRes.setText("High" );}
        }

        else
        {
            // The non-M chain uses only SUB_FM_LOW and SUB_FM_MAX_STANDERED as below, between and
            // above, so every non-NaN value gets one of the three labels.
            if(Last_subFat < Const_SSvalues.SUB_FM_LOW)
            {    linersubfat.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                txtSubFatRes.setText( "Low"); }
            else if(Last_subFat >= Const_SSvalues.SUB_FM_LOW && Last_subFat <= Const_SSvalues.SUB_FM_MAX_STANDERED)

            {    linersubfat.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtSubFatRes.setText( "Standard" ); }
            else if(Last_subFat > Const_SSvalues.SUB_FM_MAX_STANDERED)
            {    linersubfat.setBackgroundColor(getResources().getColor(R.color.highcolor));
                txtSubFatRes.setText( "High"); }

        }
//-----------------------------------------------------Visceral Fat Rating ---------------------------------------------
        if(Last_visFat <= Const_SSvalues.VIS_LOW)
        {   linervisfat.setBackgroundColor(getResources().getColor(R.color.standredcolor));
            // Values up to and including VIS_LOW count as Standard; only values above it are
            // flagged as High or Seriously High.
            txtVisFatRes.setText( "Standard" ); }
        else if(Last_visFat > Const_SSvalues.VIS_LOW && Last_visFat < Const_SSvalues.VIS_MAX_STANDERED)
        {    linervisfat.setBackgroundColor(getResources().getColor(R.color.highcolor));
            txtVisFatRes.setText("High"); }
        else if(Last_visFat > Const_SSvalues.VIS_MAX_STANDERED)
        {   linervisfat.setBackgroundColor(getResources().getColor(R.color.standerdhighcolor));
            txtVisFatRes.setText("Seriously High"); }
//------------------------------------------------------Body Water Content--------------------------------------------------------------------
        if(gender.equals("M"))
        {
            if(Last_bodyWater < Const_SSvalues.BODYWATER_LOW)
            {     linerbodywater.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                txtBodyWaterRes.setText( "Low" ); }
            else if(Last_bodyWater >= Const_SSvalues.BODYWATER_LOW && Last_bodyWater <= Const_SSvalues.BODYWATER_MAX_STANDERED)
            {  linerbodywater.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtBodyWaterRes.setText("Standard"); }
            else if(Last_bodyWater > Const_SSvalues.BODYWATER_MAX_STANDERED)
            {   linerbodywater.setBackgroundColor(getResources().getColor(R.color.inadequatecolor));
                txtBodyWaterRes.setText("Adequate"); }
        }
        else
        {
            if(Last_bodyWater < Const_SSvalues.BODYWATER_FE_LOW)
            {    linerbodywater.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                txtBodyWaterRes.setText( "Low" ); }
            else if(Last_bodyWater >= Const_SSvalues.BODYWATER_FE_LOW && Last_bodyWater <= Const_SSvalues.BODYWATER_FE_MAX_STANDERED)
            {   linerbodywater.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtBodyWaterRes.setText( "Standard" ); }
            else if(Last_bodyWater > Const_SSvalues.BODYWATER_FE_MAX_STANDERED)
            {     linerbodywater.setBackgroundColor(getResources().getColor(R.color.inadequatecolor));
                txtBodyWaterRes.setText("Adequate" ); }
        }
//------------------------------------------------------Skeletal Muscle Percentage-----------------------------------------------------------
        if(gender.equals("M"))
        {
            if(Last_skel_Muscle < Const_SSvalues.SKE_LOW)
            {    linerskemus.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                txtSkeRes.setText( "Low"); }
            else if(Last_skel_Muscle >= Const_SSvalues.SKE_LOW && Last_skel_Muscle <= Const_SSvalues.SKE_MAX_STANDERED)
            {  linerskemus.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtSkeRes.setText( "Standard" ); }
            else if(Last_skel_Muscle > Const_SSvalues.SKE_MAX_STANDERED)
            {  linerskemus.setBackgroundColor(getResources().getColor(R.color.highcolor));
                txtSkeRes.setText("Adequate" ); }
        }
        else
        {
            // For non-M, the Low test uses SKE_FE_LOW and the Adequate test uses
            // SKE_FE_MAX_STANDERED, while the Standard band is fixed at 40 to 50 inclusive.
            if(Last_skel_Muscle < Const_SSvalues.SKE_FE_LOW)
            {      linerskemus.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                txtSkeRes.setText( "Low" ); }
            else if(Last_skel_Muscle >= 40 && Last_skel_Muscle <= 50)
            {      linerskemus.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtSkeRes.setText("Standard" ); }
            else if(Last_skel_Muscle > Const_SSvalues.SKE_FE_MAX_STANDERED)
            {  linerskemus.setBackgroundColor(getResources().getColor(R.color.highcolor));
                txtSkeRes.setText( "Adequate" ); }
        }
//------------------------------------------- Muscle Mass----------------------------------------------------------------------------
        if(gender.equals("M"))
        {
            // Muscle-mass limits depend on height; the M bands are under 160 cm, 160–170 cm
            // inclusive and over 170 cm. Example: 175 cm with 50.0 kg uses the third band and is
            // Standard, because 49.4 ≤ 50.0 ≤ 59.4.
            if(user_height < 160)
            {
                if(Last_muscleMass <38.5)
                {          linermusmass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtMusmassRes.setText("Low"); }
                else if(Last_muscleMass >= 38.5 && Last_muscleMass <= 46.5)
                {        linermusmass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtMusmassRes.setText("Standard"); }
                else if(Last_muscleMass > 46.5)
                {   linermusmass.setBackgroundColor(getResources().getColor(R.color.adequatecolor));
                    txtMusmassRes.setText("Adequate"); }
            }
            else if(user_height >= 160 && user_height <= 170)
            {
                if(Last_muscleMass < 44 )
                {   linermusmass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtMusmassRes.setText("Low"); }
                else if(Last_muscleMass >= 44 && Last_muscleMass <= 52.4)
                {   linermusmass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtMusmassRes.setText("Standard"); }
                else if(Last_muscleMass > 52.4)
                { linermusmass.setBackgroundColor(getResources().getColor(R.color.adequatecolor));
                    txtMusmassRes.setText( "Adequate"); }

            }
            else if(user_height > 170)
            {
                if(Last_muscleMass < 49.4)
                { linermusmass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtMusmassRes.setText("Low");}
                else if(Last_muscleMass >= 49.4 && Last_muscleMass <= 59.4)
                {  linermusmass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtMusmassRes.setText( "Standard");}
                else if(Last_muscleMass > 59.4)
                {    linermusmass.setBackgroundColor(getResources().getColor(R.color.adequatecolor));
                    txtMusmassRes.setText( "Adequate" ); }
            }
        }
        else
        {
            // Non-M height bands are under 150, 150–160 inclusive and over 160 cm. In the first
            // band Standard ends at 34.75 and is tested before Adequate, so 34.72 is Standard.
            if(user_height < 150)
            {
                if(Last_muscleMass < 29.1)
                {         linermusmass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtMusmassRes.setText( "Low" ); }
                else if(Last_muscleMass >= 29.1 && Last_muscleMass <= 34.75)
                { linermusmass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtMusmassRes.setText( "Standard" ); }
                else if(Last_muscleMass > 34.7)
                {  linermusmass.setBackgroundColor(getResources().getColor(R.color.adequatecolor));
                    txtMusmassRes.setText( "Adequate" ); }
            }
            else if(user_height >= 150 && user_height <= 160)
            {
                if(Last_muscleMass < 32.9)
                {   linermusmass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtMusmassRes.setText("Low");  }
                else if(Last_muscleMass >= 32.9 && Last_muscleMass <= 37.5)
                {   linermusmass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtMusmassRes.setText( "Standard" ); }
                else if(Last_muscleMass > 37.5)
                { linermusmass.setBackgroundColor(getResources().getColor(R.color.adequatecolor));
                    txtMusmassRes.setText( "Adequate" );}
            }
            else if(user_height > 160)
            {
                if(Last_muscleMass < 36.5)
                {   linermusmass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtMusmassRes.setText( "Low" ); }
                else if(Last_muscleMass >= 36.5 && Last_muscleMass <= 42.5)
                {    linermusmass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtMusmassRes.setText("Standard" ); }
                else if(Last_muscleMass > 42.5)
                {   linermusmass.setBackgroundColor(getResources().getColor(R.color.adequatecolor));
                    txtMusmassRes.setText( "Adequate"); }
            }
        }
// ----------------------------------------- Bone Mass-----------------------------------------------------------------
        if(gender.equals("M"))
        {
            // Bone-mass limits are chosen by the newest body weight, not by height. The M bands
            // are under 60 kg, 60–75 kg inclusive and over 75 kg; for example, 68 kg with 2.9 kg
            // of bone mass is Standard (2.7 to 3.1).
            if(Last_weight < 60)
            {
                if(Last_boneMass < 2.3)
                {  linerbonemass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtBoneMassRes.setText("Low"); }
                else if(Last_boneMass >= 2.3 && Last_boneMass <= 2.7)
                {    linerbonemass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtBoneMassRes.setText( "Standard" ); }
                else if(Last_boneMass > 2.7)
                { linerbonemass.setBackgroundColor(getResources().getColor(R.color.highcolor));
                    txtBoneMassRes.setText("High" ); }

            }
            else if(Last_weight >= 60 && Last_weight <= 75)
            {
                if(Last_boneMass < 2.7)
                { linerbonemass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtBoneMassRes.setText("Low"); }
                else if(Last_boneMass >= 2.7 && Last_boneMass <= 3.1)
                { linerbonemass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtBoneMassRes.setText("Standard"); }
                else if(Last_boneMass > 3.1)
                { linerbonemass.setBackgroundColor(getResources().getColor(R.color.highcolor));
                    txtBoneMassRes.setText( "High" );  }
            }
            else if(Last_weight > 75)
            {
                if(Last_boneMass < 3)
                {     linerbonemass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtBoneMassRes.setText("Low"); }
                else if(Last_boneMass >= 3 && Last_boneMass <= 3.4)
                {
                    linerbonemass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtBoneMassRes.setText( "Standard"); }
                else if(Last_boneMass > 3.4)
                { linerbonemass.setBackgroundColor(getResources().getColor(R.color.highcolor));
                    txtBoneMassRes.setText("High"); }
            }
        }
        else
        {
            // Non-M weight bands are under 45, 45–60 inclusive and over 60 kg. For example, 55 kg
            // with 2.2 kg of bone mass is Standard (2.0 to 2.4).
            if(Last_weight < 45)
            {
                if(Last_boneMass < 1.6)
                {      linerbonemass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtBoneMassRes.setText( "Low" ); }
                else if(Last_boneMass >= 1.6 && Last_boneMass <= 2)
                {  linerbonemass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtBoneMassRes.setText("Standard" ); }
                else if(Last_boneMass > 2)
                {   linerbonemass.setBackgroundColor(getResources().getColor(R.color.highcolor));
                    txtBoneMassRes.setText( "High" );  }

            }
            else if(Last_weight >= 45 && Last_weight <= 60)
            {
                if(Last_boneMass < 2)
                {  linerbonemass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtBoneMassRes.setText( "Low" ); }
                else if(Last_boneMass >= 2 && Last_boneMass <= 2.4)
                { linerbonemass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtBoneMassRes.setText("Standard"); }
                else if(Last_boneMass > 2.4)
                {    linerbonemass.setBackgroundColor(getResources().getColor(R.color.highcolor));
                    txtBoneMassRes.setText( "High" );  }
            }
            else if(Last_weight > 60)
            {
                if(Last_boneMass < 2.3)
                {    linerbonemass.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                    txtBoneMassRes.setText( "Low"); }
                else if(Last_boneMass >= 2.3 && Last_boneMass <= 2.7)
                {   linerbonemass.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                    txtBoneMassRes.setText("Standard" ); }
                else if(Last_boneMass > 2.7)
                {   linerbonemass.setBackgroundColor(getResources().getColor(R.color.highcolor));
                    txtBoneMassRes.setText( "High" );  }
            }
        }
//---------------------------------------------Protein Percentage---------------------------------------------------------------------------
        if(gender.equals("M"))
        {
            // M protein uses literal limits: under 16 is Low, 16 to 18 is Standard and above 18 is
            // Adequate. The non-M branch uses the PROTINE constants instead.
            if(Last_protein < 16)
            {      linerprotine.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                txtProteinRes.setText("Low" ); }
            else if(Last_protein >= 16 && Last_protein <= 18)
            {  linerprotine.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtProteinRes.setText("Standard" ); }
            else if(Last_protein > 18)
            {  linerprotine.setBackgroundColor(getResources().getColor(R.color.adequatecolor));
                txtProteinRes.setText( "Adequate" ); }
        }
        else
        {
            if(Last_protein < Const_SSvalues.PROTINE_LOW)
            {       linerprotine.setBackgroundColor(getResources().getColor(R.color.lowcolor));
                txtProteinRes.setText("Low" ); }
            else if(Last_protein >= Const_SSvalues.PROTINE_LOW && Last_protein <= Const_SSvalues.PROTINE_MAX_STANDERED)
            {    linerprotine.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtProteinRes.setText("Standard" ); }
            else if(Last_protein > Const_SSvalues.PROTINE_MAX_STANDERED)
            {    linerprotine.setBackgroundColor(getResources().getColor(R.color.adequatecolor));
                txtProteinRes.setText("Adequate"); }
        }
// --------------------------------- BMR -----------------------------------------------------
        Double factor = 0.0;
        // An age-based factor times the newest weight gives a threshold, and the reading's BMR
        // must be strictly above it to be Standard. Every integer age falls into some branch, and
        // the ≤11 and 12–29 groups share the factor 24.0. Example: M, age 35, 70 kg gives 22.3 ×
        // 70 ≈ 1561, so a BMR of 1600 is Standard and one of 1561 or lower is Not Standard.
        if(gender.equals("M"))
        {
            if(age <= 11)
                factor = 24.0;
            else if(age >= 12 && age <= 29)
                factor = 24.0;
            else if(age >= 30 && age <= 49)
                factor = 22.3;
            else if(age >= 50 && age <= 69)
                factor = 21.5;
            else if(age >= 70)
                factor = 21.5;

            Double resultBMR=factor*Last_weight;

            if(resultBMR<Last_bmr){
                linerbmr.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtBMRRes.setText("Standard");
            }
            else{
                linerbmr.setBackgroundColor(getResources().getColor(R.color.notstanderedcolor));
                txtBMRRes.setText("Not Standard ");
            }
        }
        else
        {
            // Non-M factors are 23.6 up to age 29, 21.7 for 30–49 and 20.7 from 50 on. For
            // example, age 55 at 60 kg gives a threshold of about 1242.
            if(age <= 11)
                factor = 23.6;
            else if(age >= 12 && age <= 29)
                factor = 23.6;
            else if(age >= 30 && age <= 49)
                factor = 21.7;
            else if(age >= 50 && age <= 70)
                factor = 20.7;
            else if(age > 70)
                factor = 20.7;

            Double resultBMR=factor*Last_weight;

            if(resultBMR<Last_bmr){
                linerbmr.setBackgroundColor(getResources().getColor(R.color.standredcolor));
                txtBMRRes.setText(  "Standard" );
            }
            else{
                linerbmr.setBackgroundColor(getResources().getColor(R.color.notstanderedcolor));
                txtBMRRes.setText(  "Not Standard ");
            }
        }
// --------------------------------- Metabolic Age -----------------------------------------------------
        if(age > Last_metaAge) {
            // Metabolic age counts as Standard only when it is strictly below the profile age. Age
            // 30 with a metabolic age of 28 passes; with 30 it does not.
            linermeyaage.setBackgroundColor(getResources().getColor(R.color.standredcolor));
            txtMetaAgeRes.setText( "Standard" ); }
        else {
            linermeyaage.setBackgroundColor(getResources().getColor(R.color.notstanderedcolor));
            txtMetaAgeRes.setText( "Not Standard " ); }


    }


    /**
     * Builds the PDF, then opens a chooser for a message that carries it as a FileProvider content
     * URI. The attachment comes from the File built here, not from the returned string, so both
     * must name the same path.
     */
    public void createpdfwithemail(){

        ExamplePdfMaker pdfMaker=new ExamplePdfMaker(this);
        String res= pdfMaker.buildPdf();
        if(res==null){
            Toast.makeText(getApplicationContext(),"File not found",Toast.LENGTH_LONG).show();
        }else {

            // Matches the path buildPdf writes: SmartScaleReport.pdf in the app-specific external
            // files directory.
            File file = new File(getExternalFilesDir(null).toString()+"/SmartScaleReport.pdf");

            Uri path = Uri.parse(res);

            Intent intent = new Intent( android.content.Intent.ACTION_SEND);
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // the authority package name plus .provider is declared and its configured paths cover
            // this file.
            Uri fileuri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName()+".provider",file);
            intent.setType("plain/text");
            // EXTRA_EMAIL takes an array of addresses. An empty mail preference gives a single
            // empty recipient.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{userEmail});
            intent.putExtra(Intent.EXTRA_SUBJECT, "smartscale parameter");
            // Uri.parse returns a non-null Uri for any non-null string, so when res is non-null
            // the attachment is always added.
            if(path!=null) {
                intent.putExtra(Intent.EXTRA_STREAM, fileuri);
            }
            // Grants the receiving app read access to the content URI passed in the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // This second setType replaces plain/text, so the chooser targets apps that handle
            // message/rfc822.
            intent.setType("message/rfc822");
            startActivity(Intent.createChooser(intent, "Sending email..."));


        }

    }

    /**
     * Builds the same report and offers it to any app that accepts application/pdf. The stream
     * extra here is Uri.parse of the plain file path returned by buildPdf, not a FileProvider URI.
     */
    public void createPDF(){
        ExamplePdfMaker pdfMaker=new ExamplePdfMaker(this);

        String result= pdfMaker.buildPdf();
        if(result==null){
            Toast.makeText(getApplicationContext(),"File not found",Toast.LENGTH_LONG).show();
        }
        else {

            getFileStreamPath("example.pdf");
            new File(Environment.getExternalStorageDirectory()+"/example.pdf");


            Uri path = Uri.parse(result);
            Intent pIntent = new Intent();
            pIntent.setAction(android.content.Intent.ACTION_SEND);
            pIntent.setType("application/pdf");
            pIntent.putExtra(
                    android.content.Intent.EXTRA_STREAM,
                    path);
            pIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(pIntent, "share via"));
        }



    }


    /**
     * Maps a physique code from 1 to 10 to its label; any other code returns an empty string.
     */
    private String getphysique(int type) {
        String physique = "";
        switch (type) {
            case 1:
                physique = "Potential Overweight";
                break;

            case 2:
                physique = "Under Exercised";
                break;

            case 3:
                physique = "Thin";
                break;

            case 4:
                physique = "Standard";
                break;

            case 5:
                physique = "Thin Muscular";
                break;

            case 6:
                physique = "Obese";
                break;

            case 7:
                physique = "Overweight";
                break;

            case 8:
                physique = "Standard Muscular";
                break;

            case 9:
                physique = "Strong Muscular";
                break;

            case 10:
                physique = "Strong Body";
                break;
        }

        return physique;
    }


    /**
     * A non-static inner class, so it reads the enclosing activity's Last_ fields, gender,
     * user_height, age and userName directly and overwrites its dWeight and val fields. It must
     * therefore be created from a live ActivityShare whose fields hold the reading to report. ctx
     * is used only to find the external files directory.
     */
    public class ExamplePdfMaker {

        Context ctx;

        public ExamplePdfMaker(Context context) {
            this.ctx =context;
        }

        /**
         * Draws one page: a header with the user's name and today's date, then a table of fourteen
         * parameter rows. It writes the page to SmartScaleReport.pdf and returns that path. Each
         * row sits 30 units below the one before it, with a separator line at y and its text
         * baseline at y + 22. The columns start at x 20 for the name, 215 for the result, 310 for
         * the current value and 440 for the range.
         */
        public String buildPdf()
        {
            // Page size in PDF points, the unit PdfDocument pages use; every coordinate below lies
            // within 594 by 841.
            int pageWidth = 594;
            int pageHeight = 841;

            PdfDocument pdfdocument = new PdfDocument();
            // The third argument is the page number; this single page is the only one started and
            // finished.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth,pageHeight, 1).create();
            PdfDocument.Page mypage = pdfdocument.startPage(pageInfo);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);

            mypage.getCanvas();

            // All drawing goes onto this page's canvas. The origin is the top-left corner, and
            // drawText's y is the text baseline.
            Canvas canvas = mypage.getCanvas();
            Paint paint1 = new Paint();
            paint1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint1.setColor(Color.BLACK);
            paint1.setTextSize(18);

            // The name and date share the bold 18-unit paint at x 400, with baselines 25 units
            // apart.
            canvas.drawText(userName, 400, 30, paint1);
            // The date is when the PDF is built, not the reading's timestamp, formatted as English
            // day-month-year.
            String formattedDate = new SimpleDateFormat("dd-MM-yyyy",  Locale.ENGLISH).format(new Date());
            canvas.drawText(formattedDate, 400, 55, paint1);

            Paint paint3 = new Paint();
            paint3.setAntiAlias(true);
            paint3.setColor(Color.BLACK);
            paint3.setStrokeWidth(2);
            // A 2-unit rule under the header; the column headings sit between it and the rule at y
            // 140.
            canvas.drawLine(10, 110, 585, 110, paint3);

            Paint paint4 = new Paint();
            paint4.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint4.setColor(Color.BLACK);
            paint4.setTextSize(18);

            // The headings sit on baseline 132. The row values below start under them at x 215,
            // 310 and 440.
            canvas.drawText("Parameter", 40, 132, paint4);
            canvas.drawText("Result", 210, 132, paint4);
            canvas.drawText("Current", 300, 132, paint4);
            canvas.drawText("Standard Range", 420, 132, paint4);

            Paint paint5 = new Paint();
            paint5.setAntiAlias(true);
            paint5.setColor(Color.BLACK);
            paint5.setStrokeWidth(2);

            Paint paint6 = new Paint();
            // Text paint for every table row: 17 units, black, regular weight.
            paint6.setColor(Color.BLACK);
            paint6.setTextSize(17);
            //Line 1
            canvas.drawLine(10, 140, 585, 140, paint5);
            canvas.drawText("Weight", 20, 162, paint6);
            canvas.drawText(Last_weight+"kg", 310, 162, paint6);

            // Recomputed here with the same formula and multiples as disResult, so the printed
            // range does not depend on disResult having run.
            if(gender.equals("M"))
                dWeight=(0.7)*(user_height-80);
            else
                dWeight=(0.45)*(1.37*user_height-110);


            val1 = 0.8*dWeight;
            val2 = 0.89*dWeight;
            val3 = 0.9*dWeight;
            val4 = 1.09*dWeight;
            val5 = 1.1*dWeight;
            val6 = 1.2*dWeight;

            // DecimalFormat .## prints at most two decimals; for the 170 cm M user the range reads
            // 56.7-68.67(kg).
            DecimalFormat df = new DecimalFormat(".##");
            String high= df.format(val3)+"-"+df.format(val4)+"(kg)";
            canvas.drawText(high, 440, 162, paint6);

            // Only Seriously Low is drawn from x 110; the other weight results start at 215, in
            // the Result column.
            if(Last_weight<val1)
            {canvas.drawText("Seriously Low", 110, 162, paint6);}
            else if(Last_weight >= val1 && Last_weight <= val2)
            {

                canvas.drawText(" Low", 215, 162, paint6); }
            else if(Last_weight > val3 && Last_weight <= val4)
            {

                canvas.drawText("Standard", 215, 162, paint6);  }
            else if(Last_weight > val5 && Last_weight <= val6)
            {

                canvas.drawText("High", 215, 162, paint6);}
            else if(Last_weight > val6)
            {
                canvas.drawText("Exceeded", 215, 162, paint6); }

            //Line 2
            Paint paint7 = new Paint();
            paint5.setAntiAlias(true);
            paint5.setColor(Color.BLACK);
            paint5.setStrokeWidth(1);
            // paint7 is a fresh Paint: black with stroke width 0, which draws a hairline. The
            // paint5 setters just above change paint5, not this line.
            canvas.drawLine(5, 170, 585, 170, paint7);
            canvas.drawText("BMI", 20, 192, paint6);
            canvas.drawText(String.valueOf(Last_bmi), 310, 192, paint6);
            canvas.drawText("18.0 - 25.0", 440, 192, paint6);
            // The result uses literal cut-offs: under 18.5 is Low, 18.5 to 25 is Standard and
            // above 25 is High.
            if(Last_bmi < 18.5)
            {canvas.drawText("Low", 215, 192, paint6); }
            else if(Last_bmi >= 18.5 && Last_bmi <= 25)
            {canvas.drawText("Standard", 215, 192, paint6);}
            else if(Last_bmi >25)
            {canvas.drawText("High", 215, 192, paint6); }

            //Line 3
            Paint paint8 = new Paint();
            paint5.setAntiAlias(true);
            paint5.setColor(Color.BLACK);
            paint5.setStrokeWidth(1);
            canvas.drawLine(5, 200, 585, 200, paint8);
            canvas.drawText("body fat", 20, 222, paint6);
            // %.2f rounds to two decimals, so 23.456 prints as 23.46%.
            canvas.drawText( String.format(Locale.ENGLISH, "%.2f", Last_bodyFat)+"%", 310, 222, paint6);
            if(gender.equals("M"))
            { canvas.drawText("11.0 - 21.0 (%)", 440, 222, paint6); }
            else
            { canvas.drawText("21.0 - 30.0 (%)", 440, 222, paint6); }
            if(gender.equals("M"))
            {
                // In the PDF the M Standard band includes 21 itself, and High covers values above
                // 21 up to 26. For example, 23.0 is High.
                if(Last_bodyFat< 11)
                {                    canvas.drawText("Low", 215, 222, paint6);  }
                else if(Last_bodyFat>= 11 && Last_bodyFat<=21)
                {                         canvas.drawText("Standard", 215, 222, paint6);  }
                else if(Last_bodyFat>21 && Last_bodyFat<=26)
                {                       canvas.drawText("High", 215, 222, paint6);  }
                else if(Last_bodyFat>26)
                {                     canvas.drawText("Exceeded", 215, 222, paint6); }
            }
            else
            {
                if(Last_bodyFat < 21)
                { canvas.drawText("Low", 215, 222, paint6);  }
                else if(Last_bodyFat >= 21 && Last_bodyFat<30)
                { canvas.drawText("Standard", 215, 222, paint6);  }
                else if(Last_bodyFat >= 30  && Last_bodyFat<=36)
                { canvas.drawText("High", 215, 222, paint6); }
                else if(Last_bodyFat > 36)
                {      canvas.drawText("Exceeded", 215, 222, paint6);  }
            }

            //Line 4
            Paint paint9 = new Paint();
            paint5.setAntiAlias(true);
            paint5.setColor(Color.BLACK);
            paint5.setStrokeWidth(1);
            canvas.drawLine(5, 230, 585, 230, paint9);
            // No rating is computed for fat-free weight; the range column shows a fixed dash pair.
            canvas.drawText("Fat free Weight ", 20, 252, paint6);
            canvas.drawText( String.format(Locale.ENGLISH, "%.2f", Last_FatFree), 310, 252, paint6);
            canvas.drawText("--", 440, 252, paint6);
            //Line 5
            canvas.drawLine(5, 260, 585, 260, paint9);
            canvas.drawText("Subcutaneous fat", 20, 282, paint6);
            canvas.drawText(Last_subFat+"%", 310, 282, paint6);

            if(gender.equals("M"))
            {  canvas.drawText("8.6 - 16.7 (%)", 440, 282, paint6); }
            else
            {  canvas.drawText("18.5 - 26.7 (%)", 440, 282, paint6); }
            // The subcutaneous-fat result uses the limits of the printed range for the user's gender.
            double subLow = gender.equals("M") ? Const_SSvalues.SUB_LOW : Const_SSvalues.SUB_FM_LOW;
            double subHigh = gender.equals("M") ? Const_SSvalues.SUB_MAX_STANDERED : Const_SSvalues.SUB_FM_MAX_STANDERED;
            if(Last_subFat < subLow)
            {  canvas.drawText("Low", 215, 282, paint6); }
            else if(Last_subFat >= subLow && Last_subFat <= subHigh)
            {      canvas.drawText("Standard", 215, 282, paint6); }
            else if(Last_subFat > subHigh)
            { canvas.drawText("High", 215, 282, paint6);  }

            //Line 6
            canvas.drawLine(5, 290, 585, 290, paint9);
            canvas.drawText("Visceral Fat", 20, 312, paint6);
            canvas.drawText(String.valueOf(Last_visFat), 310, 312, paint6);
            // The range text is fixed; the rating beside it uses VIS_LOW and VIS_MAX_STANDERED
            // from Const_SSvalues.
            canvas.drawText("< 9", 440, 312, paint6);

            if(Last_visFat <= Const_SSvalues.VIS_LOW)
            { canvas.drawText("Standard", 215, 312, paint6);  }
            else if(Last_visFat >= Const_SSvalues.VIS_LOW && Last_visFat <= Const_SSvalues.VIS_MAX_STANDERED)
            { canvas.drawText("High", 215, 312, paint6);  }
            else if(Last_visFat > Const_SSvalues.VIS_MAX_STANDERED)
            {  canvas.drawText("Seriously High", 215, 312, paint6);  }


            //Line 7
            canvas.drawLine(5, 320, 585, 320, paint9);
            canvas.drawText("Body Water", 20, 342, paint6);
            canvas.drawText(Last_bodyWater+"%", 310, 342, paint6);
            if(gender.equals("M"))
            { canvas.drawText("55.0 - 65.0 (%)", 440, 342, paint6);}
            else
            {  canvas.drawText("45.0 - 60.0 (%)", 440, 342, paint6);}

            if(gender.equals("M"))
            {
                if(Last_bodyWater < Const_SSvalues.BODYWATER_LOW)
                { canvas.drawText("Low", 215, 342, paint6);  }
                else if(Last_bodyWater >= Const_SSvalues.BODYWATER_LOW && Last_bodyWater <= Const_SSvalues.BODYWATER_MAX_STANDERED)
                { canvas.drawText("Standard", 215, 342, paint6);  }
                else if(Last_bodyWater > Const_SSvalues.BODYWATER_MAX_STANDERED)
                { canvas.drawText("Adequate", 215, 342, paint6); }
            }
            else
            {
                if(Last_bodyWater < Const_SSvalues.BODYWATER_FE_LOW)
                {  canvas.drawText("Low", 215, 342, paint6);  }
                else if(Last_bodyWater >= Const_SSvalues.BODYWATER_FE_LOW && Last_bodyWater <= Const_SSvalues.BODYWATER_FE_MAX_STANDERED)
                { canvas.drawText("Standard", 215, 342, paint6);  }
                else if(Last_bodyWater > Const_SSvalues.BODYWATER_FE_MAX_STANDERED)
                { canvas.drawText("Adequate", 215, 342, paint6); }
            }

            //Line 8
            canvas.drawLine(5, 350, 585, 350, paint9);
            canvas.drawText("Skeletal Muscle", 20, 372, paint6);
            canvas.drawText(Last_skel_Muscle+"%", 310, 372, paint6);
            if(gender.equals("M"))
            { canvas.drawText("49.0 - 59.0 (%)", 440, 372, paint6);}
            else
            { canvas.drawText("40.0 - 50.0 (%)", 440, 372, paint6);}
            if(gender.equals("M"))
            {
                if(Last_skel_Muscle < Const_SSvalues.SKE_LOW)
                { canvas.drawText("Low", 215, 372, paint6); }
                else if(Last_skel_Muscle >= Const_SSvalues.SKE_LOW && Last_skel_Muscle <= Const_SSvalues.SKE_MAX_STANDERED)
                { canvas.drawText("Standard", 215, 372, paint6); }
                else if(Last_skel_Muscle > Const_SSvalues.SKE_MAX_STANDERED)
                {canvas.drawText("High", 215, 372, paint6); }
            }
            else
            {
                if(Last_skel_Muscle < Const_SSvalues.SKE_FE_LOW)
                {  canvas.drawText("Low", 215, 372, paint6);  }
                else if(Last_skel_Muscle >= 40 && Last_skel_Muscle <= 50)
                { canvas.drawText("Standard", 215, 372, paint6);  }
                else if(Last_skel_Muscle > Const_SSvalues.SKE_FE_MAX_STANDERED)
                { canvas.drawText("High", 215, 372, paint6);   }
            }

            //Line 9
            canvas.drawLine(5, 380, 585, 380, paint9);
            canvas.drawText("Muscle Mass", 20, 402, paint6);
            canvas.drawText(Last_muscleMass+"kg", 310, 402, paint6);
            // The printed range follows the same height bands as the rating below; a 175 cm M user
            // sees 49.4 - 59.4 (kg).
            if(gender.equals("M"))
            {
                if(user_height < 160)
                {   canvas.drawText("38.5 - 46.5 (kg)", 440, 402, paint6); }
                else if(user_height >= 160 && user_height <= 170)
                { canvas.drawText("44 - 52.4  (kg)", 440, 402, paint6);  }
                else if(user_height > 170)
                { canvas.drawText("49.4 - 59.4  (kg)", 440, 402, paint6); }
            }
            else
            {
                if(user_height < 150)
                { canvas.drawText("29.1 - 34.75  (kg)", 440, 402, paint6);  }
                else if(user_height >= 150 && user_height <= 160)
                {  canvas.drawText("32.9 - 37.5  (kg)", 440, 402, paint6); }
                else if(user_height > 160)
                { canvas.drawText("36.5 - 42.5  (kg)", 440, 402, paint6);}
            }

            // The rating repeats the height split. For example, a 165 cm M user with 48.0 kg is
            // Standard because 44 < 48.0 < 52.4.
            if(gender.equals("M"))
            {
                if(user_height < 160)
                {
                    if(Last_muscleMass <38.5)
                    {    canvas.drawText("Low", 215, 402, paint6); }
                    else if(Last_muscleMass >38.5 && Last_muscleMass < 46.5)
                    {    canvas.drawText("Standard", 215, 402, paint6);  }
                    else if(Last_muscleMass > 46.5)
                    {    canvas.drawText("High", 215, 402, paint6);    }
                }
                else if(user_height >= 160 && user_height <= 170)
                {
                    if(Last_muscleMass < 44 )
                    {  canvas.drawText("Low", 215, 402, paint6);    }
                    else if(Last_muscleMass > 44 && Last_muscleMass < 52.4)
                    {  canvas.drawText("Standard", 215, 402, paint6);     }
                    else if(Last_muscleMass > 52.4)
                    {      canvas.drawText("High", 215, 402, paint6);      }

                }
                else if(user_height > 170)
                {
                    if(Last_muscleMass < 49.4)
                    { canvas.drawText("Low", 215, 402, paint6);}
                    else if(Last_muscleMass >= 49.4 && Last_muscleMass <= 59.4)
                    { canvas.drawText("Standard", 215, 402, paint6);}
                    else if(Last_muscleMass > 59.4)
                    {   canvas.drawText("High", 215, 402, paint6);     }
                }
            }
            else
            {
                // Non-M rating bands here are under 150, strictly between 150 and 160, and over
                // 160 cm.
                if(user_height < 150)
                {
                    if(Last_muscleMass < 29.1)
                    {   canvas.drawText("Low", 215, 402, paint6);      }
                    else if(Last_muscleMass >= 29.1 && Last_muscleMass <= 34.75)
                    {  canvas.drawText("Standard", 215, 402, paint6);      }
                    else if(Last_muscleMass > 34.7)
                    { canvas.drawText("High", 215, 402, paint6);      }
                }
                else if(user_height > 150 && user_height < 160)
                {
                    if(Last_muscleMass < 32.9)
                    { canvas.drawText("Low", 215, 402, paint6);      }
                    else if(Last_muscleMass >= 32.9 && Last_muscleMass <= 37.5)
                    {  canvas.drawText("Standard", 215, 402, paint6);      }
                    else if(Last_muscleMass > 37.5)
                    {  canvas.drawText("High", 215, 402, paint6);      }
                }
                else if(user_height > 160)
                {
                    if(Last_muscleMass < 36.5)
                    {  canvas.drawText("Low", 215, 402, paint6);    }
                    else if(Last_muscleMass >= 36.5 && Last_muscleMass <= 42.5)
                    {  canvas.drawText("Standard", 215, 402, paint6);    }
                    else if(Last_muscleMass > 42.5)
                    {  canvas.drawText("High", 215, 402, paint6);      }
                }
            }

            //Line 10
            canvas.drawLine(5, 410, 585, 410, paint9);
            canvas.drawText("Bone Mass", 20, 432, paint6);
            canvas.drawText(Last_boneMass+"kg", 310, 432, paint6);

            // The bone-mass range and rating are both chosen by the newest weight. For example, a
            // non-M user at 50 kg sees 2.0 - 2.4 (kg).
            if(gender.equals("M"))
            {
                if(Last_weight < 60)
                {  canvas.drawText("2.3 - 2.7  (kg)", 440, 432, paint6);  }
                else if(Last_weight >= 60 && Last_weight <= 75)
                {   canvas.drawText("2.7 - 3.1  (kg)", 440, 432, paint6);  }
                else if(Last_weight > 75)
                {   canvas.drawText("3.0 - 3.4  (kg)", 440, 432, paint6); }
            }
            else
            {
                if(Last_weight < 45)
                {  canvas.drawText("1.6 - 2.0  (kg)", 440, 432, paint6); }
                else if(Last_weight >= 45 && Last_weight <= 60)
                { canvas.drawText("2.0 - 2.4  (kg)", 440, 432, paint6); }
                else if(Last_weight > 60)
                { canvas.drawText("2.3 - 2.7  (kg)", 440, 432, paint6); }
            }

            if(gender.equals("M"))
            {
                if(Last_weight < 60)
                {
                    if(Last_boneMass < 2.3)
                    {  canvas.drawText("Low", 215, 432, paint6);   }
                    else if(Last_boneMass >= 2.3 && Last_boneMass <= 2.7)
                    { canvas.drawText("Standard", 215, 432, paint6);   }
                    else if(Last_boneMass > 2.7)
                    {  canvas.drawText("High", 215, 432, paint6);   }

                }
                else if(Last_weight > 60 && Last_weight < 75)
                {
                    if(Last_boneMass < 2.7)
                    {   canvas.drawText("Low", 215, 432, paint6);    }
                    else if(Last_boneMass >= 2.7 && Last_boneMass <= 3.1)
                    {   canvas.drawText("Standard", 215, 432, paint6);    }
                    else if(Last_boneMass > 3.1)
                    {   canvas.drawText("High", 215, 432, paint6);    }
                }
                else if(Last_weight > 75)
                {
                    if(Last_boneMass < 3)
                    { canvas.drawText("Low", 215, 432, paint6);    }
                    else if(Last_boneMass >= 3 && Last_boneMass <= 3.4)
                    {   canvas.drawText("Standard", 215, 432, paint6);   }
                    else if(Last_boneMass > 3.4)
                    {  canvas.drawText("High", 215, 432, paint6);    }
                }
            }
            else
            {
                if(Last_weight < 45)
                {
                    if(Last_boneMass < 1.6)
                    { canvas.drawText("Low", 215, 432, paint6);        }
                    else if(Last_boneMass >= 1.6 && Last_boneMass <= 2)
                    {  canvas.drawText("Standard", 215, 432, paint6);       }
                    else if(Last_boneMass > 2)
                    { canvas.drawText("High", 215, 432, paint6);          }

                }
                else if(Last_weight > 45 && Last_weight < 60)
                {
                    if(Last_boneMass < 2)
                    {    canvas.drawText("Low", 215, 432, paint6);        }
                    else if(Last_boneMass >= 2 && Last_boneMass <= 2.4)
                    {   canvas.drawText("Standard", 215, 432, paint6);        }
                    else if(Last_boneMass > 2.4)
                    {     canvas.drawText("High", 215, 432, paint6);          }
                }
                else if(Last_weight > 60)
                {
                    if(Last_boneMass < 2.3)
                    {  canvas.drawText("Low", 215, 432, paint6);      }
                    else if(Last_boneMass >= 2.3 && Last_boneMass <= 2.7)
                    { canvas.drawText("Standard", 215, 432, paint6);      }
                    else if(Last_boneMass > 2.7)
                    { canvas.drawText("High", 215, 432, paint6);   }
                }
            }

            //Line 11
            canvas.drawLine(5, 440, 585, 440, paint9);
            canvas.drawText("Protein", 20, 462, paint6);
            canvas.drawText(Last_protein+"%", 310, 462, paint6);
            // The printed protein range is the same for both genders, and both rating branches
            // below use the PROTINE constants.
            canvas.drawText("16.0 - 18.0 (%)", 440, 462, paint6);
            if(gender.equals("M"))
            {
                if(Last_protein < Const_SSvalues.PROTINE_LOW)
                { canvas.drawText("Low", 215, 462, paint6); }
                else if(Last_protein >= Const_SSvalues.PROTINE_LOW && Last_protein <= Const_SSvalues.PROTINE_MAX_STANDERED)
                {   canvas.drawText("Standard", 215, 462, paint6); }
                else if(Last_protein > Const_SSvalues.PROTINE_MAX_STANDERED)
                {     canvas.drawText("Adequate", 215, 462, paint6); }
            }
            else
            {
                if(Last_protein < Const_SSvalues.PROTINE_LOW)
                {  canvas.drawText("Low", 215, 462, paint6); }
                else if(Last_protein >= Const_SSvalues.PROTINE_LOW && Last_protein <= Const_SSvalues.PROTINE_MAX_STANDERED)
                { canvas.drawText("Standard", 215, 462, paint6); }
                else if(Last_protein > Const_SSvalues.PROTINE_MAX_STANDERED)
                { canvas.drawText("Adequate", 215, 462, paint6); }
            }

            // Reads sbmr from the same spf_user file the activity uses. Double.parseDouble throws
            // on a missing or non-numeric value and buildPdf does not catch it, so sbmr must hold
            // a number before sharing.
            SharedPreferences spf=getSharedPreferences("spf_user",MODE_PRIVATE);
            String sbmr=spf.getString("sbmr","");
            Double nsbmr=Double.parseDouble(sbmr);
            //Line 12
            canvas.drawLine(5, 470, 585, 470, paint9);
            canvas.drawText("BMR", 20, 492, paint6);
            canvas.drawText(Last_bmr+"kcal", 310, 492, paint6);
            // The raw preference string is printed as the range, for example  > 1500(kcal).
            canvas.drawText(" > "+sbmr+"(kcal)", 440, 492, paint6);

            // Both genders use the same strict test: the reading's BMR must exceed sbmr, so an
            // equal value gives Not Standard.
            if(gender.equals("M"))
            {
                if(Last_bmr > nsbmr)
                {  canvas.drawText("Standard", 215, 492, paint6); }
                else
                {   canvas.drawText("Not Standard", 205, 492, paint6); }
            }
            else
            {
                if(Last_bmr > nsbmr)
                { canvas.drawText("Standard", 215, 492, paint6);  }
                else
                {  canvas.drawText("Not Standard", 205, 492, paint6); }
            }

            //Line 13
            canvas.drawLine(5, 500, 585, 500, paint9);
            canvas.drawText("Metabolic Age", 20, 522, paint6);
            canvas.drawText(String.valueOf(Last_metaAge), 310, 522, paint6);
            canvas.drawText("<Actual Age", 440, 522, paint6);
            // Same rule as in disResult: Standard only when the profile age is greater than the
            // metabolic age.
            if(age > Last_metaAge)
            {       canvas.drawText("Standard", 215, 522, paint6);     }
            else
            {    canvas.drawText("Not Standard ", 200, 522, paint6);   }

            //Line 14
            canvas.drawLine(5, 530, 585, 530, paint9);

            //Line 15
            canvas.drawLine(5, 560, 585, 560, paint9);
            // The health-score row has a value but no result or range. Its text sits at y 552,
            // between the separators at 530 and 560.
            canvas.drawText("Health Score", 20, 552, paint6);
            // String.valueOf prints null if the newest reading supplied no health score.
            canvas.drawText(String.valueOf(Last_healthScore), 310, 552, paint6);

            //Line 16
            canvas.drawLine(5, 590, 585, 590, paint9);

            // finishPage must come before writeTo; PdfDocument will not write while a page is
            // still open.
            pdfdocument.finishPage(mypage);

            String targetPdf = null;

            try {
                // getExternalFilesDir is app-specific and needs no storage permission.
                // FileOutputStream replaces any report already there.
                File file = new File(ctx.getExternalFilesDir(null).toString()+"/SmartScaleReport.pdf");
                // targetPdf is set before writing, so when the write throws an IOException the
                // empty catch below swallows it and the path is still returned.
                targetPdf = file.toString();

                pdfdocument.writeTo(new FileOutputStream(file));

            }

            catch (IOException e)
            {

            }

            // Releases the document's resources; it cannot be written or given new pages after
            // this.
            pdfdocument.close();

            return targetPdf;
        }

    }
}
