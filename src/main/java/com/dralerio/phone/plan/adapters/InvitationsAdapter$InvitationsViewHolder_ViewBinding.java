/*
 * Binds the invitation row holder to its layout. Each required text, button and image view is
 * looked up by id and stored in the holder's field of the same role. The book/price button's
 * debounced clicks call accept with the tapped view, and the cancel button's clicks call reject
 * with no argument. unbind nulls all eleven fields, removes both listeners and refuses to run a
 * second time.
 */
package com.dralerio.phone.plan.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class InvitationsAdapter$InvitationsViewHolder_ViewBinding implements Unbinder {
  private InvitationsAdapter.InvitationsViewHolder target;

  /**
   * The book/price button, kept so that unbind can remove its click listener.
   */
  private View view2131362242;

  /**
   * The cancel button, kept for the same reason as the field above.
   */
  private View view2131362381;

  @UiThread
  public InvitationsAdapter$InvitationsViewHolder_ViewBinding(
      final InvitationsAdapter.InvitationsViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another class, so the layout must contain every id used below.
    target.gymName_TextView = Utils.findRequiredViewAsType(source, R.id.clubName_TextView, "field 'gymName_TextView'", TextView.class);
    target.phone_TextView = Utils.findRequiredViewAsType(source, R.id.contactNumber_TextView, "field 'phone_TextView'", TextView.class);
    target.batchName_TextView = Utils.findRequiredViewAsType(source, R.id.batchName_TextView, "field 'batchName_TextView'", TextView.class);
    target.name_TextView = Utils.findRequiredViewAsType(source, R.id.trainerName_TextView, "field 'name_TextView'", TextView.class);
    target.time_TextView = Utils.findRequiredViewAsType(source, R.id.batchTime_TextView, "field 'time_TextView'", TextView.class);
    target.device_TextView = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.deviceName_TextView, "field 'device_TextView'", TextView.class);
    target.date_TextView = Utils.findRequiredViewAsType(source, R.id.batchDate_TextView, "field 'date_TextView'", TextView.class);
    // The button is fetched as a plain View first so the same object can both fill the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.bookfor_price_Button, "field 'bookfor_price_Button' and method 'accept'");
    target.bookfor_price_Button = Utils.castView(view, R.id.bookfor_price_Button, "field 'bookfor_price_Button'", Button.class);
    view2131362242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the holder can give the listener the button itself.
        target.accept(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_Invitation_Button, "field 'cancel_Invitation_Button' and method 'reject'");
    target.cancel_Invitation_Button = Utils.castView(view, R.id.cancel_Invitation_Button, "field 'cancel_Invitation_Button'", Button.class);
    view2131362381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike accept, reject takes no view, so the clicked view is dropped here.
        target.reject();
      }
    });
    target.img_club_ImageView = Utils.findRequiredViewAsType(source, R.id.img_club_ImageView, "field 'img_club_ImageView'", ImageView.class);
    target.identifier_ImageView = Utils.findRequiredViewAsType(source, R.id.identifier_ImageView, "field 'identifier_ImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationsAdapter.InvitationsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of clearing
    // anything twice.
    this.target = null;

    target.gymName_TextView = null;
    target.phone_TextView = null;
    target.batchName_TextView = null;
    target.name_TextView = null;
    target.time_TextView = null;
    target.device_TextView = null;
    target.date_TextView = null;
    target.bookfor_price_Button = null;
    target.cancel_Invitation_Button = null;
    target.img_club_ImageView = null;
    target.identifier_ImageView = null;

    // Uses the saved views rather than the holder's fields, which were already nulled above.
    view2131362242.setOnClickListener(null);
    view2131362242 = null;
    view2131362381.setOnClickListener(null);
    view2131362381 = null;
  }
}
