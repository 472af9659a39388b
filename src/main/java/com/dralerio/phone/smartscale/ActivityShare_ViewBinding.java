/*
 * Connects an ActivityShare screen to its layout. The constructor looks up every view the screen
 * needs by resource id and stores each one in a field of the activity. It also wires two clickable
 * views to the activity's backClick and clickbtnShare methods. unbind reverses exactly that work:
 * it clears the same fields and detaches both listeners. The object holds the activity and the two
 * clickable views between those calls, so the constructor must run before the activity reads any
 * of these fields, and unbind may run only once.
 */
package com.dralerio.phone.smartscale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this binding can release every view
 * reference the constructor set with a single unbind call.
 */
public class ActivityShare_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It becomes null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  private ActivityShare target;

  /**
   * Kept only so unbind can remove the share click listener from this view.
   */
  private View viewa43;

  /**
   * Kept only so unbind can remove the back click listener from this view.
   */
  private View viewa2e;

  /**
   * Uses the activity's decor view as the search root, so the whole window is searched. The layout
   * must already be set with setContentView before this runs, or every required lookup fails.
   */
  @UiThread
  public ActivityShare_ViewBinding(ActivityShare target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the two click listeners below capture it. source is the view tree
   * searched for every id.
   */
  @UiThread
  public ActivityShare_ViewBinding(final ActivityShare target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view found has a different class;
    // the quoted text only names the field in that error message. A missing or renamed layout id
    // therefore fails here, at bind time, instead of surfacing later as a null field. The lookups
    // that follow fill a result, current and difference TextView for each measurement.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtWightRes = Utils.findRequiredViewAsType(source, R.id.weight_linertxt, "field 'txtWightRes'", TextView.class);
    target.txtWeightCurr = Utils.findRequiredViewAsType(source, R.id.wtxt_curr, "field 'txtWeightCurr'", TextView.class);
    target.txtWeightDiff = Utils.findRequiredViewAsType(source, R.id.wtxt_diff, "field 'txtWeightDiff'", TextView.class);
    target.txtBMIRes = Utils.findRequiredViewAsType(source, R.id.bmi_res, "field 'txtBMIRes'", TextView.class);
    target.txtBMICurr = Utils.findRequiredViewAsType(source, R.id.bmi_curr, "field 'txtBMICurr'", TextView.class);
    target.txtBMIDiff = Utils.findRequiredViewAsType(source, R.id.bmi_diff, "field 'txtBMIDiff'", TextView.class);
    target.txtBodyFatRes = Utils.findRequiredViewAsType(source, R.id.bodyfat_res, "field 'txtBodyFatRes'", TextView.class);
    target.txtBodyFatCurr = Utils.findRequiredViewAsType(source, R.id.bodyfat_curr, "field 'txtBodyFatCurr'", TextView.class);
    target.txtBodyFatDiff = Utils.findRequiredViewAsType(source, R.id.bodyfat_diff, "field 'txtBodyFatDiff'", TextView.class);
    target.txtBodyFatWRes = Utils.findRequiredViewAsType(source, R.id.bfw_res, "field 'txtBodyFatWRes'", TextView.class);
    target.txtBodyFatWCurr = Utils.findRequiredViewAsType(source, R.id.bfw_curr, "field 'txtBodyFatWCurr'", TextView.class);
    target.txtBodyFatWDiff = Utils.findRequiredViewAsType(source, R.id.bfw_diff, "field 'txtBodyFatWDiff'", TextView.class);
    target.txtSubFatRes = Utils.findRequiredViewAsType(source, R.id.subfat_res, "field 'txtSubFatRes'", TextView.class);
    target.txtSubFatCurr = Utils.findRequiredViewAsType(source, R.id.subfat_curr, "field 'txtSubFatCurr'", TextView.class);
    target.txtSubFatDiff = Utils.findRequiredViewAsType(source, R.id.subfat_diff, "field 'txtSubFatDiff'", TextView.class);
    target.txtVisFatRes = Utils.findRequiredViewAsType(source, R.id.visfatres, "field 'txtVisFatRes'", TextView.class);
    target.txtVisFatCurr = Utils.findRequiredViewAsType(source, R.id.visfatcurr, "field 'txtVisFatCurr'", TextView.class);
    target.txtVisFatDiff = Utils.findRequiredViewAsType(source, R.id.visfatdiff, "field 'txtVisFatDiff'", TextView.class);
    target.txtBodyWaterRes = Utils.findRequiredViewAsType(source, R.id.bodywaterres, "field 'txtBodyWaterRes'", TextView.class);
    target.txtBodyWaterCurr = Utils.findRequiredViewAsType(source, R.id.bodywatercur, "field 'txtBodyWaterCurr'", TextView.class);
    target.txtBodyWaterDiff = Utils.findRequiredViewAsType(source, R.id.bodywaterdiff, "field 'txtBodyWaterDiff'", TextView.class);
    target.txtSkeRes = Utils.findRequiredViewAsType(source, R.id.skeres, "field 'txtSkeRes'", TextView.class);
    target.txtSkeCurr = Utils.findRequiredViewAsType(source, R.id.skecurr, "field 'txtSkeCurr'", TextView.class);
    target.txtSkeDiff = Utils.findRequiredViewAsType(source, R.id.skediff, "field 'txtSkeDiff'", TextView.class);
    target.txtMusmassRes = Utils.findRequiredViewAsType(source, R.id.musmassres, "field 'txtMusmassRes'", TextView.class);
    target.txtMusmasCurr = Utils.findRequiredViewAsType(source, R.id.musmasscurr, "field 'txtMusmasCurr'", TextView.class);
    target.txtMusmassDiff = Utils.findRequiredViewAsType(source, R.id.musmassdiff, "field 'txtMusmassDiff'", TextView.class);
    target.txtBoneMassRes = Utils.findRequiredViewAsType(source, R.id.bonemassres, "field 'txtBoneMassRes'", TextView.class);
    target.txtBoneMassCurr = Utils.findRequiredViewAsType(source, R.id.bonemasscurr, "field 'txtBoneMassCurr'", TextView.class);
    target.txtBonemassDiff = Utils.findRequiredViewAsType(source, R.id.bonemassdiff, "field 'txtBonemassDiff'", TextView.class);
    target.txtProteinRes = Utils.findRequiredViewAsType(source, R.id.proteinres, "field 'txtProteinRes'", TextView.class);
    target.txtProteinCurr = Utils.findRequiredViewAsType(source, R.id.proteincurr, "field 'txtProteinCurr'", TextView.class);
    target.txtProteinDiff = Utils.findRequiredViewAsType(source, R.id.proteindiff, "field 'txtProteinDiff'", TextView.class);
    target.txtBMRRes = Utils.findRequiredViewAsType(source, R.id.bmrres, "field 'txtBMRRes'", TextView.class);
    target.txtBMRCurr = Utils.findRequiredViewAsType(source, R.id.bmrcurr, "field 'txtBMRCurr'", TextView.class);
    target.txtBMRDiff = Utils.findRequiredViewAsType(source, R.id.bmrdiff, "field 'txtBMRDiff'", TextView.class);
    target.txtMetaAgeRes = Utils.findRequiredViewAsType(source, R.id.metaageres, "field 'txtMetaAgeRes'", TextView.class);
    target.txtMetaageCurr = Utils.findRequiredViewAsType(source, R.id.metaagecurr, "field 'txtMetaageCurr'", TextView.class);
    target.txtMetaAgeDiff = Utils.findRequiredViewAsType(source, R.id.metaagediff, "field 'txtMetaAgeDiff'", TextView.class);
    // The date line is a single TextView and is not part of any measurement row.
    target.displayDate = Utils.findRequiredViewAsType(source, R.id.txt_todate, "field 'displayDate'", TextView.class);
    // One ImageView per measurement, in the same order as the text rows above.
    target.img_weight = Utils.findRequiredViewAsType(source, R.id.img_weight, "field 'img_weight'", ImageView.class);
    target.img_bmi = Utils.findRequiredViewAsType(source, R.id.img_bmi, "field 'img_bmi'", ImageView.class);
    target.img_bodyfat = Utils.findRequiredViewAsType(source, R.id.img_bodyfat, "field 'img_bodyfat'", ImageView.class);
    target.img_bodyfreefat = Utils.findRequiredViewAsType(source, R.id.img_bodyfreefat, "field 'img_bodyfreefat'", ImageView.class);
    target.img_subfat = Utils.findRequiredViewAsType(source, R.id.img_subfat, "field 'img_subfat'", ImageView.class);
    target.img_visfat = Utils.findRequiredViewAsType(source, R.id.img_visfat, "field 'img_visfat'", ImageView.class);
    target.img_bodywater = Utils.findRequiredViewAsType(source, R.id.img_bodywater, "field 'img_bodywater'", ImageView.class);
    target.img_skemuscle = Utils.findRequiredViewAsType(source, R.id.img_skemuscle, "field 'img_skemuscle'", ImageView.class);
    target.img_musmass = Utils.findRequiredViewAsType(source, R.id.img_musmass, "field 'img_musmass'", ImageView.class);
    target.img_bonemass = Utils.findRequiredViewAsType(source, R.id.img_bonemass, "field 'img_bonemass'", ImageView.class);
    target.img_protine = Utils.findRequiredViewAsType(source, R.id.img_protine, "field 'img_protine'", ImageView.class);
    target.img_bmr = Utils.findRequiredViewAsType(source, R.id.img_bmr, "field 'img_bmr'", ImageView.class);
    target.img_metaage = Utils.findRequiredViewAsType(source, R.id.img_metaage, "field 'img_metaage'", ImageView.class);
    // Row containers for the same measurements. Their ids do not follow one naming pattern, so
    // each id must match the layout exactly as written.
    target.linerWeight = Utils.findRequiredViewAsType(source, R.id.wight_liner, "field 'linerWeight'", LinearLayout.class);
    target.linerbmi = Utils.findRequiredViewAsType(source, R.id.bmiliner, "field 'linerbmi'", LinearLayout.class);
    target.linerbodyfat = Utils.findRequiredViewAsType(source, R.id.bodyfatliner, "field 'linerbodyfat'", LinearLayout.class);
    target.linerfatfreeweight = Utils.findRequiredViewAsType(source, R.id.fatfreeweight_liner, "field 'linerfatfreeweight'", LinearLayout.class);
    target.linersubfat = Utils.findRequiredViewAsType(source, R.id.subfatliner, "field 'linersubfat'", LinearLayout.class);
    target.linervisfat = Utils.findRequiredViewAsType(source, R.id.visfatliner, "field 'linervisfat'", LinearLayout.class);
    target.linerbodywater = Utils.findRequiredViewAsType(source, R.id.bodywaterliner, "field 'linerbodywater'", LinearLayout.class);
    target.linerskemus = Utils.findRequiredViewAsType(source, R.id.skemusliner, "field 'linerskemus'", LinearLayout.class);
    target.linermusmass = Utils.findRequiredViewAsType(source, R.id.musmassliner, "field 'linermusmass'", LinearLayout.class);
    target.linerbonemass = Utils.findRequiredViewAsType(source, R.id.bonemassliner, "field 'linerbonemass'", LinearLayout.class);
    target.linerprotine = Utils.findRequiredViewAsType(source, R.id.protineliner, "field 'linerprotine'", LinearLayout.class);
    target.linerbmr = Utils.findRequiredViewAsType(source, R.id.bmrliner, "field 'linerbmr'", LinearLayout.class);
    target.linermeyaage = Utils.findRequiredViewAsType(source, R.id.metaageliner, "field 'linermeyaage'", LinearLayout.class);
    // The health score uses the same current, result and difference trio as the other
    // measurements, plus its own image.
    target.helthscoreCurr = Utils.findRequiredViewAsType(source, R.id.helthscorecurr, "field 'helthscoreCurr'", TextView.class);
    target.helthscoreRes = Utils.findRequiredViewAsType(source, R.id.helthscoreres, "field 'helthscoreRes'", TextView.class);
    target.helthscoreDiff = Utils.findRequiredViewAsType(source, R.id.helthscorediff, "field 'helthscoreDiff'", TextView.class);
    target.imgHealthScore = Utils.findRequiredViewAsType(source, R.id.img_helthscore, "field 'imgHealthScore'", ImageView.class);
    // findRequiredView is enough here because only a View is needed to attach a listener. The view
    // is also kept in a field so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.imgarrow, "method 'backClick'");
    viewa2e = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has
    // handled the first one, so a quick double tap calls backClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgshare, "method 'clickbtnShare'");
    viewa43 = view;
    // Same debounced wiring for the share button. The listener calls the captured target
    // parameter, not this.target, so it keeps calling the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbtnShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShare target = this.target;
    // A second unbind throws instead of passing silently, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer keeps the activity reachable.
    this.target = null;

    // Every field the constructor set is nulled, so the activity stops referencing the view tree.
    // Code that reads these fields after unbind sees null.
    target.txtName = null;
    target.txtWightRes = null;
    target.txtWeightCurr = null;
    target.txtWeightDiff = null;
    target.txtBMIRes = null;
    target.txtBMICurr = null;
    target.txtBMIDiff = null;
    target.txtBodyFatRes = null;
    target.txtBodyFatCurr = null;
    target.txtBodyFatDiff = null;
    target.txtBodyFatWRes = null;
    target.txtBodyFatWCurr = null;
    target.txtBodyFatWDiff = null;
    target.txtSubFatRes = null;
    target.txtSubFatCurr = null;
    target.txtSubFatDiff = null;
    target.txtVisFatRes = null;
    target.txtVisFatCurr = null;
    target.txtVisFatDiff = null;
    target.txtBodyWaterRes = null;
    target.txtBodyWaterCurr = null;
    target.txtBodyWaterDiff = null;
    target.txtSkeRes = null;
    target.txtSkeCurr = null;
    target.txtSkeDiff = null;
    target.txtMusmassRes = null;
    target.txtMusmasCurr = null;
    target.txtMusmassDiff = null;
    target.txtBoneMassRes = null;
    target.txtBoneMassCurr = null;
    target.txtBonemassDiff = null;
    target.txtProteinRes = null;
    target.txtProteinCurr = null;
    target.txtProteinDiff = null;
    target.txtBMRRes = null;
    target.txtBMRCurr = null;
    target.txtBMRDiff = null;
    target.txtMetaAgeRes = null;
    target.txtMetaageCurr = null;
    target.txtMetaAgeDiff = null;
    target.displayDate = null;
    target.img_weight = null;
    target.img_bmi = null;
    target.img_bodyfat = null;
    target.img_bodyfreefat = null;
    target.img_subfat = null;
    target.img_visfat = null;
    target.img_bodywater = null;
    target.img_skemuscle = null;
    target.img_musmass = null;
    target.img_bonemass = null;
    target.img_protine = null;
    target.img_bmr = null;
    target.img_metaage = null;
    target.linerWeight = null;
    target.linerbmi = null;
    target.linerbodyfat = null;
    target.linerfatfreeweight = null;
    target.linersubfat = null;
    target.linervisfat = null;
    target.linerbodywater = null;
    target.linerskemus = null;
    target.linermusmass = null;
    target.linerbonemass = null;
    target.linerprotine = null;
    target.linerbmr = null;
    target.linermeyaage = null;
    target.helthscoreCurr = null;
    target.helthscoreRes = null;
    target.helthscoreDiff = null;
    target.imgHealthScore = null;

    // The listeners capture the activity, so they are removed; otherwise the views would still
    // reach the activity.
    viewa2e.setOnClickListener(null);
    // Then the view reference itself is dropped.
    viewa2e = null;
    viewa43.setOnClickListener(null);
    viewa43 = null;
  }
}
