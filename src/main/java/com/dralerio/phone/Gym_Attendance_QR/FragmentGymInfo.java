/*
 * Shows the details of a gym chosen by code or QR scan and lets the user connect to it as a member
 * or leave an enquiry. onViewCreated starts get_gymDetails, which fetches the gym on an IO thread
 * and copies its fields into the "spf_user" preferences. Back on the main thread it sets
 * gymDetailsLoaded and calls uiUpdate, which fills the views from those preferences. connect waits
 * for that flag because it builds its client from the stored "g_crm" URL. A successful member
 * lookup swaps in FragmentGymDetails, while a failure opens popUp, whose Apply button hands a
 * ten-character contact to gymEnquiry.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.Gym_Attendance_QR.Response.GymDetail;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymDetails;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymDetailsData;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymLocation;
import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

public class FragmentGymInfo extends Fragment {

    /**
     * ButterKnife.bind in onCreateView fills these fields, and they stay null before that call.
     * The setText in onCreateView and everything in uiUpdate rely on binding having run first.
     */
    @BindView(R.id.gym_ImageView)
    ImageView gym_ImageView;
    @BindView(R.id.gymName_TextView)
    TextView gymName_TextView;
    @BindView(R.id.gymMailID_TextView)
    TextView gymMailID_TextView;
    @BindView(R.id.gymContact_TextView)
    TextView gymContact_TextView;
    @BindView(R.id.name_location_TextView)
    TextView name_location_TextView;
    @BindView(R.id.Successful_TextView)
    TextView Successful_TextView;

    /**
     * apiInterface always targets the club client and serves only the gym-details call. connect
     * and gymEnquiry rebuild apiInterfacenew from the CRM URL stored under "g_crm", so it follows
     * whichever gym was loaded last.
     */
    APIInterface apiInterface, apiInterfacenew;
    /**
     * spfUser and editor carry state between the steps. get_gymDetails writes the g_* keys, and
     * uiUpdate, connect and gymEnquiry read them back instead of keeping the response object.
     */
    SharedPreferences spfUser;
    FragmentManager fragmentManager;
    Context context;
    RequestOptions requestOptions;
    GymDetails gymDetailsEntity;

    SharedPreferences.Editor editor;
    /**
     * gymAccess is compared with "By_Code" and "By_QR" and is passed on to FragmentGymDetails.
     * gymCode is sent to the server as the gym id.
     */
    String contact, gymAccess, gymCode;
    boolean gymMEMcheck;
    /**
     * Only the success path of get_gymDetails sets this flag, and nothing clears it. connect
     * therefore stays blocked while the details request is pending or after it has failed.
     */
    boolean gymDetailsLoaded;
    /**
     * Holds the member-lookup subscription from connect so that onDestroyView can dispose it.
     */
    Disposable memberDisposable;

    public FragmentGymInfo() {
        // Required empty public constructor
    }

    /**
     * The values travel in the arguments bundle under "gym_access" and "gym_code", which
     * onCreateView reads back. The system restores that bundle along with the fragment when it
     * recreates it.
     */
    public static FragmentGymInfo newInstance(String gymAccess, String gym_code) {
        Bundle args = new Bundle();
        args.putString("gym_access", gymAccess);
        args.putString("gym_code", gym_code);
        FragmentGymInfo fragment = new FragmentGymInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_gym_info, container, false);
        ButterKnife.bind(this, view);

        // context is the hosting activity; popUp casts it to Activity to get its layout inflater.
        context = getActivity();
        fragmentManager = getFragmentManager();
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        gymDetailsEntity = new GymDetails();
        // The preferences are opened through the SDK's application context, so they are the same
        // data whichever activity hosts the fragment.
        spfUser = FacebookSdk.getApplicationContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        editor = spfUser.edit();
        // A failure while reading the arguments is only logged, and the fields keep their previous
        // values.
        try {
            gymAccess = getArguments().getString("gym_access");
            gymCode = getArguments().getString("gym_code");
        } catch (Exception e) {
            Timber.d("Exception : %s", e.getMessage());
        }

        // "By_Code" shows a confirmation message and "By_QR" only logs the code. Any other value
        // leaves Successful_TextView with its layout text.
        if (gymAccess.equals("By_Code")) {
            Successful_TextView.setText("Gym code is successfully Applied!");
        } else if (gymAccess.equals("By_QR")) {
            Timber.d("Gym_Code : %s", gymCode);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is built before get_gymDetails runs so that uiUpdate can apply it. The logo is
        // cropped to a circle, and the default gym logo shows while it loads and when loading
        // fails.
        requestOptions = new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.gym_default_logo).error(R.drawable.gym_default_logo);
        get_gymDetails();
    }

    @Override
    public void onDestroyView() {
        // Disposing here, before the view is torn down, keeps a late member lookup from reaching
        // onComplete or onError. Those callbacks would otherwise replace fragments or show a
        // dialog for a screen that is gone.
        if (memberDisposable != null) {
            memberDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * The blocking Retrofit call runs inside Completable.fromAction on Schedulers.io, so the main
     * thread never waits on it. The result goes into preferences rather than being returned, and
     * the main-thread observer only signals completion.
     */
    public void get_gymDetails() {
        Completable.fromAction(() -> {
            final Map<String, Object> gymId = new HashMap<>();
            // The scanned or typed gym code is sent under the key "GymId".
            gymId.put("GymId", gymCode);

            Response<GymDetail> gymDetailsResponse = apiInterface.getGymDetails(gymId).execute();

            if (gymDetailsResponse == null) {
                return;
            }
            // Each field is stored with its own apply, which updates the in-memory preferences at
            // once. uiUpdate runs only after the action completes, so by then every value it reads
            // is already in place.
            if (gymDetailsResponse.isSuccessful()) {
                GymDetailsData gymDetailsDataEntity = gymDetailsResponse.body().getGymDetailsData();
                Timber.d("\n_Response_Entity_GYM_DETAILS \n%s: ", gymDetailsDataEntity);
                GymLocation gymLocation = gymDetailsDataEntity.getGymLocation();
                Timber.d("\n_Location_GYM_DETAILS \n Lat : %s, Long : %s", gymLocation.getLat(), gymLocation.getLong());
                editor.putString("g_id", gymDetailsDataEntity.getGymId()).apply();
                editor.putString("g_name", gymDetailsDataEntity.getGymName()).apply();
                editor.putString("g_type", String.valueOf(gymDetailsDataEntity.getGymType())).apply();
                editor.putString("g_address", gymDetailsDataEntity.getGymAddress()).apply();
                editor.putString("g_latitude", String.valueOf(gymLocation.getLat())).apply();
                editor.putString("g_longitude", String.valueOf(gymLocation.getLong())).apply();
                editor.putString("g_logo", gymDetailsDataEntity.getGymLogo()).apply();
                // A slash is appended so callers can add paths directly. For example, a CRM value
                // "X" is stored as "X/", and FragmentGymPlans then builds a plan image as
                // "X/media/7/a.png".
                editor.putString("g_crm", gymDetailsDataEntity.getGymCRM() + "/").apply();
                editor.putString("g_banner", gymDetailsDataEntity.getGymBanner()).apply();
                editor.putString("g_contact", gymDetailsDataEntity.getGymContactNumber()).apply();
                editor.putString("g_upid", gymDetailsDataEntity.getGymUPIId()).apply();
                editor.putString("g_clubhr_email", gymDetailsDataEntity.getClubHREmail()).apply();
                editor.putString("g_ss_email", gymDetailsDataEntity.getSmartscaleEmail()).apply();
                editor.putString("g_device_serialno", gymDetailsDataEntity.getDeviceSerialNumber()).apply();
                editor.putString("g_createdat", gymDetailsDataEntity.getCreatedAt()).apply();
                editor.putString("g_updatedat", gymDetailsDataEntity.getUpdatedAt()).apply();
                editor.putBoolean("gym_selected", true);
            } else {
                // Throwing sends a non-success status to onError. There it is only logged, and
                // gymDetailsLoaded stays false.
                throw new IllegalStateException("Gym details request failed: HTTP " + gymDetailsResponse.code());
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
                        // The flag is set before uiUpdate runs, and any exception from uiUpdate is
                        // logged without undoing it. connect therefore becomes available even if
                        // the views could not be filled.
                        gymDetailsLoaded = true;
                        try {
                            uiUpdate();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("_onError: " + e);
                    }
                });
    }

    /**
     * Every value is read from preferences with "" as the default, so a missing key shows as empty
     * text. For example, g_name "Iron" and g_address "Main St" give a location line of "Iron Gym",
     * a line break, then " AT Main St". The image URL comes from the "g_logo" key.
     */
    public void uiUpdate() {
        gymName_TextView.setText(spfUser.getString("g_name", ""));
        gymMailID_TextView.setText(spfUser.getString("g_clubhr_email", ""));
        gymContact_TextView.setText(spfUser.getString("g_contact", ""));
        name_location_TextView.setText(spfUser.getString("g_name", "") + " Gym \n AT " + spfUser.getString("g_address", ""));
        String Banner = spfUser.getString("g_logo", "");
        Timber.d("Banner : %s", Banner);
        Glide.with(context).load(Banner).apply(requestOptions).into(gym_ImageView);
    }

    @OnClick(R.id.gymConnect_Constraint)
    public void connect() {

        // connect needs the CRM URL that get_gymDetails stores, so it shows a toast and stops
        // until that request has completed.
        if (!gymDetailsLoaded) {
            Toast.makeText(context, "Gym details are not loaded yet.", Toast.LENGTH_SHORT).show();
            return;
        }
        Completable.fromAction(() -> {
            // The user's e-mail is read from the "mail" key, which this fragment never writes. If
            // that key is absent, an empty string is sent.
            String mail = spfUser.getString("mail", "");
            Timber.d("User MAilID : %s", mail);

            String baseUrlNew_Member = spfUser.getString("g_crm","");
            Timber.d("baseUrlNew_Member : %s", baseUrlNew_Member);
            // A new client is built on every click, so the lookup always uses the most recently
            // stored CRM URL.
            apiInterfacenew = (new APIClient()).getCRMClient(baseUrlNew_Member).create(APIInterface.class);
            Response<?> MEMResponse = apiInterfacenew.getGymMember(mail).execute();
            if (MEMResponse == null) {
                throw new IllegalStateException("No member response");
            }
            // Any non-success status throws, and onError then opens the registration popup. A
            // network exception from execute takes the same route.
            if (!MEMResponse.isSuccessful()) {
                throw new IllegalStateException("Member lookup failed: HTTP " + MEMResponse.code());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        memberDisposable = d;
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("_onComplete: ");
                        gymMEMcheck = true;
                        Timber.d("GymMEMcheck : %s", gymMEMcheck);
                        // gymMEMcheck is set just above this check, so the branch always runs when
                        // the lookup succeeds.
                        if (gymMEMcheck) {
                            editor.putBoolean("gym_selected", true).apply();
                            // commitAllowingStateLoss lets the replacement go through even if the
                            // activity saved its state while the request was running. The cost is
                            // that the transaction can be lost when that state is restored.
                            fragmentManager.beginTransaction().replace(R.id.GymBase_framelayout, FragmentGymDetails.newInstance(gymAccess)).commitAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("_onError: " + e);
                        gymMEMcheck = false;
                        popUp();
                    }
                });
    }

    /**
     * Asks a non-member for a contact number. The layout is inflated without a parent because the
     * dialog supplies its own. Both buttons dismiss the dialog returned by show before doing
     * anything else.
     */
    public void popUp() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_getregistered, null);
        dialog.setView(view);
        dialog.setCancelable(true);

        EditText contact_TextView = view.findViewById(R.id.contact_TextView);
        TextView Apply_TextView = view.findViewById(R.id.Apply_TextView);
        TextView NextTime_TextView = view.findViewById(R.id.NextTime_TextView);

        AlertDialog alertDialog = dialog.create();
        alertDialog = dialog.show();
        final AlertDialog finalAlertDialog = alertDialog;
        Apply_TextView.setOnClickListener(v -> {
            finalAlertDialog.dismiss();
            Timber.d("Contact Details => Size %d, Data : %s", contact_TextView.getText().toString().trim().length(), contact_TextView.getText().toString().trim());
            // Apply closes the dialog first, so a rejected number only leaves a toast and the user
            // must tap connect again. Only the trimmed length is checked: "12345 67890" has 11
            // characters and is rejected.
            if (contact_TextView.getText().toString().trim().length() != 10) {
                Toast.makeText(context, "\"Enter Valid Contact NO.", Toast.LENGTH_SHORT).show();
            } else {
                editor.putString("user_type", contact_TextView.getText().toString().trim());
                gymEnquiry(contact_TextView.getText().toString().trim());
            }
        });
        NextTime_TextView.setOnClickListener(v -> {
            finalAlertDialog.dismiss();
        });
    }

    /**
     * Posts an enquiry built from the profile stored in preferences plus the given contact, sent
     * to the CRM URL that get_gymDetails stored. The outcome shows on the main thread as a
     * "Registered!" dialog on completion, and otherwise as a toast or an "Already Registered!"
     * dialog.
     */
    public void gymEnquiry(String contact) {
        Completable.fromAction(() -> {

            Date c = Calendar.getInstance().getTime();
            // The start date is today's date as day-month-year, formatted with the device's
            // default locale.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String formattedDate = df.format(c);

            String baseUrlNew_Member = spfUser.getString("g_crm","");
            Timber.d("GYMCRM = %s", baseUrlNew_Member);

            // Only the stored value "M" maps to "male". Any other value, including an absent key,
            // is sent as "female".
            String gender = spfUser.getString("gender","").equals("M") ? "male" : "female";

            final Map<String, Object> gymEnquiryData = new HashMap<>();
            gymEnquiryData.put("DOB", spfUser.getString("dob",""));
            gymEnquiryData.put("name", spfUser.getString("name",""));
            gymEnquiryData.put("contact", contact);
            gymEnquiryData.put("email", spfUser.getString("mail",""));
            gymEnquiryData.put("address", "");
            gymEnquiryData.put("status", "1");
            gymEnquiryData.put("pin_code", "0");
            gymEnquiryData.put("occupation", "0");
            gymEnquiryData.put("start_by", formattedDate);
            gymEnquiryData.put("interested_in", "");
            gymEnquiryData.put("Instagram", "");
            gymEnquiryData.put("aim", "0");
            gymEnquiryData.put("source", "0");
            gymEnquiryData.put("area", "");
            gymEnquiryData.put("gender", gender);
            gymEnquiryData.put("height", spfUser.getString("height",""));
            gymEnquiryData.put("weight", spfUser.getString("weight",""));

            apiInterfacenew = (new APIClient()).getCRMClient(baseUrlNew_Member).create(APIInterface.class);
            Response<?> responseBodyResponse = apiInterfacenew.postGymEnquiry(gymEnquiryData).execute();

            // A response with an error status is raised as an IOException, like a network failure,
            // so it reaches onError instead of counting as success.
            if (responseBodyResponse == null) {
                return;
            }
            if (!responseBodyResponse.isSuccessful()) {
                throw new IOException("Enquiry failed: HTTP " + responseBodyResponse.code());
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
                        // The dialog cannot be closed with back or by tapping outside it; only
                        // "Got It!" dismisses it.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Registered!");
                        builder.setMessage(R.string.Register_to_gym2);
                        builder.setCancelable(false);
                        builder.setPositiveButton("Got It!", (dialog, id) -> {
                            dialog.cancel();
                        });
                        final AlertDialog alert = builder.create();
                        alert.show();
                    }

                    // A network error or error status asks the user to try again; any other failure
                    // is reported as already registered.
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("_onError: " + e);
                        if (e instanceof IOException) {
                            Toast.makeText(context, "Could not send your details. Please try again.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Already Registered!");
                        builder.setMessage(R.string.Register_to_gym3);
                        builder.setCancelable(false);
                        builder.setPositiveButton("Oop's", (dialog, id) -> {
                            dialog.cancel();
                        });
                        final AlertDialog alert = builder.create();
                        alert.show();
                    }
                });
    }

    @OnClick(R.id.back_gyminfo_ImageView)
    public void backPressed() {

        // Pops only when the back stack has an entry; otherwise the tap does nothing.
        if (getFragmentManager().getBackStackEntryCount() != 0) {
            getFragmentManager().popBackStack();
        }
    }
}
