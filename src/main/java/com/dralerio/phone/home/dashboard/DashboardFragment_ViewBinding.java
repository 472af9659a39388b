/*
 * Wires a dashboard fragment's layout to its fields and click handlers. The constructor looks up
 * each view by ID in the given root and stores it in the fragment's field. For clickable views it
 * also attaches a debouncing listener that calls one fragment method. Clickable views are also
 * kept in this object's own fields, including those with no matching fragment field, so unbind can
 * later detach their listeners. unbind nulls every fragment field and listener and may succeed
 * once per binding; every lookup is required, so the root must contain all the IDs.
 */
package com.dralerio.phone.home.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DashboardFragment target;

  /**
   * Clickable views are held here rather than read back from the fragment, because unbind nulls
   * the fragment's fields first and several of these views have no fragment field at all.
   */
  private View imgProfileView;

  private View txttrackActivityView;

  private View chatBotImageView;

  private View shoppingCartImageView;

  private View txtCardioReportView;

  private View startLiveSessionView;

  private View txtStrengthView;

  private View txtGrpView;

  private View txtCardioView;

  private View txtStrengthReportView;

  private View txtGrpReportView;

  private View imgWellnessView;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is looked up once, cast for
    // the field, then given a listener.
    View view;
    // The lookup throws IllegalStateException naming the quoted field if the ID is absent from
    // source or the view has another class, so a layout missing any of these views fails here
    // instead of on first use.
    target.guidedContainer = Utils.findRequiredViewAsType(source, R.id.guidedContainer, "field 'guidedContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'gotoEditProfile'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    imgProfileView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind clears the listener. The debouncing base drops any click that arrives before the last
    // accepted click's re-enable post has run on the main thread, so a fast double tap calls
    // gotoEditProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEditProfile();
      }
    });
    target.userName_TextView = Utils.findRequiredViewAsType(source, R.id.userName_TextView, "field 'userName_TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txttrack_activity, "field 'txttrack_activity' and method 'Click_DeviceNavigate'");
    target.txttrack_activity = Utils.castView(view, R.id.txttrack_activity, "field 'txttrack_activity'", TextView.class);
    txttrackActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click_DeviceNavigate();
      }
    });
    target.lifeLogContainer_FL = Utils.findRequiredViewAsType(source, R.id.lifeLogContainer_FL, "field 'lifeLogContainer_FL'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.chatBot_ImageView, "field 'chatBot_ImageView' and method 'openChatBot'");
    target.chatBot_ImageView = Utils.castView(view, R.id.chatBot_ImageView, "field 'chatBot_ImageView'", ImageView.class);
    chatBotImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChatBot();
      }
    });
    view = Utils.findRequiredView(source, R.id.shoppingCart_ImageView, "field 'shoppingCart_ImageView' and method 'gotoStore'");
    target.shoppingCart_ImageView = Utils.castView(view, R.id.shoppingCart_ImageView, "field 'shoppingCart_ImageView'", ImageView.class);
    shoppingCartImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoStore();
      }
    });
    // Plain View fields get no cast, so any view class with that ID is accepted. The layout ID is
    // spelled view_bodycompositons while the field is view_bodycompositions, and each spelling
    // must match its own side.
    target.view_workout = Utils.findRequiredView(source, R.id.view_workout, "field 'view_workout'");
    target.view_bodycompositions = Utils.findRequiredView(source, R.id.view_bodycompositons, "field 'view_bodycompositions'");
    // The view with ID txtcardioreport calls dietContainer. The ID-to-handler pairing is fixed
    // only here, so renaming either side means changing this line and its description string.
    view = Utils.findRequiredView(source, R.id.txtcardioreport, "field 'txtcardioreport' and method 'dietContainer'");
    target.txtcardioreport = Utils.castView(view, R.id.txtcardioreport, "field 'txtcardioreport'", TextView.class);
    txtCardioReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dietContainer();
      }
    });
    target.view_diet = Utils.findRequiredView(source, R.id.view_diet, "field 'view_diet'");
    target.view_strength = Utils.findRequiredView(source, R.id.view_strength, "field 'view_strength'");
    target.view_grp = Utils.findRequiredView(source, R.id.view_grop, "field 'view_grp'");
    target.view_cardio = Utils.findRequiredView(source, R.id.view_cardio, "field 'view_cardio'");
    target.Recycler_quicklinks = Utils.findRequiredViewAsType(source, R.id.quicklinks_recyclerview, "field 'Recycler_quicklinks'", RecyclerView.class);
    // cons_TrackActivity is bound to the layout ID greeting_CL.
    target.cons_TrackActivity = Utils.findRequiredViewAsType(source, R.id.greeting_CL, "field 'cons_TrackActivity'", ConstraintLayout.class);
    target.liveStream_View = Utils.findRequiredView(source, R.id.liveStream_View, "field 'liveStream_View'");
    target.liveBatchName_TextView = Utils.findRequiredViewAsType(source, R.id.liveBatchName_TextView, "field 'liveBatchName_TextView'", TextView.class);
    target.liveSessionDetails_TextView = Utils.findRequiredViewAsType(source, R.id.liveSessionDetails_TextView, "field 'liveSessionDetails_TextView'", TextView.class);
    target.liveStream_ImageView = Utils.findRequiredViewAsType(source, R.id.liveStream_ImageView, "field 'liveStream_ImageView'", ImageView.class);
    // From here on the views only carry click handlers and no fragment field receives them, so the
    // field kept in this object is their only reference here.
    view = Utils.findRequiredView(source, R.id.startLiveSession_Button, "method 'startLiveSession'");
    startLiveSessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLiveSession();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_strength, "method 'onClick_strength'");
    txtStrengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_strength();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_grp, "method 'txtGrp'");
    txtGrpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtGrp();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtcardio, "method 'txtCardio'");
    txtCardioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtCardio();
      }
    });
    // txt_strengthreport calls onclick_Work, and txt_grpreport below calls smartScaleContainer.
    view = Utils.findRequiredView(source, R.id.txt_strengthreport, "method 'onclick_Work'");
    txtStrengthReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_Work();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_grpreport, "method 'smartScaleContainer'");
    txtGrpReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smartScaleContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wellness, "method 'img_wellness'");
    imgWellnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_wellness();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the fragment's views can still be
    // nulled after the binding is marked as released.
    DashboardFragment target = this.target;
    // A second call throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guidedContainer = null;
    target.imgProfile = null;
    target.userName_TextView = null;
    target.txttrack_activity = null;
    target.lifeLogContainer_FL = null;
    target.chatBot_ImageView = null;
    target.shoppingCart_ImageView = null;
    target.view_workout = null;
    target.view_bodycompositions = null;
    target.txtcardioreport = null;
    target.view_diet = null;
    target.view_strength = null;
    target.view_grp = null;
    target.view_cardio = null;
    target.Recycler_quicklinks = null;
    target.cons_TrackActivity = null;
    target.liveStream_View = null;
    target.liveBatchName_TextView = null;
    target.liveSessionDetails_TextView = null;
    target.liveStream_ImageView = null;

    // Each listener holds the fragment, so listeners are detached before the view references are
    // dropped; otherwise a view that stays alive would keep the fragment in memory.
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    txttrackActivityView.setOnClickListener(null);
    txttrackActivityView = null;
    chatBotImageView.setOnClickListener(null);
    chatBotImageView = null;
    shoppingCartImageView.setOnClickListener(null);
    shoppingCartImageView = null;
    txtCardioReportView.setOnClickListener(null);
    txtCardioReportView = null;
    startLiveSessionView.setOnClickListener(null);
    startLiveSessionView = null;
    txtStrengthView.setOnClickListener(null);
    txtStrengthView = null;
    txtGrpView.setOnClickListener(null);
    txtGrpView = null;
    txtCardioView.setOnClickListener(null);
    txtCardioView = null;
    txtStrengthReportView.setOnClickListener(null);
    txtStrengthReportView = null;
    txtGrpReportView.setOnClickListener(null);
    txtGrpReportView = null;
    imgWellnessView.setOnClickListener(null);
    imgWellnessView = null;
  }
}
