/*
 * Connects a GuidedMainListFragment to the views under a given root. The constructor looks up each
 * view by id, stores typed references in the fragment's fields, and attaches click listeners that
 * call fragment methods. The goal, level, duration, equipment and trainer menu handlers each fire
 * from two views: a "selected" label and a plain label. Every view that gets a listener is also
 * kept in a field here, because unbind needs it to remove that listener. The constructor runs once
 * against an already inflated hierarchy, and unbind may be called only once after it.
 */
package com.dralerio.phone.gym.guided;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

/**
 * Holds the only link between the fragment and the views it was bound to until unbind clears it.
 */
public class GuidedMainListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the view references and click calls. unbind sets it to null, and that
   * null is how a second unbind is detected.
   */
  private GuidedMainListFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view. Each View field below plays
   * the same role for one clicked view.
   */
  private View view7f0a044e;

  private View view7f0a0292;

  private View view7f0a04a6;

  private View view7f0a0630;

  private View view7f0a03c4;

  private View view7f0a0408;

  private View view7f0a0ad1;

  private View view7f0a031e;

  private View view7f0a03b9;

  private View view7f0a057d;

  private View view7f0a01f9;

  private View view7f0a056f;

  private View view7f0a04a9;

  private View view7f0a0632;

  private View view7f0a03c6;

  private View view7f0a040a;

  private View view7f0a0ae5;

  /**
   * source must already contain every id looked up here. Utils.findRequiredView throws
   * IllegalStateException when an id is absent and uses the quoted description in its message, so
   * a layout missing any of these views fails during construction, not at first use.
   */
  public GuidedMainListFragment_ViewBinding(final GuidedMainListFragment target, View source) {
    this.target = target;

    View view;
    target.programDoesNotExist_TextView = Utils.findRequiredViewAsType(source, R.id.programDoesNotExist_TextView, "field 'programDoesNotExist_TextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.guidedPrograms_RecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.totalPrograms_TextView = Utils.findRequiredViewAsType(source, R.id.totalPrograms_TextView, "field 'totalPrograms_TextView'", TextView.class);
    // Stored as a plain View with no castView step, unlike the labels below. Any view type at
    // filters_layout is accepted.
    view = Utils.findRequiredView(source, R.id.filters_layout, "field 'filterView' and method 'filterLayoutClicked'");
    target.filterView = view;
    view7f0a044e = view;
    // DebouncingOnClickListener drops further taps until the main thread re-enables clicks, so a
    // quick double tap gives a single filterLayoutClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_Button, "field 'clear_Button' and method 'clearClicked'");
    // castView checks the type as it binds. If clear_Button is not a Button, this throws here and
    // never reaches the fragment.
    target.clear_Button = Utils.castView(view, R.id.clear_Button, "field 'clear_Button'", Button.class);
    view7f0a0292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearClicked();
      }
    });
    target.recyclerView_filter = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'recyclerView_filter'", RecyclerView.class);
    // menu1Clicked is also wired to goal_TextView further down, so tapping either the label or its
    // selected value runs the same handler.
    view = Utils.findRequiredView(source, R.id.goalSelected_TextView, "field 'goalSelected_TextView' and method 'menu1Clicked'");
    target.goalSelected_TextView = Utils.castView(view, R.id.goalSelected_TextView, "field 'goalSelected_TextView'", TextView.class);
    view7f0a04a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.levelSelected_TextView, "field 'levelSelected_TextView' and method 'menu2Clicked'");
    target.levelSelected_TextView = Utils.castView(view, R.id.levelSelected_TextView, "field 'levelSelected_TextView'", TextView.class);
    view7f0a0630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.durationSelected_TextView, "field 'durationSelected_TextView' and method 'menu3Clicked'");
    target.durationSelected_TextView = Utils.castView(view, R.id.durationSelected_TextView, "field 'durationSelected_TextView'", TextView.class);
    view7f0a03c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.equipmentSelected_TextView, "field 'equipmentSelected_TextView' and method 'menu4Clicked'");
    target.equipmentSelected_TextView = Utils.castView(view, R.id.equipmentSelected_TextView, "field 'equipmentSelected_TextView'", TextView.class);
    view7f0a0408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trainerSelected_TextView, "field 'trainerSelected_TextView' and method 'menu5Clicked'");
    target.trainerSelected_TextView = Utils.castView(view, R.id.trainerSelected_TextView, "field 'trainerSelected_TextView'", TextView.class);
    view7f0a0ad1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu5Clicked();
      }
    });
    // Tapping the count_CL container calls showInvites. invitesCount_TextView inside it is bound
    // as a field only and has no listener of its own.
    view = Utils.findRequiredView(source, R.id.count_CL, "field 'count_CL' and method 'showInvites'");
    target.count_CL = Utils.castView(view, R.id.count_CL, "field 'count_CL'", ConstraintLayout.class);
    view7f0a031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInvites();
      }
    });
    target.invitesCount_TextView = Utils.findRequiredViewAsType(source, R.id.txt_invites, "field 'invitesCount_TextView'", TextView.class);
    // A method-only binding: no fragment field is set, so view7f0a03b9 is the only reference to
    // this view.
    view = Utils.findRequiredView(source, R.id.downloadPrograms_ImageView, "method 'downloadClicked'");
    view7f0a03b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadClicked();
      }
    });
    // openFilter, applyClicked and closeFilter are bound independently. Nothing here enforces
    // their order, so any sequence of taps reaches the fragment.
    view = Utils.findRequiredView(source, R.id.img_filter, "method 'openFilter'");
    view7f0a057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnapply, "method 'applyClicked'");
    view7f0a01f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'closeFilter'");
    view7f0a056f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeFilter();
      }
    });
    // Second route to menu1Clicked. The four bindings that follow repeat this pattern for menus 2
    // to 5.
    view = Utils.findRequiredView(source, R.id.goal_TextView, "method 'menu1Clicked'");
    view7f0a04a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.level_TextView, "method 'menu2Clicked'");
    view7f0a0632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.duration_TextView, "method 'menu3Clicked'");
    view7f0a03c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.equipments_TextView, "method 'menu4Clicked'");
    view7f0a040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trainers_TextView, "method 'menu5Clicked'");
    view7f0a0ae5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu5Clicked();
      }
    });
  }

  /**
   * Releases every binding made by the constructor. After it returns, the fragment's view fields
   * are null and none of the clicked views calls back into it.
   */
  @Override
  public void unbind() {
    GuidedMainListFragment target = this.target;
    // A second call finds target already null and throws, so unbind is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, a repeat call still hits the
    // guard above.
    this.target = null;

    // The fragment code must not read these fields after unbind, or it will get null.
    target.programDoesNotExist_TextView = null;
    target.recyclerView = null;
    target.totalPrograms_TextView = null;
    target.filterView = null;
    target.clear_Button = null;
    target.recyclerView_filter = null;
    target.goalSelected_TextView = null;
    target.levelSelected_TextView = null;
    target.durationSelected_TextView = null;
    target.equipmentSelected_TextView = null;
    target.trainerSelected_TextView = null;
    target.count_CL = null;
    target.invitesCount_TextView = null;

    // Removing the listener drops the anonymous listener, which captures target, so this view
    // stops referencing the fragment. The field is then nulled so this binding object releases the
    // view too.
    view7f0a044e.setOnClickListener(null);
    view7f0a044e = null;
    view7f0a0292.setOnClickListener(null);
    view7f0a0292 = null;
    view7f0a04a6.setOnClickListener(null);
    view7f0a04a6 = null;
    view7f0a0630.setOnClickListener(null);
    view7f0a0630 = null;
    view7f0a03c4.setOnClickListener(null);
    view7f0a03c4 = null;
    view7f0a0408.setOnClickListener(null);
    view7f0a0408 = null;
    view7f0a0ad1.setOnClickListener(null);
    view7f0a0ad1 = null;
    view7f0a031e.setOnClickListener(null);
    view7f0a031e = null;
    view7f0a03b9.setOnClickListener(null);
    view7f0a03b9 = null;
    view7f0a057d.setOnClickListener(null);
    view7f0a057d = null;
    view7f0a01f9.setOnClickListener(null);
    view7f0a01f9 = null;
    view7f0a056f.setOnClickListener(null);
    view7f0a056f = null;
    // These plain-label views carry the second listener for each menu. They are cleared separately
    // from their "selected" counterparts above.
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
    view7f0a0632.setOnClickListener(null);
    view7f0a0632 = null;
    view7f0a03c6.setOnClickListener(null);
    view7f0a03c6 = null;
    view7f0a040a.setOnClickListener(null);
    view7f0a040a = null;
    // The last pair. Every one of the seventeen listener views has now been detached and released.
    view7f0a0ae5.setOnClickListener(null);
    view7f0a0ae5 = null;
  }
}
