/*
 * Shows the band's connection state and the latest data it reports, and sends a firmware
 * information request when the update button is pressed. lifeLogReceiver listens only between
 * onResume and onPause and overwrites the single text view on each callback. The request is queued
 * as bytes through the SDK's background write manager.
 */
package com.dralerio.phone.impulse.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.impulse.utility.receiver.BluetoothCallbackReceiver;
import com.dralerio.phone.impulse.utility.utils.BaseActionUtils;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.util.Date;

import timber.log.Timber;

public class ImpulseFirmwareUpdateActivity extends BaseActivity {

  @BindView(R.id.textView)
  TextView textView;

  /**
   * Each callback replaces the text, so only the newest status or payload is visible.
   */
  BroadcastReceiver lifeLogReceiver = new BluetoothCallbackReceiver() {
    @Override
    public void connectStatue(boolean isConnect) {
      super.connectStatue(isConnect);
      Timber.d("IsConnected %s", isConnect);
      textView.setText(isConnect ? "Connected" : "Disconnected");
    }

    @Override
    public void onDataArrived(Context context, int manuallyDeviceType, int dataType, String data) {
      super.onDataArrived(context, manuallyDeviceType, dataType, data);

      // The data is placed on the line after the current Date's toString.
      String text = new Date().toString() + "\n" + data;
      textView.setText(text);
    }
  };


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_firmware_update);
    ButterKnife.bind(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    LocalBroadcastManager.getInstance(this).registerReceiver(lifeLogReceiver, BaseActionUtils.getIntentFilter());
  }

  @Override
  protected void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(lifeLogReceiver);
  }

  @OnClick(R.id.update)
  void update() {
    // Nothing is returned to this method; the text view shows whatever onDataArrived receives
    // next.
    byte[] data = getCmd().getFirmwareInformation();
    sendCommand(data);
  }

  private BaseSendBluetoothCmdImpl getCmd() {
    // Passes the activity itself as the context for the SDK lookup.
    return SuperBleSDK.getSDKSendBluetoothCmdImpl(this);
  }

  private void sendCommand(byte[] cmd) {
    BackgroundThreadManager.getInstance().addWriteData(this, cmd);
  }

}
