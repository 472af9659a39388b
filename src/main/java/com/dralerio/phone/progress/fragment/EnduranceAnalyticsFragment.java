/*
 * Shows endurance rankings with totals, a selected date and a graph, plus a filter panel for
 * metric and duration. State lives in EnduranceProgressViewModel: its LiveData feeds the
 * RankingAdapter, and the adapter's selected date goes back through the view model's print date to
 * the header. The all-activities icon tracks the mode: hidden means every activity is listed,
 * visible means one ranking was tapped in onTypeClicked. Filter taps come back through
 * filterSelected with type 0 for metric and 1 for duration.
 */
package com.dralerio.phone.progress.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.progress.fragment.utils.EnduranceProgressViewModel;
import com.dralerio.phone.progress.fragment.utils.EnduranceRankings;
import com.dralerio.phone.progress.fragment.utils.FilterEnduranceAdapter;
import com.dralerio.phone.progress.fragment.utils.GraphVO;
import com.dralerio.phone.progress.fragment.utils.RankingAdapter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public class EnduranceAnalyticsFragment extends Fragment implements FilterEnduranceAdapter.OnFilterClickedListener
    , RankingAdapter.OnEnduranceClickListener {

  @BindView(R.id.title_TextView)
  TextView title_TextView;
  @BindView(R.id.timeDuration_TextView)
  TextView timeDuration_TextView;
  @BindView(R.id.allActivities_ImageView)
  ImageView allActivities_ImageView;
  @BindView(R.id.endurance_RecyclerView)
  RecyclerView endurance_RecyclerView;

  // filters
  @BindView(R.id.filters_layout)
  View filtersLayout;
  @BindView(R.id.goal_TextView)
  TextView goal_TextView;
  @BindView(R.id.level_TextView)
  TextView level_TextView;
  @BindView(R.id.duration_TextView)
  TextView duration_TextView;
  @BindView(R.id.goalSelected_TextView)
  TextView goalSelected_TextView;
  @BindView(R.id.levelSelected_TextView)
  TextView levelSelected_TextView;
  @BindView(R.id.recycler_view_filter)
  RecyclerView filter_Recycler;

  public static final int POSITION_MONTH = 0;
  public static final int POSITION_6_MONTHS = 1;
  public static final int POSITION_12_MONTHS = 2;
  public static final int POSITION_ALL_TIME = 3;


  /**
   * Scoped to this fragment, so it outlives configuration changes but not the fragment itself.
   */
  EnduranceProgressViewModel viewModel;
  RankingAdapter adapter;
  FilterEnduranceAdapter filterAdapter;

  public static EnduranceAnalyticsFragment newInstance() {
    Bundle args = new Bundle();
    EnduranceAnalyticsFragment fragment = new EnduranceAnalyticsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this)
        .get(EnduranceProgressViewModel.class);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.layout_frag_endurance, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    adapter = new RankingAdapter(requireActivity(), this);
    endurance_RecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    endurance_RecyclerView.setAdapter(adapter);

    filterAdapter = new FilterEnduranceAdapter(this);
    filter_Recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
    filter_Recycler.setAdapter(filterAdapter);

    // Observers use the view lifecycle, so they stop when the view is destroyed and are added
    // again on the next onViewCreated.
    viewModel.getMutableEnduranceRankingsList().observe(getViewLifecycleOwner(), rankingsEnduranceVoList -> adapter.setList(rankingsEnduranceVoList));
    viewModel.getMutableEnduranceTotals().observe(getViewLifecycleOwner(), enduranceTotalsVo -> {
      // Null totals are skipped, so the adapter keeps its previous totals.
      if (enduranceTotalsVo == null)
        return;

      adapter.setEnduranceTotals(enduranceTotalsVo);
    });

        // postValue hands the date to the view model asynchronously on the main thread; the
        // observer below then writes it to the header.
        adapter.getDateSelected().observe(getViewLifecycleOwner(), date ->
                viewModel.getPrintDate().postValue(date));

        viewModel.getPrintDate().observe(getViewLifecycleOwner(), date -> timeDuration_TextView.setText(date));

        // Initial state: the active-time metric on the total_time column and the duration for
        // position 0, then the full list is loaded.
        viewModel.setMetricSelected(R.string.title_active_time);
        title_TextView.setText(R.string.title_active_time);
        goalSelected_TextView.setText(R.string.title_active_time);
        levelSelected_TextView.setText(viewModel.calculateDuration(0));
        viewModel.setColumn("total_time");

        viewModel.getEnduranceListByColumn(true);
    }

    @OnClick(R.id.allActivities_ImageView)
    void allActivitiesClicked(){
        allActivities_ImageView.setVisibility(View.GONE);
        // Returns to all-activities mode and reloads with true; filterApplied receives true here
        // because the icon was just hidden.
        adapter.toggleAllActivities(true);
        viewModel.getEnduranceListByColumn(true);
        viewModel.calculateDuration();
        title_TextView.setText(viewModel.getMetricsSelected());
        viewModel.filterApplied(allActivities_ImageView.getVisibility() == View.GONE);
    }

  @OnClick(R.id.filter_ImageView)
  void filterClicked() {
    // Opens the panel on the metric tab and hides the third tab label.
    filtersLayout.setVisibility(View.VISIBLE);
    goal_TextView.setText(R.string.title_matrics);
    level_TextView.setText(R.string.title_duration);
    duration_TextView.setVisibility(View.GONE);
    showMetricsList();
  }

  @OnClick(R.id.goal_TextView)
  void showMetricsList() {
    filterAdapter.setFilterType(0, viewModel.getMatricsList());
  }

  @OnClick(R.id.level_TextView)
  void levelTextView() {
    filterAdapter.setFilterType(1, viewModel.getDurationList());
  }

  @OnClick({R.id.close_ImageView, R.id.close_TextView})
  void close() {
    filtersLayout.setVisibility(View.GONE);
    // Reloads with true in all-activities mode and false while a single ranking is selected; a
    // duration pick does not reload the list in filterSelected, so the list is next reloaded here.
    viewModel.getEnduranceListByColumn(allActivities_ImageView.getVisibility() == View.GONE);
  }

  @Override
  public void filterSelected(int filterType, int position) {
    Timber.d("filterSelected ==> Type: %d, Pos: %d", filterType, position);
    int textId1;
    // Metric filter: position 0 selects active time on total_time and any other position selects
    // calories, then the list is reloaded with true.
    if (filterType == 0) {
      if (position == 0) {
        textId1 = R.string.title_active_time;
        viewModel.setColumn("total_time");
      }
      else {
        textId1 = R.string.title_calories;
        viewModel.setColumn("calories");
      }

      viewModel.setMetricSelected(textId1);
      viewModel.getEnduranceListByColumn(true);

      title_TextView.setText(textId1);
      goalSelected_TextView.setText(textId1);
    }
    else {
      // A duration pick only changes the label here; the graph below is refreshed for both filter
      // types.
      levelSelected_TextView.setText(viewModel.calculateDuration(position));
    }
    showGraph();
  }

  @Override
  public void onTypeClicked(EnduranceRankings enduranceRanking) {
      // Switches to single-ranking mode: showing the icon lets allActivitiesClicked undo it, and
      // close then reloads with false.
      viewModel.setRankingSelected(enduranceRanking);
      allActivities_ImageView.setVisibility(View.VISIBLE);
      adapter.toggleAllActivities(false);
    showGraph();
    // Update the Title
      title_TextView.setText(enduranceRanking.getTitle());
  }

  void showGraph() {
      // The Disposable saved in onSubscribe is disposed after either outcome; errors are only
      // logged, leaving the adapter's previous graph in place.
      viewModel.getGraphData().subscribe(new SingleObserver<List<GraphVO>>() {
          Disposable disposable;
          @Override
          public void onSubscribe(Disposable d) {
              this.disposable = d;
          }

          @Override
          public void onSuccess(List<GraphVO> graphVOList) {
              // Passes the view model's current column so the graph matches the selected metric.
              adapter.setGraphList(graphVOList, viewModel.getColumn());
              disposable.dispose();
          }

          @Override
          public void onError(Throwable e) {
              Timber.e(e);
              disposable.dispose();
          }
      });
  }
}
