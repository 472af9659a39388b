/*
 * Shows a heart-rate zone screen. On creation it reads the user's age as text from the "spf_user"
 * preferences, takes 220 minus age as the maximum heart rate, and fills the zone range labels from
 * CalcParams.getNewHRZones and the description labels from fixed strings. ButterKnife.bind in
 * onCreate fills the @BindView fields and wires the @OnClick handlers, so those fields are null
 * before that call. Each of seven expandable sections pairs a clickable header with a hidden
 * detail ConstraintLayout, and one boolean flag per section records whether it is open.
 * openConstraint shows one section and sets its flag, while closeConstarint hides all of them and
 * clears every flag.
 */
package com.dralerio.phone.heartrate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.beat.util.CalcParams;

public class HeartRate_Limit extends AppCompatActivity {
    public static final String TAG = "xbc_"+HeartRate_Limit.class.getSimpleName();
    /**
     * Bound views are package-private, not private, because HeartRate_Limit_ViewBinding assigns
     * them directly by field name.
     */
    @BindView(R.id.txtpickzone)
    TextView txtPickZone;
    @BindView(R.id.txt_cardiozone)
    TextView txt_cardiozone;
    @BindView(R.id.txt_intentfatburn)
    TextView txt_intentfatburn;
    @BindView(R.id.txt_fatburn_zone)
    TextView txt_fatburn_zone;
    @BindView(R.id.txt_relexzone)
    TextView txt_relex_zone;
    @BindView(R.id.maxheart)
    TextView txt_maxHr;
    @BindView(R.id.newTextPeckzone)
    TextView newTextPeckzone;
    @BindView(R.id.newTextcardio)
    TextView newTextcardio;
    @BindView(R.id.newTextIntense)
    TextView newTextIntense;
    @BindView(R.id.newTextFatBurn)
    TextView newTextFatBurn;
    @BindView(R.id.newTextRelexZone)
    TextView newTextRelexZone;
    @BindView(R.id.maxhr_txt)
    TextView maxhr_txt;
    @BindView(R.id.headingmaxhr)
    TextView txtHeadingMaxHr;
    /**
     * Open/closed state for the sections. Each click handler checks only its own flag,
     * openConstraint sets one flag true, and closeConstarint resets them all.
     */
    boolean flag_cal = false;

    SharedPreferences spf;
    boolean flag_max = false;

