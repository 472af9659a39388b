/*
 * Lists invitations followed, when one is set, by a single extra card for today's guided program.
 * Positions below the invitation count use the invitation layout, and any position at or past it
 * uses the program layout bound to the one program entity. Invitation rows fill in text, a banner
 * loaded through Glide, a converted time range, and book and cancel buttons whose look depends on
 * expiry, payment and status. Taps hand the entity at the tapped position to
 * InvitationClickListener, and setEntities and setTodaysProgram both refresh the whole list.
 */
package com.dralerio.phone.plan.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.dralerio.phone.gym.guided.adapter.GuidedMainRecyclerAdapter;
import com.dralerio.phone.gym.guided.adapter.ProgramViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvitationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int FREE_CLASSES = 0;
    public static final int PAID_CLASSES = 1;
    private static final String DEFAULT_IMG = "https://media.example//group_class_banner/other_club.jpg";

    /**
     * Parses stored times such as "18:30", and the 12-hour format below turns them into "06:30
     * PM". Its AM/PM text follows the device's default locale.
     */
    SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
    SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");
    Context context;
    int colorBlue, colorOrange;
    RequestOptions requestOptions;
    private List<InvitesEntity> entities;
    private InvitationClickListener listener;
    private GuidedMainRecyclerAdapter.OnClickListener programListener;
    private GuidedProgramEntity guidedProgramEntity;

    public InvitationsAdapter(Context context, InvitationClickListener listener,
            GuidedMainRecyclerAdapter.OnClickListener programListener) {
        this.context = context;
        this.listener = listener;
        this.programListener = programListener;
        // The colours are resolved once here and reused for every row's tint.
        colorBlue = ContextCompat.getColor(context, R.color.colorAccent);
        colorOrange = ContextCompat.getColor(context, R.color.orange);
        entities = new ArrayList<>();
        // The same options go to the program card and to every invitation banner, so all images
        // are centre-cropped.
        requestOptions = new RequestOptions()
                .centerCrop();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than FREE_CLASSES gets the program layout and holder.
        if (viewType == FREE_CLASSES) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_invite_item, parent, false);
            return new InvitationsViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.guided_main_list_item_view_2, parent, false);
            return new ProgramViewHolder(view, programListener, requestOptions);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The program card always shows the single program entity, whatever its position.
        // Invitation rows index entities by position, which works because only positions below the
        // list size are FREE_CLASSES.
        if (holder instanceof ProgramViewHolder) {
            ((ProgramViewHolder) holder).setDataInView(guidedProgramEntity);
        } else if (holder instanceof InvitationsViewHolder) {
            InvitesEntity entity = entities.get(position);
            ((InvitationsViewHolder) holder).setDataInView(entity);
        }
    }

    @Override
    public int getItemCount() {
        int size = entities.size();
        // For example, three invitations plus a program give four rows, and the program takes
        // position 3.
        return guidedProgramEntity != null ? size + 1 : size;
    }

    // positions past the invitations hold today's program
    @Override
    public int getItemViewType(int position) {
        if (position >= entities.size()) {
            return PAID_CLASSES;
        } else
            return FREE_CLASSES;
    }

    public void setEntities(List<InvitesEntity> entities) {
        // The given list is stored as is and read directly by position in the bind and click code.
        this.entities = entities;
        notifyDataSetChanged();
    }

    public void setTodaysProgram(GuidedProgramEntity guidedProgramEntity) {
        // Passing null removes the extra card, because getItemCount then counts only the
        // invitations.
        this.guidedProgramEntity = guidedProgramEntity;
        notifyDataSetChanged();
    }

    public interface InvitationClickListener {
        void onAccepted(InvitesEntity invitedClub, Button btn);

        void onRejected(InvitesEntity invitedClub);
    }

    public class InvitationsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clubName_TextView)
        TextView gymName_TextView;
        @BindView(R.id.contactNumber_TextView)
        TextView phone_TextView;
        @BindView(R.id.batchName_TextView)
        TextView batchName_TextView;
        @BindView(R.id.trainerName_TextView)
        TextView name_TextView;
        @BindView(R.id.batchTime_TextView)
        TextView time_TextView;
        @BindView(com.dralerio.phone.R.id.deviceName_TextView)
        TextView device_TextView;
        @BindView(R.id.batchDate_TextView)
        TextView date_TextView;
        @BindView(R.id.bookfor_price_Button)
        Button bookfor_price_Button;
        @BindView(R.id.cancel_Invitation_Button)
        Button cancel_Invitation_Button;

        @BindView(R.id.img_club_ImageView)
        ImageView img_club_ImageView;
        @BindView(R.id.identifier_ImageView)
        ImageView identifier_ImageView;

        public InvitationsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.bookfor_price_Button)
        public void accept(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is read at tap time, so the entity matches the row's current place in
            // the list.
            listener.onAccepted(entities.get(position), (Button) view);
        }

        @OnClick(R.id.cancel_Invitation_Button)
        public void reject() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            listener.onRejected(entities.get(position));
        }

        /**
         * Asks for confirmation before rejecting. The position is read only when Yes is pressed,
         * so a row that moved meanwhile reports its current entity.
         */
        void showRejectDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getRootView().getContext());
            builder.setTitle("Are you sure want to cancel the booking?");
            builder.setMessage("After cancelling a booked request you wont be able to book that gym slot again!");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", (dialog, id) -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onRejected(entities.get(position));
                dialog.cancel();
            });
            builder.setNegativeButton("No", (dialog, id) -> dialog.cancel());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        public void setDataInView(InvitesEntity invitesEntity) {
            gymName_TextView.setText(invitesEntity.getClubName());
            phone_TextView.setText(invitesEntity.getClubPhone());
            String batchname = invitesEntity.getBatchName();
            // The default image loads as a thumbnail while the banner loads, and it is shown
            // instead if the banner fails.
            Glide.with(context).load(invitesEntity.getBatchBanner())
                    .thumbnail(Glide.with(context).load(DEFAULT_IMG))
                    .error(Glide.with(context).load(DEFAULT_IMG))
                    .apply(requestOptions).into(img_club_ImageView);
            batchName_TextView.setText(batchname);
            name_TextView.setText(invitesEntity.getBatchTrainer());
            // Cleared first so that a recycled row does not keep the previous invitation's time if
            // parsing fails below.
            time_TextView.setText("");
            try {
                String startTime = invitesEntity.getStartTime();
                String endTime = invitesEntity.getEndTime();
                // For example, "18:30" and "20:00" become "06:30 PM - 08:00 PM". Text not in HH:mm
                // form throws ParseException, the trace is printed, and the time stays blank.
                Date _24HourDt = _24HourSDF.parse(startTime);
                Date _24HourDt1 = _24HourSDF.parse(endTime);
                String startTimeAMPM = _12HourSDF.format(_24HourDt);
                String endTimeAMPM = _12HourSDF.format(_24HourDt1);
                time_TextView.setText(startTimeAMPM + " - " + endTimeAMPM);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            date_TextView.setText(invitesEntity.getBatchDate());

            // The timestamp is taken as epoch milliseconds. A moment already past gives a negative
            // diff, so the book button is dimmed and disabled.
            Date expireDate=new Date(invitesEntity.getTimeStamp());
            int diff=expireDate.compareTo(new Date());

            if (diff<0) {
                bookfor_price_Button.setClickable(false);
                bookfor_price_Button.setAlpha(0.5f);
                bookfor_price_Button.setEnabled(false);
            } else {
                bookfor_price_Button.setClickable(true);
                bookfor_price_Button.setAlpha(1f);
                bookfor_price_Button.setEnabled(true);
            }

            // A payment value of 1 means a paid class, and any other value is treated as free.
            boolean isPaid = invitesEntity.getClassPayment() == 1;
            // Reset on every bind because a recycled row may have had this button hidden by the
            // status-3 branch.
            bookfor_price_Button.setVisibility(View.VISIBLE);
            // For status 3 the device name is shown. Paid rows show a "Check" button with no
            // cancel, and free rows hide the book button and show cancel.
            if (invitesEntity.getStatus() == 3) {
                device_TextView.setText(invitesEntity.getDeviceName());
                if (isPaid) {
                    bookfor_price_Button.setText("Check");
                    cancel_Invitation_Button.setVisibility(View.GONE);
                } else {
                    bookfor_price_Button.setVisibility(View.GONE);
                    cancel_Invitation_Button.setVisibility(isPaid ? View.GONE : View.VISIBLE);
                }

            } else {
                // For example, an amount of 200 with currency "USD" gives "200 USD". Free classes
                // read "Book".
                String text = isPaid ? invitesEntity.getAmountPerSession() + " " + invitesEntity.getCurrency() : "Book";
                bookfor_price_Button.setText(text);
                cancel_Invitation_Button.setVisibility(View.GONE);
                device_TextView.setText("");
            }
            // Tints this row's own copy of the drawable; batch type 5 is blue and every other type is orange.
            identifier_ImageView.getDrawable().mutate().setTint(invitesEntity.getBatch_type() == 5 ? colorBlue : colorOrange);
        }
    }
}
