/*
 * Hosts a strength-progress screen where a spinner switches between three child fragments
 * (overview, progression and comparison), each opened with three integer choices taken from a
 * filter panel. onCreateView binds the views and the spinner, and onViewCreated then sets up the
 * three filter RecyclerViews and fills the option lists they are given. The adapters report picks
 * through the listener callbacks at the end, which only store indices in fields. The apply
 * handlers, and every spinner selection, read those fields to build the matching child fragment
 * and place it in R.id.container_strength through the child fragment manager. filterPos is shared
 * between the spinner and the filter icon, so the icon opens the panel for whichever view was
 * chosen last.
 */
package com.dralerio.phone.progress.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.progress.ProgressMainFragment;
import com.dralerio.phone.progress.adapter.ComparationsAdapter;
import com.dralerio.phone.progress.adapter.OverView_Adapter;
import com.dralerio.phone.progress.adapter.Progreess_AdapterFilter;
import com.dralerio.phone.utils.shared.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each of the three adapters is built with this fragment as its listener, so a pick in any filter
 * list ends up in one of the nine selection callbacks at the bottom of the class.
 */
public class StrengthFragment extends Fragment implements OverView_Adapter.FilterClickListener , Progreess_AdapterFilter.FilterClickListener , ComparationsAdapter.FilterClickListener{

    public static final String TAG = "StrengthFragment";
    Context context;
    FragmentManager fragmentManager;
    /**
     * Last spinner position that was handled: 0 for overview, 1 for progression, 2 for comparison.
     * It stays 0 until a selection arrives, so the filter icon opens the overview panel by
     * default.
     */
    int filterPos;
    RecyclerView recyclerView_filter,recyclerView_filter_progress , recyclerview_filter_comparitions;
    OverView_Adapter overView_adapter;
    ArrayAdapter<String> spinnerAdapter;
    Progreess_AdapterFilter progreess_adapterFilter;
    /**
     * These hold the indices the apply handlers pass on. Until a callback overwrites them, the
     * first two of each group are 0 and the time span is 1, so an untouched overview opens as
     * OverViewFragment.newInstance(0, 0, 1).
     */
    private int ovselectValCat, ovselectValMus, ovselectvalTSpend = 1, musselect_progress, excselect_progess, timeselect_progress = 1;
    /**
     * The two comparison muscles start at different positions (0 and 1) of lists loaded from the
     * same array, and the duration starts at 1.
     */
    private int compselect_Musone , compselect_Mustwo = 1 , compselect_duraton =1;

    List<String> tpList = new ArrayList<>();
    List<String> allList = new ArrayList<>();
    List<String> oneweekList = new ArrayList<>();
    List<String> musclelist = new ArrayList<>();
    List<String> exerciselist = new ArrayList<>();
    List<String> durationlist = new ArrayList<>();
    String passD;
    ComparationsAdapter comparationsAdapter;
    List<String> bicepList_comp = new ArrayList<>();
    List<String> tricepList_comp = new ArrayList<>();
    List<String> weekList_comp = new ArrayList<>();

    @BindView(R.id.linerone_progress)
    LinearLayout linerone_progress;

    @BindView(R.id.linertwo_progress)
    LinearLayout linertwo_progress;

    @BindView(R.id.linerthree_progress)
    LinearLayout linerthree_progress;

    @BindView(R.id.linerone)
    LinearLayout linerone;

    @BindView(R.id.linertwo)
    LinearLayout linertwo;

    @BindView(R.id.linerthree)
    LinearLayout linerthree;

    @BindView(R.id.linerone_comp)
    LinearLayout linerone_comp;

    @BindView(R.id.linertwo_comp)
    LinearLayout linertwo_comp;

    @BindView(R.id.linerthree_comp)
    LinearLayout linerthree_comp;

    @BindView(R.id.liner_filer_overview)
    LinearLayout liner_filer_overview;

    @BindView(R.id.liner_filter_progrations)
    LinearLayout liner_filter_progrations;

    @BindView(R.id.liner_comparision)
    LinearLayout liner_comparision;

    @BindView(R.id.spinner)
    Spinner spinner;

