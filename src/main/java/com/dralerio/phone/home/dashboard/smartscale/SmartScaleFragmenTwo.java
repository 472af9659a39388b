/*
 * Second pager page: on every start it reads the newest SmartScaleTable record and shows BMI,
 * visceral fat and subcutaneous fat, formatted with PhoneHomeActivity.df. The views are bound in
 * onViewCreated, which runs before onStart fills them.
 */
package com.dralerio.phone.home.dashboard.smartscale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.shared.database.SmartScaleTable;
import com.dralerio.phone.utils.shared.vo.VoSmartScale;

public class SmartScaleFragmenTwo extends Fragment {


    public static Fragment newInstance() {
        return new SmartScaleFragmenTwo();
    }

    public SmartScaleFragmenTwo() {
        // Required empty public constructor
    }

    @BindView(R.id.tv_subcutaneous)
    TextView tvSubcutaneous;
    @BindView(R.id.tv_visceral)
    TextView tvVisceral;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_smart_scale_fragmen_two, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * Runs on each start, including when the state pager recreates the page, so the text tracks
     * the newest record; it relies on the container building the pager only after finding one.
     */
    @Override
    public void onStart() {
        super.onStart();
        VoSmartScale voSmartScale = new SmartScaleTable(getContext()).getLastVo();
        tvBmi.setText(PhoneHomeActivity.df.format(voSmartScale.getBmi()));
        tvVisceral.setText(PhoneHomeActivity.df.format(voSmartScale.getVisceralFat()));
        // Only subcutaneous fat gets a percent sign; BMI and visceral fat are shown as bare
        // numbers.
        tvSubcutaneous.setText(PhoneHomeActivity.df.format(voSmartScale.getSubcutaneousFat()).concat("%"));
    }

}
