/*
 * Connects WorkoutsFragment to its inflated layout. The constructor fills nine view fields on the
 * fragment and attaches click listeners to seven views, each calling one of the fragment's handler
 * methods. The fragment holds no fields for the clicked views, so this class keeps its own
 * reference to each one. unbind uses these references to detach the listeners after clearing the
 * fragment's fields. unbind may run only once, and a second call throws.
 */
package com.dralerio.phone.gym;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class WorkoutsFragment_ViewBinding implements Unbinder {
  private WorkoutsFragment target;

  private View view7f0a09cf;

  private View view7f0a09ce;

  private View view7f0a04cd;

  private View view7f0a09d4;

  private View view7f0a0ad5;

  private View view7f0a09d6;

  private View view7f0a09ec;

  public WorkoutsFragment_ViewBinding(final WorkoutsFragment target, View source) {
    this.target = target;

    View view;
    // liveStream_View is bound as a plain View with no type check, so any view type with that id
    // is accepted. The other lookups cast and fail if the layout uses a different type.
    target.liveStream_View = Utils.findRequiredView(source, R.id.liveStream_View, "field 'liveStream_View'");
    target.liveBatchName_TextView = Utils.findRequiredViewAsType(source, R.id.liveBatchName_TextView, "field 'liveBatchName_TextView'", TextView.class);
    target.liveSessionDetails_TextView = Utils.findRequiredViewAsType(source, R.id.liveSessionDetails_TextView, "field 'liveSessionDetails_TextView'", TextView.class);
    target.liveStream_ImageView = Utils.findRequiredViewAsType(source, R.id.liveStream_ImageView, "field 'liveStream_ImageView'", ImageView.class);
    target.guided_ImageView = Utils.findRequiredViewAsType(source, R.id.guided_ImageView, "field 'guided_ImageView'", ImageView.class);
    target.endurance_FrameLayout = Utils.findRequiredViewAsType(source, R.id.endurance_FrameLayout, "field 'endurance_FrameLayout'", FrameLayout.class);
    target.strength_ImageView = Utils.findRequiredViewAsType(source, R.id.strength_ImageView, "field 'strength_ImageView'", ImageView.class);
    target.trainer_ImageView = Utils.findRequiredViewAsType(source, R.id.trainer_ImageView, "field 'trainer_ImageView'", ImageView.class);
    target.studio_FrameLayout = Utils.findRequiredViewAsType(source, R.id.studio_FrameLayout, "field 'studio_FrameLayout'", FrameLayout.class);
    // These lookups also throw when a button or text id is missing from the layout, even though
    // the fragment keeps no field for that view.
    view = Utils.findRequiredView(source, R.id.startLiveSession_Button, "method 'startLiveSession'");
    view7f0a09cf = view;
    // Each listener is a DebouncingOnClickListener, so a rapid second tap does not run the handler
    // twice, for example starting OnBoardingActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLiveSession();
      }
    });
    // Two separate views, this button and the guided view-all text, call inflateGuidedMainView, so
    // both open the same screen. trainerViewAll is shared by two views in the same way below.
    view = Utils.findRequiredView(source, R.id.startGuided_Button, "method 'inflateGuidedMainView'");
    view7f0a09ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inflateGuidedMainView();
      }
    });
    view = Utils.findRequiredView(source, R.id.guidedViewAll_TextView, "method 'inflateGuidedMainView'");
    view7f0a04cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inflateGuidedMainView();
      }
    });
    view = Utils.findRequiredView(source, R.id.startStrength_Button, "method 'startFreestyle'");
    view7f0a09d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFreestyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.trainerViewAll_TextView, "method 'trainerViewAll'");
    view7f0a0ad5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trainerViewAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.startTrainer_Button, "method 'trainerViewAll'");
    view7f0a09d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trainerViewAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.studioViewAll_TextView, "method 'studioViewAll'");
    view7f0a09ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studioViewAll();
      }
    });
  }

  @Override
  public void unbind() {
    WorkoutsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.liveStream_View = null;
    target.liveBatchName_TextView = null;
    target.liveSessionDetails_TextView = null;
    target.liveStream_ImageView = null;
    target.guided_ImageView = null;
    target.endurance_FrameLayout = null;
    target.strength_ImageView = null;
    target.trainer_ImageView = null;
    target.studio_FrameLayout = null;

    // Each anonymous listener refers to the fragment, so removing them keeps views that outlive
    // the binding from holding on to it.
    view7f0a09cf.setOnClickListener(null);
    view7f0a09cf = null;
    view7f0a09ce.setOnClickListener(null);
    view7f0a09ce = null;
    view7f0a04cd.setOnClickListener(null);
    view7f0a04cd = null;
    view7f0a09d4.setOnClickListener(null);
    view7f0a09d4 = null;
    view7f0a0ad5.setOnClickListener(null);
    view7f0a0ad5 = null;
    view7f0a09d6.setOnClickListener(null);
    view7f0a09d6 = null;
    view7f0a09ec.setOnClickListener(null);
    view7f0a09ec = null;
  }
}
