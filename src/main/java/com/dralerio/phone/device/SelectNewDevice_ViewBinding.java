/*
 * Connects SelectNewDevice's layout to its fields and click handlers. The constructor looks up
 * each required view under the root, assigns it to the target's field and attaches a
 * DebouncingOnClickListener that calls the matching target method. It keeps its own reference to
 * every clickable view so unbind can later remove those listeners. unbind clears the target's
 * fields and listeners, and a second call throws.
 */
package com.dralerio.phone.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class SelectNewDevice_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SelectNewDevice target;

  /**
   * Each of these view fields holds a clickable view only so unbind can remove its listener.
   */
  private View googleFitView;

  private View goBackView;

  private View skipView;

  private View androidImpulseView;

  private View silverLeafView;

  private View silverLeafHrView;

  private View edgeView;

  private View edgeHrView;

  private View edgeSuperView;

  private View chestStrapView;

  public SelectNewDevice_ViewBinding(SelectNewDevice target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectNewDevice_ViewBinding(final SelectNewDevice target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the description string names the
    // field in that error.
    target.cons_deviceconnect = Utils.findRequiredViewAsType(source, R.id.cons_deviceconnect, "field 'cons_deviceconnect'", ConstraintLayout.class);
    // btn_googlefit is both a field and a click source, so it is found once, cast into the field,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_googlefit, "field 'btnGoogleFit' and method 'click_btnGoogleFit'");
    target.btnGoogleFit = Utils.castView(view, R.id.btn_googlefit, "field 'btnGoogleFit'", Button.class);
    googleFitView = view;
    // The debouncing listener drops a click that comes before the previous one has been reset, so
    // a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btnGoogleFit();
      }
    });
    view = Utils.findRequiredView(source, R.id.goBack_ImageView, "field 'goBackImageView' and method 'onBackPress'");
    target.goBackImageView = Utils.castView(view, R.id.goBack_ImageView, "field 'goBackImageView'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    target.gFitTxt = Utils.findRequiredViewAsType(source, R.id.g_fit_txt, "field 'gFitTxt'", TextView.class);
    target.imgGooglefit = Utils.findRequiredViewAsType(source, R.id.img_googlefit, "field 'imgGooglefit'", ImageView.class);
    target.linerConnectOtherDivice = Utils.findRequiredViewAsType(source, R.id.liner_connectotherdivice, "field 'linerConnectOtherDivice'", LinearLayout.class);
    // skip_Button has a handler but no field, so it is kept only in skipView.
    view = Utils.findRequiredView(source, R.id.skip_Button, "method 'skip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_androidimpulse, "method 'btnAndroidImpules'");
    androidImpulseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAndroidImpules();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sl, "method 'btnSilverLeaf'");
    silverLeafView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSilverLeaf();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_slhr, "method 'btnSilverLeafHR'");
    silverLeafHrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSilverLeafHR();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_actofitedge, "method 'btnedge'");
    edgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnedge();
      }
    });
    // Both edge HR and super buttons call btnedgehr with the clicked view, which tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.btn_actofitedgehr, "method 'btnedgehr'");
    edgeHrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnedgehr(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dralerio_super, "method 'btnedgehr'");
    edgeSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnedgehr(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ChestStrap, "method 'btn_click_Hrm'");
    chestStrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_click_Hrm();
      }
    });
  }

  @Override
  public void unbind() {
    SelectNewDevice target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity holds no view references after unbinding.
    target.cons_deviceconnect = null;
    target.btnGoogleFit = null;
    target.goBackImageView = null;
    target.gFitTxt = null;
    target.imgGooglefit = null;
    target.linerConnectOtherDivice = null;

    // Removes each listener so it can no longer call into the target, then drops the view
    // reference.
    googleFitView.setOnClickListener(null);
    googleFitView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    androidImpulseView.setOnClickListener(null);
    androidImpulseView = null;
    silverLeafView.setOnClickListener(null);
    silverLeafView = null;
    silverLeafHrView.setOnClickListener(null);
    silverLeafHrView = null;
    edgeView.setOnClickListener(null);
    edgeView = null;
    edgeHrView.setOnClickListener(null);
    edgeHrView = null;
    edgeSuperView.setOnClickListener(null);
    edgeSuperView = null;
    chestStrapView.setOnClickListener(null);
    chestStrapView = null;
  }
}
