/*
 * Connects a FragmentMeasure instance to the views of an inflated layout, and later disconnects
 * it. The constructor looks up each required view under the source view by resource id, checks its
 * class and stores it in a field of the fragment. Fifteen metric rows and the done button also get
 * a debouncing click listener, and each listener calls one fragment method. The binding keeps its
 * own reference to those sixteen clicked views. That lets unbind remove their listeners after it
 * has nulled each fragment field the constructor assigned. Binding happens once per constructor
 * call, and unbind may run only once afterwards, because a second call throws.
 */
package com.dralerio.phone.smartscale;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

/**
 * Implements ButterKnife's Unbinder so the owner can keep the binding as that interface and call
 * unbind when the fragment's views go away; all binding work happens inside the constructor, with
 * no separate bind step.
 */
public class FragmentMeasure_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled and later cleared; unbind sets this to null, and that
   * null is how a repeated unbind call is detected.
   */
  private  FragmentMeasure target;

  /**
   * Each of these sixteen fields holds the same view object that was also written into a fragment
   * field. They are kept here because unbind nulls the fragment fields first and still needs the
   * views afterwards to remove their click listeners.
   */
  private View viewWeightMetrics;

  private View viewBmiMetrics;

  private View viewBodyfatMetrics;

  private View viewPhyMetrics;

  private View viewFatfreeMetrics;

  private View viewSubcutaneousMetrics;

  private View viewVisceralMetrics;

  private View viewBodywaterMetrics;

  private View viewSkeletalmuscleMetrics;

  private View viewLeanmassMetrics;

  private View viewBonemassMetrics;

  private View viewProteinMetrics;

  private View viewBmrMetrics;

  private View viewMetabolicageMetrics;

  private View viewHealthscoreMetrics;

  /**
   * Held as a plain View rather than a Button because it stores the result of findRequiredView
   * before the cast; it is needed only to remove the listener.
   */
  private View viewDoneButton;

  // ViewBinding Starts
  public FragmentMeasure_ViewBinding(final FragmentMeasure target, View source) {
    // Stored so unbind can reach the fragment later; the anonymous listeners below do not read
    // this field but capture the final constructor parameter directly.
    this.target = target;

    // Scratch variable reused for every clickable view: each view is fetched into it once, then
    // copied both to the fragment field and to the matching binding field before its listener is
    // attached.
    View view;
    // Each findRequiredViewAsType call finds the id under source and casts the result to the given
    // class. A missing view, or a view of another class, throws an IllegalStateException whose
    // message is built from the quoted description, so that string should name the fragment field
    // being filled.
    target.userName_TextView = Utils.findRequiredViewAsType(source, R.id.userName_TextView, "field 'userName_TextView'", TextView.class);
    target.weight_score_TextView = Utils.findRequiredViewAsType(source, R.id.weight_score_TextView, "field 'weight_score_TextView'", TextView.class);
    target.metricsImpData_CL = Utils.findRequiredViewAsType(source, R.id.metricsImpData_CL, "field 'metricsImpData_CL'", ConstraintLayout.class);
    // The fully qualified R names the same class as the imported R, so this lookup behaves exactly
    // like its neighbours.
    target.progressBar = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The layout id and the field name differ here. Only the id drives the lookup, while the
    // description uses the field name, so an error for this view names weightOrange_TextView but
    // the layout must supply water_orange_textView.
    target.weightOrange_TextView = Utils.findRequiredViewAsType(source, R.id.water_orange_textView, "field 'weightOrange_TextView'", TextView.class);
    target.bodyFatOrange_TextView = Utils.findRequiredViewAsType(source, R.id.bodyFatOrange_TextView, "field 'bodyFatOrange_TextView'", TextView.class);
    target.bmiOrange_TextView = Utils.findRequiredViewAsType(source, R.id.bmiOrange_TextView, "field 'bmiOrange_TextView'", TextView.class);
    // Looked up with findRequiredView and no class argument, so any View subtype is accepted and
    // stored without a cast check.
    target.comparison_Inc = Utils.findRequiredView(source, R.id.comparison_Inc, "field 'comparison_Inc'");
    target.secondlastReadingdate_time_TextView = Utils.findRequiredViewAsType(source, R.id.secondlastReadingdate_time_TextView, "field 'secondlastReadingdate_time_TextView'", TextView.class);
    // The comparison block's arrow images and comparison labels for weight, body fat and BMI are
    // plain lookups with no listeners; only the class checks can fail here.
    target.weightArrow_ImageView = Utils.findRequiredViewAsType(source, R.id.weightArrow_ImageView, "field 'weightArrow_ImageView'", ImageView.class);
    target.compWeight_TextView = Utils.findRequiredViewAsType(source, R.id.compWeight_TextView, "field 'compWeight_TextView'", TextView.class);
    target.bodyFatArrow_ImageView = Utils.findRequiredViewAsType(source, R.id.bodyFatArrow_ImageView, "field 'bodyFatArrow_ImageView'", ImageView.class);
    target.compBodyFat_TextView = Utils.findRequiredViewAsType(source, R.id.compBodyFat_TextView, "field 'compBodyFat_TextView'", TextView.class);
    target.bmiArrow_ImageView = Utils.findRequiredViewAsType(source, R.id.bmiArrow_ImageView, "field 'bmiArrow_ImageView'", ImageView.class);
    target.compBmi_TextView = Utils.findRequiredViewAsType(source, R.id.compBmi_TextView, "field 'compBmi_TextView'", TextView.class);
    target.meastxt = Utils.findRequiredViewAsType(source, R.id.meastxt, "field 'meastxt'", TextView.class);
    target.timestamp_TextView = Utils.findRequiredViewAsType(source, R.id.timestamp_TextView, "field 'timestamp_TextView'", TextView.class);
    // The weight row is the first of fifteen sections bound with one pattern: the clickable row,
    // then usually a hider ConstraintLayout, a down-arrow ImageView, a value TextView, a status
    // image, range labels and a ring ImageView. The description names both the field and the
    // handler method, so a lookup failure points at both.
    view = Utils.findRequiredView(source, R.id.weight_metrics, "field 'weight_metrics' and method 'toggleWeight'");
    target.weight_metrics = view;
    viewWeightMetrics = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click has been re-enabled, so a fast double tap on a row calls its handler once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the binding's field, so this
        // listener keeps the fragment reachable from the view until unbind replaces the listener
        // with null.
        target.toggleWeight();
      }
    });
    // Hider layouts must be ConstraintLayout or the cast check throws; here the id weight_hider
    // fills the field weightHider_CL.
    target.weightHider_CL = Utils.findRequiredViewAsType(source, R.id.weight_hider, "field 'weightHider_CL'", ConstraintLayout.class);
    target.showdetails_weight_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_weight_dwn_Button, "field 'showdetails_weight_dwn_Button'", ImageView.class);
    target.weight_value_TextView = Utils.findRequiredViewAsType(source, R.id.weight_value_TextView, "field 'weight_value_TextView'", TextView.class);
    target.weight_status_Imageview = Utils.findRequiredViewAsType(source, R.id.weight_status_Imageview, "field 'weight_status_Imageview'", ImageView.class);
    // Weight has four range labels, the most of any section. Body fat has three, most other
    // sections have two, BMR and metabolic age have one each, and physique, fat-free and health
    // score have none.
    target.range1_weight_TextView = Utils.findRequiredViewAsType(source, R.id.range1_weight_TextView, "field 'range1_weight_TextView'", TextView.class);
    target.range2_weight_TextView = Utils.findRequiredViewAsType(source, R.id.range2_weight_TextView, "field 'range2_weight_TextView'", TextView.class);
    target.range3_weight_TextView = Utils.findRequiredViewAsType(source, R.id.range3_weight_TextView, "field 'range3_weight_TextView'", TextView.class);
    target.range4_weight_TextView = Utils.findRequiredViewAsType(source, R.id.range4_weight_TextView, "field 'range4_weight_TextView'", TextView.class);
    // The id ringWeight fills the field ringWeight_ImageView. Renaming the layout id means editing
    // the R.id argument, while renaming the field means editing the assignment and, for accurate
    // error text, the description string.
    target.ringWeight_ImageView = Utils.findRequiredViewAsType(source, R.id.ringWeight, "field 'ringWeight_ImageView'", ImageView.class);
    // Same pattern as the weight row; clicks call toggleBmi on the fragment.
    view = Utils.findRequiredView(source, R.id.bmi_metrics, "field 'bmi_metrics' and method 'toggleBmi'");
    target.bmi_metrics = view;
    viewBmiMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBmi();
      }
    });
    target.bmiHider_CL = Utils.findRequiredViewAsType(source, R.id.bmi_hider, "field 'bmiHider_CL'", ConstraintLayout.class);
    // The field name has a double underscore, and the description repeats it exactly so error text
    // matches the field as declared.
    target.showdetails_bmi_dwn__Button = Utils.findRequiredViewAsType(source, R.id.showdetails_bmi_dwn__Button, "field 'showdetails_bmi_dwn__Button'", ImageView.class);
    target.bmi_value_Textview = Utils.findRequiredViewAsType(source, R.id.bmi_value_Textview, "field 'bmi_value_Textview'", TextView.class);
    target.bmi_status_Imageview = Utils.findRequiredViewAsType(source, R.id.bmi_status_Imageview, "field 'bmi_status_Imageview'", ImageView.class);
    target.range1_bmi_Textview = Utils.findRequiredViewAsType(source, R.id.range1_bmi_Textview, "field 'range1_bmi_Textview'", TextView.class);
    target.range2_bmi_Textview = Utils.findRequiredViewAsType(source, R.id.range2_bmi_Textview, "field 'range2_bmi_Textview'", TextView.class);
    target.ringBMI_ImageView = Utils.findRequiredViewAsType(source, R.id.ringBMI, "field 'ringBMI_ImageView'", ImageView.class);
    // Body fat row: clicks call toggleBodyFat, and its detail views come from ids prefixed bf and
    // bodyfat.
    view = Utils.findRequiredView(source, R.id.bodyfat_metrics, "field 'bodyfat_metrics' and method 'toggleBodyFat'");
    target.bodyfat_metrics = view;
    viewBodyfatMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBodyFat();
      }
    });
    target.bodyFatHider_CL = Utils.findRequiredViewAsType(source, R.id.bf_hider, "field 'bodyFatHider_CL'", ConstraintLayout.class);
    target.showdetails_bf_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_bf_dwn_Button, "field 'showdetails_bf_dwn_Button'", ImageView.class);
    target.bodyfat_value_Textview = Utils.findRequiredViewAsType(source, R.id.bodyfat_value_Textview, "field 'bodyfat_value_Textview'", TextView.class);
    // The class argument decides the cast, not the wording of the id: whatever the layout places
    // under bodyfat_status_Textview must be an ImageView, or the constructor throws.
    target.bodyfat_status_ImageView = Utils.findRequiredViewAsType(source, R.id.bodyfat_status_Textview, "field 'bodyfat_status_ImageView'", ImageView.class);
    target.range1_bodyfat_Textview = Utils.findRequiredViewAsType(source, R.id.range1_bodyfat_Textview, "field 'range1_bodyfat_Textview'", TextView.class);
    target.range2_bodyfat_Textview = Utils.findRequiredViewAsType(source, R.id.range2_bodyfat_Textview, "field 'range2_bodyfat_Textview'", TextView.class);
    target.range3_bodyfat_Textview = Utils.findRequiredViewAsType(source, R.id.range3_bodyfat_Textview, "field 'range3_bodyfat_Textview'", TextView.class);
    target.ringBodyFat_ImageView = Utils.findRequiredViewAsType(source, R.id.ringBodyFat, "field 'ringBodyFat_ImageView'", ImageView.class);
    // Physique row: unlike the weight-style sections, it binds no value label, range labels or
    // ring, only a status TextView and a status ImageView.
    view = Utils.findRequiredView(source, R.id.phy_metrics, "field 'phy_metrics' and method 'togglePhysique'");
    target.phy_metrics = view;
    viewPhyMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePhysique();
      }
    });
    // The id standard_hider fills phy_hider, so the layout must provide a ConstraintLayout under
    // that id.
    target.phy_hider = Utils.findRequiredViewAsType(source, R.id.standard_hider, "field 'phy_hider'", ConstraintLayout.class);
    target.showdetails_phy_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_phy_dwn_Button, "field 'showdetails_phy_dwn_Button'", ImageView.class);
    target.phy_status_Textview = Utils.findRequiredViewAsType(source, R.id.phy_status_Textview, "field 'phy_status_Textview'", TextView.class);
    target.phy_status_ImageView = Utils.findRequiredViewAsType(source, R.id.phy_status, "field 'phy_status_ImageView'", ImageView.class);
    // Fat-free row binds only its hider, arrow, value label and status image, with no range labels
    // or ring.
    view = Utils.findRequiredView(source, R.id.fatfree_metrics, "field 'fatfree_metrics' and method 'toggleFatFree'");
    target.fatfree_metrics = view;
    viewFatfreeMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleFatFree();
      }
    });
    target.ff_hider = Utils.findRequiredViewAsType(source, R.id.ff_hider, "field 'ff_hider'", ConstraintLayout.class);
    target.showdetails_ff_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_ff_dwn_Button, "field 'showdetails_ff_dwn_Button'", ImageView.class);
    target.fatfree_value_Textview = Utils.findRequiredViewAsType(source, R.id.fatfree_value_Textview, "field 'fatfree_value_Textview'", TextView.class);
    target.fatfree_status_Imageview = Utils.findRequiredViewAsType(source, R.id.fatfree_status_Imageview, "field 'fatfree_status_Imageview'", ImageView.class);
    // Subcutaneous fat row. Several sections from here on bind the status image and ring before
    // the arrow and value. Each lookup is independent, so the order only affects which missing
    // view is reported first.
    view = Utils.findRequiredView(source, R.id.subcutaneous_metrics, "field 'subcutaneous_metrics' and method 'toggleSubFat'");
    target.subcutaneous_metrics = view;
    viewSubcutaneousMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleSubFat();
      }
    });
    target.sub_hider_CL = Utils.findRequiredViewAsType(source, R.id.sub_hider, "field 'sub_hider_CL'", ConstraintLayout.class);
    target.sub_status_Imageview = Utils.findRequiredViewAsType(source, R.id.sub_status_Imageview, "field 'sub_status_Imageview'", ImageView.class);
    target.subFatRing = Utils.findRequiredViewAsType(source, R.id.subFatRing, "field 'subFatRing'", ImageView.class);
    target.showdetails_sub_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_sub_dwn_Button, "field 'showdetails_sub_dwn_Button'", ImageView.class);
    target.sub_value_Textview = Utils.findRequiredViewAsType(source, R.id.sub_value_Textview, "field 'sub_value_Textview'", TextView.class);
    target.range1_sub_Textview = Utils.findRequiredViewAsType(source, R.id.range1_sub_Textview, "field 'range1_sub_Textview'", TextView.class);
    target.range2_sub_Textview = Utils.findRequiredViewAsType(source, R.id.range2_sub_Textview, "field 'range2_sub_Textview'", TextView.class);
    // Visceral fat row, bound like the subcutaneous one; clicks call toggleVisFat.
    view = Utils.findRequiredView(source, R.id.visceral_metrics, "field 'visceral_metrics' and method 'toggleVisFat'");
    target.visceral_metrics = view;
    viewVisceralMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleVisFat();
      }
    });
    target.vis_hider_CL = Utils.findRequiredViewAsType(source, R.id.vis_hider, "field 'vis_hider_CL'", ConstraintLayout.class);
    target.vis_status_Imageview = Utils.findRequiredViewAsType(source, R.id.vis_status_Imageview, "field 'vis_status_Imageview'", ImageView.class);
    target.showdetails_vis_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_vis_dwn_Button, "field 'showdetails_vis_dwn_Button'", ImageView.class);
    target.vis_value_Textview = Utils.findRequiredViewAsType(source, R.id.vis_value_Textview, "field 'vis_value_Textview'", TextView.class);
    target.range1_vis_Textview = Utils.findRequiredViewAsType(source, R.id.range1_vis_Textview, "field 'range1_vis_Textview'", TextView.class);
    target.range2_vis_Textview = Utils.findRequiredViewAsType(source, R.id.range2_vis_Textview, "field 'range2_vis_Textview'", TextView.class);
    target.visFatRing = Utils.findRequiredViewAsType(source, R.id.visFatRing, "field 'visFatRing'", ImageView.class);
    // Body water row, with the bw prefix; clicks call toggleBodyWater.
    view = Utils.findRequiredView(source, R.id.bodywater_metrics, "field 'bodywater_metrics' and method 'toggleBodyWater'");
    target.bodywater_metrics = view;
    viewBodywaterMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBodyWater();
      }
    });
    target.bw_hider_CL = Utils.findRequiredViewAsType(source, R.id.bw_hider, "field 'bw_hider_CL'", ConstraintLayout.class);
    target.bw_status_Imageview = Utils.findRequiredViewAsType(source, R.id.bw_status_Imageview, "field 'bw_status_Imageview'", ImageView.class);
    target.bodyWaterRing = Utils.findRequiredViewAsType(source, R.id.bodyWaterRing, "field 'bodyWaterRing'", ImageView.class);
    target.showdetails_bw_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_bw_dwn_Button, "field 'showdetails_bw_dwn_Button'", ImageView.class);
    target.bw_value_Textview = Utils.findRequiredViewAsType(source, R.id.bw_value_Textview, "field 'bw_value_Textview'", TextView.class);
    target.range1_bw_Textview = Utils.findRequiredViewAsType(source, R.id.range1_bw_Textview, "field 'range1_bw_Textview'", TextView.class);
    target.range2_bw_Textview = Utils.findRequiredViewAsType(source, R.id.range2_bw_Textview, "field 'range2_bw_Textview'", TextView.class);
    // Skeletal muscle row, with the sm prefix; clicks call toggleSkeletal.
    view = Utils.findRequiredView(source, R.id.skeletalmuscle_metrics, "field 'skeletalmuscle_metrics' and method 'toggleSkeletal'");
    target.skeletalmuscle_metrics = view;
    viewSkeletalmuscleMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleSkeletal();
      }
    });
    target.sm_hider_CL = Utils.findRequiredViewAsType(source, R.id.sm_hider, "field 'sm_hider_CL'", ConstraintLayout.class);
    // The class argument requires an ImageView under sm_status_Textview. The fragment field's
    // declared type must accept an ImageView for this generic assignment to compile.
    target.sm_status_Textview = Utils.findRequiredViewAsType(source, R.id.sm_status_Textview, "field 'sm_status_Textview'", ImageView.class);
    target.skeletalRing = Utils.findRequiredViewAsType(source, R.id.skeletalRing, "field 'skeletalRing'", ImageView.class);
    target.showdetails_sm_dnw_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_sm_dnw_Button, "field 'showdetails_sm_dnw_Button'", ImageView.class);
    target.sm_value_Textview = Utils.findRequiredViewAsType(source, R.id.sm_value_Textview, "field 'sm_value_Textview'", TextView.class);
    target.range1_sm_Textview = Utils.findRequiredViewAsType(source, R.id.range1_sm_Textview, "field 'range1_sm_Textview'", TextView.class);
    target.range2_sm_Textview = Utils.findRequiredViewAsType(source, R.id.range2_sm_Textview, "field 'range2_sm_Textview'", TextView.class);
    // Lean mass row: its handler is toggleMuscleMas, and its views use the lm prefix.
    view = Utils.findRequiredView(source, R.id.leanmass_metrics, "field 'leanmass_metrics' and method 'toggleMuscleMas'");
    target.leanmass_metrics = view;
    viewLeanmassMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleMuscleMas();
      }
    });
    target.lm_hider = Utils.findRequiredViewAsType(source, R.id.lm_hider, "field 'lm_hider'", ConstraintLayout.class);
    target.lm_status_Imageview = Utils.findRequiredViewAsType(source, R.id.lm_status_Imageview, "field 'lm_status_Imageview'", ImageView.class);
    target.leanMassRing = Utils.findRequiredViewAsType(source, R.id.leanMassRing, "field 'leanMassRing'", ImageView.class);
    target.showdetails_lm_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_lm_dwn_Button, "field 'showdetails_lm_dwn_Button'", ImageView.class);
    target.lm_value_Textview = Utils.findRequiredViewAsType(source, R.id.lm_value_Textview, "field 'lm_value_Textview'", TextView.class);
    target.range1_lm_Textview = Utils.findRequiredViewAsType(source, R.id.range1_lm_Textview, "field 'range1_lm_Textview'", TextView.class);
    target.range2_lm_Textview = Utils.findRequiredViewAsType(source, R.id.range2_lm_Textview, "field 'range2_lm_Textview'", TextView.class);
    // Bone mass row: clicks call toggleBoneMass, and its views use the bm prefix.
    view = Utils.findRequiredView(source, R.id.bonemass_metrics, "field 'bonemass_metrics' and method 'toggleBoneMass'");
    target.bonemass_metrics = view;
    viewBonemassMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBoneMass();
      }
    });
    target.bm_hider_CL = Utils.findRequiredViewAsType(source, R.id.bm_hider, "field 'bm_hider_CL'", ConstraintLayout.class);
    target.bm_status_Imageview = Utils.findRequiredViewAsType(source, R.id.bm_status_Imageview, "field 'bm_status_Imageview'", ImageView.class);
    target.boneMassRing = Utils.findRequiredViewAsType(source, R.id.boneMassRing, "field 'boneMassRing'", ImageView.class);
    target.showdetails_bm_dnw_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_bm_dnw_Button, "field 'showdetails_bm_dnw_Button'", ImageView.class);
    target.bm_value_Textview = Utils.findRequiredViewAsType(source, R.id.bm_value_Textview, "field 'bm_value_Textview'", TextView.class);
    target.range1_bm_Textview = Utils.findRequiredViewAsType(source, R.id.range1_bm_Textview, "field 'range1_bm_Textview'", TextView.class);
    target.range2_bm_Textview = Utils.findRequiredViewAsType(source, R.id.range2_bm_Textview, "field 'range2_bm_Textview'", TextView.class);
    // Protein row, with the pro prefix; clicks call toggleProtein.
    view = Utils.findRequiredView(source, R.id.protein_metrics, "field 'protein_metrics' and method 'toggleProtein'");
    target.protein_metrics = view;
    viewProteinMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleProtein();
      }
    });
    target.pro_hider = Utils.findRequiredViewAsType(source, R.id.pro_hider, "field 'pro_hider'", ConstraintLayout.class);
    target.pro_status_Imageview = Utils.findRequiredViewAsType(source, R.id.pro_status_Imageview, "field 'pro_status_Imageview'", ImageView.class);
    target.proteinRing = Utils.findRequiredViewAsType(source, R.id.proteinRing, "field 'proteinRing'", ImageView.class);
    target.showdetails_pro_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_pro_dwn_Button, "field 'showdetails_pro_dwn_Button'", ImageView.class);
    target.pro_value_Textview = Utils.findRequiredViewAsType(source, R.id.pro_value_Textview, "field 'pro_value_Textview'", TextView.class);
    target.range1_pro_Textview = Utils.findRequiredViewAsType(source, R.id.range1_pro_Textview, "field 'range1_pro_Textview'", TextView.class);
    target.range2_pro_Textview = Utils.findRequiredViewAsType(source, R.id.range2_pro_Textview, "field 'range2_pro_Textview'", TextView.class);
    // BMR row, with a single range label; clicks call toggleBMR.
    view = Utils.findRequiredView(source, R.id.bmr_metrics, "field 'bmr_metrics' and method 'toggleBMR'");
    target.bmr_metrics = view;
    viewBmrMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBMR();
      }
    });
    target.bmr_hider = Utils.findRequiredViewAsType(source, R.id.bmr_hider, "field 'bmr_hider'", ConstraintLayout.class);
    target.bmr_status_Imageview = Utils.findRequiredViewAsType(source, R.id.bmr_status_Imageview, "field 'bmr_status_Imageview'", ImageView.class);
    target.bmrRing = Utils.findRequiredViewAsType(source, R.id.bmrRing, "field 'bmrRing'", ImageView.class);
    target.showdetails_bmr_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_bmr_dwn_Button, "field 'showdetails_bmr_dwn_Button'", ImageView.class);
    target.bmr_value_Textview = Utils.findRequiredViewAsType(source, R.id.bmr_value_Textview, "field 'bmr_value_Textview'", TextView.class);
    target.range1_bmr_Textview = Utils.findRequiredViewAsType(source, R.id.range1_bmr_Textview, "field 'range1_bmr_Textview'", TextView.class);
    // Metabolic age row, also with a single range label; clicks call toggleMetaAge.
    view = Utils.findRequiredView(source, R.id.metabolicage_metrics, "field 'metabolicage_metrics' and method 'toggleMetaAge'");
    target.metabolicage_metrics = view;
    viewMetabolicageMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleMetaAge();
      }
    });
    target.ma_hider = Utils.findRequiredViewAsType(source, R.id.ma_hider, "field 'ma_hider'", ConstraintLayout.class);
    target.ma_status_Imageview = Utils.findRequiredViewAsType(source, R.id.ma_status_Imageview, "field 'ma_status_Imageview'", ImageView.class);
    target.ma_value_Textview = Utils.findRequiredViewAsType(source, R.id.ma_value_Textview, "field 'ma_value_Textview'", TextView.class);
    target.metaAgeRing = Utils.findRequiredViewAsType(source, R.id.metaAgeRing, "field 'metaAgeRing'", ImageView.class);
    target.showdetails_ma_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_ma_dwn_Button, "field 'showdetails_ma_dwn_Button'", ImageView.class);
    target.range1_ma_Textview = Utils.findRequiredViewAsType(source, R.id.range1_ma_Textview, "field 'range1_ma_Textview'", TextView.class);
    // ssProView sits outside the section pattern: it is looked up as a plain View with no class
    // check and gets no listener.
    target.ssProView = Utils.findRequiredView(source, R.id.ssProView, "field 'ssProView'");
    // Health score row binds only its hider, arrow and value label; clicks call toggleHealthScore.
    view = Utils.findRequiredView(source, R.id.healthscore_metrics, "field 'healthscore_metrics' and method 'toggleHealthScore'");
    target.healthscore_metrics = view;
    viewHealthscoreMetrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleHealthScore();
      }
    });
    target.hs_hider = Utils.findRequiredViewAsType(source, R.id.hs_hider, "field 'hs_hider'", ConstraintLayout.class);
    target.showdetails_hs_dwn_Button = Utils.findRequiredViewAsType(source, R.id.showdetails_hs_dwn_Button, "field 'showdetails_hs_dwn_Button'", ImageView.class);
    target.hs_value_Textview = Utils.findRequiredViewAsType(source, R.id.hs_value_Textview, "field 'hs_value_Textview'", TextView.class);
    // Fetched without a type first, so the same object can go to viewDoneButton for later listener
    // removal before the cast below.
    view = Utils.findRequiredView(source, R.id.done_Button, "field 'done_Button' and method 'DoneClick'");
    // castView throws an IllegalStateException built from the description if the view is not a
    // Button, so the layout's done_Button must be a Button or a subclass of it.
    target.done_Button = Utils.castView(view, R.id.done_Button, "field 'done_Button'", Button.class);
    viewDoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DoneClick takes no argument; the clicked view p0 is ignored, as in every listener in
        // this constructor.
        target.DoneClick();
      }
    });
    // Bound last and given no listener by this binding.
    target.refresh_ImageView = Utils.findRequiredViewAsType(source, R.id.refresh_ImageView, "field 'refresh_ImageView'", ImageView.class);
  }

  /**
   * May run at most once per binding. It clears the fragment's fields first and the click
   * listeners second.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the fragment's fields can still be cleared after the field
    // itself is set to null.
    com.dralerio.phone.smartscale.FragmentMeasure target = this.target;
    // Nulling this.target before touching any view makes a second unbind stop at the null check
    // and throw. Without it, a second call would reach the listener removal below on view fields
    // that are already null and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;
    // Each fragment field the constructor assigned is set back to null here, so the fragment holds
    // no views after unbind; fragment code that reads these fields afterwards sees null.
    target.userName_TextView = null;
    target.weight_score_TextView = null;
    target.metricsImpData_CL = null;
    target.progressBar = null;
    target.weightOrange_TextView = null;
    target.bodyFatOrange_TextView = null;
    target.bmiOrange_TextView = null;
    target.comparison_Inc = null;
    target.secondlastReadingdate_time_TextView = null;
    target.weightArrow_ImageView = null;
    target.compWeight_TextView = null;
    target.bodyFatArrow_ImageView = null;
    target.compBodyFat_TextView = null;
    target.bmiArrow_ImageView = null;
    target.compBmi_TextView = null;
    target.meastxt = null;
    target.timestamp_TextView = null;
    // Row fields such as weight_metrics are cleared on the fragment only; the binding's own copies
    // stay set until their listeners are removed below.
    target.weight_metrics = null;
    target.weightHider_CL = null;
    target.showdetails_weight_dwn_Button = null;
    target.weight_value_TextView = null;
    target.weight_status_Imageview = null;
    target.range1_weight_TextView = null;
    target.range2_weight_TextView = null;
    target.range3_weight_TextView = null;
    target.range4_weight_TextView = null;
    target.ringWeight_ImageView = null;
    target.bmi_metrics = null;
    target.bmiHider_CL = null;
    target.showdetails_bmi_dwn__Button = null;
    target.bmi_value_Textview = null;
    target.bmi_status_Imageview = null;
    target.range1_bmi_Textview = null;
    target.range2_bmi_Textview = null;
    target.ringBMI_ImageView = null;
    target.bodyfat_metrics = null;
    target.bodyFatHider_CL = null;
    target.showdetails_bf_dwn_Button = null;
    target.bodyfat_value_Textview = null;
    target.bodyfat_status_ImageView = null;
    target.range1_bodyfat_Textview = null;
    target.range2_bodyfat_Textview = null;
    target.range3_bodyfat_Textview = null;
    target.ringBodyFat_ImageView = null;
    target.phy_metrics = null;
    target.phy_hider = null;
    target.showdetails_phy_dwn_Button = null;
    target.phy_status_Textview = null;
    target.phy_status_ImageView = null;
    target.fatfree_metrics = null;
    target.ff_hider = null;
    target.showdetails_ff_dwn_Button = null;
    target.fatfree_value_Textview = null;
    target.fatfree_status_Imageview = null;
    target.subcutaneous_metrics = null;
    target.sub_hider_CL = null;
    target.sub_status_Imageview = null;
    target.subFatRing = null;
    target.showdetails_sub_dwn_Button = null;
    target.sub_value_Textview = null;
    target.range1_sub_Textview = null;
    target.range2_sub_Textview = null;
    target.visceral_metrics = null;
    target.vis_hider_CL = null;
    target.vis_status_Imageview = null;
    target.showdetails_vis_dwn_Button = null;
    target.vis_value_Textview = null;
    target.range1_vis_Textview = null;
    target.range2_vis_Textview = null;
    target.visFatRing = null;
    target.bodywater_metrics = null;
    target.bw_hider_CL = null;
    target.bw_status_Imageview = null;
    target.bodyWaterRing = null;
    target.showdetails_bw_dwn_Button = null;
    target.bw_value_Textview = null;
    target.range1_bw_Textview = null;
    target.range2_bw_Textview = null;
    target.skeletalmuscle_metrics = null;
    target.sm_hider_CL = null;
    target.sm_status_Textview = null;
    target.skeletalRing = null;
    target.showdetails_sm_dnw_Button = null;
    target.sm_value_Textview = null;
    target.range1_sm_Textview = null;
    target.range2_sm_Textview = null;
    target.leanmass_metrics = null;
    target.lm_hider = null;
    target.lm_status_Imageview = null;
    target.leanMassRing = null;
    target.showdetails_lm_dwn_Button = null;
    target.lm_value_Textview = null;
    target.range1_lm_Textview = null;
    target.range2_lm_Textview = null;
    target.bonemass_metrics = null;
    target.bm_hider_CL = null;
    target.bm_status_Imageview = null;
    target.boneMassRing = null;
    target.showdetails_bm_dnw_Button = null;
    target.bm_value_Textview = null;
    target.range1_bm_Textview = null;
    target.range2_bm_Textview = null;
    target.protein_metrics = null;
    target.pro_hider = null;
    target.pro_status_Imageview = null;
    target.proteinRing = null;
    target.showdetails_pro_dwn_Button = null;
    target.pro_value_Textview = null;
    target.range1_pro_Textview = null;
    target.range2_pro_Textview = null;
    target.bmr_metrics = null;
    target.bmr_hider = null;
    target.bmr_status_Imageview = null;
    target.bmrRing = null;
    target.showdetails_bmr_dwn_Button = null;
    target.bmr_value_Textview = null;
    target.range1_bmr_Textview = null;
    target.metabolicage_metrics = null;
    target.ma_hider = null;
    target.ma_status_Imageview = null;
    target.ma_value_Textview = null;
    target.metaAgeRing = null;
    target.showdetails_ma_dwn_Button = null;
    target.range1_ma_Textview = null;
    target.ssProView = null;
    target.healthscore_metrics = null;
    target.hs_hider = null;
    target.showdetails_hs_dwn_Button = null;
    target.hs_value_Textview = null;
    // The fragment's Button reference is dropped, but viewDoneButton still holds the same view, so
    // its listener can be removed afterwards.
    target.done_Button = null;
    target.refresh_ImageView = null;

    // Setting each listener to null drops the anonymous listener, and with it the captured
    // fragment. Views that are still alive then no longer call handlers that would read the nulled
    // fields.
    viewWeightMetrics.setOnClickListener(null);
    viewWeightMetrics = null;
    viewBmiMetrics.setOnClickListener(null);
    viewBmiMetrics = null;
    viewBodyfatMetrics.setOnClickListener(null);
    viewBodyfatMetrics = null;
    viewPhyMetrics.setOnClickListener(null);
    viewPhyMetrics = null;
    viewFatfreeMetrics.setOnClickListener(null);
    viewFatfreeMetrics = null;
    viewSubcutaneousMetrics.setOnClickListener(null);
    viewSubcutaneousMetrics = null;
    viewVisceralMetrics.setOnClickListener(null);
    viewVisceralMetrics = null;
    viewBodywaterMetrics.setOnClickListener(null);
    viewBodywaterMetrics = null;
    viewSkeletalmuscleMetrics.setOnClickListener(null);
    viewSkeletalmuscleMetrics = null;
    viewLeanmassMetrics.setOnClickListener(null);
    viewLeanmassMetrics = null;
    viewBonemassMetrics.setOnClickListener(null);
    viewBonemassMetrics = null;
    viewProteinMetrics.setOnClickListener(null);
    viewProteinMetrics = null;
    viewBmrMetrics.setOnClickListener(null);
    viewBmrMetrics = null;
    viewMetabolicageMetrics.setOnClickListener(null);
    viewMetabolicageMetrics = null;
    viewHealthscoreMetrics.setOnClickListener(null);
    viewHealthscoreMetrics = null;
    // The done button is detached last; after this the binding holds no references, and because
    // target is already null it cannot be unbound again.
    viewDoneButton.setOnClickListener(null);
    viewDoneButton = null;
  }
}
