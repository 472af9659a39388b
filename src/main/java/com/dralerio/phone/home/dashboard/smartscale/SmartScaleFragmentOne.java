/*
 * First pager page: on start it reads the newest stored record and shows weight in kilograms, plus
 * body fat and body water as percentages. Unlike the other pages, it looks up its three views by
 * hand in onViewCreated instead of through a binding class.
 */
package com.dralerio.phone.home.dashboard.smartscale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.shared.database.SmartScaleTable;
import com.dralerio.phone.utils.shared.vo.VoSmartScale;

public class SmartScaleFragmentOne extends Fragment {

    TextView tvWeight, tvBodyFat, tvBodyWater;

    public static Fragment newInstance() {
        return new SmartScaleFragmentOne();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_scale_fragment_one, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The unit is the kg string resource with a leading space when an activity is attached, or
        // the literal " Kg" otherwise, so the number and the unit are always separated.
        String kgs = getActivity() != null? " "+getActivity().getResources().getString(R.string.kg) : " Kg";
        VoSmartScale smartScale = new SmartScaleTable(getContext()).getLastVo();
        tvWeight.setText(PhoneHomeActivity.df.format(smartScale.getWeight()).concat(kgs));
        tvBodyFat.setText(PhoneHomeActivity.df.format(smartScale.getBodyFat()).concat("%"));
        tvBodyWater.setText(PhoneHomeActivity.df.format(smartScale.getBodyWater()).concat("%"));
    }

    /**
     * Must run before onStart, which writes to all three fields.
     */
    private void initializeView(View v) {
        tvWeight = v.findViewById(R.id.tv_weight);
        tvBodyFat = v.findViewById(R.id.tv_body_fat);
        tvBodyWater = v.findViewById(R.id.tv_body_water);
    }
}
