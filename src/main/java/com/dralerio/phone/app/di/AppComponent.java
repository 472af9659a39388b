/*
 * Declares the Dagger object graph built from the context, Room and Retrofit modules, and lists
 * every class it can fill in: a set of view models, a base activity, several workers and other app
 * classes. A class receives its dependencies by calling the matching inject overload on a built
 * component, after which its @Inject fields hold the graph's instances. A type missing from this
 * list cannot be injected through this component.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.Gym_Attendance_QR.FragmentGymDashboard;
import com.dralerio.phone.diet.Fragment_DietHome;
import com.dralerio.phone.gym.guided.GuidedViewModel;
import com.dralerio.phone.gym.guided.workout.GuidedWorkoutViewModel;
import com.dralerio.phone.gym.leaderboard.LeaderboardViewModel;
import com.dralerio.phone.gym.leaderboard.LiveRankingViewModel;
import com.dralerio.phone.gym.winners.WinnersViewModel;
import com.dralerio.phone.home.HomeViewModel;
import com.dralerio.phone.lifelog.sleep.SleepViewModel;
import com.dralerio.phone.login.LoginViewModel;
import com.dralerio.phone.personalization.PersonalizationViewModel;
import com.dralerio.phone.setting.SettingsViewModel;
import com.dralerio.phone.setting.calendar.SyncWithCalendarViewModel;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.workers.DownloadVideosForProgramWorker;
import com.dralerio.phone.utils.workers.GetClubInvitesWorker;
import com.dralerio.phone.utils.workers.GetTrainorAssignedDiteProgram;
import com.dralerio.phone.utils.workers.UpdateDiteProgram;
import com.dralerio.phone.utils.workers.UpdateUserProfileWorker;
import com.dralerio.phone.utils.workers.UploadEnduranceResultWorker;
import com.dralerio.phone.utils.workers.notification.InAppNotificationsWorker;
import com.dralerio.phone.utils.workers.notification.ReminderWorker;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ContextModule.class,RoomModule.class,RetrofitModule.class})
public interface AppComponent {

    // Each overload is a members-injection method picked by the argument's static type, so a
    // subclass passed in gets only the fields declared on the listed type and its supertypes, not
    // its own extra @Inject fields.
    void inject(LoginViewModel loginViewModel);

    void inject(LeaderboardViewModel leaderboardViewModel);
    void inject(WinnersViewModel winnersViewModel);
    void inject(LiveRankingViewModel liveRankingViewModel);
    void inject(GuidedViewModel guidedViewModel);
    void inject(GuidedWorkoutViewModel guidedViewModel);
    void inject(FragmentGymDashboard fragmentGymDashboard);
    void inject(PersonalizationViewModel fragmentGymDashboard);
    void inject(Fragment_DietHome fragmentGymDashboard);
    void inject(SleepViewModel sleepViewModel);
    void inject(SettingsViewModel settingsViewModel);
    void inject(SyncWithCalendarViewModel syncWithCalendarViewModel);
    // Subclasses of BaseActivity can call this overload to receive the fields declared on the base
    // class.
    void inject(BaseActivity baseActivity);
    // Workers are listed one by one because members injection resolves by declared type; a new
    // worker class needs its own overload here before it can call inject.
    void inject(DownloadVideosForProgramWorker downloadVideosForProgramWorker);
    void inject(GetClubInvitesWorker downloadVideosForProgramWorker);
    void inject(GetTrainorAssignedDiteProgram getTrainorAssignedDiteProgram);
    void inject(UpdateDiteProgram getTrainorAssignedDiteProgram);
    void inject(UpdateUserProfileWorker updateDiteProgram);
    void inject(UploadEnduranceResultWorker updateDiteProgram);
    void inject(InAppNotificationsWorker inAppNotificationsWorker);
    void inject(ReminderWorker reminderWorker);
    void inject(HomeViewModel homeViewModel);



}
