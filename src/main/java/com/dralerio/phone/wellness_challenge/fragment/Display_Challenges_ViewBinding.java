/*
 * Connects the challenge screen's layout to a Display_Challenges instance through ButterKnife's
 * Unbinder contract. The constructor finds fifteen text views and five week containers inside
 * source and writes them straight into target's fields. The text views are score, body fat and
 * muscle mass for weeks one to five. It then wires six buttons to target's click methods. unbind
 * reverses each of these steps and can succeed only once after construction; the private button
 * fields exist so that it can reach those views again.
 */
package com.dralerio.phone.wellness_challenge.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Display_Challenges_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a non-null value also marks the bindings as
   * still live.
   */
  private Display_Challenges target;

  /**
   * Kept, like the five button fields below it, only so that unbind can detach this view's click
   * listener later.
   */
  private View btnSsOne;

  private View btnMeasureWeek2;

  private View btnSsThree;

  private View btnSsFour;

  private View btnSsFive;

  private View btnLeaderboardWeek2;

  public Display_Challenges_ViewBinding(Display_Challenges target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or the view is not a TextView. The
    // description string names the field in that error message.
    target.txtWeek1_Score = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtWeek1_Score'", TextView.class);
    target.txtWeek1_BodyFat = Utils.findRequiredViewAsType(source, R.id.txt_bodyfat, "field 'txtWeek1_BodyFat'", TextView.class);
    target.txtWeek1_MussMass = Utils.findRequiredViewAsType(source, R.id.txt_mus_mass, "field 'txtWeek1_MussMass'", TextView.class);
    target.txtWeek2_Score = Utils.findRequiredViewAsType(source, R.id.txt_score_week2, "field 'txtWeek2_Score'", TextView.class);
    target.txtWeek2_BodyFat = Utils.findRequiredViewAsType(source, R.id.txt_bodyfat_week2, "field 'txtWeek2_BodyFat'", TextView.class);
    target.txtWeek2_MussMass = Utils.findRequiredViewAsType(source, R.id.txt_mus_mass_week2, "field 'txtWeek2_MussMass'", TextView.class);
    target.txtWeek3_Score = Utils.findRequiredViewAsType(source, R.id.txt_score_week3, "field 'txtWeek3_Score'", TextView.class);
    target.txtWeek3_BodyFat = Utils.findRequiredViewAsType(source, R.id.txt_bodyfat_week3, "field 'txtWeek3_BodyFat'", TextView.class);
    target.txtWeek3_MussMass = Utils.findRequiredViewAsType(source, R.id.txt_mus_mass_week3, "field 'txtWeek3_MussMass'", TextView.class);
    target.txtWeek4_Score = Utils.findRequiredViewAsType(source, R.id.txt_score_week4, "field 'txtWeek4_Score'", TextView.class);
    target.txtWeek4_BodyFat = Utils.findRequiredViewAsType(source, R.id.txt_bodyfat_week4, "field 'txtWeek4_BodyFat'", TextView.class);
    target.txtWeek4_musmass = Utils.findRequiredViewAsType(source, R.id.txt_mus_mass_week4, "field 'txtWeek4_musmass'", TextView.class);
    target.txtWeek5_Score = Utils.findRequiredViewAsType(source, R.id.txt_score_week5, "field 'txtWeek5_Score'", TextView.class);
    target.txtweek5_BodyFat = Utils.findRequiredViewAsType(source, R.id.txt_bodyfat_week5, "field 'txtweek5_BodyFat'", TextView.class);
    target.txtWeek5_Musmass = Utils.findRequiredViewAsType(source, R.id.txt_mus_mass_week5, "field 'txtWeek5_Musmass'", TextView.class);
    // The five week containers are bound the same way, but must be ConstraintLayout instances.
    target.cons_week1 = Utils.findRequiredViewAsType(source, R.id.cons_week1, "field 'cons_week1'", ConstraintLayout.class);
    target.cons_week2 = Utils.findRequiredViewAsType(source, R.id.cons_week2, "field 'cons_week2'", ConstraintLayout.class);
    target.cons_week3 = Utils.findRequiredViewAsType(source, R.id.cons_week3, "field 'cons_week3'", ConstraintLayout.class);
    target.cons_week4 = Utils.findRequiredViewAsType(source, R.id.cons_week4, "field 'cons_week4'", ConstraintLayout.class);
    target.cons_week5 = Utils.findRequiredViewAsType(source, R.id.cons_week5, "field 'cons_week5'", ConstraintLayout.class);
    // Fetched as a plain View because only a click listener is attached, not a field on target.
    view = Utils.findRequiredView(source, R.id.btnss_one, "method 'click_ssone'");
    btnSsOne = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous click
    // has been handled, so click_ssone does not fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_ssone();
      }
    });
    // The week-two measure button is routed to click_sstwo, keeping the one-to-five sequence of
    // click methods.
    view = Utils.findRequiredView(source, R.id.btnmeasure_week2, "method 'click_sstwo'");
    btnMeasureWeek2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_sstwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ssthree, "method 'click_ssthree'");
    btnSsThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_ssthree();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnss_four, "method 'click_ssfour'");
    btnSsFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_ssfour();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ssfive, "method 'click_ssfive'");
    btnSsFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_ssfive();
      }
    });
    // The sixth button opens the week-two leaderboard handler rather than a measurement step.
    view = Utils.findRequiredView(source, R.id.btn_leaderbooard_week2, "method 'onClick_week2_leaderBoard'");
    btnLeaderboardWeek2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_week2_leaderBoard();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field first, so a second unbind call finds null and
    // throws instead of clearing twice.
    Display_Challenges target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWeek1_Score = null;
    target.txtWeek1_BodyFat = null;
    target.txtWeek1_MussMass = null;
    target.txtWeek2_Score = null;
    target.txtWeek2_BodyFat = null;
    target.txtWeek2_MussMass = null;
    target.txtWeek3_Score = null;
    target.txtWeek3_BodyFat = null;
    target.txtWeek3_MussMass = null;
    target.txtWeek4_Score = null;
    target.txtWeek4_BodyFat = null;
    target.txtWeek4_musmass = null;
    target.txtWeek5_Score = null;
    target.txtweek5_BodyFat = null;
    target.txtWeek5_Musmass = null;
    target.cons_week1 = null;
    target.cons_week2 = null;
    target.cons_week3 = null;
    target.cons_week4 = null;
    target.cons_week5 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back at target.
    btnSsOne.setOnClickListener(null);
    btnSsOne = null;
    btnMeasureWeek2.setOnClickListener(null);
    btnMeasureWeek2 = null;
    btnSsThree.setOnClickListener(null);
    btnSsThree = null;
    btnSsFour.setOnClickListener(null);
    btnSsFour = null;
    btnSsFive.setOnClickListener(null);
    btnSsFive = null;
    btnLeaderboardWeek2.setOnClickListener(null);
    btnLeaderboardWeek2 = null;
  }
}
