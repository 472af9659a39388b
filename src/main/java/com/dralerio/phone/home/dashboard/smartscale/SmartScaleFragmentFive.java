/*
 * Fifth pager page: on start it reads the newest stored record and shows a physique label, picked
 * from the physique string array, and skeletal muscle as a percentage.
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

public class SmartScaleFragmentFive extends Fragment {


    @BindView(R.id.tv_skeletal_mass)
    TextView tvSkeletalMuscle;
    @BindView(R.id.tv_physique)
    TextView tvPhysique;


    /**
     * Attaches an empty arguments bundle; nothing is put in it or read from it.
     */
    public static SmartScaleFragmentFive newInstance() {
        SmartScaleFragmentFive fragment = new SmartScaleFragmentFive();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_scale_fragment_five, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }


    @Override
    public void onStart() {
        super.onStart();
        VoSmartScale voSmartScale = new SmartScaleTable(getContext()).getLastVo();
        // Without an activity the string array cannot be loaded, so both fields show "--" and the
        // record goes unused.
        if (getActivity() == null) {
            tvPhysique.setText("--");
            tvSkeletalMuscle.setText("--");
            return;
        }
        String[] physique = getActivity().getResources().getStringArray(R.array.physique);

        // A physique above zero is cast to int and used as the array index, so 3.0 shows
        // physique[3]; zero or below shows "--", which means index 0 is never displayed.
        if (voSmartScale.getPhysique() > 0) {
            tvPhysique.setText(physique[(int) voSmartScale.getPhysique()]);
        } else {
            tvPhysique.setText("--");
        }

        tvSkeletalMuscle.setText(PhoneHomeActivity.df.format(voSmartScale.getSkeletalMuscle()).concat("%"));
    }
}
