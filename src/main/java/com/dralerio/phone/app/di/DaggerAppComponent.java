/*
 * Connects screens, view models and background workers to their dependencies: shared-preference
 * objects and a context from ContextModule, Room DAOs from RoomModule, and Retrofit API interfaces
 * from RetrofitModule. A Builder collects the three modules, and build() creates the component.
 * The constructor sets up ten DAO providers once, before any inject call can run. Each public
 * inject(...) forwards to a private helper that calls the target's MembersInjector setters in a
 * fixed order and returns the same instance. DAOs come from memoized DoubleCheck providers shared
 * across all targets, while API interfaces and preferences are fetched from module factories again
 * on every injection.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.Gym_Attendance_QR.FragmentGymDashboard;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.ApiInterfaceSmartScale;
import com.dralerio.phone.app.retrofit.GuidedWorkoutsApiInterface;
import com.dralerio.phone.app.retrofit.TrainerPortalAPIInterface;
import com.dralerio.phone.app.retrofit.chisel.ApiInterfacePersonalWorkouts;
import com.dralerio.phone.app.retrofit.razor_pay.ApiRazorPay;
import com.dralerio.phone.app.room.dite.TrainorDiteDao;
import com.dralerio.phone.app.room.endurance.ClanSessionDao;
import com.dralerio.phone.app.room.exercise.EquipmentDao;
import com.dralerio.phone.app.room.exercise.ExerciseDao;
import com.dralerio.phone.app.room.guided.GuidedDayDao;
import com.dralerio.phone.app.room.guided.GuidedDetailDao;
import com.dralerio.phone.app.room.guided.GuidedProgramDao;
import com.dralerio.phone.app.room.guided.TrainerInvitationDao;
import com.dralerio.phone.app.room.invites.InvitesDao;
import com.dralerio.phone.app.room.sleep.SleepDao;
import com.dralerio.phone.diet.Fragment_DietHome;
import com.dralerio.phone.diet.Fragment_DietHome_MembersInjector;
import com.dralerio.phone.gym.guided.GuidedViewModel;
import com.dralerio.phone.gym.guided.GuidedViewModel_MembersInjector;
import com.dralerio.phone.gym.guided.workout.GuidedWorkoutViewModel;
import com.dralerio.phone.gym.guided.workout.GuidedWorkoutViewModel_MembersInjector;
import com.dralerio.phone.gym.leaderboard.LeaderboardViewModel;
import com.dralerio.phone.gym.leaderboard.LeaderboardViewModel_MembersInjector;
import com.dralerio.phone.gym.leaderboard.LiveRankingViewModel;
import com.dralerio.phone.gym.leaderboard.LiveRankingViewModel_MembersInjector;
import com.dralerio.phone.gym.winners.WinnersViewModel;
import com.dralerio.phone.gym.winners.WinnersViewModel_MembersInjector;
import com.dralerio.phone.home.HomeViewModel;
import com.dralerio.phone.home.HomeViewModel_MembersInjector;
import com.dralerio.phone.lifelog.sleep.SleepViewModel;
import com.dralerio.phone.lifelog.sleep.SleepViewModel_MembersInjector;
import com.dralerio.phone.login.LoginViewModel;
import com.dralerio.phone.login.LoginViewModel_MembersInjector;
import com.dralerio.phone.personalization.PersonalizationViewModel;
import com.dralerio.phone.personalization.PersonalizationViewModel_MembersInjector;
import com.dralerio.phone.setting.SettingsViewModel;
import com.dralerio.phone.setting.SettingsViewModel_MembersInjector;
import com.dralerio.phone.setting.calendar.SyncWithCalendarViewModel;
import com.dralerio.phone.setting.calendar.SyncWithCalendarViewModel_MembersInjector;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.BaseActivity_MembersInjector;
import com.dralerio.phone.utils.workers.DownloadVideosForProgramWorker;
import com.dralerio.phone.utils.workers.DownloadVideosForProgramWorker_MembersInjector;
import com.dralerio.phone.utils.workers.GetClubInvitesWorker;
import com.dralerio.phone.utils.workers.GetClubInvitesWorker_MembersInjector;
import com.dralerio.phone.utils.workers.GetTrainorAssignedDiteProgram;
import com.dralerio.phone.utils.workers.GetTrainorAssignedDiteProgram_MembersInjector;
import com.dralerio.phone.utils.workers.UpdateDiteProgram;
import com.dralerio.phone.utils.workers.UpdateUserProfileWorker;
import com.dralerio.phone.utils.workers.UpdateUserProfileWorker_MembersInjector;
import com.dralerio.phone.utils.workers.UploadEnduranceResultWorker;
import com.dralerio.phone.utils.workers.UploadEnduranceResultWorker_MembersInjector;
import com.dralerio.phone.utils.workers.notification.InAppNotificationsWorker;
import com.dralerio.phone.utils.workers.notification.ReminderWorker;
import com.dralerio.phone.utils.workers.notification.ReminderWorker_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by hand-wiring each target type to the setters its MembersInjector
 * exposes. Adding a dependency to a target means adding its setter call to the matching private
 * inject helper below.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Kept because the context and both preference objects are requested from this module on every
     * injection, not cached in a provider.
     */
    private final ContextModule contextModule;

    /**
     * Kept for the API getters, which pass it to every Retrofit factory call and to the shared
     * OkHttpClient path.
     */
    private final RetrofitModule retrofitModule;

    /**
     * These DAO providers are not final because they are assigned in initialize() rather than
     * directly in the constructor. They are still set before the constructor returns.
     */
    private Provider<ExerciseDao> provideExerciseDaoProvider;

    private Provider<EquipmentDao> provideEquipmentDaoProvider;

    private Provider<InvitesDao> provideInvitesDaoProvider;

    /**
     * The guided program, day and detail DAOs are always injected together into the guided,
     * guided-workout and personalization view models.
     */
    private Provider<GuidedProgramDao> provideGuidedProgramDaoProvider;

    private Provider<GuidedDayDao> provideGuidedDayDaoProvider;

    private Provider<GuidedDetailDao> provideGuidedDetailDaoProvider;

    private Provider<TrainerInvitationDao> provideTrainerInvitationDaoProvider;

    /**
     * Shared by LiveRankingViewModel and WinnersViewModel, so both receive the same memoized DAO.
     */
    private Provider<ClanSessionDao> provideClanSessionDaoProvider;

    private Provider<SleepDao> provideSleepDaoProvider;

    /**
     * Shared by GetTrainorAssignedDiteProgram and Fragment_DietHome.
     */
    private Provider<TrainorDiteDao> provideDiteDaoProvider;

    /**
     * Private so that Builder.build() is the only way in, which ensures its module checks have
     * run. The RoomModule is not stored. Only the factories created in initialize() hold a
     * reference to it.
     */
    private DaggerAppComponent(ContextModule contextModuleParam,
            RoomModule roomModuleParam,
            RetrofitModule retrofitModuleParam) {
        this.contextModule = contextModuleParam;
        this.retrofitModule = retrofitModuleParam;
        // Must run before any inject call. If it did not, each provider field would still be null
        // and the first get() would throw NullPointerException.
        initialize(contextModuleParam, roomModuleParam, retrofitModuleParam);

    }

    /**
     * Entry point. Callers chain contextModule(...), roomModule(...) and optionally
     * retrofitModule(...), then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the client from two module-supplied parts: a logging interceptor and a request
     * interceptor. Nothing here caches the result, so every API getter runs this path again. For
     * example, one GuidedViewModel injection requests four API interfaces and therefore goes
     * through this method four times.
     */
    private OkHttpClient getOkHttpClient() {
        return RetrofitModule_GetOkHttpClientFactory.getOkHttpClient(
                retrofitModule,
                RetrofitModule_GetHttpLoggingInterceptorFactory.getHttpLoggingInterceptor(
                        retrofitModule),
                RetrofitModule_ProvideRequestInterceptorFactory.provideRequestInterceptor(
                        retrofitModule)
                );
    }

    /**
     * Each getNamedRetrofitN pairs one RetrofitModule factory with the client path above. The
     * number only tells apart the seven Retrofit-typed getters.
     */
    private Retrofit getNamedRetrofit() {
        return RetrofitModule_GetRetrofitFactory.getRetrofit(
                retrofitModule,
                getOkHttpClient()
                );
    }

    /**
     * Serves BaseActivity, LoginViewModel, HomeViewModel, GuidedViewModel and
     * LeaderboardViewModel.
     */
    private APIInterface getAPIInterface() {
        return RetrofitModule_GetApiInterfaceFactory.getApiInterface(
                retrofitModule,
                getNamedRetrofit()
                );
    }

    /**
     * Retrofit behind the guided workouts interface. It gets its own client request from
     * getOkHttpClient().
     */
    private Retrofit getNamedRetrofit2() {
        return RetrofitModule_GetGuidedWorkoutsRetrofitFactory.getGuidedWorkoutsRetrofit(
                retrofitModule,
                getOkHttpClient()
                );
    }

    /**
     * Used by BaseActivity, GuidedViewModel and PersonalizationViewModel.
     */
    private GuidedWorkoutsApiInterface getGuidedWorkoutsApiInterface() {
        return RetrofitModule_GetGuidedWorkoutsApiInterfaceFactory.getGuidedWorkoutsApiInterface(
                retrofitModule,
                getNamedRetrofit2()
                );
    }

    private Retrofit getNamedRetrofit3() {
        return RetrofitModule_GetSmartScaleRetrofitFactory.getSmartScaleRetrofit(
                retrofitModule,
                getOkHttpClient()
                );
    }

    /**
     * Requested by LoginViewModel and also by SettingsViewModel, where it goes into the setter
     * named injectApiInterface.
     */
    private ApiInterfaceSmartScale getApiInterfaceSmartScale() {
        return RetrofitModule_GetApiInterfaceSmartScaleFactory.getApiInterfaceSmartScale(
                retrofitModule,
                getNamedRetrofit3()
                );
    }

    private Retrofit getNamedRetrofit4() {
        return RetrofitModule_GetClubRetrofitFactory.getClubRetrofit(
                retrofitModule,
                getOkHttpClient()
                );
    }

    /**
     * The most widely used interface after APIInterface. It reaches the login, home, guided, live
     * ranking and settings view models, plus two workers.
     */
    private ApiInterfaceClub getApiInterfaceClub() {
        return RetrofitModule_GetApiInterfaceClubFactory.getApiInterfaceClub(
                retrofitModule,
                getNamedRetrofit4()
                );
    }

    private Retrofit getNamedRetrofit5() {
        return RetrofitModule_GetRazorPayRetrofitFactory.getRazorPayRetrofit(
                retrofitModule,
                getOkHttpClient()
                );
    }

    /**
     * Only HomeViewModel receives this interface.
     */
    private ApiRazorPay getApiRazorPay() {
        return RetrofitModule_GetApiRazorPayFactory.getApiRazorPay(
                retrofitModule,
                getNamedRetrofit5()
                );
    }

    private Retrofit getNamedRetrofit6() {
        return RetrofitModule_GetTrainerPortalRetrofitFactory.getTrainerPortalRetrofit(
                retrofitModule,
                getOkHttpClient()
                );
    }

    /**
     * Shared by GuidedViewModel and the GetTrainorAssignedDiteProgram worker.
     */
    private TrainerPortalAPIInterface getTrainerPortalAPIInterface() {
        return RetrofitModule_GetTrainerPortalApiInterfaceFactory.getTrainerPortalApiInterface(
                retrofitModule,
                getNamedRetrofit6()
                );
    }

    private Retrofit getNamedRetrofit7() {
        return RetrofitModule_ProvideChiselRetrofitFactory.provideChiselRetrofit(
                retrofitModule,
                getOkHttpClient()
                );
    }

    /**
     * Built through the module's chisel factories. Only PersonalizationViewModel receives it,
     * through injectChiselApi.
     */
    private ApiInterfacePersonalWorkouts getApiInterfacePersonalWorkouts() {
        return RetrofitModule_GetApiInterfaceChiselFactory.getApiInterfaceChisel(
                retrofitModule,
                getNamedRetrofit7()
                );
    }

    /**
     * Wraps each RoomModule factory in DoubleCheck. The first get() calls the module, and later
     * calls return the same DAO under double-checked locking. For example, BaseActivity and
     * GuidedViewModel injected one after the other both receive the ExerciseDao created on the
     * first call. The memo lives in this component, so a second component gets its own providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ContextModule contextModuleParam,
            final RoomModule roomModuleParam, final RetrofitModule retrofitModuleParam) {
        this.provideExerciseDaoProvider = DoubleCheck.provider(RoomModule_ProvideExerciseDaoFactory.create(roomModuleParam));
        this.provideEquipmentDaoProvider = DoubleCheck.provider(RoomModule_ProvideEquipmentDaoFactory.create(roomModuleParam));
        this.provideInvitesDaoProvider = DoubleCheck.provider(RoomModule_ProvideInvitesDaoFactory.create(roomModuleParam));
        this.provideGuidedProgramDaoProvider = DoubleCheck.provider(RoomModule_ProvideGuidedProgramDaoFactory.create(roomModuleParam));
        this.provideGuidedDayDaoProvider = DoubleCheck.provider(RoomModule_ProvideGuidedDayDaoFactory.create(roomModuleParam));
        this.provideGuidedDetailDaoProvider = DoubleCheck.provider(RoomModule_ProvideGuidedDetailDaoFactory.create(roomModuleParam));
        this.provideTrainerInvitationDaoProvider = DoubleCheck.provider(RoomModule_ProvideTrainerInvitationDaoFactory.create(roomModuleParam));
        this.provideClanSessionDaoProvider = DoubleCheck.provider(RoomModule_ProvideClanSessionDaoFactory.create(roomModuleParam));
        this.provideSleepDaoProvider = DoubleCheck.provider(RoomModule_ProvideSleepDaoFactory.create(roomModuleParam));
        this.provideDiteDaoProvider = DoubleCheck.provider(RoomModule_ProvideDiteDaoFactory.create(roomModuleParam));
    }

    /**
     * Each public inject method ignores the helper's return value. The target is modified in
     * place.
     */
    @Override
    public void inject(BaseActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void inject(LoginViewModel viewModel) {
        injectLoginViewModel(viewModel);
    }

    @Override
    public void inject(HomeViewModel viewModel) {
        injectHomeViewModel(viewModel);
    }

    @Override
    public void inject(GuidedViewModel viewModel) {
        injectGuidedViewModel(viewModel);
    }

    @Override
    public void inject(GuidedWorkoutViewModel viewModel) {
        injectGuidedWorkoutViewModel(viewModel);
    }

    @Override
    public void inject(LiveRankingViewModel viewModel) {
        injectLiveRankingViewModel(viewModel);
    }

    @Override
    public void inject(LeaderboardViewModel viewModel) {
        injectLeaderboardViewModel(viewModel);
    }

    @Override
    public void inject(SettingsViewModel viewModel) {
        injectSettingsViewModel(viewModel);
    }

    @Override
    public void inject(SyncWithCalendarViewModel viewModel) {
        injectSyncWithCalendarViewModel(viewModel);
    }

    @Override
    public void inject(WinnersViewModel viewModel) {
        injectWinnersViewModel(viewModel);
    }

    @Override
    public void inject(PersonalizationViewModel viewModel) {
        injectPersonalizationViewModel(viewModel);
    }

    @Override
    public void inject(SleepViewModel viewModel) {
        injectSleepViewModel(viewModel);
    }

    @Override
    public void inject(FragmentGymDashboard fragmentGymDashboard) {
    }

    @Override
    public void inject(InAppNotificationsWorker inAppNotificationsWorker) {
    }

    /**
     * The helper for this worker sets only the guided detail DAO.
     */
    @Override
    public void inject(DownloadVideosForProgramWorker downloadVideosForProgramWorker) {
        injectDownloadVideosForProgramWorker(downloadVideosForProgramWorker);
    }

    @Override
    public void inject(UploadEnduranceResultWorker uploadEnduranceResultWorker) {
        injectUploadEnduranceResultWorker(uploadEnduranceResultWorker);
    }

    @Override
    public void inject(GetClubInvitesWorker getClubInvitesWorker) {
        injectGetClubInvitesWorker(getClubInvitesWorker);
    }

    @Override
    public void inject(UpdateUserProfileWorker updateUserProfileWorker) {
        injectUpdateUserProfileWorker(updateUserProfileWorker);
    }

    @Override
    public void inject(UpdateDiteProgram updateDiteProgram) {
    }

    @Override
    public void inject(ReminderWorker reminderWorker) {
        injectReminderWorker(reminderWorker);
    }

    @Override
    public void inject(GetTrainorAssignedDiteProgram getTrainorAssignedDiteProgram) {
        injectGetTrainorAssignedDiteProgram(getTrainorAssignedDiteProgram);
    }

    @Override
    public void inject(Fragment_DietHome fragment_DietHome) {
        injectFragment_DietHome(fragment_DietHome);
    }

    /**
     * Setters run in this order. Each value is resolved right before its setter, so a failing
     * module factory leaves the earlier fields already set. Both API interfaces trigger separate
     * client builds.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        // The context comes from ContextModule's context factory and is not memoized here.
        BaseActivity_MembersInjector.injectContext(instance, ContextModule_ContextFactory.context(contextModule));
        BaseActivity_MembersInjector.injectSpfFreeStyle(instance, ContextModule_ProvideGymSharedPrefFactory.provideGymSharedPref(contextModule));
        BaseActivity_MembersInjector.injectSpfUser(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        BaseActivity_MembersInjector.injectApiInterface(instance, getAPIInterface());
        BaseActivity_MembersInjector.injectGuidedWorkoutsApiInterface(instance, getGuidedWorkoutsApiInterface());
        // Exercise and equipment DAOs come from the shared providers, so every BaseActivity
        // subclass sees the same instances.
        BaseActivity_MembersInjector.injectExerciseDao(instance, provideExerciseDaoProvider.get());
        BaseActivity_MembersInjector.injectEquipmentDao(instance, provideEquipmentDaoProvider.get());
        return instance;
    }

    /**
     * Combines the user preferences and the invites DAO with three separate API interfaces, each
     * built through its own Retrofit getter.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
        LoginViewModel_MembersInjector.injectSpfUser(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        LoginViewModel_MembersInjector.injectInvitesDao(instance, provideInvitesDaoProvider.get());
        LoginViewModel_MembersInjector.injectApiInterface(instance, getAPIInterface());
        LoginViewModel_MembersInjector.injectApiInterfaceSmartScale(instance, getApiInterfaceSmartScale());
        LoginViewModel_MembersInjector.injectApiInterfaceClub(instance, getApiInterfaceClub());
        return instance;
    }

    /**
     * Resembles the login wiring, but swaps the smart-scale interface for the fifth Retrofit's
     * interface.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
        HomeViewModel_MembersInjector.injectSpfUser(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        HomeViewModel_MembersInjector.injectInvitesDao(instance, provideInvitesDaoProvider.get());
        HomeViewModel_MembersInjector.injectApiRazorPay(instance, getApiRazorPay());
        HomeViewModel_MembersInjector.injectApiInterface(instance, getAPIInterface());
        HomeViewModel_MembersInjector.injectApiInterfaceClub(instance, getApiInterfaceClub());
        return instance;
    }

    /**
     * The widest target: four API interfaces and seven DAOs. The user preference object goes into
     * the setter named injectSpfApp, not injectSpfUser.
     */
    private GuidedViewModel injectGuidedViewModel(GuidedViewModel instance) {
        GuidedViewModel_MembersInjector.injectSpfApp(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        GuidedViewModel_MembersInjector.injectApiInterface(instance, getAPIInterface());
        GuidedViewModel_MembersInjector.injectApiInterfaceClub(instance, getApiInterfaceClub());
        GuidedViewModel_MembersInjector.injectGuidedWorkoutsApiInterface(instance, getGuidedWorkoutsApiInterface());
        GuidedViewModel_MembersInjector.injectTrainerPortalAPIInterface(instance, getTrainerPortalAPIInterface());
        // All seven DAO lookups hit memoized providers. Only the first injection of any target
        // pays for creating each DAO.
        GuidedViewModel_MembersInjector.injectGuidedProgramDao(instance, provideGuidedProgramDaoProvider.get());
        GuidedViewModel_MembersInjector.injectGuidedDayDao(instance, provideGuidedDayDaoProvider.get());
        GuidedViewModel_MembersInjector.injectGuidedDetailDao(instance, provideGuidedDetailDaoProvider.get());
        GuidedViewModel_MembersInjector.injectExerciseDao(instance, provideExerciseDaoProvider.get());
        GuidedViewModel_MembersInjector.injectEquipmentDao(instance, provideEquipmentDaoProvider.get());
        GuidedViewModel_MembersInjector.injectTrainerInvitationDao(instance, provideTrainerInvitationDaoProvider.get());
        GuidedViewModel_MembersInjector.injectInvitesDao(instance, provideInvitesDaoProvider.get());
        return instance;
    }

    /**
     * Receives both preference objects and the three guided DAOs, but no API interface. Any
     * network access must come from elsewhere.
     */
    private GuidedWorkoutViewModel injectGuidedWorkoutViewModel(GuidedWorkoutViewModel instance) {
        GuidedWorkoutViewModel_MembersInjector.injectSpfApp(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        GuidedWorkoutViewModel_MembersInjector.injectSpfFreeStyle(instance, ContextModule_ProvideGymSharedPrefFactory.provideGymSharedPref(contextModule));
        GuidedWorkoutViewModel_MembersInjector.injectGuidedProgramDao(instance, provideGuidedProgramDaoProvider.get());
        GuidedWorkoutViewModel_MembersInjector.injectGuidedDetailDao(instance, provideGuidedDetailDaoProvider.get());
        GuidedWorkoutViewModel_MembersInjector.injectGuidedDayDao(instance, provideGuidedDayDaoProvider.get());
        return instance;
    }

    /**
     * The club interface goes into injectClubApiInterface. The clan session DAO is shared with
     * WinnersViewModel.
     */
    private LiveRankingViewModel injectLiveRankingViewModel(LiveRankingViewModel instance) {
        LiveRankingViewModel_MembersInjector.injectSpfApp(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        LiveRankingViewModel_MembersInjector.injectClanSessionDao(instance, provideClanSessionDaoProvider.get());
        LiveRankingViewModel_MembersInjector.injectClubApiInterface(instance, getApiInterfaceClub());
        return instance;
    }

    /**
     * APIInterface is set before the user preferences here, the reverse of most other helpers. The
     * setters are independent calls, so order only matters if a factory fails.
     */
    private LeaderboardViewModel injectLeaderboardViewModel(LeaderboardViewModel instance) {
        LeaderboardViewModel_MembersInjector.injectApiInterface(instance, getAPIInterface());
        LeaderboardViewModel_MembersInjector.injectSpfUser(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        return instance;
    }

    /**
     * Receives no DAO. Everything comes from preferences or the network.
     */
    private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
        SettingsViewModel_MembersInjector.injectSpfUser(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        // The setter named injectApiInterface receives the smart-scale interface. This compiles
        // only because the setter accepts ApiInterfaceSmartScale, so do not swap in
        // getAPIInterface() here.
        SettingsViewModel_MembersInjector.injectApiInterface(instance, getApiInterfaceSmartScale());
        SettingsViewModel_MembersInjector.injectApiInterfaceClub(instance, getApiInterfaceClub());
        return instance;
    }

    /**
     * Only the user preferences are set.
     */
    private SyncWithCalendarViewModel injectSyncWithCalendarViewModel(SyncWithCalendarViewModel instance) {
        SyncWithCalendarViewModel_MembersInjector.injectSpfUser(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        return instance;
    }

    /**
     * Reads through the same clan session DAO instance that LiveRankingViewModel uses.
     */
    private WinnersViewModel injectWinnersViewModel(WinnersViewModel instance) {
        WinnersViewModel_MembersInjector.injectSpfApp(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        WinnersViewModel_MembersInjector.injectClanSessionDao(instance, provideClanSessionDaoProvider.get());
        return instance;
    }

    /**
     * Mixes the chisel API, the guided workouts API and five DAOs. Calls alternate between network
     * and database sources, but each value is resolved independently.
     */
    private PersonalizationViewModel injectPersonalizationViewModel(PersonalizationViewModel instance) {
        PersonalizationViewModel_MembersInjector.injectSpfApp(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        PersonalizationViewModel_MembersInjector.injectChiselApi(instance, getApiInterfacePersonalWorkouts());
        PersonalizationViewModel_MembersInjector.injectGuidedProgramDao(instance, provideGuidedProgramDaoProvider.get());
        PersonalizationViewModel_MembersInjector.injectGuidedDetailDao(instance, provideGuidedDetailDaoProvider.get());
        PersonalizationViewModel_MembersInjector.injectGuidedDayDao(instance, provideGuidedDayDaoProvider.get());
        PersonalizationViewModel_MembersInjector.injectExerciseDao(instance, provideExerciseDaoProvider.get());
        PersonalizationViewModel_MembersInjector.injectGuidedWorkoutsApiInterface(instance, getGuidedWorkoutsApiInterface());
        PersonalizationViewModel_MembersInjector.injectEquipmentDao(instance, provideEquipmentDaoProvider.get());
        return instance;
    }

    /**
     * The sleep DAO is used only here, so its provider first runs when this view model is
     * injected.
     */
    private SleepViewModel injectSleepViewModel(SleepViewModel instance) {
        SleepViewModel_MembersInjector.injectSpfUser(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        SleepViewModel_MembersInjector.injectSleepDao(instance, provideSleepDaoProvider.get());
        return instance;
    }

    /**
     * Worker targets are injected after construction, so their fields stay null until inject(...)
     * is called for them.
     */
    private DownloadVideosForProgramWorker injectDownloadVideosForProgramWorker(
            DownloadVideosForProgramWorker instance) {
        DownloadVideosForProgramWorker_MembersInjector.injectGuidedDetailDao(instance, provideGuidedDetailDaoProvider.get());
        return instance;
    }

    /**
     * Only the user preference object is set, through injectSpfApp.
     */
    private UploadEnduranceResultWorker injectUploadEnduranceResultWorker(
            UploadEnduranceResultWorker instance) {
        UploadEnduranceResultWorker_MembersInjector.injectSpfApp(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        return instance;
    }

    /**
     * The club interface goes into the setter named injectApiInterface. The invites DAO here is
     * the same instance used by the login, home, guided and reminder targets.
     */
    private GetClubInvitesWorker injectGetClubInvitesWorker(GetClubInvitesWorker instance) {
        GetClubInvitesWorker_MembersInjector.injectSpfUser(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        GetClubInvitesWorker_MembersInjector.injectInvitesDao(instance, provideInvitesDaoProvider.get());
        GetClubInvitesWorker_MembersInjector.injectApiInterface(instance, getApiInterfaceClub());
        return instance;
    }

    /**
     * The club interface again goes into a setter named injectApiInterface.
     */
    private UpdateUserProfileWorker injectUpdateUserProfileWorker(UpdateUserProfileWorker instance) {
        UpdateUserProfileWorker_MembersInjector.injectSpfUser(instance, ContextModule_ProvideUserSharedPrefFactory.provideUserSharedPref(contextModule));
        UpdateUserProfileWorker_MembersInjector.injectApiInterface(instance, getApiInterfaceClub());
        return instance;
    }

    /**
     * Receives only the invites DAO.
     */
    private ReminderWorker injectReminderWorker(ReminderWorker instance) {
        ReminderWorker_MembersInjector.injectInvitesDao(instance, provideInvitesDaoProvider.get());
        return instance;
    }

    /**
     * Pairs the memoized Dite DAO with a fresh trainer portal interface. Its data lands in the
     * same DAO that Fragment_DietHome reads.
     */
    private GetTrainorAssignedDiteProgram injectGetTrainorAssignedDiteProgram(
            GetTrainorAssignedDiteProgram instance) {
        GetTrainorAssignedDiteProgram_MembersInjector.injectDiteDao(instance, provideDiteDaoProvider.get());
        GetTrainorAssignedDiteProgram_MembersInjector.injectTrainerPortalAPIInterface(instance, getTrainerPortalAPIInterface());
        return instance;
    }

    /**
     * The only fragment with a non-empty helper. It receives just the Dite DAO.
     */
    private Fragment_DietHome injectFragment_DietHome(Fragment_DietHome instance) {
        Fragment_DietHome_MembersInjector.injectDiteDao(instance, provideDiteDaoProvider.get());
        return instance;
    }

    /**
     * Setters may be called in any order and repeated, and the last non-null value wins.
     */
    public static final class Builder {
        private ContextModule contextModule;

        private RoomModule roomModule;

        private RetrofitModule retrofitModule;

        private Builder() {
        }

        public Builder contextModule(ContextModule contextModule) {
            // checkNotNull throws NullPointerException immediately, so a null module fails here
            // rather than later in build().
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder roomModule(RoomModule roomModule) {
            // RoomModule is required. Its factories are wrapped in initialize(), so it must be set
            // before build().
            this.roomModule = Preconditions.checkNotNull(roomModule);
            return this;
        }

        /**
         * Optional. If it is never set, build() supplies a default instance.
         */
        public Builder retrofitModule(RetrofitModule retrofitModule) {
            this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
            return this;
        }

        /**
         * Each call creates a new component with its own DoubleCheck providers, so DAO memoization
         * is not shared between two built components.
         */
        public AppComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the module class when it
            // was never set. Both ContextModule and RoomModule must be supplied.
            Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
            Preconditions.checkBuilderRequirement(roomModule, RoomModule.class);
            // The default is stored back into the builder field. A second build() on the same
            // builder therefore reuses that RetrofitModule instead of creating another.
            if (retrofitModule == null) {
                this.retrofitModule = new RetrofitModule();
            }
            // Modules are passed in constructor order: context, room, then Retrofit.
            return new DaggerAppComponent(contextModule, roomModule, retrofitModule);
        }
    }
}
