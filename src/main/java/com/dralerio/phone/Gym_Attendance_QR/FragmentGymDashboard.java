/*
 * Shows the dashboard's gym card and handles a stored invitation popup. onCreateView binds the
 * views and opens the spf_user preferences, then showdetails uses gym_selected to pick the connect
 * card or the connected card; onResume and onPause refresh that choice. onViewCreated follows an
 * ADD_GYM deep link into GymManagementBaseActivity. Otherwise, when a popup is stored in
 * preferences, it shows a dialog whose buttons call onAccepted or onRejected. Those send the
 * status to the server on an IO thread, and on acceptance they also submit the user's profile with
 * the trainer email as a member update.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.plan.Trainer_Programs.response.TPInvitationsACRE;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

public class FragmentGymDashboard extends Fragment {
    Context context;
    FragmentManager fragmentManager;
    private APIInterface apiInterface;
    @BindView(R.id.GymName_TextView)
    TextView GymName_TextView;
    @BindView(R.id.ConnectGym_Constraint)
    ConstraintLayout ConnectGym_Constraint;
    @BindView(R.id.GymConnected_Constraint)
    ConstraintLayout GymConnected_Constraint;
    boolean gymSelected;
    SharedPreferences spfUser;
    /**
     * Overwritten from the stored gender each time onAccepted runs, so this initial value is never
     * the one sent.
     */
    String gender = "Male";
    private AlertDialog.Builder builder;
    private Unbinder unbinder;

    public static FragmentGymDashboard newInstance() {
        Bundle args = new Bundle();
        FragmentGymDashboard fragmentGymDashboard = new FragmentGymDashboard();
        fragmentGymDashboard.setArguments(args);
        return fragmentGymDashboard;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gym_dashboard, container, false);
        // The client is rebuilt on each view creation and is used by the background calls of
        // onAccepted and onRejected.
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        fragmentManager = getFragmentManager();
        // Both the bind above and these preferences must be ready before showdetails, which reads
        // gym_selected and writes to the bound views.
        spfUser = FacebookSdk.getApplicationContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        showdetails();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A pending ADD_GYM deep link takes priority; when it is set, the invitation popup is not
        // shown on this pass.
        if (spfUser.getString("DEEP_LINK_ACTION", "").equals("ADD_GYM")) {
            connectGym();
        } else {
            // The popup is shown only while fcm_popup_action is non-empty; both buttons clear it,
            // so the dialog appears once per stored popup.
            if (!spfUser.getString("fcm_popup_action", "").equals("")) {
                String title = spfUser.getString("fcm_popup_title", "");
                spfUser.getString("trainer_email", "");
                String msgfcmDialog = spfUser.getString("fcm_popup_msg", "");
                String titlefcmDialog = spfUser.getString("fcm_popup_action", "");
                String popupKeyValue = spfUser.getString("fcm_popup_key_value", "");

                List<HashMap<String, String>> listfcmDialog = new Gson().fromJson(titlefcmDialog, new TypeToken<List<HashMap<String, String>>>() {
                }.getType());
                // fcm_popup_key_value is parsed as a JSON array of string maps; the buttons read
                // only its first object, so it must hold at least one, with user_id and, for
                // accepting, trainer_email.
                List<HashMap<String, String>> listfcmDialog2 = new Gson().fromJson(popupKeyValue, new TypeToken<List<HashMap<String, String>>>() {
                }.getType());

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.setCancelable(false);
                View view2 = getLayoutInflater().inflate(R.layout.fancy_dialog_layout, null);
                builder.setView(view2);
                TextView tTextView = view2.findViewById(R.id.title);
                TextView mTextView = view2.findViewById(R.id.msg);
                Button noBtn = view2.findViewById(R.id.negative);
                Button yesBtn = view2.findViewById(R.id.positive);
                ImageView gifImageView = view2.findViewById(R.id.gif_i_view);
                tTextView.setText(title);
                mTextView.setText(msgfcmDialog);
                Glide.with(this).load(R.drawable.msg_notification).into(gifImageView);

                AlertDialog b = builder.create();
                // The window background is made transparent so only the custom layout's own
                // drawing shows.
                b.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                yesBtn.setOnClickListener(d -> {
                    b.dismiss();
                    onAccepted(listfcmDialog2.get(0).get("trainer_email"), listfcmDialog2.get(0).get("user_id"));
                    // Clearing all four keys after the call is started keeps the popup from
                    // reappearing on the next onViewCreated.
                    spfUser.edit().putString("fcm_popup_title", "").putString("fcm_popup_msg", "").putString("fcm_popup_action", "").putString("fcm_popup_key_value", "").apply();
                });
                noBtn.setOnClickListener(d -> {
                    b.dismiss();
                    onRejected(listfcmDialog2.get(0).get("user_id"));
                    spfUser.edit().putString("fcm_popup_title", "").putString("fcm_popup_msg", "").putString("fcm_popup_action", "").putString("fcm_popup_key_value", "").apply();
                });
                b.show();

            }
        }

    }

    private String[] getTitleFromHashMap(Map<String, String> data) {
        return data.keySet().toArray(new String[data.keySet().size()]);
    }

    public void onAccepted(final String trainerEmail, final String userId) {
        gender = spfUser.getString("gender", "");
        Timber.d("TP_AcceptReject_Gender %s", gender);
        // Maps the stored code to the word the server receives: M gives Male, F gives Female, and
        // anything else, such as an empty string, is sent unchanged.
        if (gender.equals("M")) {
            gender = "Male";
        } else if (gender.equals("F")) {
            gender = "Female";
        }

        Map<String, Object> params = new HashMap<String, Object>();
        // Status 1 marks acceptance; onRejected sends 0 for the same user_id.
        params.put("status", 1);
        params.put("user_id", userId);
        // execute() blocks, so the work runs on Schedulers.io() and the observer methods run on
        // the main thread.
        Completable.fromAction(() -> {
            final Response<TPInvitationsACRE> reposnse_Accept_Reject_Invitation = apiInterface.setAccept_Reject_Invitation(params).execute();
            if (reposnse_Accept_Reject_Invitation == null) {
                //do nothing
            } else {
                // A null or unsuccessful invitation response skips the member update, and the
                // Completable still completes normally.
                if (reposnse_Accept_Reject_Invitation.isSuccessful()) {
                    //update member
                    Map<String, Object> paramsTPaddMember = new HashMap<String, Object>();
                    paramsTPaddMember.put("trainer_email", trainerEmail);
                    paramsTPaddMember.put("member_name", spfUser.getString("name", ""));
                    paramsTPaddMember.put("member_gender", gender);
                    paramsTPaddMember.put("member_dob", spfUser.getString("dob", ""));
                    paramsTPaddMember.put("member_email", spfUser.getString("mail", ""));
                    paramsTPaddMember.put("member_type", spfUser.getString("goal_set", "Maintain"));
                    // Height and weight come from the int preferences height_unit and weight_unit,
                    // defaulting to 0 when unset.
                    paramsTPaddMember.put("member_height", spfUser.getInt("height_unit", 0));
                    paramsTPaddMember.put("member_weight", spfUser.getInt("weight_unit", 0));

                    // A failed member update is passed on as an error instead of completing.
                    final Response<?> memberResponse = apiInterface.add_updateMember(paramsTPaddMember).execute();
                    if (memberResponse == null || !memberResponse.isSuccessful()) {
                        throw new IOException("Member update failed");
                    }
                    Timber.d("goalSelection getStored : %s", spfUser.getString("goal_set", "Maintain"));
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("TP_AcceptReject_onComplete: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures thrown by execute() and the member update failure end
                        // here and are only logged, with nothing shown to the user.
                        Timber.e(e);
                    }
                });
    }

    public void onRejected(final String userId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("status", 0);
        params.put("user_id", userId);

        // Rejection sends only the invitation status; the response is logged whatever it is, and
        // no member update follows.
        Completable.fromAction(() -> {
            final Response<TPInvitationsACRE> response = apiInterface.setAccept_Reject_Invitation(params).execute();
            Timber.d("TP_AcceptReject %s ", response);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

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

    @OnClick(R.id.ConnectGym_Constraint)
    public void connectGym() {
        // Both clickable cards open GymManagementBaseActivity with no extras.
        Intent myIntent = new Intent(getActivity(), GymManagementBaseActivity.class);
        startActivity(myIntent);

    }

    @OnClick(R.id.GymConnected_Constraint)
    public void ViewMoreDetails() {
        Intent myIntent = new Intent(getActivity(), GymManagementBaseActivity.class);
        startActivity(myIntent);
    }

    public void showdetails() {
        // Example: gym_selected true with g_name Central shows only the connected card, titled Go
        // To Central; false or unset shows only the connect card.
        gymSelected = spfUser.getBoolean("gym_selected", false);
        if (gymSelected) {
            ConnectGym_Constraint.setVisibility(View.GONE);
            GymConnected_Constraint.setVisibility(View.VISIBLE);
            GymName_TextView.setText("Go To " + spfUser.getString("g_name", ""));
        } else {
            ConnectGym_Constraint.setVisibility(View.VISIBLE);
            GymConnected_Constraint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Rereads gym_selected so a value changed while this fragment was not visible is shown on
        // return.
        super.onResume();
        showdetails();
    }

    @Override
    public void onPause() {
        super.onPause();
        showdetails();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it is called twice, so the reference is dropped after the first call;
        // the bound views are null from here on.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
