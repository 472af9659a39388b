/*
 * Shows the member's trainer invitations in a swipe-to-refresh list backed by a Room table that is
 * refilled from the network. Once the view exists, it observes the stored invitations to switch
 * the empty message. initView then feeds the same query into the adapter and, on an IO thread,
 * clears the table and inserts the server's invitations; a refresh repeats initView. Accepting or
 * rejecting stores the new status locally and posts it to the server. Accepting also sends the
 * member's profile from the "spf_user" preferences along with the trainer's email. Background
 * results are only logged.
 */
package com.dralerio.phone.gym.guided.detail_ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.response.ResponseInvitations;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.guided.TrainerInvitationDao;
import com.dralerio.phone.app.room.guided.TrainerInvitationEntity;
import com.dralerio.phone.plan.Trainer_Programs.adapters.Trainer_Invitations_Adapter;
import com.dralerio.phone.utils.shared.utility.CheckConnection;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

/**
 * The adapter reports row actions back through onAccepted and onRejected; the swipe layout calls
 * onRefresh.
 */
public class Fragment_Trainer_Invitations extends Fragment implements Trainer_Invitations_Adapter.Trainer_Invitation_listener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_trainer_invitations)
    RecyclerView recycler_trainer_invitations;
    @BindView(R.id.invitations_TextView)
    TextView invitations_TextView;
    @BindView(R.id.trainerSwipe)
    SwipeRefreshLayout trainerSwipe;
    Context context;
    TrainerInvitationDao trainerInvitationDao;
    Observer<List<TrainerInvitationEntity>> invitesEntitiesObserver;
    LiveData<List<TrainerInvitationEntity>> invitesListLiveData;
    List<String> goalList,levelList,durationList;
    String goal,level,duration;
    /**
     * Holds the size of the last non-null list seen by the empty-state observer.
     */
    int allInviteCount;
    APIInterface apiInterface;
    SharedPreferences spfUser;
    Trainer_Invitations_Adapter trainer_invitations_adapter;
    CheckConnection checkConnection;
    RequestOptions requestOptions;
    String member_email;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static Fragment_Trainer_Invitations newInstance(Integer integer, String param2) {
        Bundle args = new Bundle();
        Fragment_Trainer_Invitations fragment = new Fragment_Trainer_Invitations();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.guided_default_image)
                .error(R.drawable.guided_default_image);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trainer_invitations, container, false);
        // Cached for later use by the connection check in onResume and by the acceptance toast.
        context = getContext();
        // Supplies the member's email for the fetch, and the profile values sent when an
        // invitation is accepted.
        spfUser = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        //Link API Interface for response
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        //Link DB for trainer invitations
        trainerInvitationDao = RoomDB.getRoomDB(context).trainerInvitationDao();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of trainerSwipe or the recycler, because those fields
        // are null until this call.
        ButterKnife.bind(this, view);
        trainerSwipe.setOnRefreshListener(this);

        //Linking adapter recycler and override methods of interface
        recycler_trainer_invitations.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_trainer_invitations.setItemAnimator(new  DefaultItemAnimator());
        trainer_invitations_adapter = new Trainer_Invitations_Adapter(getContext(), this);
        recycler_trainer_invitations.setAdapter(trainer_invitations_adapter);
        // The empty-state observer is registered before initView starts reloading, so it sees the
        // cleared table and the re-inserted rows as they change.
        getalldata();
        initView();
    }

    @Override
    public void onRefresh() {
        // The spinner stays on for a fixed 2 seconds, whether or not the reload started by
        // initView has finished by then.
        trainerSwipe.setRefreshing(true);
        initView();
        new Handler().postDelayed(() -> trainerSwipe.setRefreshing(false), 2000);
    }

    public void getalldata(){
        //Observing the stored invitations to toggle the empty state
        invitesEntitiesObserver = getInvitesListObserver();
        // Uses the same query argument as initView, so the empty state and the adapter reflect the
        // same rows.
        invitesListLiveData = trainerInvitationDao.getAllTrainerInvitesLiveData("-1");
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed.
        // This call needs a created view, so it cannot run before onViewCreated.
        invitesListLiveData.observe(getViewLifecycleOwner(), invitesEntitiesObserver);
    }

    private Observer<List<TrainerInvitationEntity>> getInvitesListObserver() {
        return guidedObs -> {
            // A null list leaves the current visibility unchanged.
            if (guidedObs != null) {
                allInviteCount = guidedObs.size();
                Timber.d("TP_Invitation_datasize %d", allInviteCount);
                // For example, an empty result shows the message and hides the list; any result
                // with one or more rows does the reverse.
                if (allInviteCount == 0) {
                    invitations_TextView.setText(R.string.you_don_t_have_any_invitation);
                    invitations_TextView.setVisibility(View.VISIBLE);
                    recycler_trainer_invitations.setVisibility(View.GONE);
                } else {
                    invitations_TextView.setVisibility(View.GONE);
                    recycler_trainer_invitations.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    public void initView(){
        //Reads the member's email from shared preferences for the invitations call
        member_email = spfUser.getString("mail", "");
        //Sending stored invitations to Adapter
        trainerInvitationDao.getAllTrainerInvitesLiveData("-1").observe(getViewLifecycleOwner(),
                trainerInvitationEntities -> trainer_invitations_adapter.setArrayList(trainerInvitationEntities));

        //Adding Response Data to Room
        Completable.fromAction(()->{
            // The table is emptied before the request. If the request throws or comes back
            // unsuccessful, the table stays empty and the empty message is shown.
            trainerInvitationDao.deleteAllTrainerInvites();
            // execute() blocks until the response arrives. That is allowed here only because this
            // action runs on Schedulers.io. An IOException from it ends in onError.
            Response<ResponseInvitations> trainerInvitations = apiInterface.getTrainerInvitations(member_email).execute();
            if (trainerInvitations == null) return;
            if (trainerInvitations.isSuccessful()){
                List<TrainerInvitationEntity> entityTrainerInvitations = trainerInvitations.body().getData();
                Timber.d("TP_Response_Entity %s: ", Arrays.toString(new List[]{entityTrainerInvitations}));
                // Rows are inserted one at a time, so observers of the table may see several
                // updates during one refresh.
                for (TrainerInvitationEntity entity : entityTrainerInvitations){
                    trainerInvitationDao.insert(entity);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onComplete() {
                        Timber.d("TP_onComplete_Invitations: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the user sees no message, and the list stays
                        // as the table left it.
                        Timber.e(e);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        checkConnection = new CheckConnection(context);
    }

    @Override
    public void onAccepted(TrainerInvitationEntity trainerInvitationEntity) {
        // The status is changed on the row's own entity and saved through updateInvite before the
        // server is told.
        trainerInvitationEntity.setTrainerStatus("1"); // 1 for Accept
        updateInvite(trainerInvitationEntity);
        // The invitation's id is what the server receives under "user_id".
        String userId = trainerInvitationEntity.getId();

        Map<String, Object> postdata = new HashMap<>();
        postdata.put("status", 1);
        postdata.put("user_id", userId);

        Completable.fromAction(()->{
            // Only the null check is applied to the response; a reply that is not successful still
            // ends in onComplete.
            if (apiInterface.setAccept_Reject_Invitation(postdata).execute() == null) return;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onComplete() {
                        Timber.d("TP_AcceptReject_onComplete: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });

        /*Sending the member's details together with the invitation's trainer email
        to the UPDATE MEMBER API so the trainer gets the member's details*/
        String gender = spfUser.getString("gender","");
        Timber.d("TP_AcceptReject_Gender %s", gender);
        // Stored codes "M" and "F" become "Male" and "Female"; any other value, including the
        // empty default, is sent unchanged.
        if (gender.equals("M")) gender = "Male";
        else if (gender.equals("F")) gender = "Female";

        Map<String,Object> postdata2 = new HashMap<>();
        postdata2.put("trainer_email",trainerInvitationEntity.getTrainerEmail());
        postdata2.put("member_name",spfUser.getString("name", ""));
        postdata2.put("member_gender",gender);
        postdata2.put("member_dob", spfUser.getString("dob", ""));
        postdata2.put("member_email",spfUser.getString("mail", ""));
        // The member type comes from "goal_set" and defaults to "Maintain" when it is missing.
        postdata2.put("member_type", spfUser.getString("goal_set","Maintain"));
        // Height and weight are read as ints from "height_unit" and "weight_unit" and default to 0
        // when absent.
        postdata2.put("member_height", spfUser.getInt("height_unit", 0));
        postdata2.put("member_weight", spfUser.getInt("weight_unit", 0));
        Timber.d("goalSelection getStored : %s", spfUser.getString("goal_set","Maintain"));

        Completable.fromAction(()->{
            if (apiInterface.add_updateMember(postdata2).execute() == null) return;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onComplete() {
                        Timber.d("TP_AddUpdateMember_onComplete: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
        // The toast appears right away, before either request has finished, because both run in
        // the background.
        Toast.makeText(context, "Invitation Accepted!", Toast.LENGTH_SHORT).show();
        // Registers the empty-state observer again on the same query.
        getalldata();
    }

    @Override
    public void onRejected(TrainerInvitationEntity trainerInvitationEntity) {
        // Unlike acceptance, rejection sends no member details and shows no toast.
        trainerInvitationEntity.setTrainerStatus("0"); // 0 for Reject
        updateInvite(trainerInvitationEntity);
        String userId = trainerInvitationEntity.getId();

        Map<String, Object> postdata = new HashMap<>();
        postdata.put("status", 0);
        postdata.put("user_id", userId);

        Completable.fromAction(()-> {
            // The Response object itself is logged; its status is not otherwise checked.
            Timber.d("TP_AcceptReject %s ", apiInterface.setAccept_Reject_Invitation(postdata).execute());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onComplete() {
                        Timber.d("TP_AcceptReject_onComplete: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * The entity is written back on an IO thread, and LiveData observers of the table then pick up
     * the new status.
     */
    private void updateInvite(TrainerInvitationEntity trainerInvitationEntity){
        Completable.fromAction(()-> trainerInvitationDao.update(trainerInvitationEntity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onComplete() { Timber.d("updated_onComplete"); }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }
}
