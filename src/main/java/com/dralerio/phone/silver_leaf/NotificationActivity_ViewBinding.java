/*
 * Fills NotificationActivity's listSwitch with its ten switches, looked up by ID under a root
 * view, and clears that field again on unbind.
 */
package com.dralerio.phone.silver_leaf;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or is not a Switch; null entries are
    // filtered out, and the list keeps the order of the IDs.
    target.listSwitch = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.whatsapp, "field 'listSwitch'", Switch.class),
        Utils.findRequiredViewAsType(source, R.id.facebook, "field 'listSwitch'", Switch.class),
        Utils.findRequiredViewAsType(source, R.id.gmail, "field 'listSwitch'", Switch.class),
        Utils.findRequiredViewAsType(source, R.id.wx, "field 'listSwitch'", Switch.class),
        Utils.findRequiredViewAsType(source, R.id.twitter, "field 'listSwitch'", Switch.class),
        Utils.findRequiredViewAsType(source, R.id.instagram, "field 'listSwitch'", Switch.class),
        Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'listSwitch'", Switch.class),
        Utils.findRequiredViewAsType(source, R.id.skype, "field 'listSwitch'", Switch.class),
        Utils.findRequiredViewAsType(source, R.id.telegram, "field 'listSwitch'", Switch.class),
        Utils.findRequiredViewAsType(source, R.id.slack, "field 'listSwitch'", Switch.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the field is reset, so any later unbind sees the
    // cleared state and throws.
    this.target = null;

    target.listSwitch = null;
  }
}
