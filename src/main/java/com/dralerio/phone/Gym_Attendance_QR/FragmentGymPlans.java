/*
 * Lists a gym's plans in a two-column grid fed from a local Room table. onViewCreated first
 * observes the DAO's LiveData and then calls getGymPlans. That method fetches the plans on an IO
 * thread from the CRM URL stored under "g_crm", copies each into a GymPlansEntity and inserts it.
 * The grid is updated only through the LiveData observer, so stored rows show at once and new
 * inserts appear as they land. Request failures are only logged.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.Gym_Attendance_QR.Adapters.GymPlansAdapter;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymPlansDao;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymPlansEntity;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymPlanMedia;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymPlans;
import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.facebook.FacebookSdk;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

public class FragmentGymPlans extends Fragment {

    @BindView(R.id.recyclerView_gymPlans)
    RecyclerView recyclerView_gymPlans;
    APIInterface apiInterface;
    SharedPreferences spfUser;
    Context context;
    GymPlansAdapter gymPlansAdapter;
    SharedPreferences.Editor editor;
    /**
     * getBaseURL holds the CRM URL, which FragmentGymInfo stores with a trailing slash. media_id
     * and media_filename are scratch values for building each image URL.
     */
    String gymcode, getBaseURL, media_id, media_filename;
    GymPlansDao gymPlansDao;

    public FragmentGymPlans() {
        // Required empty public constructor
    }

    /**
     * The gym code travels in the arguments bundle under "gym_code".
     */
    public static FragmentGymPlans newInstance(String gymCode) {
        Bundle args = new Bundle();
        args.putString("gym_code", gymCode);
        FragmentGymPlans fragment = new FragmentGymPlans();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        ButterKnife.bind(this, view);

        context = getActivity();
        spfUser = FacebookSdk.getApplicationContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        editor = spfUser.edit();
        gymPlansDao = RoomDB.getRoomDB(context).gymPlansDao();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A span count of 2 puts two plans on each row.
        final RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(FacebookSdk.getApplicationContext(), 2);
        recyclerView_gymPlans.setLayoutManager(mLayoutManager);
        recyclerView_gymPlans.setItemAnimator(new DefaultItemAnimator());
        gymPlansAdapter = new GymPlansAdapter(getContext());
        recyclerView_gymPlans.setAdapter(gymPlansAdapter);

        // Tying the observer to getViewLifecycleOwner stops updates when the view is destroyed and
        // avoids a second observer when the view is recreated. Each emission hands the whole list
        // to the adapter.
        gymPlansDao.getGymPlansLiveData().observe(getViewLifecycleOwner(), gymPlansEntities -> {
            Timber.d("DB_Values_Plans : \n%s", gymPlansEntities);
            gymPlansAdapter.setArrayList(gymPlansEntities);
        });
        // This is called after the observer is registered, so rows inserted by the request reach
        // the grid through LiveData.
        getGymPlans();
    }

    public void getGymPlans() {
        Completable.fromAction(() -> {
            getBaseURL = spfUser.getString("g_crm", "");
            Timber.d("baseUrlNew_Plans : %s", getBaseURL);
            // The client is rebuilt from the stored URL on each call. If gym details were never
            // loaded, that URL is empty.
            apiInterface = (new APIClient()).getCRMClient(getBaseURL).create(APIInterface.class);
            Response<List<GymPlans>> gymPlansResponse = apiInterface.getGymPlans().execute();
            if (gymPlansResponse == null) {
                return;
            }
            // One entity object is reused for every plan and media item. Each pass overwrites all
            // of its fields, including the image, before inserting.
            GymPlansEntity gymPlansEntity = new GymPlansEntity();
            // A non-success status inserts nothing and still completes normally.
            if (gymPlansResponse.isSuccessful()) {
                List<GymPlans> GymPlans_DataEntity = gymPlansResponse.body();
                Timber.d("Plans_Data : %s \n Size : %d\n", GymPlans_DataEntity, GymPlans_DataEntity.size());
                for (int i = 0; i < GymPlans_DataEntity.size(); i++) {
                    gymPlansEntity.setId(GymPlans_DataEntity.get(i).getId());
                    gymPlansEntity.setPlanCode(GymPlans_DataEntity.get(i).getPlanCode());
                    gymPlansEntity.setServiceId(GymPlans_DataEntity.get(i).getServiceId());
                    gymPlansEntity.setPlanName(GymPlans_DataEntity.get(i).getPlanName());
                    gymPlansEntity.setPlanDetails(GymPlans_DataEntity.get(i).getPlanDetails());
                    gymPlansEntity.setDays(GymPlans_DataEntity.get(i).getDays());
                    gymPlansEntity.setAmount(GymPlans_DataEntity.get(i).getAmount());
                    gymPlansEntity.setFreezDay(GymPlans_DataEntity.get(i).getFreezDay());
                    gymPlansEntity.setStatus(GymPlans_DataEntity.get(i).getStatus());
                    gymPlansEntity.setId(GymPlans_DataEntity.get(i).getId());
                    gymPlansEntity.setCreatedAt(GymPlans_DataEntity.get(i).getCreatedAt());
                    gymPlansEntity.setUpdatedAt(GymPlans_DataEntity.get(i).getUpdatedAt());
                    gymPlansEntity.setCreatedBy(GymPlans_DataEntity.get(i).getCreatedBy());
                    gymPlansEntity.setUpdatedBy(GymPlans_DataEntity.get(i).getUpdatedBy());
                    List<GymPlanMedia> mediaList = GymPlans_DataEntity.get(i).getMedia();
                    // The null check runs before isEmpty, so a plan whose media list is null does
                    // not throw.
                    if (mediaList == null || mediaList.isEmpty()) {
                        gymPlansEntity.setPlanImage(null);
                        gymPlansDao.insert(gymPlansEntity);
                        continue;
                    }
                    // One row is inserted per media item: a plan with no media is stored once with
                    // no image, and a plan with two items is inserted twice with the same id and a different
                    // image. Which row is kept depends on the DAO's conflict rule.
                    for (int j = 0; j < mediaList.size(); j++) {
                        media_id = String.valueOf(mediaList.get(j).getId());
                        media_filename = String.valueOf(mediaList.get(j).getFileName());
                        // For example, a base URL "X/", media id 7 and file name "a.png" give a
                        // stored image of "X/media/7/a.png".
                        gymPlansEntity.setPlanImage(getBaseURL + "media/" + media_id + "/" + media_filename);
                        Timber.d("Plans_Entity : \n%s", gymPlansEntity);
                        gymPlansDao.insert(gymPlansEntity);
                    }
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
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures, including a null body, are only logged, and the grid keeps the
                        // rows already in the table.
                        Timber.e(e);
                    }
                });
    }

    @OnClick(R.id.back_plans_ImageView)
    public void backPressed() {
        // Pops only when the back stack has an entry; otherwise the tap does nothing.
        if (getFragmentManager().getBackStackEntryCount() != 0) {
            getFragmentManager().popBackStack();
        }
    }
}
