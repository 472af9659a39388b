/*
 * Connects FragmentQRCodeIntro to its layout. It fills the pin field and connect image fields,
 * routes clicks on that image to connectCode and routes clicks on the scan button to scanQR;
 * unbind reverses all of it.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.poovam.pinedittextfield.LinePinField;

// Generated code from Butter Knife. Do not modify!
public class FragmentQRCodeIntro_ViewBinding implements Unbinder {
  private FragmentQRCodeIntro target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View connectCodeView;

  private View scanQRView;

  @UiThread
  public FragmentQRCodeIntro_ViewBinding(final FragmentQRCodeIntro target, View source) {
    this.target = target;

    View view;
    target.linePinField = Utils.findRequiredViewAsType(source, R.id.lineField, "field 'linePinField'", LinePinField.class);
    // One view serves both as the code_Connect_Imageview field and as the connectCode click
    // target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.code_Connect_Imageview, "field 'code_Connect_Imageview' and method 'connectCode'");
    target.code_Connect_Imageview = Utils.castView(view, R.id.code_Connect_Imageview, "field 'code_Connect_Imageview'", ImageView.class);
    connectCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectCode();
      }
    });
    // The scan button is bound only for its click; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.scanQR_Button, "method 'scanQR'");
    scanQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanQR();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentQRCodeIntro target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linePinField = null;
    target.code_Connect_Imageview = null;

    // Listeners are removed before the references are dropped, so neither view can call back into
    // the fragment.
    connectCodeView.setOnClickListener(null);
    connectCodeView = null;
    scanQRView.setOnClickListener(null);
    scanQRView = null;
  }
}
