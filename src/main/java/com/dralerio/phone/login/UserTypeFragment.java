/*
 * Screen where the user picks direct user or corporate employee; for corporate, a number picker
 * lists the types from UserTypeVo. The radio group listener shows or hides the picker, its label
 * and the Next button, and highlights the chosen option. Next stores the resulting type id in
 * spf_user as user_type_, opens ProfileActivity with fromSettings false and finishes the host
 * activity.
 */
package com.dralerio.phone.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.vo.UserTypeVo;

import java.util.ArrayList;

public class UserTypeFragment extends Fragment {

    @BindView(R.id.type_NumberPicker)
    NumberPicker picker;
    @BindView(R.id.select_TextView)
    TextView select_TextView;
    @BindView(R.id.userType_RG)
    RadioGroup userType_RG;
    @BindView(R.id.directUser_RB)
    RadioButton directUser_RB;
    @BindView(R.id.corporateEmployee_RB)
    RadioButton corporateEmployee_RB;
    @BindView(R.id.next_Button)
    Button next_Button;
    SharedPreferences spfUser;
    ArrayList<UserTypeVo> typeArrayList;
    /**
     * type is set to 1 when direct user is chosen. For corporate it is only filled in from the
     * picker when Next is pressed.
     */
    int colorAccent, colorTransparent, type;

    public static UserTypeFragment newInstance() {
        Bundle args = new Bundle();
        UserTypeFragment fragment = new UserTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colors are read here, before the view exists, so the radio listener set up in
        // onViewCreated can use them.
        colorAccent = ContextCompat.getColor(requireActivity(), R.color.colorAccent);
        colorTransparent = ContextCompat.getColor(requireActivity(), R.color.colorTransparent);
        return inflater.inflate(R.layout.fragment_user_type, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        spfUser = requireContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        typeArrayList = new UserTypeVo().getUserTypeArrayList();

        // Blocking descendant focus keeps the picker's text field from taking focus and raising
        // the keyboard. Turning off wrapping stops scrolling past the first and last entries.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        // Picker values run from 0 to size-1, matching indexes into typeArrayList, so a value maps
        // straight back to a list entry.
        picker.setMaxValue(typeArrayList.size() - 1);
        picker.setDisplayedValues(getDisplayNames());
        picker.setWrapSelectorWheel(false);

        // All three stay hidden until a radio button is checked.
        next_Button.setVisibility(View.GONE);
        select_TextView.setVisibility(View.GONE);
        picker.setVisibility(View.GONE);

        userType_RG.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == directUser_RB.getId()) {
                next_Button.setVisibility(View.VISIBLE);
                // Switching from corporate back to direct resets type to 1 and hides the picker,
                // so gotoNext keeps 1.
                type = 1;
                select_TextView.setVisibility(View.GONE);
                picker.setVisibility(View.GONE);
                directUser_RB.setBackgroundColor(colorAccent);
                corporateEmployee_RB.setBackgroundColor(colorTransparent);
            } else if (checkedId == corporateEmployee_RB.getId()) {
                next_Button.setVisibility(View.VISIBLE);
                select_TextView.setVisibility(View.VISIBLE);
                picker.setVisibility(View.VISIBLE);
                directUser_RB.setBackgroundColor(colorTransparent);
                corporateEmployee_RB.setBackgroundColor(colorAccent);
            }
        });
    }

    /**
     * Names are placed in list order, so picker position n shows typeArrayList entry n.
     */
    private String[] getDisplayNames() {
        String[] list = new String[typeArrayList.size()];
        for (int a = 0; a < typeArrayList.size(); a++)
            list[a] = typeArrayList.get(a).getName();
        return list;
    }

    @OnClick(R.id.next_Button)
    public void gotoNext() {
        // Example: with corporate selected and the picker on value 2, the stored value is
        // typeArrayList.get(2).getId(). With direct selected the picker is hidden and the stored
        // value is 1.
        if (picker.getVisibility() == View.VISIBLE)
            type = typeArrayList.get(picker.getValue()).getId();
        spfUser.edit()
                .putInt("user_type_", type)
                .apply();
        startActivity(new Intent(requireActivity(), ProfileActivity.class).putExtra("fromSettings", false));
        requireActivity().finish();
    }
}
