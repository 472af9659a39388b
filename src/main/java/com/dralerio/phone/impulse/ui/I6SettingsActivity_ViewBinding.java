/*
 * Connects I6SettingsActivity's layout to its fields and click handlers; ButterKnife.bind(this)
 * finds this class by its name and builds it for the activity. The constructor fills editText,
 * command_TextView and response_TextView from the source view. It then attaches one
 * DebouncingOnClickListener per button, each forwarding to the matching activity method. Every
 * button view is also kept in a field so unbind can detach its listener. unbind clears target
 * first, so bind and unbind must each happen once, in that order.
 */
package com.dralerio.phone.impulse.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class I6SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here marks the binding as already
   * cleared.
   */
  private I6SettingsActivity target;

  /**
   * Kept only so unbind can reach each button again to remove its listener; the activity holds no
   * references to the buttons.
   */
  private View hardWareFeaturesButtonView;
  private View testShakeButtonView;
  private View setHRTriggerButtonView;
  private View firmwareButtonView;
  private View setLanguageButtonView;
  private View unitButtonView;
  private View temperatureUnitSwitchButtonView;
  private View setTimeDisplayButtonView;
  private View setUserWeightButtonView;
  private View setStrideButtonView;
  private View setStepsTargetButtonView;
  private View setKcalTargetButtonView;
  private View setCallNotificationSwitchButtonView;
  private View setComingCallHoursButtonView;
  private View setMsgNotificationSwitchButtonView;
  private View setComingMessageHoursButtonView;
  private View heartDetectionButtonView;
  private View setHeartAlarmButtonView;
  private View setShakeButtonView;
  private View setLongSitAlarmButtonView;
  private View setGestureButtonView;

  public I6SettingsActivity_ViewBinding(I6SettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public I6SettingsActivity_ViewBinding(final I6SettingsActivity target, View source) {
    this.target = target;

    // Reused for each button in turn, then stored in that button's own field.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field text in its
    // message, if the id is missing from the layout. It also throws if the view is not of the
    // expected type.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.command_TextView = Utils.findRequiredViewAsType(source, R.id.command_TextView, "field 'command_TextView'", TextView.class);
    target.response_TextView = Utils.findRequiredViewAsType(source, R.id.response_TextView, "field 'response_TextView'", TextView.class);
    // The quoted method text is used only in the error message when the id is not found.
    view = Utils.findRequiredView(source, R.id.hardWareFeatures_button, "method 'getHardWareFeatures'");
    hardWareFeaturesButtonView = view;
    // All DebouncingOnClickListener instances share one enabled flag, which is switched back on in
    // the next main-thread pass. A second tap on any bound button inside that window is dropped,
    // so a fast double tap sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls straight into the activity, which does its own argument parsing.
        target.getHardWareFeatures();
      }
    });
    view = Utils.findRequiredView(source, R.id.testShake_Button, "method 'testShake'");
    testShakeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Any exception from the handler, such as a NumberFormatException from the text field,
        // passes out of doClick unhandled.
        target.testShake();
      }
    });
    // setHRTrigger is package-private, which is enough because this class is in the same package.
    view = Utils.findRequiredView(source, R.id.setHRTrigger_button, "method 'setHRTrigger'");
    setHRTriggerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHRTrigger();
      }
    });
    view = Utils.findRequiredView(source, R.id.firmware_button, "method 'getFirmware'");
    firmwareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getFirmware();
      }
    });
    // The buttons bound above this one send byte commands through sendCommand. This one and every
    // button after it call SDK setters that take a context.
    view = Utils.findRequiredView(source, R.id.setLanguage_button, "method 'setLanguage'");
    setLanguageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_button, "method 'setUnitSwitch'");
    unitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUnitSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.temperatureUnitSwitch_button, "method 'setTemperatureUnitSwitch'");
    temperatureUnitSwitchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTemperatureUnitSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.setTimeDisplay_Button, "method 'setTimeDisplay'");
    setTimeDisplayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimeDisplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.setUserWeight_Button, "method 'setUserWeight'");
    setUserWeightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUserWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.setStride_button, "method 'setStride'");
    setStrideButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStride();
      }
    });
    view = Utils.findRequiredView(source, R.id.setStepsTarget_button, "method 'setStepsTarget'");
    setStepsTargetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStepsTarget();
      }
    });
    view = Utils.findRequiredView(source, R.id.setKcalTarget_button, "method 'setKcalTarget'");
    setKcalTargetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setKcalTarget();
      }
    });
    view = Utils.findRequiredView(source, R.id.setCallNotificationSwitch_button, "method 'setCallNotificationSwitch'");
    setCallNotificationSwitchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCallNotificationSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.setComingCallHours_Button, "method 'setComingCallHours'");
    setComingCallHoursButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setComingCallHours();
      }
    });
    view = Utils.findRequiredView(source, R.id.setMsgNotificationSwitch_Button, "method 'setMsgNotificationSwitch'");
    setMsgNotificationSwitchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMsgNotificationSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.setComingMessageHours_button, "method 'setComingMessageHours'");
    setComingMessageHoursButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setComingMessageHours();
      }
    });
    view = Utils.findRequiredView(source, R.id.heartDetection_Button, "method 'heartDetection'");
    heartDetectionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heartDetection();
      }
    });
    view = Utils.findRequiredView(source, R.id.setHeartAlarm_Button, "method 'setHeartAlarm'");
    setHeartAlarmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHeartAlarm();
      }
    });
    view = Utils.findRequiredView(source, R.id.setShake_button, "method 'setShake'");
    setShakeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShake();
      }
    });
    view = Utils.findRequiredView(source, R.id.setLongSitAlarm_Button, "method 'setLongSitAlarm'");
    setLongSitAlarmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLongSitAlarm();
      }
    });
    // Last of the 21 button bindings. A new @OnClick method in the activity needs a matching block
    // here, a field above and a reset in unbind.
    view = Utils.findRequiredView(source, R.id.setGesture_Button, "method 'setGesture'");
    setGestureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGesture();
      }
    });
  }

  /**
   * Detaches everything the constructor attached, so the views no longer reach the activity
   * through their listeners.
   */
  @Override
  public void unbind() {
    I6SettingsActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated call fail here, instead of
    // on a null button field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so nothing may call updateList or read
    // editText once unbind has run.
    target.editText = null;
    target.command_TextView = null;
    target.response_TextView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    hardWareFeaturesButtonView.setOnClickListener(null);
    hardWareFeaturesButtonView = null;
    testShakeButtonView.setOnClickListener(null);
    testShakeButtonView = null;
    setHRTriggerButtonView.setOnClickListener(null);
    setHRTriggerButtonView = null;
    firmwareButtonView.setOnClickListener(null);
    firmwareButtonView = null;
    setLanguageButtonView.setOnClickListener(null);
    setLanguageButtonView = null;
    unitButtonView.setOnClickListener(null);
    unitButtonView = null;
    temperatureUnitSwitchButtonView.setOnClickListener(null);
    temperatureUnitSwitchButtonView = null;
    setTimeDisplayButtonView.setOnClickListener(null);
    setTimeDisplayButtonView = null;
    setUserWeightButtonView.setOnClickListener(null);
    setUserWeightButtonView = null;
    setStrideButtonView.setOnClickListener(null);
    setStrideButtonView = null;
    setStepsTargetButtonView.setOnClickListener(null);
    setStepsTargetButtonView = null;
    setKcalTargetButtonView.setOnClickListener(null);
    setKcalTargetButtonView = null;
    setCallNotificationSwitchButtonView.setOnClickListener(null);
    setCallNotificationSwitchButtonView = null;
    setComingCallHoursButtonView.setOnClickListener(null);
    setComingCallHoursButtonView = null;
    setMsgNotificationSwitchButtonView.setOnClickListener(null);
    setMsgNotificationSwitchButtonView = null;
    setComingMessageHoursButtonView.setOnClickListener(null);
    setComingMessageHoursButtonView = null;
    heartDetectionButtonView.setOnClickListener(null);
    heartDetectionButtonView = null;
    setHeartAlarmButtonView.setOnClickListener(null);
    setHeartAlarmButtonView = null;
    setShakeButtonView.setOnClickListener(null);
    setShakeButtonView = null;
    setLongSitAlarmButtonView.setOnClickListener(null);
    setLongSitAlarmButtonView = null;
    setGestureButtonView.setOnClickListener(null);
    setGestureButtonView = null;
  }
}
