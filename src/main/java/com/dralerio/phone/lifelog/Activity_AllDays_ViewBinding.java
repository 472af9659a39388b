/*
 * Binds Activity_AllDays to its layout in ButterKnife's generated form. The constructor looks up
 * each required view by id, stores typed views into the activity's fields and attaches debounced
 * listeners that call the activity's handler methods. The clickable views are also kept here so
 * that unbind() can detach their listeners. unbind() clears the activity's fields first and then
 * its own references, and it may run only once per binding.
 */
package com.dralerio.phone.lifelog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

/**
 * Assigns the ButterKnife-bound fields of Activity_AllDays from the view tree, wires its six
 * click handlers, and clears both again on unbind.
 */
public class Activity_AllDays_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks a binding that is already
   * cleared.
   */
  private Activity_AllDays target;

  /**
   * The clickable views are kept so unbind() can remove their listeners. cons_steps,
   * dist_Destance, cos_Sleep and cons_cal have no field on the activity, so these references are
   * the only way back to those views.
   */
  private View viewBtnback;

  private View viewConsSteps;

  private View viewDistDestance;

  private View viewCosSleep;

  private View viewConsCal;

  private View viewConsHr;

  @UiThread
  public Activity_AllDays_ViewBinding(Activity_AllDays target) {
    // Binds against the window's decor view, so every id below must already exist in the content
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_AllDays_ViewBinding(final Activity_AllDays target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted strings appear only in those messages.
    target.txtSteps = Utils.findRequiredViewAsType(source, R.id.txtsteps, "field 'txtSteps'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtdistance, "field 'txtDistance'", TextView.class);
    target.txtCalories = Utils.findRequiredViewAsType(source, R.id.txtcalories, "field 'txtCalories'", TextView.class);
    target.txtHrs = Utils.findRequiredViewAsType(source, R.id.txthrs, "field 'txtHrs'", TextView.class);
    target.txtSleeps = Utils.findRequiredViewAsType(source, R.id.txtsleeps, "field 'txtSleeps'", TextView.class);
    target.img_sleep = Utils.findRequiredViewAsType(source, R.id.img_sleep, "field 'img_sleep'", ImageView.class);
    // btnback is both a field and a click target, so the view is found once untyped, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btnback, "field 'btnBack' and method 'btnBack'");
    target.btnBack = Utils.castView(view, R.id.btnback, "field 'btnBack'", ImageView.class);
    viewBtnback = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
    // finished handling the first one, so a double tap runs btnBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    target.progressBar_steps = Utils.findRequiredViewAsType(source, R.id.progress_steps, "field 'progressBar_steps'", ProgressBar.class);
    target.progress_sleep = Utils.findRequiredViewAsType(source, R.id.progress_sleep, "field 'progress_sleep'", ProgressBar.class);
    target.progress_distance = Utils.findRequiredViewAsType(source, R.id.progress_distance, "field 'progress_distance'", ProgressBar.class);
    target.progress_calories = Utils.findRequiredViewAsType(source, R.id.progress_calories, "field 'progress_calories'", ProgressBar.class);
    target.progress_hr = Utils.findRequiredViewAsType(source, R.id.progress_hr, "field 'progress_hr'", ProgressBar.class);
    // cons_hr follows the same find, cast and listen pattern as btnback.
    view = Utils.findRequiredView(source, R.id.cons_hr, "field 'cons_hr' and method 'click_consHr'");
    target.cons_hr = Utils.castView(view, R.id.cons_hr, "field 'cons_hr'", ConstraintLayout.class);
    viewConsHr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_consHr();
      }
    });
    // The remaining four views are bound only for clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.cons_steps, "method 'click_consSteps'");
    viewConsSteps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_consSteps();
      }
    });
    view = Utils.findRequiredView(source, R.id.dist_Destance, "method 'click_distDestance'");
    viewDistDestance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_distDestance();
      }
    });
    view = Utils.findRequiredView(source, R.id.cos_Sleep, "method 'click_cos_Sleep'");
    viewCosSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_cos_Sleep();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_cal, "method 'cons_click'");
    viewConsCal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cons_click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_AllDays target = this.target;
    // A second unbind() fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so nothing reads views of a destroyed layout through them.
    target.txtSteps = null;
    target.txtDistance = null;
    target.txtCalories = null;
    target.txtHrs = null;
    target.txtSleeps = null;
    target.img_sleep = null;
    target.btnBack = null;
    target.progressBar_steps = null;
    target.progress_sleep = null;
    target.progress_distance = null;
    target.progress_calories = null;
    target.progress_hr = null;
    target.cons_hr = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // the activity, so a view that outlived it would keep the activity reachable.
    viewBtnback.setOnClickListener(null);
    viewBtnback = null;
    viewConsSteps.setOnClickListener(null);
    viewConsSteps = null;
    viewDistDestance.setOnClickListener(null);
    viewDistDestance = null;
    viewCosSleep.setOnClickListener(null);
    viewCosSleep = null;
    viewConsCal.setOnClickListener(null);
    viewConsCal = null;
    viewConsHr.setOnClickListener(null);
    viewConsHr = null;
  }
}
