/*
 * Shows a list of guided programs and lets the user narrow it by goal, level, duration, equipment
 * and trainer. The option lists arrive through LiveData from a GuidedViewModel scoped to the
 * activity and are copied into local lists that feed AdapterFilter; the user's picks come back
 * through the FilterClickListener callbacks as positions into those lists. Queries, downloads and
 * the invite count run as Rx streams collected in one CompositeDisposable, which onPause clears.
 * Query results land in inflateView, which switches between the list and an empty message. Tapping
 * a card stores that program in the shared view model and opens a week detail fragment.
 */
package com.dralerio.phone.gym.guided;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.gym.guided.adapter.GuidedMainRecyclerAdapter;
import com.dralerio.phone.gym.guided.detail_ui.Fragment_Trainer_Invitations;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.plan.adapters.AdapterFilter;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GuidedMainListFragment extends Fragment implements AdapterFilter.FilterClickListener, GuidedMainRecyclerAdapter.OnClickListener {

					   @BindView(R.id.guidedPrograms_RecyclerView) 		RecyclerView recyclerView;
					   @BindView(R.id.recycler_view_filter) 			RecyclerView recyclerView_filter;
					   @BindView(R.id.totalPrograms_TextView)		    TextView totalPrograms_TextView;
					   @BindView(R.id.programDoesNotExist_TextView)     TextView programDoesNotExist_TextView;
					   @BindView(R.id.count_CL)     					ConstraintLayout count_CL;
					   @BindView(R.id.filters_layout)     				View filterView;
					   @BindView(R.id.goalSelected_TextView)     		TextView goalSelected_TextView;
					   @BindView(R.id.levelSelected_TextView)     		TextView levelSelected_TextView;
					   @BindView(R.id.durationSelected_TextView)     	TextView durationSelected_TextView;
					   @BindView(R.id.equipmentSelected_TextView)     	TextView equipmentSelected_TextView;
					   @BindView(R.id.trainerSelected_TextView)     	TextView trainerSelected_TextView;
					   @BindView(R.id.clear_Button)   					Button clear_Button;
					   @BindView(R.id.txt_invites)   					TextView invitesCount_TextView;

					   private GuidedMainRecyclerAdapter adapter;
					   private GuidedViewModel guidedViewModel;
					   private CompositeDisposable compositeDisposable;
					   /**
					    * Replaced by every list that reaches inflateView; onProgramCardClicked
					    * indexes into it, so card positions line up with the list last shown.
					    */
					   private List<GuidedProgramEntity> guidedPrograms = new ArrayList<>();
					   /**
					    * isGuided is true only when the "showFragment" argument equals 2, or when
					    * that argument is missing, because 2 is the default. It chooses which
					    * programs are queried and which download the button starts.
					    */
					   private boolean isTriggerDownload, isGuided;
					   private AdapterFilter adapterFilter;
					   /**
					    * These are local copies filled by the LiveData observers; the selection
					    * callbacks and refreshAdapter read them by position.
					    */
					   private List<String> goalList, levelList, durationList, equipmentList, trainerList;
					   /**
					    * Current filter picks. An empty string means nothing is chosen yet, and
					    * refreshAdapter then fills it with the first entry of the matching list.
					    */
					   private String goal, level, duration, equipment, trainer;


					   /**
					    * Both flags are stored as arguments so that a recreated fragment reads
					    * them again in onCreate. For example, newInstance(true, 1) gives isGuided
					    * false and starts the assigned download as soon as the view is created.
					    */
					   public static GuidedMainListFragment newInstance(boolean isAutoTriggerDownload, int isGuided) {
									Bundle args = new Bundle();
									args.putBoolean( "isTriggerDownload", isAutoTriggerDownload );
									args.putInt( "showFragment", isGuided );
									GuidedMainListFragment fragment = new GuidedMainListFragment();
									fragment.setArguments( args );
									return fragment;
					   }


					   @Override
					   public void onCreate(@Nullable Bundle savedInstanceState) {
									super.onCreate( savedInstanceState );
									// With no arguments, both flags stay at their default of
									// false.
									if ( getArguments()!=null ) {
													isTriggerDownload = getArguments().getBoolean( "isTriggerDownload" );
													isGuided = getArguments().getInt( "showFragment", 2 )==2;
									}
									// Scoped to the activity, so every fragment in the same
									// activity gets this same view model instance, including the
									// selected program.
									guidedViewModel = new ViewModelProvider( requireActivity() ).get( GuidedViewModel.class );
					   }



					   @Nullable
					   @Override
					   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
									return inflater.inflate( R.layout.fragment_guided_list, container, false );
					   }




					   @Override
					   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
									super.onViewCreated( view, savedInstanceState );
									// Must run before any @BindView field below is used.
									ButterKnife.bind( this, view );

									// The picks and lists are reset each time the view is created,
									// so a rebuilt view starts with nothing chosen.
									goal = "";
									level = "";
									duration = "";
									equipment = "";
									trainer = "";
									goalList = new ArrayList<>();
									levelList = new ArrayList<>();
									durationList = new ArrayList<>();
									equipmentList = new ArrayList<>();
									trainerList = new ArrayList<>();

									// Every subscription this fragment keeps goes into this
									// container. clear() in onPause disposes them but leaves the
									// container usable for later adds.
									compositeDisposable = new CompositeDisposable();
									adapter = new GuidedMainRecyclerAdapter( this );
									recyclerView.setLayoutManager( new LinearLayoutManager( requireActivity() ) );
									recyclerView.setAdapter( adapter );

									recyclerView_filter.setLayoutManager( new LinearLayoutManager( requireActivity() ) );
									recyclerView_filter.addItemDecoration( new DividerItemDecoration( requireActivity(), RecyclerView.VERTICAL ) );
									recyclerView_filter.setItemAnimator( new DefaultItemAnimator() );
									adapterFilter = new AdapterFilter( this );
									recyclerView_filter.setAdapter( adapterFilter );


									// Set up Live Data
									guidedViewModel.getGoalList().observe( getViewLifecycleOwner(), goals->{
													// Clearing and refilling keeps the same list
													// instance that adapterFilter holds, so each new
													// emission replaces the options in place.
													goalList.clear();
													goalList.addAll( goals );
													adapterFilter.setGoalList( goalList );
									} );

									guidedViewModel.getDurationList().observe( getViewLifecycleOwner(), items->{
													durationList.clear();
													durationList.addAll( items );
													adapterFilter.setDurationList( durationList );
									} );

									guidedViewModel.getLevelList().observe( getViewLifecycleOwner(), items->{
													levelList.clear();
													levelList.addAll( items );
													adapterFilter.setLevelList( levelList );
									} );

									guidedViewModel.getEquipmentList().observe( getViewLifecycleOwner(), items->{
													equipmentList.clear();
													equipmentList.addAll( items );
													adapterFilter.setEquipmentList( equipmentList );
									} );

									guidedViewModel.getTrainerList().observe( getViewLifecycleOwner(), items->{
													trainerList.clear();
													trainerList.addAll( items );
													adapterFilter.setTrainerList( trainerList );
									} );


									// Loads the unfiltered programs for the current mode before
									// any filter is applied.
									clearClicked();
									compositeDisposable.add(
													guidedViewModel.getUniqueArraysForFilter().subscribe()
									);


									// refreshAdapter runs only when the trigger emits true.
									// onPause posts false, so an observer attached later, such as
									// after the view is rebuilt, does not receive a leftover true.
									guidedViewModel.getDownloadTrigger().observe( getViewLifecycleOwner(), b->{
													if ( b ) {
																	refreshAdapter();
													}
									} );


									if ( isTriggerDownload ) {
													downloadAssignedOnly();
									}


									// The invite and count bar is hidden in guided mode and shown
									// otherwise.
									if ( isGuided ) {
													count_CL.setVisibility( View.GONE );
									} else {
													count_CL.setVisibility( View.VISIBLE );
									}
					   }




					   @Override
					   public void onResume() {
									super.onResume();
									// This placeholder stays until getInvites emits; an error is
									// only logged and leaves "Checking..." on screen.
									invitesCount_TextView.setText( "Checking..." );
									compositeDisposable.add(
													guidedViewModel.getInvites().subscribe(
																	count->{
																					invitesCount_TextView.setText( "Invites: " + count );
																	},
																	Timber::e
													)
									);
					   }



					   @Override
					   public void onPause() {
									super.onPause();
									guidedViewModel.getDownloadTrigger().postValue( false );
									// Disposes pending downloads and queries, so their callbacks
									// cannot touch the views while the fragment is paused;
									// onResume adds a fresh invite subscription.
									compositeDisposable.clear();
					   }







					   @OnClick(R.id.button_download)
					   void downloadClicked() {
									// The same button downloads a different set of programs
									// depending on the mode.
									if ( isGuided ) {
													downloadDralerioPrograms();
									} else {
													downloadAssignedOnly();
									}
					   }




					   private void downloadDralerioPrograms() {
									Snackbar.make( requireView(), "Downloading Programs", Snackbar.LENGTH_LONG ).show();
									compositeDisposable.add(
													guidedViewModel.downloadGuidedWorkouts().subscribe(
																	integer->{
																					// A positive count is reported with its number, for
																					// example 3 gives "3 programs updated"; zero or less
																					// gives the not-found text.
																					showSnackBar( integer>0 ? integer + " programs updated" : "No programs found" );
																	},
																	e->showSnackBar( e.getLocalizedMessage() )
													)
									);
					   }





					   private void downloadAssignedOnly() {
									Snackbar.make( requireView(), "Downloading Assigned Program", Snackbar.LENGTH_LONG ).show();
									compositeDisposable.add(
													guidedViewModel.downloadTrainerPrograms().subscribe(
																	integer->{
																					showSnackBar( integer>0 ? integer + " programs updated" : "No new programs assigned" );
																	},
																	e->showSnackBar( e.getLocalizedMessage() )
													)
									);
					   }





					   @OnClick(R.id.txt_invites)
					   void showInvites() {
									( (PhoneHomeActivity) requireActivity() ).addFragment( R.id.main_container1, Fragment_Trainer_Invitations.newInstance( null, null ), Fragment_Trainer_Invitations.class.getSimpleName(), true );
					   }








					   /**
					    * Resets the filter panel to view type 0, recomputes the option lists, and
					    * once that completes redraws the filter and reruns the query with the
					    * current picks. This subscription is kept outside compositeDisposable and
					    * disposes itself in onComplete or onError.
					    */
					   private void initFilter() {
									adapterFilter.setViewType( 0 );
									guidedViewModel.getUniqueArraysForFilter().subscribe( new CompletableObserver() {
													Disposable disposable;

													@Override
													public void onSubscribe(@NonNull Disposable d) {
																	disposable = d;
													}

													@Override
													public void onComplete() {
																	adapterFilter.notifyDataSetChanged();
																	refreshAdapter();
																	disposable.dispose();
													}

													@Override
													public void onError(@NonNull Throwable e) {
																	disposable.dispose();
																	Timber.e( e );
													}
									} );
					   }




					   @OnClick(R.id.filterButton_ImageView)
					   void openFilter() {
									// Opening is refused when the goal, level or duration list has
									// exactly one entry. An empty list, or one with two or more
									// entries, lets the panel open; for example, a levelList of
									// size 1 returns here, while size 0 goes on.
									if ( goalList.size()==1 || levelList.size()==1 || durationList.size()==1 ) {
													return;
									}
									filterView.setVisibility( View.VISIBLE );
									initFilter();
					   }




					   @OnClick(R.id.apply_Button)
					   void applyClicked() {
									// The panel is hidden first, then the list is queried with the
									// chosen picks.
									closeFilter();
									refreshAdapter();
					   }



					   @OnClick(R.id.clear_Button)
					   void clearClicked() {
									// Hides the panel and loads every program for the mode without
									// filters. The stored picks and their labels are left as they
									// are, so the next refreshAdapter uses them again.
									closeFilter();
									compositeDisposable.add(
													guidedViewModel.getAllPrograms( isGuided )
													               .subscribe( this::inflateView, Timber::e )
									);
					   }



					   @OnClick(R.id.close_ImageView)
					   void closeFilter() {
									filterView.setVisibility( View.GONE );
					   }



					   /**
					    * Each of the five menus sets AdapterFilter's view type to its index minus
					    * one, from 0 to 4, which chooses the option list the panel shows.
					    */
					   @OnClick({ R.id.menu1_ImageView, R.id.menu1_TextView })
					   void menu1Clicked() {
									adapterFilter.setViewType( 0 );
					   }



					   @OnClick({ R.id.menu2_ImageView, R.id.menu2_TextView })
					   void menu2Clicked() {
									adapterFilter.setViewType( 1 );
					   }



					   @OnClick({ R.id.menu3_ImageView, R.id.menu3_TextView })
					   void menu3Clicked() {
									adapterFilter.setViewType( 2 );
					   }



					   @OnClick({ R.id.menu4_ImageView, R.id.menu4_TextView })
					   void menu4Clicked() {
									adapterFilter.setViewType( 3 );
					   }



					   @OnClick({ R.id.menu5_ImageView, R.id.menu5_TextView })
					   void menu5Clicked() {
									adapterFilter.setViewType( 4 );
					   }



					   @Override
					   public void goalSelected(int position) {
									// The position indexes goalList as the adapter last received
									// it; a position out of range throws
									// IndexOutOfBoundsException. The other four callbacks work the
									// same way on their own lists.
									goal = goalList.get( position );
									goalSelected_TextView.setText( goal );
					   }



					   @Override
					   public void levelSelected(int position) {
									level = levelList.get( position );
									levelSelected_TextView.setText( level );
					   }



					   @Override
					   public void durationSelected(int position) {
									duration = durationList.get( position );
									durationSelected_TextView.setText( duration );
					   }



					   @Override
					   public void equipmentSelected(int position) {
									equipment = equipmentList.get( position );
									equipmentSelected_TextView.setText( equipment );
					   }



					   @Override
					   public void trainerSelected(int position) {
									trainer = trainerList.get( position );
									trainerSelected_TextView.setText( trainer );
					   }



					   /**
					    * Fills each empty pick with the first entry of its list, then shows all
					    * five picks. If a list is empty, get(0) throws and the catch logs it,
					    * which skips the remaining steps. For example, an empty goalList leaves
					    * goal and every later pick that is still empty as "", with no labels
					    * updated. The query below still runs with whatever values are set.
					    */
					   private void refreshAdapter() {
									try {
													if ( goal.isEmpty() ) { goal = goalList.get( 0 ); }
													if ( level.isEmpty() ) { level = levelList.get( 0 ); }
													if ( duration.isEmpty() ) { duration = durationList.get( 0 ); }
													if ( equipment.isEmpty() ) { equipment = equipmentList.get( 0 ); }
													if ( trainer.isEmpty() ) { trainer = trainerList.get( 0 ); }

													goalSelected_TextView.setText( goal );
													levelSelected_TextView.setText( level );
													durationSelected_TextView.setText( duration );
													equipmentSelected_TextView.setText( equipment );
													trainerSelected_TextView.setText( trainer );
									} catch ( Exception e ) {
													Timber.e( e );
									}
									compositeDisposable.add(
													guidedViewModel.getProgramList( goal, level, duration, equipment, trainer, isGuided )
													               .subscribe( this::inflateView, e->{
																					noData( R.string.program_does_not_exist );
																					Timber.e( e );
													               } )
									);
					   }




					   private void inflateView(List<GuidedProgramEntity> programList) {
									this.guidedPrograms = programList;
									// The label is the total_programs string followed by the
									// count; five programs append "5".
									totalPrograms_TextView.setText( getString( R.string.total_programs ) + programList.size() );

									// An empty result hides the list without updating the adapter,
									// so it keeps its previous items out of sight.
									if ( programList.size()==0 ) {
													noData( R.string.program_does_not_exist );
									} else {
													programDoesNotExist_TextView.setVisibility( View.GONE );
													recyclerView.setVisibility( View.VISIBLE );
													adapter.setArrayList( programList );
									}
					   }




					   private void noData(int stringId) {
									recyclerView.setVisibility( View.GONE );
									programDoesNotExist_TextView.setVisibility( View.VISIBLE );
									programDoesNotExist_TextView.setText( stringId );
					   }







					   /* ==================================================
						*  To detailed view of a Premium Program
						* ================================================== */

					   @Override
					   public void onProgramCardClicked(int position) {
									// Negative positions are ignored, such as the -1 that
									// RecyclerView reports for a holder no longer bound.
									if ( position<0 ) {
													return;
									}
									// The program is stored in the shared view model before the
									// detail fragment is added.
									guidedViewModel.setSelectedGuidedProgram( guidedPrograms.get( position ) );
									( (PhoneHomeActivity) requireActivity() ).addFragment( R.id.main_container1, new GuidedWeekDetailFragment(), GuidedWeekDetailFragment.class.getSimpleName(), true );
					   }




					   /**
					    * Setting a click handler makes the filter overlay clickable, so taps on it
					    * are consumed instead of reaching the views behind it.
					    */
					   @OnClick(R.id.filters_layout)
					   void filterLayoutClicked() {

					   }





					   private void showSnackBar(String s) {
					   }


}
