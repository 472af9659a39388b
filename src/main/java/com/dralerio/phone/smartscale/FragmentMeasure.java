/*
 * Shows the most recent body-composition reading from the local Room database, along with
 * reference ranges, status icons and the change since the previous reading. onCreateView binds the
 * views and flips the detail panels once. onViewCreated reads the profile from the "spf_user"
 * preferences, calls uiUpdate, and, when dbOBJ.chkTableRow() is false, starts a chain of network
 * calls: user lookup, an optional signup, a download of past readings into ClubTable, and then a
 * delayed uiUpdate. uiUpdate observes Room LiveData for the last and second-last readings. Each
 * emission rebuilds the reference arrays from gender, height, age and weight, passes them to
 * ComparisonLogic, and writes every label, ring position and icon. The shared fields (set* values,
 * arrays, standardWeight) must be assigned before the helpers that read them run.
 */
package com.dralerio.phone.smartscale;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB.ScaleDataDao;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.home.dashboard.DashboardFragment;
import com.dralerio.phone.smartscale.SmartScaleLogics.ComparisonLogic;
import com.dralerio.phone.smartscale.SmartScaleLogics.ComparisonVO;
import com.dralerio.phone.smartscale.modal.MeasureDataList;
import com.dralerio.phone.smartscale.modal.ResGetUserLst;
import com.dralerio.phone.smartscale.modal.Res_GetMeasureData;
import com.dralerio.phone.smartscale.modal.Res_SignUpProfile;
import com.dralerio.phone.smartscale.modal.Result_GetAlluser;
import com.dralerio.phone.smartscale.remote.APIClient;
import com.dralerio.phone.smartscale.remote.APIInterface;
import com.dralerio.phone.smartscale.remote.CheckInternetConnection;
import com.dralerio.phone.smartscale.sagmantal.HumalBodyReadingFragment;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.dralerio.phone.utils.shared.jivine.SS_Parameter;
import com.clevertap.android.sdk.CleverTapAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FragmentMeasure extends Fragment
{

    public static final String TAG = "sss_FragmentMasure";

    @BindView(R.id.timestamp_TextView)
    TextView timestamp_TextView;
    //weight
    @BindView(R.id.weightArrow_ImageView)
    ImageView weightArrow_ImageView;
    /**
     * Each *_hider layout is one metric's collapsible detail panel. toggleView shows or hides it,
     * and setComparisonView moves the ring image inside it.
     */
    @BindView(R.id.weight_hider)
    ConstraintLayout weightHider_CL;
    @BindView(R.id.ringWeight)
    ImageView ringWeight_ImageView;
    @BindView(R.id.range1_weight_TextView)
    TextView range1_weight_TextView;
    @BindView(R.id.range2_weight_TextView)
    TextView range2_weight_TextView;
    @BindView(R.id.range3_weight_TextView)
    TextView range3_weight_TextView;
    @BindView(R.id.range4_weight_TextView)
    TextView range4_weight_TextView;
    @BindView(R.id.water_orange_textView)
    TextView weightOrange_TextView;
    @BindView(R.id.weight_value_TextView)
    TextView weight_value_TextView;
    @BindView(R.id.weight_score_TextView)
    TextView weight_score_TextView;

    //BMI
    @BindView(R.id.bmiArrow_ImageView)
    ImageView bmiArrow_ImageView;
    @BindView(R.id.bmi_hider)
    ConstraintLayout bmiHider_CL;
    @BindView(R.id.ringBMI)
    ImageView ringBMI_ImageView;
    @BindView(R.id.range1_bmi_Textview)
    TextView range1_bmi_Textview;
    @BindView(R.id.range2_bmi_Textview)
    TextView range2_bmi_Textview;
    @BindView(R.id.bmiOrange_TextView)
    TextView bmiOrange_TextView;
    @BindView(R.id.bmi_value_Textview)
    TextView bmi_value_Textview;

    //BodyFat
    @BindView(R.id.bodyFatArrow_ImageView)
    ImageView bodyFatArrow_ImageView;
    @BindView(R.id.bf_hider)
    ConstraintLayout bodyFatHider_CL;
    @BindView(R.id.ringBodyFat)
    ImageView ringBodyFat_ImageView;
    @BindView(R.id.range1_bodyfat_Textview)
    TextView range1_bodyfat_Textview;
    @BindView(R.id.range2_bodyfat_Textview)
    TextView range2_bodyfat_Textview;
    @BindView(R.id.range3_bodyfat_Textview)
    TextView range3_bodyfat_Textview;
    @BindView(R.id.bodyFatOrange_TextView)
    TextView bodyFatOrange_TextView;
    @BindView(R.id.bodyfat_value_Textview)
    TextView bodyfat_value_Textview;

    //Physique
    @BindView(R.id.standard_hider)
    ConstraintLayout phy_hider;
    @BindView(R.id.phy_status_Textview)
    TextView phy_status_Textview;

    // FATFREEWEIGHT
    @BindView(R.id.fatfree_value_Textview)
    TextView fatfree_value_Textview;
    @BindView(R.id.ff_hider)
    ConstraintLayout ff_hider;
    @BindView(R.id.refresh_ImageView)
    ImageView refresh_ImageView;

    //SUBCUTANEOUS FAT
    @BindView(R.id.sub_hider)
    ConstraintLayout sub_hider_CL;
    @BindView(R.id.subFatRing)
    ImageView subFatRing;
    @BindView(R.id.range1_sub_Textview)
    TextView range1_sub_Textview;
    @BindView(R.id.range2_sub_Textview)
    TextView range2_sub_Textview;
    @BindView(R.id.sub_value_Textview)
    TextView sub_value_Textview;

    //VISCERAL FAT
    @BindView(R.id.vis_hider)
    ConstraintLayout vis_hider_CL;
    @BindView(R.id.visFatRing)
    ImageView visFatRing;
    @BindView(R.id.range1_vis_Textview)
    TextView range1_vis_Textview;
    @BindView(R.id.range2_vis_Textview)
    TextView range2_vis_Textview;
    @BindView(R.id.vis_value_Textview)
    TextView vis_value_Textview;

    // BODY WATER
    @BindView(R.id.bw_hider)
    ConstraintLayout bw_hider_CL;
    @BindView(R.id.bodyWaterRing)
    ImageView bodyWaterRing;
    @BindView(R.id.range1_bw_Textview)
    TextView range1_bw_Textview;
    @BindView(R.id.range2_bw_Textview)
    TextView range2_bw_Textview;
    @BindView(R.id.bw_value_Textview)
    TextView bw_value_Textview;

    // SKELETAL MUSCLE
    @BindView(R.id.sm_hider)
    ConstraintLayout sm_hider_CL;
    @BindView(R.id.skeletalRing)
    ImageView skeletalRing;
    @BindView(R.id.range1_sm_Textview)
    TextView range1_sm_Textview;
    @BindView(R.id.range2_sm_Textview)
    TextView range2_sm_Textview;
    @BindView(R.id.sm_value_Textview)
    TextView sm_value_Textview;

    //LEAN MUSCLE
    @BindView(R.id.lm_hider)
    ConstraintLayout lm_hider;
    @BindView(R.id.leanMassRing)
    ImageView leanMassRing;
    @BindView(R.id.range1_lm_Textview)
    TextView range1_lm_Textview;
    @BindView(R.id.range2_lm_Textview)
    TextView range2_lm_Textview;
    @BindView(R.id.lm_value_Textview)
    TextView lm_value_Textview;

    //BONE MASS
    @BindView(R.id.bm_hider)
    ConstraintLayout bm_hider_CL;
    @BindView(R.id.boneMassRing)
    ImageView boneMassRing;
    @BindView(R.id.range1_bm_Textview)
    TextView range1_bm_Textview;
    @BindView(R.id.range2_bm_Textview)
    TextView range2_bm_Textview;
    @BindView(R.id.bm_value_Textview)
    TextView bm_value_Textview;

    //PROTEIN
    @BindView(R.id.pro_hider)
    ConstraintLayout pro_hider;
    @BindView(R.id.proteinRing)
    ImageView proteinRing;
    @BindView(R.id.range1_pro_Textview)
    TextView range1_pro_Textview;
    @BindView(R.id.range2_pro_Textview)
    TextView range2_pro_Textview;
    @BindView(R.id.pro_value_Textview)
    TextView pro_value_Textview;

    //BMR
    @BindView(R.id.bmr_hider)
    ConstraintLayout bmr_hider;
    @BindView(R.id.bmrRing)
    ImageView bmrRing;
    @BindView(R.id.range1_bmr_Textview)
    TextView range1_bmr_Textview;
    @BindView(R.id.bmr_value_Textview)
    TextView bmr_value_Textview;

    //META BOLIC AGE
    @BindView(R.id.ma_hider)
    ConstraintLayout ma_hider;
    @BindView(R.id.metaAgeRing)
    ImageView metaAgeRing;
    @BindView(R.id.range1_ma_Textview)
    TextView range1_ma_Textview;
    @BindView(R.id.ma_value_Textview)
    TextView ma_value_Textview;

    //HEALTH SCORE
    @BindView(R.id.hs_hider)
    ConstraintLayout hs_hider;
    @BindView(R.id.hs_value_Textview)
    TextView hs_value_Textview;

    ////////////////////////////////// METRICS /////////////////////////////////////////////////////
    @BindView(R.id.bodywater_metrics)
    View bodywater_metrics;
    @BindView(R.id.bmi_metrics)
    View bmi_metrics;
    @BindView(R.id.metabolicage_metrics)
    View metabolicage_metrics;
    @BindView(R.id.healthscore_metrics)
    View healthscore_metrics;
    @BindView(R.id.protein_metrics)
    View protein_metrics;
    @BindView(R.id.bmr_metrics)
    View bmr_metrics;
    @BindView(R.id.skeletalmuscle_metrics)
    View skeletalmuscle_metrics;
    @BindView(R.id.leanmass_metrics)
    View leanmass_metrics;
    @BindView(R.id.bonemass_metrics)
    View bonemass_metrics;
    @BindView(R.id.subcutaneous_metrics)
    View subcutaneous_metrics;
    @BindView(R.id.visceral_metrics)
    View visceral_metrics;
    @BindView(R.id.weight_metrics)
    View weight_metrics;
    @BindView(R.id.bodyfat_metrics)
    View bodyfat_metrics;
    @BindView(R.id.fatfree_metrics)
    View fatfree_metrics;
    @BindView(R.id.phy_metrics)
    View phy_metrics;

    /////////////////////////////////// LAST READING /////////////////////////////////////////////////

    @BindView(R.id.secondlastReadingdate_time_TextView)
    TextView secondlastReadingdate_time_TextView;
    @BindView(R.id.userName_TextView)
    TextView userName_TextView;

    // IMAGE VIEW
    @BindView(R.id.weight_status_Imageview)
    ImageView weight_status_Imageview;
    @BindView(R.id.bodyfat_status_Textview)
    ImageView bodyfat_status_ImageView;
    @BindView(R.id.bw_status_Imageview)
    ImageView bw_status_Imageview;
    @BindView(R.id.phy_status)
    ImageView phy_status_ImageView;
    @BindView(R.id.fatfree_status_Imageview)
    ImageView fatfree_status_Imageview;
    @BindView(R.id.lm_status_Imageview)
    ImageView lm_status_Imageview;
    @BindView(R.id.bm_status_Imageview)
    ImageView bm_status_Imageview;
    @BindView(R.id.sub_status_Imageview)
    ImageView sub_status_Imageview;
    @BindView(R.id.vis_status_Imageview)
    ImageView vis_status_Imageview;
    @BindView(R.id.bmi_status_Imageview)
    ImageView bmi_status_Imageview;
    @BindView(R.id.ma_status_Imageview)
    ImageView ma_status_Imageview;
    @BindView(R.id.bmr_status_Imageview)
    ImageView bmr_status_Imageview;
    @BindView(R.id.sm_status_Textview)
    ImageView sm_status_Textview;
    @BindView(R.id.pro_status_Imageview)
    ImageView pro_status_Imageview;

    /**
     * These hold the absolute change from the second-last reading and are filled only by the
     * nested observer in uiUpdate.
     */
    @BindView(R.id.compWeight_TextView)
    TextView compWeight_TextView;
    @BindView(R.id.compBodyFat_TextView)
    TextView compBodyFat_TextView;
    @BindView(R.id.compBmi_TextView)
    TextView compBmi_TextView;
    //comparison
    @BindView(R.id.comparison_Inc)
    View comparison_Inc;

    @BindView(R.id.meastxt)
    TextView meastxt;
    /**
     * Made visible only when the latest reading has device type 1.
     */
    @BindView(R.id.ssProView)// for smart scale pro
            View ssProView;
    @BindView(com.dralerio.phone.R.id.progressBar)
    ProgressBar progressBar;
    /**
     * uiUpdate replaces this from the "lifting" preference. Any value other than exactly "Kg"
     * shows weight, fat-free, lean mass and bone mass in pounds.
     */
    String unit = "Kg";
    SharedPreferences sp;
    ClubTable dbOBJ;
    String userToken;
    APIInterface apiInterface;
    String parentUserid;
    /**
     * Set to the host activity in onCreateView; the Room handle, the WifiManager lookup and the
     * failure toast use it.
     */
    Context context;
    CleverTapAPI cleverTapAPI;
    FragmentManager fragmentManager;
    Map<String, Object> mapSSx;
    ScaleDataDao scaleDataDao;
    /**
     * Kept so that uiUpdate can detach the previous observer before it attaches a new one;
     * otherwise every refresh would add another observer.
     */
    private LiveData<ScaleDataEntity> lastReadingLive;
    /**
     * Replaced on every emission of the latest reading, for the same reason as lastReadingLive.
     */
    private LiveData<ScaleDataEntity> secondLastReadingLive;

    @BindView(R.id.metricsImpData_CL)
    ConstraintLayout metricsImpData_CL;

    @BindView(R.id.done_Button)
    Button done_Button;

    //SHOW DETAILS
    @BindView(R.id.showdetails_bmi_dwn__Button)
    ImageView showdetails_bmi_dwn__Button;
    @BindView(R.id.showdetails_weight_dwn_Button)
    ImageView showdetails_weight_dwn_Button;
    @BindView(R.id.showdetails_pro_dwn_Button)
    ImageView showdetails_pro_dwn_Button;
    @BindView(R.id.showdetails_bmr_dwn_Button)
    ImageView showdetails_bmr_dwn_Button;
    @BindView(R.id.showdetails_hs_dwn_Button)
    ImageView showdetails_hs_dwn_Button;
    @BindView(R.id.showdetails_ma_dwn_Button)
    ImageView showdetails_ma_dwn_Button;
    @BindView(R.id.showdetails_sm_dnw_Button)
    ImageView showdetails_sm_dnw_Button;
    @BindView(R.id.showdetails_bm_dnw_Button)
    ImageView showdetails_bm_dnw_Button;
    @BindView(R.id.showdetails_lm_dwn_Button)
    ImageView showdetails_lm_dwn_Button;
    @BindView(R.id.showdetails_sub_dwn_Button)
    ImageView showdetails_sub_dwn_Button;
    @BindView(R.id.showdetails_vis_dwn_Button)
    ImageView showdetails_vis_dwn_Button;
    @BindView(R.id.showdetails_bw_dwn_Button)
    ImageView showdetails_bw_dwn_Button;
    @BindView(R.id.showdetails_bf_dwn_Button)
    ImageView showdetails_bf_dwn_Button;
    @BindView(R.id.showdetails_ff_dwn_Button)
    ImageView showdetails_ff_dwn_Button;
    @BindView(R.id.showdetails_phy_dwn_Button)
    ImageView showdetails_phy_dwn_Button;

    String gender;
    /**
     * Profile values filled from preferences in uiUpdate. The range getters and ComparisonLogic
     * read them, so they must be set before the arrays are built.
     */
    public boolean isMale = false;
    public float height;
    public float weight;
    String dob, userName;
    public int age;

    /**
     * Values of the latest reading, written by the outer observer. The nested comparison observer
     * subtracts the last* values from them.
     */
    double setWeight = 0.00, setBMI = 0.00, setBodyFat = 0.00, setFatFree = 0.00, setSub = 0.00, setVis = 0.00, setBodyWater = 0.00,
            setSkeletal = 0.00, setLeanMass = 0.00, setBoneMass = 0.00, setProtein = 0.00, setBMR = 0.00, setMetaAge = 0.00;
    String setPhy, setHealthScore, setDates;
    /**
     * Values of the second-last reading; they stay 0 until the nested observer receives a non-null
     * entity.
     */
    double lastweight = 0, lastbmi = 0, lastbodyfat = 0;
    long currenttime;
    String lastdates = "";

    List<Result_GetAlluser> list = new ArrayList<>();
    List<MeasureDataList> mList = new ArrayList<>();
    boolean flags = false;
    /**
     * Target weight from getStandardWeight. The four weight boundaries and the BMR reference are
     * all multiples of it.
     */
    public float standardWeight;
    /**
     * Reference boundaries passed to ComparisonLogic and shown as range labels, lowest boundary
     * first.
     */
    public float[] weightArray, bmiArray, bodyFatArray, subFatArray, visFatArray, bodyWaterArray, skeletalMuscleArray, leanMassArray,
            boneMassArray, proteinArray;
    public float bmr;
    /**
     * Overwritten in onViewCreated from the "isAthleteModeOn" preference, which defaults to false
     * there.
     */
    boolean isAthleteModeOn = true;

    public FragmentMeasure() {
        // Required empty public constructor
    }

    // Weekly boundaries counted from the wellness start (ms)
    long wellness_start = 1566259200000L;
    long seven_days = 604800000;
    long week2 = wellness_start + seven_days;
    long week3 = wellness_start + 2 * seven_days;
    long week4 = wellness_start + 3 * seven_days;
    long week5 = wellness_start + 4 * seven_days;
    String readingweek = "";

    /**
     * Inflates the reading screen and prepares the helpers that later steps need: views,
     * ClubTable, preferences and the Room DAO.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_smartscale_reading_data, container, false);
        // Binding must come before initialToggle and before any view field is used; until then
        // every @BindView field is null.
        ButterKnife.bind(FragmentMeasure.this, rootView);
        dbOBJ = new ClubTable(getActivity());
        context = getActivity();
        mapSSx = new HashMap<>();
        // The profile, the user token and the parent user id are all read from this private
        // "spf_user" file.
        sp = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // The DAO whose LiveData queries getLastReadingSSX and getSecondLastReadingSSX drive
        // uiUpdate.
        scaleDataDao = RoomDB.getRoomDB(context).scaleDataDao();
        // Flips every panel except weight once. A panel the layout shows becomes collapsed with a
        // down arrow, and one it hides becomes open.
        initialToggle();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The child manager is stored here, but the body-map fragment in printProData is placed
        // through the activity's manager instead.
        fragmentManager = getChildFragmentManager();
        cleverTapAPI = CleverTapAPI.getDefaultInstance(getContext());
        // Without a connection the dialog only offers to enable Wi-Fi; the rest of setup still
        // runs and shows whatever is stored locally.
        if (!CheckInternetConnection.hasConnection(getActivity())) {
            showAlertDialog();
        }

        isAthleteModeOn = sp.getBoolean("isAthleteModeOn", false);

        sp.getString("name", "");
        // The "user_id" value is the token passed to every server call in the sync chain; it is ""
        // if never saved.
        userToken = sp.getString("user_id", "");

        Timber.d("From_OnViewCreated_Called");
        // Runs before the sync so any locally stored reading appears at once; the sync calls
        // uiUpdate again after it writes rows.
        uiUpdate();

        // The sync chain starts only when the local table reports no rows. AysncCall hands the
        // token to getParentUserId back on the main thread.
        if (!dbOBJ.chkTableRow()) {
            new AysncCall().execute(userToken);
        }

        // Each tap calls uiUpdate again, which replaces the LiveData observers already attached.
        refresh_ImageView.setOnClickListener(v -> uiUpdate());
    }


    /**
     * Asks the user to turn on networking. NO only dismisses. YES shows a toast if Wi-Fi is
     * already connected, and otherwise asks WifiManager to switch Wi-Fi on.
     */
    public void showAlertDialog() {


        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle("Internet Off..Please Turn On Your Internet.");

        b.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        b.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity is looked up again at click time, so the dialog must still be
                // attached to it when YES is pressed.
                ConnectivityManager conMan = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                //connect wifi
                NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (null != wifi && wifi.isConnected()) {
                    Toast.makeText(getActivity(), "Do not connect wifi properly", Toast.LENGTH_LONG).show();
                } else {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    wifiManager.setWifiEnabled(true);
                }
                NetworkInfo mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (null != mobile && mobile.isConnected()) {
                }
                NetworkInfo activeNetwork = conMan.getActiveNetworkInfo();
                if (null != activeNetwork && activeNetwork.isConnected()) {
                }
            }
        });
        b.show();
    }

    /**
     * Downloads past readings for the user and parent id and copies them into ClubTable, then
     * refreshes the screen after five seconds. getParentUserId is its only caller.
     */
    private void getReadingData(String userToken) {
        // Re-read from preferences because getParentUserId has just stored it.
        // SharedPreferences.apply updates the in-memory value at once, so the new id is visible
        // here.
        parentUserid = sp.getString("parent_userid", "");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<Res_GetMeasureData> call = apiInterface.getMeasureData(userToken, parentUserid);
        call.enqueue(new Callback<Res_GetMeasureData>() {
            @Override
            public void onResponse(Call<Res_GetMeasureData> call, Response<Res_GetMeasureData> response) {
                // A response without a body is dropped silently, and no refresh is scheduled.
                if (response.body() == null) {

                } else {
                    Timber.d("\n\nPrevious_getReading data : %s  ", response.body().getMeasureDataLists());
                    Timber.d("\n\nPrevious_getReading dataSize : %s  ", response.body().getMeasureDataLists().size());
                    if (response.body().getStatus() == 1) {
                        // When the local table already has rows the response is ignored, so
                        // history is only copied into a table that chkTableRow reports as empty.
                        if (dbOBJ.chkTableRow()) {
                        } else {
                            mList = response.body().getMeasureDataLists();
                            // One SS_Parameter object is reused for every row; each pass
                            // overwrites the fields it sets before inserting.
                            SS_Parameter sp_obj = new SS_Parameter();
                            for (int i = 0; i < mList.size(); i++) {
                                // Double.parseDouble throws on a null or non-numeric field. That
                                // ends onResponse partway, leaving rows already inserted and
                                // skipping the delayed refresh.
                                sp_obj.setWeight(Double.parseDouble(mList.get(i).getWeight()));
                                sp_obj.setBmi(Double.parseDouble(mList.get(i).getBmi()));
                                sp_obj.setBodyfat(Double.parseDouble(mList.get(i).getBody_fat()));
                                sp_obj.setPhysique(mList.get(i).getPhysique());
                                sp_obj.setFatfreeweight(Double.parseDouble(mList.get(i).getFat_free_weight()));
                                sp_obj.setSubfat(Double.parseDouble(mList.get(i).getSubcutaneous_fat()));
                                sp_obj.setVisfat(Double.parseDouble(mList.get(i).getVisceral_fat()));
                                sp_obj.setBodywater(Double.parseDouble(mList.get(i).getBody_water()));
                                sp_obj.setSkemuscle(Double.parseDouble(mList.get(i).getSkeletal_muscle()));
                                sp_obj.setMusmass(Double.parseDouble(mList.get(i).getMuscle_mass()));
                                sp_obj.setBonemass(Double.parseDouble(mList.get(i).getBone_mass()));
                                sp_obj.setProtine(Double.parseDouble(mList.get(i).getProtein()));
                                sp_obj.setBmr(Double.parseDouble(mList.get(i).getBmr()));
                                sp_obj.setMetaage(Double.parseDouble(mList.get(i).getMetabolic_age()));
                                sp_obj.setHelthscore(mList.get(i).getHealth_score());
                                sp_obj.setType(mList.get(i).getDevice_type());

                                // The server timestamp may carry a fractional part, which is cut
                                // before parsing as a long, for example "12345.678" becomes 12345.
                                String tempdata = mList.get(i).getTimestamp();
                                if (tempdata.contains(".")) {
                                    tempdata = tempdata.split("\\.")[0];
                                }
                                sp_obj.setTimestemp(Long.parseLong(tempdata));

                                ClubTable clubTable = new ClubTable(getActivity());
                                clubTable.insert_smartscaldata(sp_obj, parentUserid);
                            }
                            // Second pass: writes a summary row per reading that sets only weight,
                            // BMI, body fat and timestamp on the reused object.
                            for (int i = 0; i < mList.size(); i++) {
                                sp_obj.setWeight(Double.parseDouble(mList.get(i).getWeight()));
                                sp_obj.setBmi(Double.parseDouble(mList.get(i).getBmi()));
                                sp_obj.setBodyfat(Double.parseDouble(mList.get(i).getBody_fat()));

                                String tempdata = mList.get(i).getTimestamp();
                                if (tempdata.contains(".")) {
                                    tempdata = tempdata.split("\\.")[0];
                                }
                                sp_obj.setTimestemp(Long.parseLong(tempdata));

                                ClubTable clubTable = new ClubTable(getActivity());
                                clubTable.insertMeasureSummaryData(sp_obj);
                            }

                            // Handler() binds to the calling thread's looper, which is the main
                            // thread for Retrofit callbacks on Android. After five seconds
                            // uiUpdate re-attaches the Room observers.
                            new Handler().postDelayed(() -> {
                                Timber.d("From_getReadingData_Called");
                                uiUpdate();
                            }, 5000);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Res_GetMeasureData> call, Throwable t) {
                // A failed request only shows a toast; nothing is retried and no rows are written.
                Toast.makeText(context, "Connection Issue", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Looks up the accounts linked to the token. An empty list leads to createNewUser; otherwise
     * the parent id is stored and getReadingData runs.
     */
    private void getParentUserId(String user_Token) {
        Timber.d("CallCheck_getParentUserID");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResGetUserLst> listCall = apiInterface.getUser(user_Token);
        listCall.enqueue(new Callback<ResGetUserLst>() {
            @Override
            public void onResponse(Call<ResGetUserLst> call, Response<ResGetUserLst> response) {
                // A missing body ends the chain here with no message.
                if (response.body() == null) {

                } else {
                    list = response.body().getResult();
                    // No accounts yet, so a profile is created; on success createNewUser calls
                    // back into this method.
                    if (list.size() == 0) {
                        createNewUser(user_Token);
                    } else {
                        // Every entry whose usertype is exactly "parent" is written to
                        // preferences, so when there are several the last one wins. When none
                        // match, the stored value stays as it was.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getUsertype().equals("parent")) {
                                parentUserid = list.get(i).getUserid();
                                Timber.d("CallCheck_ParentUserid_value : %s", parentUserid);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("parent_userid", parentUserid);
                                editor.apply();
                            }
                        }
                        // Passes the userToken field, not the user_Token parameter; both come from
                        // the same "user_id" preference in the normal flow.
                        getReadingData(userToken);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResGetUserLst> call, Throwable t) {

            }
        });

    }

    /**
     * Registers a profile built from the stored preferences. The height unit is sent as "0.0", and
     * height falls back to "165.5" when none is saved.
     */
    private void createNewUser(String fcmtoken) {


        userName = sp.getString("name", "");//name
        dob = sp.getString("dob", "");//dob
        gender = sp.getString("gender", "");//gender
        String H = "165.5";
        String H1 = sp.getString("height", H);//height
        String heightUnit = "0.0";

        apiInterface = APIClient.getClient().create(APIInterface.class);
        // The fcmtoken argument is the same user token carried through the chain, and it is reused
        // for the follow-up lookup.
        Call<Res_SignUpProfile> list_Call = apiInterface.insertSignUpUser(userName, dob, gender, fcmtoken, heightUnit, H1);
        list_Call.enqueue(new Callback<Res_SignUpProfile>() {
            @Override
            public void onResponse(Call<Res_SignUpProfile> call, Response<Res_SignUpProfile> response) {
                if (response == null || response.body() == null) {
                    Toast.makeText(getActivity(), "Connection Issue", Toast.LENGTH_LONG).show();
                } else {
                    // Status 1 sends the flow back through getParentUserId; any other status ends
                    // the chain with a toast.
                    if (response.body().getStatus() == 1) {
                        getParentUserId(fcmtoken);
                    } else {
                        Toast.makeText(getActivity(), "User Not Created..", Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<Res_SignUpProfile> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the profile from preferences and re-attaches the observer for the latest reading. Each
     * emission fills every metric row, range label, ring position and icon, and attaches a nested
     * observer that computes changes from the second-last reading. It is called from
     * onViewCreated, the refresh icon and the delayed post in getReadingData.
     */
    public void uiUpdate() {
        // The try covers only the work done during this call, such as preference parsing and
        // getViewLifecycleOwner, which throws if the view is gone by the delayed call. The
        // observer bodies run later, outside it.
        try {

            DashboardFragment.worker_getSSXdata();

            userName = sp.getString("name", "");//name
            dob = sp.getString("dob", "");//dob
            gender = sp.getString("gender", "");//gender
            // isMale is recomputed from the stored gender on every update.
            isMale = gender.toLowerCase().startsWith("m");//ifgender start with character "m" then isMale is true
            // Height and age are stored as strings. A value that does not parse throws here, so
            // the observers are not re-attached on that call.
            height = Float.parseFloat(sp.getString("height", "165.5"));//height
            age = Integer.parseInt(sp.getString("age", "25"));
            unit = sp.getString("lifting", "Kg");
            parentUserid = sp.getString("parent_userid", "");

            userName_TextView.setText("Hi, " + userName);
            Timber.d("userName: %s, dob: %s, gender: %s, height: %s, age: %s, unit: %s", userName, dob, gender, height, age, unit);

            // Detaching first keeps repeated calls from stacking observers that would each redraw
            // the screen.
            if (lastReadingLive != null) {
                lastReadingLive.removeObservers(getViewLifecycleOwner());
            }
            lastReadingLive = scaleDataDao.getLastReadingSSX();
            lastReadingLive.observe(getViewLifecycleOwner(), (ScaleDataEntity entity) -> {
                Timber.d("LASTReadingSSX_data %s ", entity);

                // With no stored reading only the button text changes; the previous labels and
                // hidden sections stay as they were.
                if (entity == null) {
                    done_Button.setText("You haven't Taken Reading Yet!");
                    return;
                } else {
                    done_Button.setText("Done");
                    weight_status_Imageview.setVisibility(View.VISIBLE);
                    bmi_status_Imageview.setVisibility(View.VISIBLE);
                    bodyfat_status_ImageView.setVisibility(View.VISIBLE);
                    phy_status_ImageView.setVisibility(View.VISIBLE);
                    sub_status_Imageview.setVisibility(View.VISIBLE);
                    vis_status_Imageview.setVisibility(View.VISIBLE);
                    bw_status_Imageview.setVisibility(View.VISIBLE);
                    sm_status_Textview.setVisibility(View.VISIBLE);
                    lm_status_Imageview.setVisibility(View.VISIBLE);
                    bm_status_Imageview.setVisibility(View.VISIBLE);
                    pro_status_Imageview.setVisibility(View.VISIBLE);
                    bmr_status_Imageview.setVisibility(View.VISIBLE);
                    ma_status_Imageview.setVisibility(View.VISIBLE);

                    Timber.d("Age : %d", age);

                    // The double reading is turned into the float weight field. getBoneMassArray
                    // reads it, so this must run before the arrays are built.
                    weight = Float.parseFloat(String.valueOf(entity.getWeight()));
                    // Must follow the profile read above, because getStandardWeight reads age,
                    // isMale and height.
                    standardWeight = getStandardWeight();
                    Timber.d("StandardWeight " + standardWeight);
                    // Ages 9 and below take the child path first, so the teen check only applies
                    // to ages above 9.
                    if (age <= 9) {
                        Timber.d(" hideViewsForChild");
                        hideViewsForChild();
                    } else if (Utils.isInRangeIncluding(9, 17, age)) {
                        Timber.d(" hideForTeens");
                        hideForTeens();
                    }
                    setWeight = entity.getWeight();
                    setBMI = entity.getBmi();
                    setBodyFat = entity.getBody_fat();
                    setPhy = entity.getPhysique();
                    setFatFree = entity.getFat_free_weight();
                    setSub = entity.getSubcutaneous_fat();
                    setVis = entity.getVisceral_fat();
                    setBodyWater = entity.getBody_water();
                    setSkeletal = entity.getSkeletal_muscle();
                    setLeanMass = entity.getMuscle_mass();
                    setBoneMass = entity.getBone_mass();
                    setProtein = entity.getProtein();
                    setBMR = entity.getBmr();
                    setMetaAge = entity.getMetabolic_age();
                    // Math.round gives a long, so the score shows as a whole number: 72.6 becomes
                    // "73".
                    setHealthScore = String.valueOf(Math.round(entity.getHealth_score()));
                    // Uses a 12-hour clock with an AM/PM marker.
                    setDates = DateFormat.format("dd MMM yyyy hh:mm:ss aa", entity.getTimestamp()).toString();
                    timestamp_TextView.setText(setDates);
                    Timber.d("reading_date : %s", setDates);

                    // This is a nested observer; each emission of the latest reading replaces
                    // the observer on the second-latest one.
                    if (secondLastReadingLive != null) {
                        secondLastReadingLive.removeObservers(getViewLifecycleOwner());
                    }
                    secondLastReadingLive = scaleDataDao.getSecondLastReadingSSX();
                    secondLastReadingLive.observe(getViewLifecycleOwner(), (ScaleDataEntity entity1) -> {
                        Timber.d("SecondLASTReadingSSX_data %s ", entity1);
                        if (entity1 == null) {
                            return;
                        } else {
                            // Reached only when a second-last reading exists. The set* fields it
                            // reads are assigned above, before this observer is attached.
                            comparison_Inc.setVisibility(View.VISIBLE);
                            lastweight = entity1.getWeight();
                            lastbmi = entity1.getBmi();
                            lastbodyfat = entity1.getBody_fat();
                            lastdates = DateFormat.format("dd MMM yyyy hh:mm:ss aa", entity1.getTimestamp()).toString();
                            Timber.d("SecondLASTReadingSSX_data Date : %s ", lastdates);
                            secondlastReadingdate_time_TextView.setText(lastdates);

                            // The difference is current minus previous. A positive value means the
                            // metric rose, and toggleArrows shows the red up arrow for it.
                            Double diffWeight = setWeight - lastweight;
                            toggleArrows(weightArrow_ImageView, diffWeight);
                            // The absolute difference is shown with two decimals. For 70.5 now and
                            // 71.0 before, diffWeight is -0.5, the arrow is down_green and the
                            // text is "0.50 Kg".
                            compWeight_TextView.setText(String.format(Locale.ENGLISH, "%.2f", Math.abs(diffWeight)) + " Kg");


                            Double diffBodyFat = setBodyFat - lastbodyfat;
                            toggleArrows(bodyFatArrow_ImageView, diffBodyFat);
                            compBodyFat_TextView.setText(String.format(Locale.ENGLISH, "%.2f", Math.abs(diffBodyFat)) + " %");

                            Double diffBMI = setBMI - lastbmi;
                            toggleArrows(bmiArrow_ImageView, diffBMI);
                            compBmi_TextView.setText(String.format(Locale.ENGLISH, "%.2f", Math.abs(diffBMI)));

                            String s1 = diffWeight.toString(),
                                    s2 = diffBodyFat.toString(),
                                    s3 = diffBMI.toString();
                            Timber.d("SecondLASTReadingSSX_data difference \nweight : %s , BF : %s, BMI : %s", s1, s2, s3);
                        }
                    });

                    // Must run after standardWeight and weight are set. For a man with
                    // standardWeight 70.3 the weight boundaries are 56.24, 63.27, 77.33 and 84.36.
                    weightArray = getWeightArray();
                    bmiArray = getBMIArray();
                    bodyFatArray = getBodyFatArray();
                    subFatArray = getSubFatArray();
                    visFatArray = getVisFatArray();
                    bodyWaterArray = getBodyWaterArray();
                    skeletalMuscleArray = getSkeletalMuscleArray();
                    leanMassArray = getMuscleMassArray();
                    boneMassArray = getBoneMassArray();
                    proteinArray = getProteinArray();
                    bmr = getBMR();
                    // ComparisonLogic receives the raw entity with every reference array and the
                    // BMR, and produces one ComparisonVO per metric plus the physique and fat-free
                    // drawables.
                    ComparisonLogic comparisonLogic = new ComparisonLogic(
                            entity,
                            weightArray,
                            bmiArray,
                            bodyFatArray,
                            subFatArray,
                            visFatArray,
                            bodyWaterArray,
                            skeletalMuscleArray,
                            leanMassArray,
                            boneMassArray,
                            proteinArray, bmr, age);
                    standardComparison(comparisonLogic);

                    Timber.d("LASTReadingSSX_Values Weight : %s", setWeight);
                    // Range labels come from Utils.decimalFormat1, and the measured values from
                    // String.format with two decimals.
                    range1_weight_TextView.setText(Utils.decimalFormat1(weightArray[0]));
                    range2_weight_TextView.setText(Utils.decimalFormat1(weightArray[1]));
                    range3_weight_TextView.setText(Utils.decimalFormat1(weightArray[2]));
                    range4_weight_TextView.setText(Utils.decimalFormat1(weightArray[3]));
                    weightOrange_TextView.setText("" + (String.format(Locale.ENGLISH, "%.2f", setWeight)));
                    // In kilograms the raw double is printed, for example "70.5 kg". In pounds it
                    // is multiplied by 2.204, so 70.0 shows "154.28Lbs".
                    if (unit.equals("Kg")) {
                        weight_value_TextView.setText((setWeight + " kg"));

                    } else {
                        Double lbs = setWeight * 2.204;
                        weight_value_TextView.setText((String.format(Locale.ENGLISH, "%.2f", lbs) + "Lbs"));
                    }


                    Timber.d("LASTReadingSSX_Values BMI : %s", setBMI);
                    range1_bmi_Textview.setText(Utils.decimalFormat1(bmiArray[0]));
                    range2_bmi_Textview.setText(Utils.decimalFormat1(bmiArray[1]));
                    bmiOrange_TextView.setText("" + setBMI);
                    bmi_value_Textview.setText("" + setBMI);

                    Timber.d("LASTReadingSSX_Values BodyFat : %s", setBodyFat);
                    range1_bodyfat_Textview.setText(Utils.decimalFormat1(bodyFatArray[0]));
                    range2_bodyfat_Textview.setText(Utils.decimalFormat1(bodyFatArray[1]));
                    range3_bodyfat_Textview.setText(Utils.decimalFormat1(bodyFatArray[2]));
                    bodyfat_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", setBodyFat) + "%");
                    bodyFatOrange_TextView.setText("" + setBodyFat);

                    Timber.d("LASTReadingSSX_Values Physique : %s", setPhy);
                    int physiqueId = 0;

                    // A null physique leaves the label unchanged. Codes 1 to 9 map to the texts
                    // below, any other number shows "--", and a non-numeric string throws
                    // NumberFormatException.
                    if(setPhy != null){
                        physiqueId = Integer.parseInt(setPhy);
                        switch (physiqueId) {
                            case 1:
                                phy_status_Textview.setText("Potential Overweight");
                                break;

                            case 2:
                                phy_status_Textview.setText("Under Exercised");
                                break;

                            case 3:
                                phy_status_Textview.setText("Thin");
                                break;

                            case 4:
                                phy_status_Textview.setText("Standard");
                                break;

                            case 5:
                                phy_status_Textview.setText("Thin Muscular");
                                break;

                            case 6:
                                phy_status_Textview.setText("Obese");
                                break;

                            case 7:
                                phy_status_Textview.setText("Overweight");
                                break;

                            case 8:
                                phy_status_Textview.setText("Standard Muscular");
                                break;

                            case 9:
                                phy_status_Textview.setText("Strong Muscular");
                                break;

                            default:
                                phy_status_Textview.setText("--");
                                break;
                        }
                    }

                    Timber.d("LASTReadingSSX_Values Fatfree : %s", setFatFree);
                    // Same kilogram or pound choice as weight, but always formatted with two
                    // decimals.
                    if (unit.equals("Kg")) {
                        fatfree_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", setFatFree) + "kg");
                    } else {
                        Double lbs = setFatFree * 2.204;
                        fatfree_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", lbs) + "Lbs");
                    }


                    Timber.d("LASTReadingSSX_Values SubFat : %s", setSub);
                    range1_sub_Textview.setText(Utils.decimalFormat1(subFatArray[0]));
                    range2_sub_Textview.setText(Utils.decimalFormat1(subFatArray[1]));
                    sub_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", setSub) + "%");

                    Timber.d("LASTReadingSSX_Values VisFat : %s", setVis);
                    range1_vis_Textview.setText(Utils.decimalFormat1(visFatArray[0]));
                    range2_vis_Textview.setText(Utils.decimalFormat1(visFatArray[1]));
                    vis_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", setVis));

                    Timber.d("LASTReadingSSX_Values BodyWater : %s", setBodyWater);
                    range1_bw_Textview.setText(Utils.decimalFormat1(bodyWaterArray[0]));
                    range2_bw_Textview.setText(Utils.decimalFormat1(bodyWaterArray[1]));
                    bw_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", setBodyWater) + "%");

                    Timber.d("LASTReadingSSX_Values Skel : %s", setSkeletal);
                    range1_sm_Textview.setText(Utils.decimalFormat1(skeletalMuscleArray[0]));
                    range2_sm_Textview.setText(Utils.decimalFormat1(skeletalMuscleArray[1]));
                    sm_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", setSkeletal) + "%");

                    Timber.d("LASTReadingSSX_Values LeanMass : %s", setLeanMass);
                    range1_lm_Textview.setText(Utils.decimalFormat1(leanMassArray[0]));
                    range2_lm_Textview.setText(Utils.decimalFormat1(leanMassArray[1]));

                    if (unit.equals("Kg")) {
                        lm_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", setLeanMass) + "kg");
                    } else {
                        Double lbs = setLeanMass * 2.204;
                        lm_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", lbs) + "Lbs");
                    }

                    Timber.d("LASTReadingSSX_Values Bonemass : %s", setBoneMass);
                    range1_bm_Textview.setText(Utils.decimalFormat1(boneMassArray[0]));
                    range2_bm_Textview.setText(Utils.decimalFormat1(boneMassArray[1]));

                    if (unit.equals("Kg")) {
                        bm_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", setBoneMass) + "kg");
                    } else {
                        Double lbs = setBoneMass * 2.204;
                        bm_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", lbs) + "Lbs");
                    }


                    Timber.d("LASTReadingSSX_Values Pro : %s", setProtein);
                    range1_pro_Textview.setText(Utils.decimalFormat1(proteinArray[0]));
                    range2_pro_Textview.setText(Utils.decimalFormat1(proteinArray[1]));
                    pro_value_Textview.setText(String.format(Locale.ENGLISH, "%.2f", setProtein));


                    Timber.d("LASTReadingSSX_Values Bmr : %s", setBMR);
                    // The single BMR boundary is the value from getBMR, which is 0 for ages under
                    // 18.
                    range1_bmr_Textview.setText(Utils.decimalFormat1(bmr));
                    // The stored BMR is printed as a raw double followed by "kcal", for example
                    // "1500.0kcal".
                    bmr_value_Textview.setText(setBMR + "kcal");


                    Timber.d("LASTReadingSSX_Values MetaAge : %s", setMetaAge);
                    // The reference for metabolic age is the user's own age from preferences.
                    range1_ma_Textview.setText(String.valueOf(age));
                    ma_value_Textview.setText("" + setMetaAge);


                    Timber.d("LASTReadingSSX_Values Healthscore : %s", setHealthScore);

                    // Device type 1 is SmartScale Pro, 2 is SmartScale Lite
                    if (entity.getDevice_type() == 1) {
                        meastxt.setText("Measurements by SmartScale Pro");
                        ssProView.setVisibility(View.VISIBLE);
                        // Only this device type gets the segmental body map; device type 2 changes
                        // only the heading, and other types leave it as laid out.
                        printProData(entity);
                    } else if (entity.getDevice_type() == 2) {
                        meastxt.setText("Measurements by SmartScale Lite");
                    }

                    // setHealthScore is built with String.valueOf of a long, so it is never null
                    // here. When the checks pass, the weight score label gets the weight in
                    // kilograms.
                    if (setHealthScore != null) {
                        if (!setHealthScore.equals("null")) {
                            hs_value_Textview.setText("" + setHealthScore);
                            String weigh1 = String.format(Locale.ENGLISH, "%.2f", setWeight) + " Kg";
                            weight_score_TextView.setText(weigh1);
                        }
                    }

                }
            });


            if (flags) {
                flags = false;
            }
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Builds a formatted summary of trunk and limb fat and muscle, and places a
     * HumalBodyReadingFragment with the segment values in the activity's human_figure container.
     */
    private void printProData(ScaleDataEntity entity) {
        // Literal percent signs are written as && because a bare % inside a format string would be
        // read as a conversion. They are turned back into % after formatting.
        String proVal = String.format(Locale.ENGLISH, "Body Trunk Fat = %.2f&&\n" +
                        "Left Arm Fat = %.2f&&\n"
                        + "Right Arm Fat = %.2f&&\n"
                        + "Left Leg Fat = %.2f&&\n"
                        + "Right Leg Fat = %.2f&&\n\n"
                        + "Body Trunk Muscle = %.2f&&\n"
                        + "Left Arm Muscle = %.2f&&\n"
                        + "Right Arm Muscle = %.2f&&\n"
                        + "Left Leg Muscle = %.2f&&\n"
                        + "Right Leg Muscle = %.2f&&\n",
                entity.getBodyTrunkFat(),
                entity.getLeftArmFat(),
                entity.getRightArmFat(),
                entity.getLeftLegFat(),
                entity.getRightLegFat(),
                entity.getBodyTrunkMuscle(),
                entity.getLeftArmMuscle(),
                entity.getRightArmMuscle(),
                entity.getLeftLegMuscle(),
                entity.getRightLegMuscle());
        proVal = proVal.replaceAll("&&", "%");

        // Uses the activity's fragment manager and replace, so each emission swaps the old body
        // map for a new one. The arguments go to getInstance in the order that method expects:
        // muscle mass, then the right arm, trunk, right leg, left arm and left leg pairs.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.human_figure,
                        HumalBodyReadingFragment.getInstance(
                                entity.getMuscle_mass(),
                                entity.getRightArmFat(),
                                entity.getRightArmMuscle(),
                                entity.getBodyTrunkFat(),
                                entity.getBodyTrunkMuscle(),
                                entity.getRightLegFat(),
                                entity.getRightLegMuscle(),
                                entity.getLeftArmFat(),
                                entity.getLeftArmMuscle(),
                                entity.getLeftLegFat(),
                                entity.getLeftLegMuscle())).commit();
    }

    /**
     * A positive difference means the metric rose and shows up_red. Zero or a fall shows
     * down_green; for example a BMI of 24.1 against a previous 24.1 gives 0 and the green arrow.
     */
    private void toggleArrows(ImageView ivTemp, double diffValue) {
        if (diffValue > 0) {
            ivTemp.setImageResource(R.drawable.up_red);

        } else {
            ivTemp.setImageResource(R.drawable.down_green);
        }
    }

    // show or hide each metric's details on click
    @OnClick(2131365108)
    void toggleWeight() {
        // Weight is the only panel that initialToggle does not flip, so it keeps the layout's
        // starting visibility.
        toggleView(weightHider_CL, showdetails_weight_dwn_Button);
    }

    @OnClick(2131362166)
    void toggleBmi() {
        toggleView(bmiHider_CL, showdetails_bmi_dwn__Button);
    }

    @OnClick(2131362224)
    void toggleBodyFat() {
        toggleView(bodyFatHider_CL, showdetails_bf_dwn_Button);
    }


    @OnClick(2131363824)
    void togglePhysique() {
        toggleView(phy_hider, showdetails_phy_dwn_Button);
    }


    @OnClick(2131362864)
    void toggleFatFree() {
        toggleView(ff_hider, showdetails_ff_dwn_Button);
    }

    @OnClick(2131364344)
    void toggleSubFat() {
        toggleView(sub_hider_CL, showdetails_sub_dwn_Button);
    }

    @OnClick(2131365077)
    void toggleVisFat() {
        toggleView(vis_hider_CL, showdetails_vis_dwn_Button);
    }

    @OnClick(2131362230)
    void toggleBodyWater() {
        toggleView(bw_hider_CL, showdetails_bw_dwn_Button);
    }

    @OnClick(2131364201)
    void toggleSkeletal() {
        toggleView(sm_hider_CL, showdetails_sm_dnw_Button);
    }

    @OnClick(2131363357)
    void toggleMuscleMas() {
        toggleView(lm_hider, showdetails_lm_dwn_Button);
    }

    @OnClick(2131362236)
    void toggleBoneMass() {
        toggleView(bm_hider_CL, showdetails_bm_dnw_Button);
    }

    @OnClick(2131363880)
    void toggleProtein() {
        toggleView(pro_hider, showdetails_pro_dwn_Button);
    }

    @OnClick(2131362175)
    void toggleBMR() {
        toggleView(bmr_hider, showdetails_bmr_dwn_Button);
    }

    @OnClick(2131363611)
    void toggleMetaAge() {
        toggleView(ma_hider, showdetails_ma_dwn_Button);
    }

    @OnClick(2131363065)
    void toggleHealthScore() {
        toggleView(hs_hider, showdetails_hs_dwn_Button);
    }

    @OnClick(2131362744)
    void DoneClick() {
        // Finishes the host activity whether or not a reading was shown.
        getActivity().finish();
    }

    /**
     * Only VISIBLE counts as open; a panel that is INVISIBLE or GONE is opened. The arrow drawable
     * always matches the new state.
     */
    private void toggleView(ConstraintLayout HIDER, ImageView dwnarrow) {
        if (HIDER.getVisibility() == View.VISIBLE) {
            HIDER.setVisibility(View.GONE);
            dwnarrow.setImageResource(R.drawable.down);
        } else {
            HIDER.setVisibility(View.VISIBLE);
            dwnarrow.setImageResource(R.drawable.up);
        }
    }

    /**
     * Every ring-based metric gets a ring position and a status icon. Physique and fat-free have
     * no ring, so only their drawables are set.
     */
    private void standardComparison(ComparisonLogic logic) {
        setComparisonView(logic.weightVO, weightHider_CL, weight_status_Imageview, ringWeight_ImageView);
        setComparisonView(logic.bmiVO, bmiHider_CL, bmi_status_Imageview, ringBMI_ImageView);

        setComparisonView(logic.bodyFatVO, bodyFatHider_CL, bodyfat_status_ImageView, ringBodyFat_ImageView);
        setComparisonView(logic.subFatVO, sub_hider_CL, sub_status_Imageview, subFatRing);
        setComparisonView(logic.visFatVO, vis_hider_CL, vis_status_Imageview, visFatRing);

        setComparisonView(logic.bodyWaterVo, bw_hider_CL, bw_status_Imageview, bodyWaterRing);
        setComparisonView(logic.skeletalVO, sm_hider_CL, sm_status_Textview, skeletalRing);
        setComparisonView(logic.muscleMassVO, lm_hider, lm_status_Imageview, leanMassRing);
        setComparisonView(logic.boneMassVO, bm_hider_CL, bm_status_Imageview, boneMassRing);

        setComparisonView(logic.proteinVO, pro_hider, pro_status_Imageview, proteinRing);
        setComparisonView(logic.bmrVO, bmr_hider, bmr_status_Imageview, bmrRing);
        setComparisonView(logic.metaAgeVO, ma_hider, ma_status_Imageview, metaAgeRing);

        phy_status_ImageView.setImageResource(logic.physiqueSrc);
        fatfree_status_Imageview.setImageResource(logic.fatFreeSrc);
    }

    /**
     * Moves the ring sideways inside its panel by the horizontal bias from the comparison result,
     * then sets the status icon.
     */
    private void setComparisonView(ComparisonVO vo, ConstraintLayout hider,
                                   ImageView statusImageView, ImageView ring) {
        // The constraints are cloned from the panel itself, so the ring must be a direct child of
        // the hider for the bias to take effect.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(hider);
        cs.setHorizontalBias(ring.getId(), vo.getHorizontalBias());
        hider.setConstraintSet(cs);
        statusImageView.setImageResource(vo.getImageResource());
    }

    /**
     * Under 10 only weight and BMI stay visible; every other metric section is removed from
     * layout.
     */
    private void hideViewsForChild() {
        bodyfat_metrics.setVisibility(View.GONE);
        phy_metrics.setVisibility(View.GONE);
        fatfree_metrics.setVisibility(View.GONE);
        subcutaneous_metrics.setVisibility(View.GONE);
        visceral_metrics.setVisibility(View.GONE);
        bodywater_metrics.setVisibility(View.GONE);
        skeletalmuscle_metrics.setVisibility(View.GONE);
        leanmass_metrics.setVisibility(View.GONE);
        bonemass_metrics.setVisibility(View.GONE);
        protein_metrics.setVisibility(View.GONE);
        bmr_metrics.setVisibility(View.GONE);
        metabolicage_metrics.setVisibility(View.GONE);
        healthscore_metrics.setVisibility(View.GONE);
    }

    /**
     * Teens keep weight, BMI, body fat, fat-free, subcutaneous fat and body water; the remaining
     * sections are hidden.
     */
    private void hideForTeens() {
        phy_metrics.setVisibility(View.GONE);
        visceral_metrics.setVisibility(View.GONE);
        skeletalmuscle_metrics.setVisibility(View.GONE);
        leanmass_metrics.setVisibility(View.GONE);
        bonemass_metrics.setVisibility(View.GONE);
        protein_metrics.setVisibility(View.GONE);
        bmr_metrics.setVisibility(View.GONE);
        metabolicage_metrics.setVisibility(View.GONE);
        healthscore_metrics.setVisibility(View.GONE);
    }

    /**
     * Calls the click handlers directly, so each panel's state after this depends on its
     * visibility in the layout.
     */
    private void initialToggle() {
        toggleBmi();
        toggleBodyFat();
        togglePhysique();
        toggleFatFree();
        toggleSubFat();
        toggleVisFat();
        toggleBodyWater();
        toggleSkeletal();
        toggleMuscleMas();
        toggleBoneMass();
        toggleProtein();
        toggleBMR();
        toggleMetaAge();
        toggleHealthScore();

    }

    /**
     * Ages 12 and under use 2 × age + 10, so age 8 gives 26. Older males use 0.74 × (height − 80),
     * so 175 cm gives 70.3. Older females use 0.45 × (1.48 × height − 110), so 160 cm gives 57.06.
     */
    private float getStandardWeight() {
        if (age <= 12) {
            return 2 * age + 10;
        } else {
            if (isMale) {
                return 0.74f * (height - 80);
            } else {
                return .45f * (1.48f * height - 110);
            }
        }
    }

    /**
     * Boundaries at 80, 90, 110 and 120 percent of standardWeight, in ascending order.
     */
    private float[] getWeightArray() {
        return new float[]{0.8f * standardWeight, 0.9f * standardWeight, 1.1f * standardWeight, 1.2f * standardWeight};
    }

    /**
     * The same two BMI boundaries for everyone, regardless of gender or age.
     */
    private float[] getBMIArray() {
        return new float[]{18.5f, 25f};
    }

    /**
     * Three ascending body-fat boundaries, in percent, chosen by isMale.
     */
    private float[] getBodyFatArray() {
        if (isMale) {
            return new float[]{11f, 22f, 26f};
        } else {
            return new float[]{21f, 31f, 36f};
        }
    }

    /**
     * Two subcutaneous-fat boundaries, in percent, chosen by isMale.
     */
    private float[] getSubFatArray() {
        if (isMale) {
            return new float[]{8.6f, 16.7f};
        } else {
            return new float[]{18.5f, 26.7f};
        }
    }

    private float[] getVisFatArray() {
        return new float[]{10f, 14f};
    }

    /**
     * Two body-water boundaries, in percent, chosen by isMale.
     */
    private float[] getBodyWaterArray() {
        if (isMale) {
            return new float[]{55f, 65f};
        } else {
            return new float[]{45f, 60f};
        }
    }

    private float[] getSkeletalMuscleArray() {
        if (isMale) {
            return new float[]{49f, 59f};
        } else {
            return new float[]{40f, 50f};
        }
    }

    /**
     * Chosen by gender and then height band. A man of 175 cm is neither under 160 nor in the 160
     * to 170 band, so he gets 49.4 and 59.4.
     */
    private float[] getMuscleMassArray() {
        if (isMale) {
            if (height < 160) {
                return new float[]{38.5f, 46.5f};
            } else if (Utils.isInRangeIncluding(160, 170, height)) {
                return new float[]{44f, 52.4f};
            } else {
                return new float[]{49.4f, 59.4f};
            }
        } else {
            if (height < 150) {
                return new float[]{29.1f, 34.7f};
            } else if (Utils.isInRangeIncluding(150, 160, height)) {
                return new float[]{32.9f, 37.5f};
            } else {
                return new float[]{36.5f, 42.5f};
            }
        }
    }

    /**
     * Chosen by gender and then the current weight. The first test is strict, so a man of exactly
     * 60 kg falls into the middle band, 2.7 to 3.1.
     */
    private float[] getBoneMassArray() {
        if (isMale) {
            if (weight < 60) {
                return new float[]{2.3f, 2.7f};
            } else if (Utils.isInRangeIncluding(60, 75, weight)) {
                return new float[]{2.7f, 3.1f};
            } else {
                return new float[]{3.0f, 3.4f};
            }
        } else {
            if (weight < 45) {
                return new float[]{1.6f, 2.0f};
            } else if (Utils.isInRangeIncluding(45, 60, weight)) {
                return new float[]{2.0f, 2.4f};
            } else {
                return new float[]{2.3f, 2.7f};
            }
        }
    }

    /**
     * Two protein boundaries, chosen by isMale.
     */
    private float[] getProteinArray() {
        if (isMale) {
            return new float[]{16f, 18f};
        } else {
            return new float[]{14f, 16f};
        }
    }

    /**
     * Reference BMR as a per-age-band factor times standardWeight. A man of 25 with standardWeight
     * 70.3 gets 24 × 70.3 = 1687.2. Ages under 18 match no branch and return 0.
     */
    private float getBMR() {
        if (isMale) {
            if (Utils.isInRangeIncluding(18, 29, age)) {
                return 24 * standardWeight;
            } else if (Utils.isInRangeIncluding(30, 49, age)) {
                return 22.3f * standardWeight;
            } else if (Utils.isInRangeIncluding(50, 69, age)) {
                return 21.5f * standardWeight;
            } else if (age >= 70) {
                return 21.5f * standardWeight;
            }
        } else {
            if (Utils.isInRangeIncluding(18, 29, age)) {
                return 23.6f * standardWeight;
            } else if (Utils.isInRangeIncluding(30, 49, age)) {
                return 21.7f * standardWeight;
            } else if (Utils.isInRangeIncluding(50, 69, age)) {
                return 20.7f * standardWeight;
            } else if (age >= 70) {
                return 20.7f * standardWeight;
            }
        }
        return 0;
    }

    /**
     * Moves the start of the sync off onViewCreated. The background step only stores the token,
     * and onPostExecute starts the lookup on the main thread.
     */
    public class AysncCall extends AsyncTask<String, String, String> {

        String usertoken = "";

        @Override
        protected String doInBackground(String... params) {
            // Only the first argument is read, so execute must be given the user token.
            usertoken = params[0];
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread after doInBackground, so the Retrofit calls and fragment
            // fields it touches are used from the UI thread.
            getParentUserId(usertoken);
        }
    }


}
