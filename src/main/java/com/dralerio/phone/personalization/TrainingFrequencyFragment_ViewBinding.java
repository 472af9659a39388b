/*
 * Connects three tappable layouts of TrainingFrequencyFragment, freq1_CL, freq2_CL and freq3_CL,
 * to its frequency1, frequency2 and frequency3 methods. No fields on the fragment are set; each
 * clicked view is kept only so unbind can remove its listener. Every listener goes through
 * DebouncingOnClickListener, so rapid repeat taps are filtered before the fragment method runs.
 */
package com.dralerio.phone.personalization;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public final class TrainingFrequencyFragment_ViewBinding implements Unbinder {
  private TrainingFrequencyFragment target;

  private View view7f0901a3;

  private View view7f0901a5;

  private View view7f0901a7;

  public TrainingFrequencyFragment_ViewBinding(final TrainingFrequencyFragment target,
      View source) {
    this.target = target;

    View view;
    // The same local is reused for each lookup, so each view is saved to its own field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.freq1_CL, "method 'frequency1'");
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frequency1();
      }
    });
    view = Utils.findRequiredView(source, R.id.freq2_CL, "method 'frequency2'");
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frequency2();
      }
    });
    view = Utils.findRequiredView(source, R.id.freq3_CL, "method 'frequency3'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frequency3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
