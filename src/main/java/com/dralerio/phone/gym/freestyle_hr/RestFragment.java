/*
 * Shows the finished sets during rest and keeps their heart-rate display current. startRest runs
 * when a set ends: it records the rest start time and appends the set to a local list and to the
 * adapter. A broadcast receiver registered in onCreateView listens for "hr_value" intents and
 * passes each reading to the adapter, and onDestroy unregisters that receiver.
 */
package com.dralerio.phone.gym.freestyle_hr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.freestyle_hr.view.PreviousSetRecyclerAdapter;
import com.dralerio.phone.utils.shared.vo.VOSet;

import java.util.ArrayList;

import timber.log.Timber;

public class RestFragment extends Fragment {

	private static final String TAG = "nnn_RestFrag";
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	ArrayList<VOSet> voSetArrayList;
	int liveHR;
	long restStart;
	PreviousSetRecyclerAdapter adapter;
	/**
	 * Runs for each "hr_value" broadcast, and a missing extra becomes 0. It is registered on the
	 * main thread just before the adapter is created, so a reading cannot be delivered before the
	 * adapter exists.
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("hr_value")) {
				liveHR = intent.getIntExtra("KEY_HR_VALUE", 0);
				adapter.updateTimeAndHR(liveHR);
			}
		}
	};
	String resultID;
	String ORM;
	String PEAKFORCE;
	String TUT;

	/**
	 * resultID goes into the arguments bundle so it survives fragment recreation, and onCreate
	 * reads it back.
	 */
	public static RestFragment newInstance(String resultID) {
		Bundle bundle = new Bundle();
		bundle.putString("result_id", resultID);
		RestFragment restFragment = new RestFragment();
		restFragment.setArguments(bundle);
		return restFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resultID = getArguments().getString("result_id");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(com.dralerio.phone.R.layout.fragment_freestyle_rest, container, false);
		ButterKnife.bind(this, view);
		voSetArrayList = new ArrayList<>();
		requireActivity().registerReceiver(receiver, new IntentFilter("hr_value"));
		adapter = new PreviousSetRecyclerAdapter(requireActivity());
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
		return view;
	}

	@Override
	public void onDestroy() {
		// unregisterReceiver throws if the receiver is not registered, for instance when no view
		// was ever created; the error is logged and teardown continues.
		try {
			requireActivity().unregisterReceiver(receiver);
		} catch (Exception e) {
			Timber.e(e);
		}
		super.onDestroy();
	}

	public void startRest(VOSet set) {
		// Each call appends, so the list and the adapter hold the session's sets in the order they
		// ended.
		restStart = System.currentTimeMillis();
		voSetArrayList.add(set);
		adapter.addSet(set);
	}
}
