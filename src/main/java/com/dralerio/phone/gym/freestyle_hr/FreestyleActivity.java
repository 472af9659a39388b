/*
 * Runs a freestyle workout screen that holds two stacked fragment containers and switches between
 * them: a rep-count fragment for the active set and a rest fragment listing finished sets.
 * onCreate reads the intent extras and fixes a session resultID, which the saved state keeps
 * across recreation. It then either starts the workout at once or first asks the user through a
 * dialog. startWorkout inserts a summary row keyed by resultID, attaches both fragments with that
 * same ID and hides the rest container. The right button then alternates the two containers and
 * hands each finished set from RepCountFragment to RestFragment, while a long press on the left
 * button ends the session.
 */
package com.dralerio.phone.gym.freestyle_hr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.utility.utils.BluetoothUtil;
import com.dralerio.phone.utils.phoneprocessing.CallNativeFunctions;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.google.android.material.snackbar.Snackbar;

import timber.log.Timber;

public class FreestyleActivity extends BaseActivity {

	private static final String TAG = "nnn_FreestyleAct";
	public static final String TAG_REP = "rep";
	public static final String TAG_REST = "rest";
	/**
	 * Session key shared by the summary row and both fragments; built from the current time in
	 * onCreate, or restored from saved state so a recreated activity keeps the same session.
	 */
	String resultID;
	String ORM;
	String PeakForce;
	String TUT;
	@BindView(R.id.container1_Fragment)
	FrameLayout container1_Fragment;
	@BindView(R.id.container2_Fragment)
	FrameLayout container2_Fragment;
	@BindView(R.id.bottomButton_Inc)
	View bottomButton_Inc;
	FragmentManager fm;
	@BindView(R.id.base_CL)
	ConstraintLayout base_CL;
	@BindView(R.id.rightButton_ImageView)
	ImageView rightButton_ImageView;
	@BindView(R.id.leftButton_ImageView)
	ImageView leftButton_ImageView;
	@BindView(R.id.rightButton_TextView)
	TextView rightButton_TextView;

