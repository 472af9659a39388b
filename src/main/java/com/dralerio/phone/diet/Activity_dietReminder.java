/*
 * Shows the meal reminder layout, with a check box per meal and a reminder radio button bound into
 * fields; in the shown code only the back arrow acts, by calling onBackPressed.
 */
package com.dralerio.phone.diet;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;

public class Activity_dietReminder extends AppCompatActivity {
    @BindView(R.id.chkbrackfast)
    CheckBox chkBrackfast;
    @BindView(R.id.chkmornigsnack)
    CheckBox chkMorningsnack;
    @BindView(R.id.chklunch)
    CheckBox chkLunch;
    @BindView(R.id.chkevenningsnack)
    CheckBox chkEvenningsnack;
    @BindView(R.id.chkdinnerDinner)
    CheckBox chkDinner;
    @BindView(R.id.radioreminder)
    RadioButton radioReinderme;
    SharedPreferences sharedPreferences;
    String sBrackfast, sMorning, SLunch, sreminderme, sDinner, sEveningsnack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dietmeal_reminder);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.backarrow_reminder)
    public void onClick() {
        // Makes the back arrow behave like the system back key.
        onBackPressed();
    }
}
