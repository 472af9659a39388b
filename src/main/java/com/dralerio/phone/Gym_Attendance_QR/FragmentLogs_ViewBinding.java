/*
 * Connects FragmentLogs to its layout. The constructor fills the two view fields and routes clicks
 * on the back image to backPressed, and unbind undoes both.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

// Generated code from Butter Knife. Do not modify!
public class FragmentLogs_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind finds it null and throws.
   */
  private FragmentLogs target;

  private View backAttendanceView;

  @UiThread
  public FragmentLogs_ViewBinding(final FragmentLogs target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks the id or the view has another
    // type.
    target.No_Attetndance_TextView = Utils.findRequiredViewAsType(source, R.id.No_Attetndance_TextView, "field 'No_Attetndance_TextView'", TextView.class);
    target.recycler_attendanceHistory = Utils.findRequiredViewAsType(source, R.id.recycler_attendanceHistory, "field 'recycler_attendanceHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backattendance_ImageView, "method 'backPressed'");
    backAttendanceView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so one
    // double tap does not run backPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLogs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.No_Attetndance_TextView = null;
    target.recycler_attendanceHistory = null;

    // The listener is removed before the view reference is dropped, so the view can no longer call
    // into the fragment.
    backAttendanceView.setOnClickListener(null);
    backAttendanceView = null;
  }
}