    /**
     * Stores passD in the argument bundle under the key "pass_data". Going through setArguments
     * keeps the value when the system re-creates the fragment, which a constructor argument would
     * not.
     */
    public static StrengthFragment newInstance(String passD) {
        Bundle bundle = new Bundle();
        bundle.putString("pass_data", passD);
        StrengthFragment fragment = new StrengthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_strength, container, false);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because setspineer uses the bound spinner field, which
        // is still null before binding.
        setspineer();
        // context is read by initView for Progreess_AdapterFilter. That runs later in
        // onViewCreated, so the field is set by then.
        context = requireActivity();
        recyclerView_filter = view.findViewById(R.id.recycal_overview);
        recyclerView_filter_progress = view.findViewById(R.id.recycal_progrations);
        recyclerview_filter_comparitions = view.findViewById(R.id.recycal_comparision);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView hands the list fields to the adapters before the three init methods below clear
        // and fill those same lists.
        initView();
        initArrayList();
        initArrayList_progress();
        initarrayList_comparision();
    }

    private void initarrayList_comparision() {
        Resources resources = getResources();
        // Both comparison muscle lists load the same resource array, so the two muscle pickers
        // offer the same entries in the same order.
        String[] progressPagerTitles = resources.getStringArray(R.array.muscles_array2);
        String[] progressPagerTitles_one = resources.getStringArray(R.array.muscles_array2);
        // Uses the same time-period array as the progression duration list.
        String[] progressPagerTitles_two = resources.getStringArray(R.array.analytics_time_period);
        // addAll appends, so each list is cleared first; otherwise running this a second time on
        // the same instance, for example after the view is recreated, would list every entry twice.
        bicepList_comp.clear();
        tricepList_comp.clear();
        weekList_comp.clear();
        bicepList_comp.addAll(Arrays.asList(progressPagerTitles));
        tricepList_comp.addAll(Arrays.asList(progressPagerTitles_one));
        weekList_comp.addAll(Arrays.asList(progressPagerTitles_two));
    }

    private void initArrayList_progress() {
        Resources resources = getResources();
        String[] progressPagerTitles = resources.getStringArray(R.array.muscles_array2);
        // Cleared before addAll, so re-running this on the same instance does not double the
        // entries.
        musclelist.clear();
        musclelist.addAll(Arrays.asList(progressPagerTitles));
        String[] progressPagerTitles_two = resources.getStringArray(R.array.analytics_time_period);
        durationlist.clear();
        durationlist.addAll(Arrays.asList(progressPagerTitles_two));
    }

    /**
     * Each list is cleared before it is filled, so the items do not repeat if the view is created
     * again on the same fragment instance.
     */
    private void initArrayList() {
        tpList.clear();
        allList.clear();
        oneweekList.clear();
        // These labels are hard-coded, while the progression and comparison lists come from string
        // arrays in resources. List order fixes each label's position; for example, "Reps" is at
        // index 1.
        tpList.add("Time Spent");
        tpList.add("Reps");
        tpList.add("Calories");
        tpList.add("VBT");

        allList.add("All");
        allList.add("Biceps");
        allList.add("Triceps");
        allList.add("Shoulder");
        allList.add("Back");
        allList.add("Chest");
        allList.add("Legs");
        allList.add("Abs");
        allList.add("Functional");
        allList.add("Kettlebell");

        oneweekList.add("1 Week");
        oneweekList.add("1 Month");
        oneweekList.add("3 Months");
        oneweekList.add("6 Months");
        oneweekList.add("1 Year");

    }

    private void initView() {
        // All three RecyclerViews get the same setup: a vertical linear layout, a divider between
        // rows and the default animator. Each adapter then receives its lists and starts in view
        // type 0, matching the first tab row highlighted by the menu handlers.
        recyclerView_filter.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_filter.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        recyclerView_filter.setItemAnimator(new DefaultItemAnimator());
        overView_adapter = new OverView_Adapter(this);
        recyclerView_filter.setAdapter(overView_adapter);
        overView_adapter.setTpList(tpList);
        overView_adapter.setAllList(allList);
        overView_adapter.setOneweekList(oneweekList);
        overView_adapter.setViewtype(0);

        recyclerView_filter_progress.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_filter_progress.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        recyclerView_filter_progress.setItemAnimator(new DefaultItemAnimator());
        progreess_adapterFilter = new Progreess_AdapterFilter(context, this);
        recyclerView_filter_progress.setAdapter(progreess_adapterFilter);
        progreess_adapterFilter.setMusList(musclelist);
        progreess_adapterFilter.setExerciseList(1);
        progreess_adapterFilter.setDurationList(durationlist);
        progreess_adapterFilter.setViewtype(0);

        recyclerview_filter_comparitions.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview_filter_comparitions.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        recyclerview_filter_comparitions.setItemAnimator(new DefaultItemAnimator());
        comparationsAdapter = new ComparationsAdapter(this);
        recyclerview_filter_comparitions.setAdapter(comparationsAdapter);
        comparationsAdapter.setMuscle1List(bicepList_comp);
        comparationsAdapter.setMuscle2List(tricepList_comp);
        comparationsAdapter.setDurationList(weekList_comp);
        comparationsAdapter.setViewtype(0);
    }

    @OnClick(R.id.tv_apply_overview)
    void apply_OverView_Click() {
        liner_filer_overview.setVisibility(View.GONE);
        // The stored indices go straight into the child fragment, so the defaults from the field
        // declarations apply when nothing was picked. The cast means the host activity must be a
        // BaseActivity, or this throws ClassCastException.
        Fragment fragment = OverViewFragment.newInstance(ovselectValCat, ovselectValMus, ovselectvalTSpend);
        ((BaseActivity) requireActivity()).replaceFragment(R.id.container_strength, fragment, ProgressMainFragment.TAG_OVERVIEW, null, getChildFragmentManager());
    }

    @OnClick(R.id.tv_apply_comparision)
    void apply_Comparision_Click() {
        liner_comparision.setVisibility(View.GONE);
        // Comparison counterpart of the overview apply. It uses the two muscle indices and the
        // duration index, and is tagged with ProgressMainFragment.TAG_COMPARISION.
        Fragment fragment = ComparisionFragment.newInstance(compselect_Musone, compselect_Mustwo, compselect_duraton);
        ((BaseActivity) requireActivity()).replaceFragment(R.id.container_strength, fragment, ProgressMainFragment.TAG_COMPARISION, null, getChildFragmentManager());
    }

    @OnClick(R.id.tv_apply_progress)
    void apply_Progress_Click() {
        liner_filter_progrations.setVisibility(View.GONE);
        // Progression counterpart. It uses the muscle, exercise and time-span indices, which
        // default to 0, 0 and 1.
        Fragment fragment = ProgressionFragment.newInstance(musselect_progress, excselect_progess, timeselect_progress);
        ((BaseActivity) requireActivity()).replaceFragment(R.id.container_strength, fragment, ProgressMainFragment.TAG_PROGRESSION, null, getChildFragmentManager());
    }

    @OnClick(R.id.iv_filter_overview)
    public void onlick() {
        // Shows only the panel that matches the last spinner position and hides the other two. Any
        // other filterPos value leaves all panels unchanged, although only 0, 1 and 2 are ever
        // stored.
        if (filterPos == 0) {
            liner_filer_overview.setVisibility(View.VISIBLE);
            liner_filter_progrations.setVisibility(View.GONE);
            liner_comparision.setVisibility(View.GONE);
        } else if (filterPos == 1) {
            liner_filer_overview.setVisibility(View.GONE);
            liner_filter_progrations.setVisibility(View.VISIBLE);
            liner_comparision.setVisibility(View.GONE);
        } else if (filterPos == 2) {
            liner_comparision.setVisibility(View.VISIBLE);
            liner_filer_overview.setVisibility(View.GONE);
            liner_filter_progrations.setVisibility(View.GONE);
        }
    }
    @OnClick(R.id.tv_close_filter)
    void click_close_overview(){
        // The close handlers only hide their panel. The stored selections stay as they are and are
        // used by the next apply.
        liner_filer_overview.setVisibility(View.GONE);
    }
    @OnClick(R.id.tv_close_filter_comparsion)
    void click_close_comparsion(){
        liner_comparision.setVisibility(View.GONE);
    }
    @OnClick(R.id.tv_close_filter_progressions)
    void click_close_progress(){
        liner_filter_progrations.setVisibility(View.GONE);
    }

    private void setspineer() {
        Resources resources = getResources();
        String[] progressPagerTitles = resources.getStringArray(R.array.progress_pager_title);
        // The spinner entries come from R.array.progress_pager_title. The closed spinner uses
        // R.layout.spinner_text_dialog, and the drop-down uses the platform's standard drop-down
        // row.
        spinnerAdapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_text_dialog, progressPagerTitles);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every open filter panel is hidden first, so switching views never leaves a panel
                // from the previous view showing.
                liner_filer_overview.setVisibility(View.GONE);
                liner_filter_progrations.setVisibility(View.GONE);
                liner_comparision.setVisibility(View.GONE);
                // Positions map to views in the order overview, progression, comparison. Each
                // branch records filterPos and at once loads the child fragment with the current
                // selections, without waiting for Apply. A position above 2 changes nothing.
                if (position == 0) {
                    filterPos = position;
                    apply_OverView_Click();
                } else if (position == 1) {
                    filterPos = position;
                    apply_Progress_Click();
                } else if (position == 2) {
                    filterPos = position;
                    apply_Comparision_Click();
                }
            }

            // Leaves filterPos and the child fragment currently shown as they are.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick(R.id.tv_one)
    void menu1_click() {
        Resources resources = getResources();
        // The three overview tabs act as one group: the tapped row is shaded gray300, the other
        // two are reset to white, and the adapter is switched to the matching view type, here 0.
        linerone.setBackgroundColor(resources.getColor(R.color.gray300));
        linertwo.setBackgroundColor(resources.getColor(R.color.white));
        linerthree.setBackgroundColor(resources.getColor(R.color.white));
        overView_adapter.setViewtype(0);
        // notifyDataSetChanged makes the RecyclerView rebind its rows, so the new view type shows
        // right away rather than on the next scroll.
        overView_adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_two)
    void menu2_click() {
        Resources resources = getResources();
        linerone.setBackgroundColor(resources.getColor(R.color.white));
        linertwo.setBackgroundColor(resources.getColor(R.color.gray300));
        linerthree.setBackgroundColor(resources.getColor(R.color.white));
        overView_adapter.setViewtype(1);
        overView_adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_three)
    void menu3_click() {
        Resources resources = getResources();
        linerone.setBackgroundColor(resources.getColor(R.color.white));
        linertwo.setBackgroundColor(resources.getColor(R.color.white));
        linerthree.setBackgroundColor(resources.getColor(R.color.gray300));
        overView_adapter.setViewtype(2);
        overView_adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_one_progress)
    void liner_oneprogresss() {
        Resources resources = getResources();
        // Same tab pattern for the progression panel: tab one maps to view type 0, tab two to 1
        // and tab three to 2, on progreess_adapterFilter.
        linerone_progress.setBackgroundColor(resources.getColor(R.color.gray300));
        linertwo_progress.setBackgroundColor(resources.getColor(R.color.white));
        linerthree_progress.setBackgroundColor(resources.getColor(R.color.white));
        progreess_adapterFilter.setViewtype(0);
        progreess_adapterFilter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_two_progress)
    void liner_twoprogree() {
        Resources resources = getResources();
        linerone_progress.setBackgroundColor(resources.getColor(R.color.white));
        linertwo_progress.setBackgroundColor(resources.getColor(R.color.gray300));
        linerthree_progress.setBackgroundColor(resources.getColor(R.color.white));
        progreess_adapterFilter.setViewtype(1);
        progreess_adapterFilter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_three_progress)
    void linerthree_filter() {
        Resources resources = getResources();
        linerone_progress.setBackgroundColor(resources.getColor(R.color.white));
        linertwo_progress.setBackgroundColor(resources.getColor(R.color.white));
        linerthree_progress.setBackgroundColor(resources.getColor(R.color.gray300));
        progreess_adapterFilter.setViewtype(2);
        progreess_adapterFilter.notifyDataSetChanged();
    }
    @OnClick(R.id.tv_one_comparsion)
    void menu1_click_comp(){
        Resources resources = getResources();
        // Same tab pattern for the comparison panel, driving comparationsAdapter's view type.
        linerone_comp.setBackgroundColor(resources.getColor(R.color.gray300));
        linertwo_comp.setBackgroundColor(resources.getColor(R.color.white));
        linerthree_comp.setBackgroundColor(resources.getColor(R.color.white));
        comparationsAdapter.setViewtype(0);
        comparationsAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.tv_two_comparsion)
    void menu2_click_comp(){
        Resources resources = getResources();
        linerone_comp.setBackgroundColor(resources.getColor(R.color.white));
        linertwo_comp.setBackgroundColor(resources.getColor(R.color.gray300));
        linerthree_comp.setBackgroundColor(resources.getColor(R.color.white));
        comparationsAdapter.setViewtype(1);
        comparationsAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.tv_three_comparsion)
    void menu3_click_comp(){
        Resources resources = getResources();
        linerone_comp.setBackgroundColor(resources.getColor(R.color.white));
        linertwo_comp.setBackgroundColor(resources.getColor(R.color.white));
        linerthree_comp.setBackgroundColor(resources.getColor(R.color.gray300));
        comparationsAdapter.setViewtype(2);
        comparationsAdapter.notifyDataSetChanged();
    }

    @Override
    public void tpSelected(int value) {
        // The selection callbacks only record the reported value in a field. Nothing is loaded
        // until an apply handler or a spinner selection reads it, so several picks can be made
        // before applying.
        ovselectValCat = value;
    }

    @Override
    public void allSelected(int value) {
        ovselectValMus = value;
    }

    @Override
    public void oneweekSelected(int value) {
        ovselectvalTSpend = value;
    }

    @Override
    public void compareMuscle1Selected(int value) {
        // Feeds the first argument of ComparisionFragment.newInstance in apply_Comparision_Click.
        compselect_Musone = value;
    }

    @Override
    public void compareMuscle2Selected(int value) {
        compselect_Mustwo = value;
    }

    @Override
    public void weekSelected(int value) {
        compselect_duraton = value;
    }

    @Override
    public void muscleSelected(int value) {
        // Feeds the first argument of ProgressionFragment.newInstance in apply_Progress_Click.
        musselect_progress = value;
    }

    @Override
    public void excerciseSelected(int value) {
        excselect_progess = value;
    }

    @Override
    public void durationSelected(int value) {
        // Overwrites the default of 1 set in the field declaration.
        timeselect_progress = value;
    }
}
