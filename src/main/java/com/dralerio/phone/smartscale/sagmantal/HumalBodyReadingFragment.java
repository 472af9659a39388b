/*
 * Shows a body-composition screen. A static factory stores five fat percentages, five muscle
 * percentages and a total muscle mass in static fields. When the view is created, each value is
 * appended to its labelled text on a body image. Fat values appear as given with a percent sign,
 * while each muscle percentage is turned into kilograms of the total through perToVlaue. Because
 * the values live in static fields, every instance shows what the latest getInstance call passed,
 * so that call must come before the view is created.
 */
package com.dralerio.phone.smartscale.sagmantal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dralerio.phone.R;
import com.dralerio.phone.databinding.FragmentHumalBodyReadingBinding;
import com.dralerio.phone.home.HomeViewModel;
import com.dralerio.phone.utils.Utils;

public class HumalBodyReadingFragment extends Fragment {
    /**
     * Total muscle mass in kilograms; it is unboxed when passed to perToVlaue, so a null here
     * throws NullPointerException in onViewCreated.
     */
    private static Double bodyMuscleMass;
    private static float bFat1, bFat2, bFat3, bFat4, bFat5;
    private static float mMass1, mMass2, mMass3, mMass4, mMass5;

    private HomeViewModel homeViewModel;

    /**
     * Arguments arrive interleaved, fat then muscle for slots one to five, and are written into
     * the static fields rather than into a Bundle of fragment arguments.
     */
    public static HumalBodyReadingFragment getInstance(Double bodyMuscleMass2, float bodyFat1, float musMass1, float bodyFat2, float musMass2, float bodyFat3, float musMass3, float bodyFat4, float musMass4,
                                                       float bodyFat5, float musMass5) {
        HumalBodyReadingFragment humalBodyReadingFragment = new HumalBodyReadingFragment();

        bodyMuscleMass = bodyMuscleMass2;
        bFat1 = bodyFat1;
        mMass1 = musMass1;
        bFat2 = bodyFat2;
        mMass2 = musMass2;
        bFat3 = bodyFat3;
        mMass3 = musMass3;
        bFat4 = bodyFat4;
        mMass4 = musMass4;
        bFat5 = bodyFat5;
        mMass5 = musMass5;

        return humalBodyReadingFragment;
    }


    FragmentHumalBodyReadingBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_humal_body_reading, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences spfUser = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        String gender = spfUser.getString("gender", "");

        // Any saved gender starting with m or M, such as "Male", swaps in the male image; an empty
        // or missing value keeps whatever image the layout sets.
        if (gender.toLowerCase().startsWith("m")) {
            mBinding.bodySkalton.setImageResource(R.drawable.ele_rs_man_no_heart);
        }


        writeOnImage(mBinding.leftArmFat, Utils.decimalFormat2(bFat1) + "%");
        // Muscle slots are percentages of the total: with 60.0 kg total and mMass1 of 25,
        // perToVlaue gives 60.0 × 25 / 100 = 15.0 kg.
        writeOnImage(mBinding.leftArmMuscleMass, Utils.decimalFormat2(perToVlaue(bodyMuscleMass, mMass1)) + " kg");

        writeOnImage(mBinding.bodyFat, Utils.decimalFormat2(bFat2) + "%");
        writeOnImage(mBinding.bodyMuscleMass, Utils.decimalFormat2(perToVlaue(bodyMuscleMass, mMass2)) + " kg");

        writeOnImage(mBinding.leftLagFat, Utils.decimalFormat2(bFat3) + "%");
        writeOnImage(mBinding.leftLagMuscleMass, Utils.decimalFormat2(perToVlaue(bodyMuscleMass, mMass3)) + " kg");

        writeOnImage(mBinding.rightArmFat, Utils.decimalFormat2(bFat4) + "%");
        writeOnImage(mBinding.rightArmMuscleMass, Utils.decimalFormat2(perToVlaue(bodyMuscleMass, mMass4)) + " kg");

        writeOnImage(mBinding.rightLagFat, Utils.decimalFormat2(bFat5) + "%");
        writeOnImage(mBinding.rightLagMuscleMass, Utils.decimalFormat2(perToVlaue(bodyMuscleMass, mMass5)) + " kg");

    }


    /**
     * Appends rather than replaces, so any text the layout already holds stays in front of the
     * value.
     */
    public void writeOnImage(TextView txtFatValue, String sVal) {
        txtFatValue.append(sVal);
    }

    public static double perToVlaue(double totalValue, float per) {
        return (totalValue * per) / 100;
    }


}
