/*
 * Third pager page: on start it reads the newest stored record and shows bone mass, muscle mass
 * and fat-free weight, all in kilograms and formatted with PhoneHomeActivity.df.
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

public class SmartScaleFragmentThree extends Fragment {

    @BindView(R.id.tv_ff_weight)
    TextView tvFFWeight;

    @BindView(R.id.tv_muscle_mass)
    TextView tvMuscleMass;
    @BindView(R.id.tv_bone_mass)
    TextView tvBoneMass;

    public static Fragment newInstance () {
        return new SmartScaleFragmentThree();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_smart_scale_fragment_three, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here comes before onStart, which writes to the three fields.
        ButterKnife.bind(this, view);
    }

    /**
     * Rebuilds the text on every start, since the state pager can recreate this page from saved
     * state.
     */
    @Override
    public void onStart() {
        super.onStart();
        VoSmartScale voSmartScale = new SmartScaleTable(getContext()).getLastVo();
        // One unit string serves all three values: the kg resource with a leading space when
        // attached, " Kg" otherwise.
        String kgs = getActivity() != null? " "+getActivity().getResources().getString(R.string.kg) : " Kg";
        tvBoneMass.setText(PhoneHomeActivity.df.format(voSmartScale.getBoneMass()).concat(kgs));
        tvMuscleMass.setText(PhoneHomeActivity.df.format(voSmartScale.getMuscleMass()).concat(kgs));
        tvFFWeight.setText(PhoneHomeActivity.df.format(voSmartScale.getFatFreeWeight()).concat(kgs));
    }
}
