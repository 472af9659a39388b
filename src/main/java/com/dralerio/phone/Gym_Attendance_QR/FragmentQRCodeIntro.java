/*
 * Lets the user connect to a gym either by typing its code into a pin field or by scanning a QR
 * code. A completed pin entry is upper-cased into gymcode. connectCode checks that the code is not
 * empty and calls get_gymList, which downloads every gym on a background thread and looks for an
 * id equal to the code. Back on the main thread it then opens FragmentGymInfo or reports an
 * invalid code. The scan path asks for camera permission and opens FullScannerFragment once it is
 * granted. A deep-link token stored in "spf_user" is filled in and connected when the view is
 * created.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.Gym_Attendance_QR.Response.AllGymList;
import com.dralerio.phone.Gym_Attendance_QR.Response.AllgymListData;
import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.facebook.FacebookSdk;
import com.poovam.pinedittextfield.LinePinField;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

public class FragmentQRCodeIntro extends Fragment {

    @BindView(R.id.lineField) LinePinField linePinField;
    @BindView(R.id.code_Connect_Imageview) ImageView code_Connect_Imageview;


    SharedPreferences spfUser;
    Context context;
    APIInterface apiInterface;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera request.
     */
    private static final int CAMERA_PERMISSION = 1;
    /**
     * Target class that launchActivity remembers when it must first ask for camera permission.
     */
    private Class<?> mClss;
    FragmentManager fragmentManager;
    String gymcode;
    /**
     * Written by the background search in get_gymList and read in its onComplete.
     */
    boolean gymFound = false;
    boolean gymSelected;


    public static FragmentQRCodeIntro newInstance() {
        Bundle args = new Bundle();
        FragmentQRCodeIntro fragment = new FragmentQRCodeIntro();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qrcode_intro, container, false);
        ButterKnife.bind(this, rootView);

        fragmentManager = getFragmentManager();
        context = getActivity();
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        spfUser = FacebookSdk.getApplicationContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // Read once here; onResume uses this cached value, so a later change to the preference
        // takes effect only after the view is created again.
        gymSelected = spfUser.getBoolean("gym_selected", false);


        return rootView;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        linePinField = view.findViewById(R.id.lineField);
        linePinField.setOnTextCompleteListener(text -> {
            // Gym ids are compared case-sensitively later, so the code is upper-cased first:
            // "ab12" becomes "AB12".
            gymcode = text.toUpperCase();
            return true;
        });

        // A code passed in through a deep link is filled in and connected right away
        linePinField.setText(spfUser.getString("DEEP_LINK_TOCKN", ""));
        // Both deep-link entries are cleared with commit, which writes at once, before connecting.
        // The token is therefore used only once, and a recreated view does not connect again.
        if(!spfUser.getString("DEEP_LINK_TOCKN", ""). equals("")){
            spfUser.edit().putString("DEEP_LINK_ACTION", "").commit();
            spfUser.edit().putString("DEEP_LINK_TOCKN", "").commit();

            connectCode();
        }

    }

    public void launchActivity(Class<?> clss) {


        // Without the camera permission the class is stored and the request goes through the
        // activity; with the permission the activity starts directly.
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            mClss = clss;
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
        } else {
            Intent intent = new Intent(context, clss);
            startActivity(intent);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION:
                // An empty grantResults array, as when the request is cancelled, counts as a
                // denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fragmentManager.beginTransaction().replace(R.id.GymBase_framelayout, FullScannerFragment.newInstance(null)).addToBackStack(null).commit();

                } else {
                    Toast.makeText(context, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }



    @Override
    public void onResume() {
        super.onResume();

        Timber.d("onResume => gymselected : %s", gymSelected);
        // Closes the whole host activity, not only this fragment, when a gym was already selected.
        if (gymSelected == true)
            requireActivity().finish();


    }



    @OnClick(R.id.scanQR_Button)
    public void scanQR() {

        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            // The request is made through the fragment, so the answer comes back to this
            // fragment's onRequestPermissionsResult, which opens the scanner if the permission is
            // granted.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
        } else {
            // Added to the back stack so Back returns to this intro screen.
            fragmentManager.beginTransaction().replace(R.id.GymBase_framelayout, FullScannerFragment.newInstance(null)).addToBackStack(null).commit();
        }

    }

    @OnClick(R.id.code_Connect_Imageview)
    public void connectCode() {


        Timber.d("Code_Entered : %s", gymcode);
        // isEmpty covers both null, before the pin field has ever been completed, and an empty
        // string.
        if (TextUtils.isEmpty(gymcode)) {
            Toast.makeText(context, "Please enter Code OR Scan QR Code!", Toast.LENGTH_SHORT).show();
        } else {

            get_gymList();

        }
    }


    public void get_gymList() {

        Completable.fromAction(() ->

        {

            gymFound = false;
            // Blocks until the server answers; the action runs on the io scheduler, off the main
            // thread.
            Response<AllGymList> Dataresponse = apiInterface.getallGymLIST().execute();
            if (Dataresponse == null) {
                return;
            }

            // An unsuccessful response leaves gymFound false, so onComplete shows the invalid-code
            // toast rather than the connection error.
            if (Dataresponse.isSuccessful()) {

                List<AllgymListData> gymListData = Dataresponse.body().getData();
                Timber.d("_Response_Entity_ALLGYM_LIST\n %s: ", gymListData);

                // gymFound is reset before every search and set only on a match, so an empty list
                // leaves it false.
                for (int i = 0; i < gymListData.size(); i++) {

                    Timber.d("Inside For Checking ID  : %s == %s", gymListData.get(i).getGymId(), gymcode);

                    // Example: with gymcode "AB12" and ids "XY99" then "AB12", the first
                    // comparison fails and the second matches, so gymFound becomes true and the
                    // loop stops.
                    if (gymListData.get(i).getGymId().equals(gymcode)) {
                        gymFound = true;
                        break;
                    } else {
                        gymFound = false;
                        Timber.d("inside For Value of boolen : " + gymFound);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {


                Timber.d("Value of boolen : " + gymFound);
                // On a match the container is replaced by FragmentGymInfo with mode "By_Code" and
                // the code, kept on the back stack; otherwise the code is reported invalid.
                if (gymFound) {

                    fragmentManager.beginTransaction().replace(R.id.GymBase_framelayout, FragmentGymInfo.newInstance("By_Code", gymcode)).addToBackStack(null).commit();

                } else {
                    Toast.makeText(context, "Enter Valid CODE", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                // Only thrown errors, such as a failed connection, reach here; a reply without a
                // match ends in onComplete instead.
                Toast.makeText(context, "Could Not Connect!", Toast.LENGTH_SHORT).show();

            }
        });
    }


}