    /**
     * Both are set once in onCreate and then read by initCalValues, so that method must run after
     * them.
     */
    int age;
    int max_hr;
    @BindView(R.id.cons_calculations_h)
    ConstraintLayout cons_calculations_h;
    @BindView(R.id.cons_maxhr_h)
    ConstraintLayout cons_maxhr_h;
    @BindView(R.id.cons_ras_hr_h)
    ConstraintLayout cons_ras_hr_h;
    @BindView(R.id.cons_advance_anaerobic_h)
    ConstraintLayout cons_advance_anaerobic_h;
    @BindView(R.id.cons_basic_anaerobic_h)
    ConstraintLayout cons_basic_anaerobic_h;
    @BindView(R.id.cons_lactic_h)
    ConstraintLayout cons_lactic_h;
    @BindView(R.id.cons_basic_aerobic_h)
    ConstraintLayout cons_basic_aerobic_h;
    @BindView(R.id.cons_advance_aerobic_h)
    ConstraintLayout cons_advance_aerobic_h;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_heartrate);
        // This must follow setContentView, because the annotated ids are looked up in the inflated
        // layout and every later line in this method uses those fields.
        ButterKnife.bind(this);
        spf = getSharedPreferences("spf_user",
                Context.MODE_PRIVATE);
        // The age is stored as a string. A missing key falls back to "25", but a stored value that
        // is not a plain integer makes Integer.parseInt throw NumberFormatException here.
        age = Integer.parseInt(spf.getString("age",
                "25"));
        // Example: age 25 gives 195, shown as "195 bpm" in both the max heart rate label and the
        // heading.
        max_hr = 220 - age;
        txt_maxHr.setText(max_hr+" bpm");
        txtHeadingMaxHr.setText(max_hr+" bpm");
        // The range labels need age and max_hr from the lines above, while initZoneText only
        // copies the constant strings.
        initCalValues();
        initZoneText();
    }

    private void initZoneText() {
        newTextPeckzone.setText(strPeakZone);
        newTextcardio.setText(strCardioZone);
        newTextIntense.setText(strIntense);
        newTextFatBurn.setText(strFatBurn);
        newTextRelexZone.setText(strRelexZone);
        maxhr_txt.setText(mxhrs);
    }

    @OnClick(R.id.imgbk)
    public void onBackPress() {
        finish();
    }

    /**
     * These strings are instance field initializers, so they are assigned during construction,
     * before onCreate calls initZoneText.
     */
    String strPeakZone = "This zone is your maximal effort zone. Your heart and your blood and respiratory system will be working at their maximal capacity. Lactic acid will build up in your blood rapidly and after a few minutes you won’t be able to continue at this intensity. If you are not an athlete then you should not workout longer in this zone as this may cause harm or injury \n";
    String strCardioZone = "If you train in this zone, you’ll improve your speed endurance. Your body will get better at using carbohydrates for energy and you’ll be able to withstand higher levels of lactic acid in your blood for longer.\n";
    String strIntense = "This zone especially effective for improving the efficiency of blood circulation in the heart and skeletal muscles. In this zone lactic acid starts building up in your bloodstream.";
    String strFatBurn = "This is the zone that improves your general endurance: your body will get better at oxidizing – burning – fat and your muscular fitness will increase along with your capillary density.";
    String strRelexZone = "This is the very low intensity zone. Training at this intensity will boost your recovery and get you ready to train in the higher heart rate zones. \n";
    String mxhrs = "The Maximum heart rate is the upper limit of what your cardiovascular system can handle during physical activity. \n" +
            "Maximum Heart Rate = 220 - age in years ";
    /**
     * Each zone is shown as lower~upper, and a zone's upper bound is the lower bound of the zone
     * above it: index 1 up to max_hr, 2 up to 1, 3 up to 2, 4 up to 3, and "below" index 4 for the
     * lowest. Index 0 is not read, and the array needs at least five entries. For age 25 the top
     * label reads newHRZones[1] followed by "~195 bpm".
     */
    public void initCalValues() {
        int[] newHRZones = CalcParams.getNewHRZones(age);
        txtPickZone.setText(newHRZones[1]+"~"+max_hr+" bpm");
        txt_cardiozone.setText(newHRZones[2]+"~"+newHRZones[1]+" bpm");
        txt_intentfatburn.setText(newHRZones[3]+"~"+newHRZones[2]+" bpm");
        txt_fatburn_zone.setText(newHRZones[4]+"~"+newHRZones[3]+" bpm");
        txt_relex_zone.setText("below~"+newHRZones[4]+" bpm");
    }


    @OnClick(R.id.cons_calculations)
    public void click_calculations() {
    }

    /**
     * A closed section opens without closing the others. Clicking a section that is already open
     * calls closeConstarint, which hides every section, not just this one. The other header
     * handlers below follow the same pattern with their own flag and key.
     */
    @OnClick(R.id.cons_maxhr)
    public void click_maxhr() {
        if (!flag_max)
            openConstraint(CONS_MAX);
        else closeConstarint();
    }
    /**
     * Keys passed to openConstraint. The values 2 to 8 must stay distinct and match the switch
     * cases there.
     */
    private static final int CONS_MAX = 2;

    boolean flag_res = false;
    private static final int CONS_RES = 3;

    @OnClick(R.id.cons_ras_hr)
    public void click_res_hr() {
        if (!flag_res)
            openConstraint(CONS_RES);
        else closeConstarint();
    }


    boolean flag_adv_anaeroblic = false;
    private static final int CONS_ADV_ANAEROBIC = 4;
    @OnClick(R.id.cons_advance_anaerobic)
    public void click_advance_snaeromic() {
        if (!flag_adv_anaeroblic)
            openConstraint(CONS_ADV_ANAEROBIC);
        else closeConstarint();
    }


    boolean flag_basic_anaeroblic = false;
    private static final int CONS_BASIC_ANAEROBIC = 5;
    @OnClick(R.id.cons_basic_anaerobic)
    public void click_basic_anaerobic() {
        if (!flag_basic_anaeroblic)
            openConstraint(CONS_BASIC_ANAEROBIC);
        else closeConstarint();
    }


    boolean flag_latic = false;
    private static final int CONS_LATIC = 6;
    @OnClick(R.id.cons_lactic)
    public void click_lactic() {
        if (!flag_latic)
            openConstraint(CONS_LATIC);
        else closeConstarint();
    }


    boolean flag_advance_aerobic = false;
    private static final int CONS_ADVANCE_AEROBIC = 7;
    @OnClick(R.id.cons_advance_aerobic)
    public void click_advance_aerobic() {
        if (!flag_advance_aerobic)
            openConstraint(CONS_ADVANCE_AEROBIC);
        else closeConstarint();
    }



    boolean flag_basic_aerobic = false;
    private static final int CONS_BASIC_AEROBIC = 8;
    @OnClick(R.id.cons_basic_aerobic)
    public void click_basic_aeroic() {
        if (!flag_basic_aerobic)
            openConstraint(CONS_BASIC_AEROBIC);
        else closeConstarint();

    }

    /**
     * Matches a section key to its flag and detail layout, sets the flag and makes the layout
     * VISIBLE. A key with no matching case does nothing. Other sections are never hidden here, so
     * several can be open at once.
     */
    public void openConstraint(int id) {
        switch (id) {
            case 1:
                flag_cal = true;
                cons_calculations_h.setVisibility(View.VISIBLE);
                break;
            case CONS_MAX:
                flag_max = true;
                cons_maxhr_h.setVisibility(View.VISIBLE);

                break;
            case CONS_RES:
                flag_res = true;
                cons_ras_hr_h.setVisibility(View.VISIBLE);
                break;
            case CONS_ADV_ANAEROBIC:
                flag_adv_anaeroblic = true;
                cons_advance_anaerobic_h.setVisibility(View.VISIBLE);
                break;
            case CONS_BASIC_ANAEROBIC:
                flag_basic_anaeroblic = true;
                cons_basic_anaerobic_h.setVisibility(View.VISIBLE);
                break;
            case CONS_LATIC:
                flag_latic = true;
                cons_lactic_h.setVisibility(View.VISIBLE);
                break;
            case CONS_ADVANCE_AEROBIC:
                flag_advance_aerobic = true;
                cons_advance_aerobic_h.setVisibility(View.VISIBLE);

                break;
            case CONS_BASIC_AEROBIC:
                flag_basic_aerobic = true;
                cons_basic_aerobic_h.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets every flag and sets each detail layout to GONE, which removes it from the layout so
     * the list collapses instead of leaving blank space. Each toggle handler calls this when its
     * own section is already open.
     */
    public void closeConstarint() {

        flag_cal = false;
        flag_max = false;
        flag_res = false;
        flag_adv_anaeroblic = false;
        flag_basic_anaeroblic = false;
        flag_latic = false;
        flag_advance_aerobic = false;
        flag_basic_aerobic = false;
        cons_calculations_h.setVisibility(View.GONE);
        cons_maxhr_h.setVisibility(View.GONE);
        cons_ras_hr_h.setVisibility(View.GONE);
        cons_advance_anaerobic_h.setVisibility(View.GONE);
        cons_basic_anaerobic_h.setVisibility(View.GONE);
        cons_lactic_h.setVisibility(View.GONE);
        cons_advance_aerobic_h.setVisibility(View.GONE);
        cons_basic_aerobic_h.setVisibility(View.GONE);
    }

}
