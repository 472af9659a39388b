/*
 * Shows the newest stored smart-scale reading as a five-page swipeable pager, or a buy-now panel
 * when there is no reading. Once the view exists, the bound views are filled in, a background sync
 * task is started, and setPager reads the newest SmartScaleTable record. That record decides which
 * panel is visible and supplies the last-sync text. Each of the five page fragments reads the same
 * newest record again on its own start.
 */
package com.dralerio.phone.home.dashboard.smartscale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.smartscale.Activity_FragmentMeasure;
import com.dralerio.phone.utils.shared.database.SmartScaleTable;
import com.dralerio.phone.utils.shared.restapi.SmartScaleApiAsync;
import com.dralerio.phone.utils.shared.restapi.TaskComplete;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VoSmartScale;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SmartScaleContainerFragment extends Fragment {
    private static final String TAG = "SmartScaleContainerFrag";
    /**
     * Package id used both by the installed check and by the store links in the install dialog.
     */
    public static final String PACKAGE_NAME = "com.dralerioSmartScale";


    @BindView(R.id.layuout_buy_now)
    ConstraintLayout layoutBuyNow;

    @BindView(R.id.layout_view_pager)
    ConstraintLayout layoutViewPager;


    @BindView(R.id._view_pager)
    ViewPager viewPager;

    @BindView(com.dralerio.phone.R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.tv_smart_scale_last_sync)
    TextView tvLastSync;


    /**
     * Set from getActivity() in onCreateView; setPager and smartScaleInstalled read it, so they
     * only work after the view has been created.
     */
    Context context;
    FragmentActivity fragmentActivity;
    public FragmentManager fragmentManager;


    public static Fragment newInstance() {
        return new SmartScaleContainerFragment();
    }

    /**
     * True when at least one activity matches the intent under MATCH_DEFAULT_ONLY, meaning an
     * implicit startActivity could resolve it; an empty result list gives false.
     */
    public static boolean isCallable(Activity activity, Intent intent) {
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() is dereferenced here, so the fragment must already be attached.
        context = getActivity();
        fragmentActivity = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        return inflater.inflate(R.layout.fragment_smart_scale_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because setPager writes to the panels, tvLastSync, viewPager
        // and tabLayout, which stay null until bound.
        ButterKnife.bind(this, view);
        // The sync runs in the background and its callback ignores the status, so setPager reads
        // whatever the table holds right now.
        checkData();
        setPager();
    }

    private void setPager() {
        SmartScaleTable smartScaleTable = new SmartScaleTable(context);
        VoSmartScale smartScale = smartScaleTable.getLastVo();

        // With no record, the buy-now panel shows and the pager never gets an adapter, so the
        // pages only exist when a record was found.
        if (smartScale == null) {
            layoutBuyNow.setVisibility(View.VISIBLE);
            layoutViewPager.setVisibility(View.GONE);
            return;
        } else {
            layoutBuyNow.setVisibility(View.GONE);
            layoutViewPager.setVisibility(View.VISIBLE);

            // The time part uses h:mm a in English, so a record at 14:05 local time ends in "2:05
            // PM", after the dash-formatted date and "at ".
            Date date = new Date(smartScale.getTimeStamp());
            SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            String s = TimeToString.getFormattedDateDash(date).concat("at ").concat(timeFormat.format(date));
            tvLastSync.setText(s);
        }


        if (getActivity() != null) {
            // The adapter uses the child fragment manager, so its pages belong to this fragment.
            PagerAdapter pagerAdapter = new SmartScalePagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // The true argument makes the tabs follow adapter changes; there is one tab per page,
            // five here.
            tabLayout.setupWithViewPager(viewPager, true);
        }
    }

    private void checkData() {
        SmartScaleApiAsync ssApi = new SmartScaleApiAsync(getActivity(), new TaskComplete() {
            @Override
            public void onTaskComplete(int status) {
            }
        });
        ssApi.execute();

    }

    /**
     * getPackageInfo throws NameNotFoundException when PACKAGE_NAME is not installed, and that
     * becomes false.
     */
    public boolean smartScaleInstalled() {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE_NAME, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Maps positions 0 to 4 to the five reading pages. The state adapter can drop off-screen pages
     * and keep only their saved state, which is why each page rebuilds its text in onStart.
     */
    class SmartScalePagerAdapter extends FragmentStatePagerAdapter {


        public SmartScalePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return SmartScaleFragmentOne.newInstance();
                case 1:
                    return SmartScaleFragmenTwo.newInstance();
                case 2:
                    return SmartScaleFragmentThree.newInstance();
                case 3:
                    return SmartScaleFragmentFour.newInstance();
                case 4:
                    return SmartScaleFragmentFive.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must equal the number of cases above; a higher count with no matching case would
            // return null for the extra position.
            return 5;
        }


    }


    /**
     * Works on the activity's manager, not the child manager. commitAllowingStateLoss lets the
     * commit go through after state was saved, but then the change can be lost on restore.
     */
    public void replaceFragment(int container, Fragment fragment, String toTag, String fromTag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(container, fragment, toTag).commitAllowingStateLoss();
    }

    /**
     * The parameter button and the buy-now button below both start Activity_FragmentMeasure.
     */
    @OnClick(R.id.btn_know_more_parameter)
    public void onClickParameter() {
        Intent intent = new Intent(getActivity(), Activity_FragmentMeasure.class);
        startActivity(intent);
    }

    /**
     * Yes tries the market: URI first and falls back to the https store page when no activity
     * handles that scheme.
     */
    private void openInstallDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage("Do you want to install Dralerio SmartScale Application ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + PACKAGE_NAME)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
                        }
                        arg0.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                })

                .show();
    }

    @OnClick(R.id.btn_know_more_buy_now)
    public void onClickBuyNow() {
        Intent intent = new Intent(getActivity(), Activity_FragmentMeasure.class);
        startActivity(intent);
    }
}
