/*
 * Fourth pager page: on start it reads the newest stored record and shows metabolic age, BMR with
 * a kcal unit, and protein as a percentage, each formatted with PhoneHomeActivity.df.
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

public class SmartScaleFragmentFour extends Fragment {


    public static Fragment newInstance() {
        return new SmartScaleFragmentFour();
    }

    @BindView(R.id.tv_protein) TextView tvProtein;
    @BindView(R.id.tv_bmr) TextView tvBMR;
    @BindView(R.id.tv_metabolic) TextView tvMetabolic;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_smart_scale_fragment_four, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }


    /**
     * Rebuilds the text on every start, so a page recreated by the state pager shows the current
     * newest record.
     */
    @Override
    public void onStart() {
        super.onStart();
        VoSmartScale voSmartScale = new SmartScaleTable(getContext()).getLastVo();
        // The unit is the kcal string resource when an activity is attached and the literal "kcal"
        // otherwise; it is appended with no space, unlike the kg unit on pages one and three.
        String kgs = getActivity() != null? getActivity().getResources().getString(R.string.kcal) : "kcal";
        // Metabolic age is shown without a unit.
        tvMetabolic.setText(PhoneHomeActivity.df.format(voSmartScale.getMetabolicAge()));
        tvBMR.setText(PhoneHomeActivity.df.format(voSmartScale.getBmr()).concat(kgs));
        tvProtein.setText(PhoneHomeActivity.df.format(voSmartScale.getProtein()).concat("%"));
    }
}
