/*
 * Shows a gym's detail screen: the gym name, banner and logo come from the "spf_user" preferences,
 * with two horizontal lists for trainers and for the member's subscribed plan ids, plus the
 * membership dates and status. Trainers are fetched on an IO thread from a CRM client built from
 * the stored "g_crm" URL and written into Room. The screen only sees them through a LiveData
 * observer on the same DAO. The member record is fetched only after the trainer fetch completes;
 * its fields are copied into preferences under "gm_" keys, and then the plan list and member text
 * views are refreshed from those keys. Card clicks replace the "GymBase_framelayout" container
 * with a plans, logs or QR scanner fragment, and the scanner needs camera permission first.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.Gym_Attendance_QR.Adapters.GymMemberSubscriptionsAdapter;
import com.dralerio.phone.Gym_Attendance_QR.Adapters.GymTrainerAdapter;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymTrainersDao;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymTrainersEntity;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymMember;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymTrainerDetails;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymTrainerMedia;
import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements the trainer adapter's listener so the adapter can report trainer selection and back
 * presses to this fragment.
 */
public class FragmentGymDetails extends Fragment implements GymTrainerAdapter.GymTrainer_listener {


    /**
     * Request code passed to requestPermissions in checkINCard and matched in
     * onRequestPermissionsResult; both places must keep the same value.
     */
    private static final int CAMERA_PERMISSION = 1;
    /**
     * The gym values (g_name, g_banner, g_logo, g_crm) are read from this one preferences file,
     * and the member's gm_ values are written back into it.
     */
    SharedPreferences spfUser;
    /**
     * One editor is created in onCreateView and reused for every write; each put is followed by
     * its own apply.
     */
    SharedPreferences.Editor editor;
    /**
     * Stays "0" when the arguments are missing or reading them throws; it is passed on to the
     * plans and logs fragments.
     */
    String gymcode ="0";
    /**
     * Assigned inside the background work of the fetch methods; getBaseURL becomes the prefix of
     * each trainer image URL.
     */
    String media_id,media_filename,getBaseURL;
    //*********************Layout Reference********************************
    @BindView(R.id.GYMName_TextView)
    TextView GYMName_TextView;
    @BindView(R.id.Banner_images)
    ImageView Banner_images;
    @BindView(R.id.gym_ImageView)
    ImageView gym_ImageView;
    @BindView(R.id.Gym_memStartdate_TextView)
    TextView Gym_memStartdate_TextView;
    @BindView(R.id.Gym_memEnddate_TextView)
    TextView Gym_memEnddate_TextView;
    @BindView(R.id.GYMStatus_TextView)
    TextView GYMStatus_TextView;
    @BindView(R.id.Recycler_Trainer)
    RecyclerView recyclerView_Gymtrainer;
    @BindView(R.id.Recycler_subscription)
    RecyclerView Recycler_subscription;
    @BindView(R.id.Constraint_PlansClick)
    ConstraintLayout Constraint_PlansClick;
    @BindView(R.id.Empty_Plans_TextView)
    TextView Empty_Plans_TextView;
    SimpleDateFormat timeFormat = new SimpleDateFormat("dd/mm/yyyy");
    //********************************************************************
    RequestOptions requestOptions_logo;
    GymTrainerAdapter gymTrainerAdapter;
    GymMemberSubscriptionsAdapter gymMemberSubscriptionsAdapter;
    Context context;
    /**
     * apiInterface is built once on the club client, while apiInterfacenew is rebuilt on every
     * fetch from the current g_crm value.
     */
    APIInterface apiInterface, apiInterfacenew;
    /**
     * The same DAO is used for the background inserts and for the LiveData the trainer list
     * observes.
     */
    GymTrainersDao gymtTrainersDao;
    /**
     * Captured in onCreateView; every navigation transaction below goes through it.
     */
    FragmentManager fragmentManager;
    /**
     * Stores the gym code under "gym_code", the key onCreateView reads back, so the code is kept
     * in the arguments when the fragment is recreated.
     */
    public static FragmentGymDetails newInstance( String  selectedGym) {
        Bundle args = new Bundle();
        args.putString("gym_code",selectedGym);
        FragmentGymDetails fragment = new FragmentGymDetails();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gym_details, container, false);
        // Must run before any bound view field is used, including in onViewCreated and in the
        // fetch callbacks.
        ButterKnife.bind(this, view);
        // This activity context is used for Glide, the Room database and the permission Toast.
        context = getActivity();
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        // The same circle-crop options serve both the banner and the logo in uiUpdate; the default
        // gym logo shows while loading and on error.
        requestOptions_logo = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.gym_default_logo)
                .error(R.drawable.gym_default_logo);
        gymtTrainersDao = RoomDB.getRoomDB(context).gymtTrainersDao();
        // Opened through the FacebookSdk application context, so the same "spf_user" file is used
        // whatever context the fragment has.
        spfUser = FacebookSdk.getApplicationContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        editor = spfUser.edit();
        fragmentManager = getFragmentManager();

        // getArguments() is null if the fragment was built without newInstance; the exception is
        // only logged and gymcode keeps "0".
        try {
            gymcode = getArguments().getString("gym_code");
            Timber.d("Code We have : %s",gymcode);
        } catch (Exception e){
            Timber.d("Exception : %s",e.getMessage());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //***************Trainer RecyclerViwe Part********************************
        recyclerView_Gymtrainer.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        recyclerView_Gymtrainer.setItemAnimator(new DefaultItemAnimator());
        gymTrainerAdapter = new GymTrainerAdapter(getContext(),this);
        recyclerView_Gymtrainer.setAdapter(gymTrainerAdapter);
        // Starts the chained network work, trainers first and then the member. Results are posted
        // to the main thread after onViewCreated returns, so the subscription adapter set up below
        // already exists when onSuccess uses it.
        get_gymTrainer();

        //***********Subscribed Plans recycler part****************************
        Recycler_subscription.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        Recycler_subscription.setItemAnimator(new DefaultItemAnimator());
        gymMemberSubscriptionsAdapter = new GymMemberSubscriptionsAdapter(getContext());
        Recycler_subscription.setAdapter(gymMemberSubscriptionsAdapter);


        // Room's LiveData emits the table now and again after inserts, so trainers appear as
        // get_gymTrainer stores them; it is tied to the view lifecycle, so it stops when the view
        // is destroyed.
        LiveData<List<GymTrainersEntity>> lv1 = gymtTrainersDao.getGymTrainersLiveData();
        lv1.observe(getViewLifecycleOwner(), gymTrainersEntities -> gymTrainerAdapter.setArrayList(gymTrainersEntities));
        // Fills the header straight away from cached gym values; it does not wait for either
        // fetch.
        uiUpdate();
    }


    /**
     * Runs in a Completable on the IO scheduler: builds a client for the stored CRM URL, fetches
     * all trainers synchronously and inserts each one into Room; its completion triggers
     * get_gymMember.
     */
    public void get_gymTrainer(){
        Completable.fromAction(() -> {

            // Falls back to an empty string when no CRM URL has been stored.
            String baseUrlNew = spfUser.getString("g_crm","");
            Timber.d("baseUrlNew : %s",baseUrlNew);
            getBaseURL = baseUrlNew;
            apiInterfacenew = new APIClient().getCRMClient(baseUrlNew).create(APIInterface.class);
            Response<List<GymTrainerDetails>> response = apiInterfacenew.getGymTrainers().execute();
            // Returning here still completes normally, so onComplete runs and the member fetch is
            // still started.
            if (response == null) {
              return;
            }
            // A single entity is reused for every trainer; each pass overwrites its fields and
            // then inserts it.
            GymTrainersEntity gymTrainersEntity  = new GymTrainersEntity();
            // On an unsuccessful response nothing is inserted, and the Completable still
            // completes.
            if (response.isSuccessful()) {
                List<GymTrainerDetails> Trainer_Details = response.body();
                Timber.d("Trainer_Data : %s \n Size : %d\n",Trainer_Details, Trainer_Details.size());
                for (int loop=0; loop<Trainer_Details.size();loop++){
                    gymTrainersEntity.setId(Trainer_Details.get(loop).getId());
                    gymTrainersEntity.setName(Trainer_Details.get(loop).getName());
                    gymTrainersEntity.setSpecialization(Trainer_Details.get(loop).getSpecialization());
                    gymTrainersEntity.setTrainerGender(Trainer_Details.get(loop).getTrainerGender());
                    gymTrainersEntity.setTrainerEmail(Trainer_Details.get(loop).getTrainerEmail());
                    gymTrainersEntity.setPhone(Trainer_Details.get(loop).getPhone());
                    gymTrainersEntity.setTrainerDetails(Trainer_Details.get(loop).getTrainerDetails());
                    gymTrainersEntity.setTrainerHeight(Trainer_Details.get(loop).getTrainerHeight());
                    gymTrainersEntity.setTrainerWeight(Trainer_Details.get(loop).getTrainerWeight());
                    gymTrainersEntity.setTrainerDob(Trainer_Details.get(loop).getTrainerDob());
                    gymTrainersEntity.setTrainerType(Trainer_Details.get(loop).getTrainerType());
                    gymTrainersEntity.setFcmId(Trainer_Details.get(loop).getFcmId());
                    gymTrainersEntity.setSynClub(Trainer_Details.get(loop).getSynClub());
                    gymTrainersEntity.setCreatedAt(Trainer_Details.get(loop).getCreatedAt());
                    gymTrainersEntity.setUpdatedAt(Trainer_Details.get(loop).getUpdatedAt());

                    gymTrainersEntity.setTrainerImage(null);
                    List<GymTrainerMedia> Trainer_media = Trainer_Details.get(loop).getMedia();
                    Timber.d("Trainer_Media \n%s: \nSize : %d\n",Trainer_media, Trainer_media.size());
                    // Each media item overwrites the image URL, so only the last one is kept. With
                    // base B, id 7 and file "a.jpg" the URL is B + "media/7/a.jpg"; no slash is
                    // added, so B must end with one.
                    for (int innerloop=0; innerloop<Trainer_media.size();innerloop++){
                        media_id = String.valueOf(Trainer_media.get(innerloop).getId());
                        media_filename = String.valueOf(Trainer_media.get(innerloop).getFileName());
                        gymTrainersEntity.setTrainerImage(getBaseURL+ "media/"+media_id+"/"+media_filename);
                    }
                    Timber.d("Trainer_Entity : \n%s",gymTrainersEntity);
                    gymtTrainersDao.insert(gymTrainersEntity);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("_onComplete: ");
                        // The member fetch starts only from here, so if the trainer work errors
                        // the member views and plan list are never filled.
                        get_gymMember();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * Reads only cached preference values, so it shows whatever gym data was stored before this
     * screen opened.
     */
    public void uiUpdate(){
        GYMName_TextView.setText(spfUser.getString("g_name",""));
        String banner = spfUser.getString("g_banner","");
        Timber.d("Banner : %s",banner);
        Glide.with(context).load(banner).apply(requestOptions_logo).into(Banner_images);
        String logourl = spfUser.getString("g_logo","");
        Glide.with(context).load(logourl).apply(requestOptions_logo).into(gym_ImageView);
    }

    @Override
    public void onTrainerSelected(GymTrainersEntity gymTrainersEntity) {

    }
    @Override
    public void onBackPressed() {
        Timber.d("backPressed => Pressed");
    }


    /**
     * Runs in a Single on the IO scheduler: looks up the member by the stored "mail" value, copies
     * the record into gm_ preferences and emits the plan-id list; onSuccess gives that list to the
     * subscription adapter and then redraws the member views.
     */
    public void get_gymMember() {
        Single.fromCallable(() -> {
            String mailID = spfUser.getString("mail", "");
            Timber.d("User MAilID : %s", mailID);
            String baseUrlNew = spfUser.getString("g_crm","");
            Timber.d("baseUrlNew_Member : %s",baseUrlNew);
            getBaseURL = baseUrlNew;
            apiInterfacenew = new APIClient().getCRMClient(baseUrlNew).create(APIInterface.class);
            Response<GymMember> response = apiInterfacenew.getGymMember(mailID).execute();
            // Starts empty, so when the response is null the emitted list is empty and the
            // no-plans text is shown.
            List<String> Subscibed_plans_id = new ArrayList<>();
            if (response != null ) {
                // Copies the plan ids one by one into the list that becomes the Single's result.
                for (int loop=0; loop<response.body().getPlanId().size();loop++){
                    Subscibed_plans_id.add(response.body().getPlanId().get(loop));
                }
                // Every field is applied on its own; apply updates the in-memory preferences at
                // once, so memberUiUpdate on the main thread reads these values.
                editor.putString("gm_id", String.valueOf(response.body().getId())).apply();
                editor.putString("gm_member_code", response.body().getMemberCode()).apply();
                editor.putString("gm_name", response.body().getName()).apply();
                editor.putString("gm_dob", response.body().getDOB()).apply();
                editor.putString("gm_photo", response.body().getPhoto()).apply();
                editor.putString("gm_proof", response.body().getProof()).apply();
                editor.putString("gm_email", response.body().getEmail()).apply();
                editor.putString("gm_address", response.body().getAddress()).apply();
                editor.putString("gm_status", response.body().getStatus()).apply();
                editor.putString("gm_proof_name", response.body().getProofName()).apply();
                editor.putString("gm_gender", response.body().getGender()).apply();
                editor.putString("gm_contact", response.body().getContact()).apply();
                editor.putString("gm_emergency_contact", response.body().getEmergencyContact()).apply();
                editor.putString("gm_health_issues", response.body().getHealthIssues()).apply();
                // String.valueOf turns non-string fields into text; a null object reference is
                // stored as the text "null".
                editor.putString("gm_pin_code", String.valueOf(response.body().getPinCode())).apply();
                editor.putString("gm_occupation", response.body().getOccupation()).apply();
                editor.putString("gm_aim", response.body().getAim()).apply();
                editor.putString("gm_club_id", response.body().getClubid()).apply();
                editor.putString("gm_referred_by", response.body().getReferredBy()).apply();
                editor.putString("gm_source", response.body().getSource()).apply();
                editor.putString("gm_created_by", String.valueOf(response.body().getCreatedBy())).apply();
                editor.putString("gm_updated_by", String.valueOf(response.body().getUpdatedBy())).apply();
                editor.putString("gm_invoice_id", String.valueOf(response.body().getInvoiceId())).apply();

                // Server dates are parsed as year-month-day and stored as day-month-year text, for
                // example "yyyy-MM-dd" input reformatted to "dd-MM-yyyy".
                SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd");
                Date startdate = new Date();
                Date endDate = new Date();

                // Both dates are parsed before either is stored, so a parse failure saves neither
                // and any earlier gm_start_date and gm_end_date stay.
                try {
                    startdate = output.parse(response.body().getStartDate());
                    endDate = output.parse(response.body().getEndDate());
                    SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                    String startDate_Formatted = displayFormat.format(startdate);
                    String endDate_Formatted = displayFormat.format(endDate);
                    editor.putString("gm_start_date", startDate_Formatted).apply();
                    editor.putString("gm_end_date", endDate_Formatted).apply();
                    Timber.d("Date_TO_SHOW_DateAfter ==> sDate : %s, eDate : %s ",startDate_Formatted,endDate_Formatted);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // These fields are stored whether or not date parsing succeeded.
                editor.putString("gm_is_renewal", String.valueOf(response.body().getIsRenewal())).apply();
                editor.putString("gm_payment_amount", String.valueOf(response.body().getPaymentAmount())).apply();
                editor.putString("gm_note", response.body().getNote()).apply();
                editor.putString("gm_created_at", response.body().getCreatedAt()).apply();
                editor.putString("gm_updated_at",response.body().getUpdatedAt()).apply();
            }
            return Subscibed_plans_id;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<String>>() {
                    // Held so the observer can dispose its own subscription after success or
                    // error.
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(List<String> plan_id) {
                        // An empty plan list shows the empty-plans text; otherwise that text is
                        // hidden and the adapter shows the ids.
                        if (plan_id.size()==0) {
                            Empty_Plans_TextView.setVisibility(View.VISIBLE);
                        } else {
                            Empty_Plans_TextView.setVisibility(View.GONE);
                        }
                        gymMemberSubscriptionsAdapter.setArrayList(plan_id);
                        // Runs after the background puts, so it reads the member values just
                        // written.
                        memberUiUpdate();
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }



    /**
     * Fills the member views only from gm_ preferences; the status is shown as "Status : "
     * followed by the stored value.
     */
    public void memberUiUpdate(){
        Gym_memStartdate_TextView.setText(spfUser.getString("gm_start_date",""));
        Gym_memEnddate_TextView.setText(spfUser.getString("gm_end_date",""));
        GYMStatus_TextView.setText("Status : "+spfUser.getString("gm_status",""));
        Timber.d("LOGO : %s",spfUser.getString("g_logo",""));
    }

    /**
     * Only CAMERA_PERMISSION is handled. When it is granted, the scanner opens with "CheckIN",
     * like checkINCard's already-granted path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION:
                // An empty grantResults array is treated the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    fragmentManager.beginTransaction().replace(R.id.GymBase_framelayout, FullScannerFragment.newInstance("CheckIN")).addToBackStack(null).commit();
                } else {
                    Toast.makeText(context, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    @OnClick(R.id.Constraint_PlansClick)
    public void PlansClick(){
        // Opens the plans screen for gymcode on the back stack, so Back returns to this screen.
        fragmentManager.beginTransaction().replace(R.id.GymBase_framelayout, FragmentGymPlans.newInstance(gymcode)).addToBackStack(null).commit();
    }
    @OnClick(R.id.Checkin_Card)
    public void checkINCard() {
            // Asks for camera permission when it is missing; the scanner then opens from
            // onRequestPermissionsResult instead of here.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, CAMERA_PERMISSION);
            } else {
                fragmentManager.beginTransaction().replace(R.id.GymBase_framelayout, FullScannerFragment.newInstance("CheckIN")).addToBackStack(null).commit();
            }
    }

    @OnClick(R.id.Logs_Card)
    public void logsCard(){
        // Opens the logs screen for gymcode on the back stack, in the same container as the plans
        // and scanner.
        fragmentManager.beginTransaction().replace(R.id.GymBase_framelayout, FragmentLogs.newInstance(gymcode)).addToBackStack(null).commit();
    }

    @OnClick(R.id.Freez_Card)
    public void freezeCard(){
    }
}
