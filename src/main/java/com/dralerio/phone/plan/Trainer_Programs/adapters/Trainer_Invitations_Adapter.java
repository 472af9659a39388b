/*
 * Shows trainer invitations in a RecyclerView and hands the user's accept or reject choice back
 * through Trainer_Invitation_listener. The caller supplies the list through setArrayList, which
 * replaces the stored list and redraws every row. onBindViewHolder copies one
 * TrainerInvitationEntity's fields into a row and loads its profile picture with Glide. Accept
 * reports the row's entity at once, but reject first asks for confirmation in a dialog and reports
 * only after Okay is pressed. Both paths find the entity by the holder's current adapter position
 * in the shared entities list.
 */
package com.dralerio.phone.plan.Trainer_Programs.adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.guided.TrainerInvitationEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class Trainer_Invitations_Adapter extends RecyclerView.Adapter<Trainer_Invitations_Adapter.TrainerInvitationViewHolder> {

    /**
     * Receives the accept and reject results. It is called without a null check, so the
     * constructor must get a real listener.
     */
    private Trainer_Invitation_listener listener;
    /**
     * Starts empty so getItemCount returns 0 until setArrayList is called.
     */
    List<TrainerInvitationEntity> entities = new ArrayList<>();
    Context context;

    public Trainer_Invitations_Adapter(Context context, Trainer_Invitation_listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list appear at the next
     * redraw. A null list throws at the size log below.
     */
    public void setArrayList(List<TrainerInvitationEntity> entities) {
        this.entities = entities;
        Timber.d("TP_Adapter %s ", Arrays.toString(new List[]{entities}));
        Timber.d("TP_Adapter_Array Size  %d", entities.size());
        // Refreshes every row, because the adapter is not told which rows changed.
        notifyDataSetChanged();
    }

    /**
     * Glide options shared by all rows: centre crop, with the blank portrait as both placeholder
     * and error image. Holder construction sets them, so they exist before any row is bound.
     */
    RequestOptions requestOptions;

    public class TrainerInvitationViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.trainerID_TextView)
        TextView trainerID_TextView;
        @BindView(R.id.trainerName_TextView)
        TextView trainerName_TextView;
        @BindView(R.id.trainerMAIL_TextView)
        TextView trainerMAIL_TextView;
        @BindView(R.id.tainer_gymName_TextView)
        TextView tainer_gymName_TextView;
        @BindView(R.id.tainer_Specialization_TextView)
        TextView tainer_Specialization_TextView;
        @BindView(R.id.accept_Button)
        Button accept_Button;
        @BindView(R.id.reject_Button)
        Button reject_Button;
        @BindView(R.id.trainer_ImageView)
        ImageView trainer_ImageView;

        public TrainerInvitationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.com_facebook_profile_picture_blank_portrait).error(R.drawable.com_facebook_profile_picture_blank_portrait);
        }

        @OnClick(R.id.accept_Button)
        public void accept() {
            // The position is read at click time rather than captured at bind, so the right entity
            // is used after rows shift. NO_POSITION means the row is being removed or laid out,
            // and the click is dropped.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }

            listener.onAccepted(entities.get(pos));
        }

        @OnClick(R.id.reject_Button)
        public void reject() {

            // The user confirms in a cancelable dialog first. Cancel, back or an outside tap
            // closes it without telling the listener.
            AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getRootView().getContext());
            builder.setTitle("Are you sure want to reject the invitation?");
            builder.setMessage("After rejecting the invitation you wont be able to get that invitation again!");
            builder.setCancelable(true);
            builder.setPositiveButton(
                    "Okay",
                    (dialog, id) -> {

                        // The position is read again when Okay is pressed, because the list may
                        // have changed while the dialog was open.
                        int pos = getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }

                        listener.onRejected(entities.get(pos));
                        dialog.cancel();
                    });

            builder.setNegativeButton(
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });

            AlertDialog alert11 = builder.create();
            alert11.show();


        }
    }

    @NonNull
    @Override
    public TrainerInvitationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trainer_invitation, parent, false);
        return new TrainerInvitationViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull TrainerInvitationViewHolder holder, int position) {

        // RecyclerView binds only indexes below getItemCount, so this lookup stays within
        // entities.
        final TrainerInvitationEntity entity = entities.get(position);
        Timber.d("TP_Adapter_Entity %s ", entities.get(position));
        holder.trainerID_TextView.setText(entity.getId());
        holder.trainerMAIL_TextView.setText(entity.getTrainerEmail());
        holder.tainer_gymName_TextView.setText(entity.getTrainerGym());
        Timber.d("TP_Adapter_trainerName : %s", entity.getTrainerGym());
        holder.tainer_Specialization_TextView.setText(entity.getTrainerSpecialization());
        holder.trainerName_TextView.setText(entity.getTrainerName());
        String trainerURL = entity.getTrainerProfilepic();
        Timber.d("TP_URL %s : ", trainerURL);
        // Glide is tied to the adapter's context. A failed load shows the blank portrait set in
        // requestOptions.
        Glide.with(context).load(trainerURL).apply(requestOptions).into(holder.trainer_ImageView);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Callbacks to the hosting screen. onAccepted and onRejected receive the row's entity taken
     * from entities.
     */
    public interface Trainer_Invitation_listener {

        void onAccepted(TrainerInvitationEntity entity);

        void onRejected(TrainerInvitationEntity entity);

        void onRefresh();
    }
}
