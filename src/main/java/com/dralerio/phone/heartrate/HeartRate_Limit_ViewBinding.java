/*
 * Connects HeartRate_Limit's annotated fields and click handlers to views found under a root view,
 * and later undoes that wiring. The constructor looks up each detail layout and text view by id
 * and stores it in the activity's matching field. It then finds the back button and each clickable
 * header and gives each one a debouncing listener that forwards to the matching activity method.
 * It keeps the target and each clicked view so that unbind can null the activity's fields, detach
 * the listeners and drop its own references, after which the binding cannot be used again.
 */
package com.dralerio.phone.heartrate;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class HeartRate_Limit_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and relies on that to reject a second call.
   */
  private HeartRate_Limit target;

  /**
   * These views received click listeners and are kept only so unbind can remove those listeners.
   */
  private View viewImgbk;

  private View viewConsCalculations;

  private View viewConsMaxhr;

  private View viewConsRasHr;

  private View viewConsAdvanceAnaerobic;

  private View viewConsBasicAnaerobic;

  private View viewConsLactic;

  private View viewConsAdvanceAerobic;

  private View viewConsBasicAerobic;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * when this runs.
   */
  public HeartRate_Limit_ViewBinding(HeartRate_Limit target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife throws at once if an id is missing or the view has
   * another type, and the quoted field or method name appears in that message. The layout ids and
   * these lookups must stay in step.
   */
  public HeartRate_Limit_ViewBinding(final HeartRate_Limit target, View source) {
    // The target is stored first for unbind. It is a final parameter so the anonymous listeners
    // below can capture it.
    this.target = target;

    View view;
    target.cons_calculations_h = Utils.findRequiredViewAsType(source, R.id.cons_calculations_h, "field 'cons_calculations_h'", ConstraintLayout.class);
    target.cons_maxhr_h = Utils.findRequiredViewAsType(source, R.id.cons_maxhr_h, "field 'cons_maxhr_h'", ConstraintLayout.class);
    target.cons_ras_hr_h = Utils.findRequiredViewAsType(source, R.id.cons_ras_hr_h, "field 'cons_ras_hr_h'", ConstraintLayout.class);
    target.cons_advance_anaerobic_h = Utils.findRequiredViewAsType(source, R.id.cons_advance_anaerobic_h, "field 'cons_advance_anaerobic_h'", ConstraintLayout.class);
    target.cons_basic_anaerobic_h = Utils.findRequiredViewAsType(source, R.id.cons_basic_anaerobic_h, "field 'cons_basic_anaerobic_h'", ConstraintLayout.class);
    target.cons_lactic_h = Utils.findRequiredViewAsType(source, R.id.cons_lactic_h, "field 'cons_lactic_h'", ConstraintLayout.class);
    target.cons_advance_aerobic_h = Utils.findRequiredViewAsType(source, R.id.cons_advance_aerobic_h, "field 'cons_advance_aerobic_h'", ConstraintLayout.class);
    target.cons_basic_aerobic_h = Utils.findRequiredViewAsType(source, R.id.cons_basic_aerobic_h, "field 'cons_basic_aerobic_h'", ConstraintLayout.class);
    target.txtPickZone = Utils.findRequiredViewAsType(source, R.id.txtpickzone, "field 'txtPickZone'", TextView.class);
    target.txt_cardiozone = Utils.findRequiredViewAsType(source, R.id.txt_cardiozone, "field 'txt_cardiozone'", TextView.class);
    target.txt_intentfatburn = Utils.findRequiredViewAsType(source, R.id.txt_intentfatburn, "field 'txt_intentfatburn'", TextView.class);
    target.txt_fatburn_zone = Utils.findRequiredViewAsType(source, R.id.txt_fatburn_zone, "field 'txt_fatburn_zone'", TextView.class);
    target.txt_relex_zone = Utils.findRequiredViewAsType(source, R.id.txt_relexzone, "field 'txt_relex_zone'", TextView.class);
    target.txt_maxHr = Utils.findRequiredViewAsType(source, R.id.maxheart, "field 'txt_maxHr'", TextView.class);
    target.newTextPeckzone = Utils.findRequiredViewAsType(source, R.id.newTextPeckzone, "field 'newTextPeckzone'", TextView.class);
    target.newTextcardio = Utils.findRequiredViewAsType(source, R.id.newTextcardio, "field 'newTextcardio'", TextView.class);
    target.newTextIntense = Utils.findRequiredViewAsType(source, R.id.newTextIntense, "field 'newTextIntense'", TextView.class);
    target.newTextFatBurn = Utils.findRequiredViewAsType(source, R.id.newTextFatBurn, "field 'newTextFatBurn'", TextView.class);
    target.newTextRelexZone = Utils.findRequiredViewAsType(source, R.id.newTextRelexZone, "field 'newTextRelexZone'", TextView.class);
    target.maxhr_txt = Utils.findRequiredViewAsType(source, R.id.maxhr_txt, "field 'maxhr_txt'", TextView.class);
    target.txtHeadingMaxHr = Utils.findRequiredViewAsType(source, R.id.headingmaxhr, "field 'txtHeadingMaxHr'", TextView.class);
    // The local view variable is reused for each clickable view, and the copy saved in a field is
    // the one unbind later clears.
    view = Utils.findRequiredView(source, R.id.imgbk, "method 'onBackPress'");
    viewImgbk = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables after the
    // previous one, and only then calls doClick. A quick repeat tap therefore does not run a
    // header toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_calculations, "method 'click_calculations'");
    viewConsCalculations = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_calculations();
      }
    });
    // Each header click calls the matching toggle on the activity. That toggle uses its section's
    // flag to decide whether to open the section or collapse all of them.
    view = Utils.findRequiredView(source, R.id.cons_maxhr, "method 'click_maxhr'");
    viewConsMaxhr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_maxhr();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_ras_hr, "method 'click_res_hr'");
    viewConsRasHr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_res_hr();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_advance_anaerobic, "method 'click_advance_snaeromic'");
    viewConsAdvanceAnaerobic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_advance_snaeromic();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_basic_anaerobic, "method 'click_basic_anaerobic'");
    viewConsBasicAnaerobic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_basic_anaerobic();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_lactic, "method 'click_lactic'");
    viewConsLactic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_lactic();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_advance_aerobic, "method 'click_advance_aerobic'");
    viewConsAdvanceAerobic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_advance_aerobic();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_basic_aerobic, "method 'click_basic_aeroic'");
    viewConsBasicAerobic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_basic_aeroic();
      }
    });
  }

  /**
   * Nulls the activity's view fields so the activity no longer holds those views, then clears each
   * listener before dropping the view reference. The activity's flags, age and other state are
   * left as they are.
   */
  @Override
  public void unbind() {
    HeartRate_Limit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields are reset so that a later call fails the null check above.
    this.target = null;

    target.cons_calculations_h = null;
    target.cons_maxhr_h = null;
    target.cons_ras_hr_h = null;
    target.cons_advance_anaerobic_h = null;
    target.cons_basic_anaerobic_h = null;
    target.cons_lactic_h = null;
    target.cons_advance_aerobic_h = null;
    target.cons_basic_aerobic_h = null;
    target.txtPickZone = null;
    target.txt_cardiozone = null;
    target.txt_intentfatburn = null;
    target.txt_fatburn_zone = null;
    target.txt_relex_zone = null;
    target.txt_maxHr = null;
    target.newTextPeckzone = null;
    target.newTextcardio = null;
    target.newTextIntense = null;
    target.newTextFatBurn = null;
    target.newTextRelexZone = null;
    target.maxhr_txt = null;
    target.txtHeadingMaxHr = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable through the view. Removing it breaks that link.
    viewImgbk.setOnClickListener(null);
    viewImgbk = null;
    viewConsCalculations.setOnClickListener(null);
    viewConsCalculations = null;
    viewConsMaxhr.setOnClickListener(null);
    viewConsMaxhr = null;
    viewConsRasHr.setOnClickListener(null);
    viewConsRasHr = null;
    viewConsAdvanceAnaerobic.setOnClickListener(null);
    viewConsAdvanceAnaerobic = null;
    viewConsBasicAnaerobic.setOnClickListener(null);
    viewConsBasicAnaerobic = null;
    viewConsLactic.setOnClickListener(null);
    viewConsLactic = null;
    viewConsAdvanceAerobic.setOnClickListener(null);
    viewConsAdvanceAerobic = null;
    viewConsBasicAerobic.setOnClickListener(null);
    viewConsBasicAerobic = null;
  }
}
