/*
 * Holds a service that, once given a SharedPreferences, reads the user's saved targets from
 * Firebase Realtime Database once, copies them into those preferences and then announces
 * completion with a broadcast. Clients bind through LocalBinder to reach the instance directly and
 * must call setSharedPreferences before getPreviousTargetData, which reads the user id from those
 * preferences. onDestroy detaches the stored listener from the same target node.
 */
package com.dralerio.phone.login;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.vo.firebase.Target;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Arrays;

import timber.log.Timber;

public class LoginFBService extends IntentService {
	private static final String TAG = "oxs_LoginFBServ";
	// Binder
	public class LocalBinder extends Binder {
		public LoginFBService getService() {
			return LoginFBService.this;
		}
	}

	IBinder mBinder = new LocalBinder();
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	String imageUrl;
	SharedPreferences sharedPreferences;
	DatabaseReference databaseReference;
	ValueEventListener targetListener;

	private FirebaseAuth mFirebaseAuth;
	private FirebaseUser mFirebaseUser;
	public LoginFBService() {

		super(LoginFBService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {


	}

	public void setSharedPreferences(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_REDELIVER_INTENT asks the system to restart the service with the last intent if
		// its process is killed.
		return START_REDELIVER_INTENT;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both fields are set only by getPreviousTargetData, so removal is skipped when that
		// method never ran.
		if (databaseReference != null && targetListener != null) {
			databaseReference.child("target").removeEventListener(targetListener);
		}
	}

	public void getPreviousTargetData() {
		Timber.d("getPreviousTargetData: ");
		// load the user's saved targets from firebase
		databaseReference = FirebaseDatabase.getInstance().getReference().child("user").child(sharedPreferences.getString("user_id","")) ;
		databaseReference.child("target").addListenerForSingleValueEvent(targetListener = new ValueEventListener() {
			@Override
			public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
				Target target = dataSnapshot.getValue(Target.class);
				if (target != null) {
					try {
						Timber.d("getPreviousTargetData: %s", target.toString());
						SharedPreferences.Editor editor = sharedPreferences.edit();
						// Units and orientation are stored as positions in the matching
						// string-array resources; a value absent from its array is stored as
						// indexOf's -1.
						editor.putInt("length", Arrays.asList(getResources().getStringArray(R.array.length_unit_array)).indexOf(target.getDistance_unit()));
						editor.putInt("weight_lifted", Arrays.asList(getResources().getStringArray(R.array.weight_lifted_unit)).indexOf(target.getWeight_lifting_unit()));
						editor.putInt("band_orientation", Arrays.asList(getResources().getStringArray(R.array.band_ori)).indexOf(target.getBand_orientation()));
						editor.putInt("target_cal", target.getCal());
						editor.putInt("TARGET_step", target.getStep());
						editor.putInt("target_sleep", target.getSleep());
						editor.putFloat("target_dist", target.getDistance());
						editor.putInt("hydration_alerts", target.getHydration_alert());
						editor.putInt("idle_alerts", target.getIdle_alert());
						editor.putInt("hydration_time", target.getHydration_min());
						editor.putInt("idle_time", target.getIdle_min());
						editor.putInt("smart_alerts", target.getSmart_alert());
						editor.apply();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Sent whether or not a target existed or was saved; onCancelled sends nothing, so
				// receivers get no signal when the read is refused.
				sendBroadcast(new Intent("com.dralerio.v2.FETCH_FIREBASE_DATA"));
			}

			@Override
			public void onCancelled(@NonNull DatabaseError databaseError) {

			}
		});
	}

}
