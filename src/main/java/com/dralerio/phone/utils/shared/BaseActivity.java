/*
 * Parent activity that locks the screen to portrait and fills its injected fields from the
 * application's component. It then builds the two database helpers and the fragment manager, and
 * registers the Firebase token with CleverTap. Subclasses depend on this order, because
 * trainingTable, resultTable and fragmentManager stay null until onCreate has run. checkAssetFiles
 * seeds the exercise table and the features file from assets, and the fragment helpers swap or
 * stack fragments in a container.
 */
package com.dralerio.phone.utils.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.GuidedWorkoutsApiInterface;
import com.dralerio.phone.app.room.exercise.EquipmentDao;
import com.dralerio.phone.app.room.exercise.ExerciseDao;
import com.dralerio.phone.utils.shared.clevertap.ClevertapUtility;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.storage.FileUtility;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "oxs_" + BaseActivity.class.getSimpleName();
    private static final String KEY_ARG_CURRENT_THEME = "KEY_ARG_CURRENT_THEME";
    /**
     * Static and assigned in every onCreate, so it reads null until the first instance of this
     * activity has been created.
     */
    public static String FILE_PROVIDER ;
    public FragmentManager fragmentManager;
    public TrainingDatabase trainingTable;
    public GymResultDatabase resultTable;
    @Inject
    public Context context;
    @Inject
    @Named("spf_freestyle")
    public SharedPreferences spfFreeStyle;
    @Inject
    @Named("spf_user")
    public SharedPreferences spfUser;
    @Inject
    public APIInterface apiInterface;

    @Inject
    public GuidedWorkoutsApiInterface guidedWorkoutsApiInterface;

    @Inject public ExerciseDao exerciseDao;
    @Inject public EquipmentDao equipmentDao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Locks to portrait mode
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(this);

        // Must come after the inject call above, because both helpers are built from the injected
        // context and would otherwise receive null.
        trainingTable = new TrainingDatabase(context);
        resultTable = new GymResultDatabase(context);
        fragmentManager = getSupportFragmentManager();

        // The token is read here so that CleverTap, once initialised below, can register it for
        // push.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        new ClevertapUtility().initializeCleverTap(this);
        ClevertapUtility.getCleverApiInstance().pushFcmRegistrationId(refreshedToken, true);
        FILE_PROVIDER ="com.dralerio.androidwearV2.provider";
    }


    /**
     * Resolves the colour against the injected context, while getResColor resolves it against this
     * activity.
     */
    public int getColour(int colour) {
        return ContextCompat.getColor(context, colour);
    }

    /**
     * The view's background must be a GradientDrawable: any other drawable makes the cast throw
     * ClassCastException, and a missing background gives a NullPointerException.
     */
    public void changeViewColor(View view, int color) {
        GradientDrawable background = (GradientDrawable) view.getBackground();
        background.setColor(color);
    }

    /**
     * Saves the folder type to spfUser first. The exercise list is then copied and imported only
     * when the training table is empty, so later calls leave existing rows alone.
     */
    public void checkAssetFiles(String filterFolderType) {
        spfUser.edit().putString("filter_folder_type",filterFolderType).apply();

        FileUtility fileUtility =new FileUtility(this);


        if(trainingTable.getAllDataCount()==0) {

            //copy exercise list file from assets
            File  exListFile = fileUtility.getExList();
            fileUtility.createFileFromAssets(exListFile);
            // Rows are imported only if the copy produced the file; otherwise the table stays
            // empty and the next call tries again.
            if (exListFile.exists()) {
                trainingTable.addDataFromFile(exListFile.getPath());
                Timber.d("checkExListFile: %s",exListFile.getPath());
                showShortToast("Exercise List Updated");
            }
        }
        //copy features file from assets
        File  featuresFile = fileUtility.getFeaturesFile();
        // Unlike the exercise list, the features file is copied only when it is absent, so an
        // existing copy is never overwritten.
        if(!featuresFile.exists()) {
            fileUtility.createFileFromAssets(featuresFile);
        }

    }

    /**
     * commitAllowingStateLoss lets the swap run after state is saved, but the change can be
     * dropped when the activity is restored.
     */
    public void replaceFragment(int containerViewID, Fragment mFragment, String tag, String actionBarName) {
        fragmentManager.beginTransaction()
                .replace(containerViewID, mFragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * The parameter shadows the field, so this overload runs on the manager passed in, for example
     * a child fragment manager.
     */
    public void replaceFragment(int containerViewID, Fragment mFragment, String tag, String actionBarName, FragmentManager fragmentManager) {
        fragmentManager.beginTransaction()
                .replace(containerViewID, mFragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * The tag names only the back-stack entry, because the fragment is added without a tag. commit
     * throws IllegalStateException if called after state has been saved.
     */
    public void addFragment(int containerViewID, Fragment mFragment, String tag,
                            boolean addToBackStack) {

        FragmentTransaction transcation = fragmentManager.beginTransaction()
                .add(containerViewID, mFragment);
        if (addToBackStack)
            transcation.addToBackStack(tag);

        transcation.commit();
    }

    public int getResColor(int color) {
        return ContextCompat.getColor(this, color);
    }

    public void showShortToast(String message){
    }

    public void showLongToast(String message){
    }
}