	RepCountFragment repCountFragment;
	RestFragment restFragment;
	/**
	 * True only when device type 3 or 4 is connected over Bluetooth during onCreate; otherwise it
	 * stays false. Passed to RepCountFragment.newInstance.
	 */
	boolean isDeviceConnected;
	/**
	 * Set returned by insertSet when the right button ended a set; it is handed to
	 * RestFragment.startRest.
	 */
	VOSet currentSet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container);
		ButterKnife.bind(this);
		TUT = getIntent().getStringExtra("tut");
		PeakForce = getIntent().getStringExtra("peakforce");
		ORM = getIntent().getStringExtra("orm");
		// Replaces a missing "orm" extra with "--"; the other two extras stay null when absent.
		if (ORM == null)
			ORM = "--";

		Timber.d("final_ALL_Rest : %s %s %s", PeakForce, TUT, ORM);
		// Sets the native sampling rate to 20 before either fragment starts.
		CallNativeFunctions.setSamplingRate(20);
		bottomButton_Inc.setVisibility(View.VISIBLE);
		int color = getResColor(R.color.colorFreestyleButtons);
		leftButton_ImageView.setColorFilter(color);
		rightButton_ImageView.setColorFilter(color);
		checkAssetFiles("phone");

		fm = getSupportFragmentManager();
		resultID = TimeToString.millisToResultID(System.currentTimeMillis());
		// On recreation the saved resultID replaces the fresh time-based one, so the summary row
		// and the restored fragments keep matching; the default argument covers a bundle without
		// the key.
		if (savedInstanceState != null)
			resultID = savedInstanceState.getString("resultID", resultID);
		Timber.d("onCreate: " + resultID);

		// For device types 3 and 4, a connected device needs confirmation in a dialog, and without
		// a connection the workout starts at once with isDeviceConnected false. Every other type
		// shows the time-based dialog first.
		if(PhoneHomeActivity.deviceType == 3 || PhoneHomeActivity.deviceType == 4){
			if (BluetoothUtil.isConnected()) {
				isDeviceConnected = true;
				showDeviceDialog(R.string.start_mode_on_impulse);
			} else {
				startWorkout();
			}
		} else {
			showDeviceDialog(R.string.title_cals_time_based);
		}
	}

	/**
	 * The dialog cannot be cancelled, so the user must choose: OK starts the workout, and Exit
	 * finishes the activity before any summary row is inserted.
	 */
	private void showDeviceDialog(int message) {
		new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert)
				.setMessage(message)
				.setPositiveButton(R.string.okay, (dialog, which) -> startWorkout())
				.setNegativeButton(R.string.exit, (dialog, which) -> finish())
				.setCancelable(false).show();
	}

	private void startWorkout() {
		// Inserts the session summary row before the fragments are created, unless restored
		// fragments already use it. They are passed the same resultID.
		String[] summary = {resultID, "Freestyle", "", "", "complete", "complete", "", "0", "0", "0", "0,0", String.valueOf(5), "0"};
		if (fm.findFragmentById(container1_Fragment.getId()) == null)
			new SummaryTable(this).insertData(summary);
		// Reuses a fragment the FragmentManager restored into the container; otherwise it creates
		// one bound to this resultID.
		repCountFragment = (RepCountFragment) fm.findFragmentById(container1_Fragment.getId());
		if (repCountFragment == null)
			repCountFragment = RepCountFragment.newInstance(resultID, isDeviceConnected);
		replaceFragment(container1_Fragment.getId(), repCountFragment, TAG_REP);

		restFragment = (RestFragment) fm.findFragmentById(container2_Fragment.getId());
		if (restFragment == null)
			restFragment = RestFragment.newInstance(resultID);
		replaceFragment(container2_Fragment.getId(), restFragment, TAG_REST);

		// The rest container starts hidden, and endSet swaps visibility between the two containers
		// from then on.
		container2_Fragment.setVisibility(View.GONE);
	}

	/**
	 * Adds the fragment if it is not yet attached and replaces it in the container otherwise,
	 * putting each transaction on the back stack under the tag. commitAllowingStateLoss avoids the
	 * exception a plain commit throws once the activity state has been saved, for example when a
	 * dialog callback runs late.
	 */
	private void replaceFragment(@IdRes int layoutId, Fragment fragment, String TAG) {
		FragmentTransaction ft = fm.beginTransaction();
		if (!fragment.isAdded()) {
			Timber.d("add: " + TAG);
			ft.add(layoutId, fragment, TAG).addToBackStack(TAG);
		} else {
			Timber.d("replaceFragment: " + TAG);
			ft.replace(layoutId, fragment, TAG).addToBackStack(TAG);
		}
		ft.commitAllowingStateLoss();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps resultID so onCreate can reuse it after recreation.
		outState.putString("resultID", resultID);
	}

	/**
	 * Replaces the default back action with a non-cancellable confirmation: Yes ends the rep
	 * fragment's session and finishes, and No only dismisses.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder exit = new AlertDialog.Builder(this);
		exit.setMessage("Are you sure you want to exit the session?\nYour session will not be saved.");
		exit.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
				repCountFragment.endSession();
				finish();
			}
		});
		exit.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		exit.setCancelable(false);
		exit.show();
	}

	void showshortToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Right-button toggle between set and rest. While the set container shows, insertSet saves the
	 * set, and a null result leaves the screen unchanged. Otherwise the rep fragment is
	 * deactivated, the set goes to startRest and the label becomes next_set. While resting, the
	 * method hides the rest view, starts a new set, restores the end_set label and reactivates the
	 * rep fragment.
	 */
	@OnClick(R.id.buttonRight_LL)
	public void endSet() {
		if (container1_Fragment.getVisibility() == View.VISIBLE) {
			currentSet = repCountFragment.insertSet();
			if (currentSet != null) {
				container1_Fragment.setVisibility(View.GONE);
				repCountFragment.setActive(false);

				restFragment.startRest(currentSet);
				rightButton_TextView.setText(R.string.next_set);
				container2_Fragment.setVisibility(View.VISIBLE);
			}
		} else {
			container2_Fragment.setVisibility(View.GONE);
			repCountFragment.startNewSet();

			rightButton_TextView.setText(R.string.end_set);
			container1_Fragment.setVisibility(View.VISIBLE);

			repCountFragment.setActive(true);
		}
	}

	/**
	 * A short tap only shows a hint, because the session ends only on a long press.
	 */
	@OnClick(R.id.buttonLeft_LL)
	public void endSessionSnackbar() {
		Snackbar.make(bottomButton_Inc, "Long-Press to Stop Session", Snackbar.LENGTH_LONG).setAction("Okay", null).show();
	}

	/**
	 * Ends the session only when insertSet returns a set; a null result does nothing. Returning
	 * true consumes the long press, so the short-tap handler does not also run.
	 */
	@OnLongClick(R.id.buttonLeft_LL)
	public boolean endSession() {
		if (repCountFragment.insertSet() != null) {
			repCountFragment.endSession();
		}
		return true;
	}
}
