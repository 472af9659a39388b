/*
 * Runs a fixed calendar lookup against the system calendar provider and reports the outcome as
 * text through a LiveData status. The constructor injects dependencies through the application
 * component and keeps the application's content resolver. runSampleQuery verifies read permission
 * and runs the provider query on an io thread. It turns each matching calendar row into one
 * comma-separated line, then posts that text, a cursor status message or the error message as the
 * status. Every update uses postValue, so a value posted before the previous one is dispatched
 * replaces it.
 */
package com.dralerio.phone.setting.calendar;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.phone.app.ApplicationClass;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class SyncWithCalendarViewModel extends AndroidViewModel {
    /**
     * Column positions into EVENT_PROJECTION; each must match that array's order, so reordering
     * the projection means updating these.
     */
    private static final int PROJECTION_ID_INDEX = 0;
    private static final int PROJECTION_ACCOUNT_NAME_INDEX = 1;
    private static final int PROJECTION_DISPLAY_NAME_INDEX = 2;
    private static final int PROJECTION_OWNER_ACCOUNT_INDEX = 3;
    public static final String[] EVENT_PROJECTION = new String[]{
            CalendarContract.CalendarEntity._ID,                   // 0
            CalendarContract.CalendarEntity.ACCOUNT_NAME,          // 1
            CalendarContract.CalendarEntity.CALENDAR_DISPLAY_NAME, // 2
            CalendarContract.CalendarEntity.OWNER_ACCOUNT          // 3
    };
    /**
     * Filled by the application component's inject call in the constructor and null until that
     * call.
     */
    @Inject
    @Named("spf_user")
    SharedPreferences spfUser;
    private MutableLiveData<String> liveStatus = new MutableLiveData<>();
    /**
     * Taken from the application rather than an activity, so it stays valid for the view model's
     * whole life.
     */
    ContentResolver contentResolver;

    public SyncWithCalendarViewModel(@NonNull Application application) {
        super(application);
        ((ApplicationClass) application).getAppComponent().inject(this);

        contentResolver = application.getContentResolver();
        // The first status value; because it is posted, observers receive it on the main thread
        // after the constructor returns.
        liveStatus.postValue("SyncWithCalendarViewModel()");
    }

    public LiveData<String> getLiveStatus() {
        return liveStatus;
    }

    void runSampleQuery(Context context) {
        liveStatus.postValue("Starting Sample Query");
        // Only read is checked, since the query only reads; without it the method posts a denial
        // status and starts no query.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) !=
                PackageManager.PERMISSION_GRANTED) {
            liveStatus.postValue("Read Calendar Permission Denied");
            return;
        }
        // subscribeOn runs the callable on an io thread, keeping the provider query off the main
        // thread, and observeOn delivers its string or any exception on the main thread.
        Single.fromCallable(() -> {
            // Fixed sample account
            String accountName = "calendar.user@mail.example";
            Timber.d(accountName);
            // Run query
            Cursor cur;
            ContentResolver cr = contentResolver;
            Uri uri = CalendarContract.Calendars.CONTENT_URI;
            // Three placeholders filled in order by selectionArgs: account name, account type and
            // owner account, so only calendars of that type owned by the same account match.
            String selection = "((account_name = ?) AND (account_type = ?) AND " +
                    "(" + CalendarContract.Calendars.OWNER_ACCOUNT + " = ?))";
            String[] selectionArgs = new String[]{accountName, "com.gmail", accountName};
            // A null sort order leaves the row order to the provider.
            cur = cr.query(uri, EVENT_PROJECTION, selection, selectionArgs, null);

            if(cur != null) {
                int cursorCount = cur.getCount();
                // An empty result closes the cursor and reports the count instead of returning an
                // empty string.
                if(cursorCount == 0) {
                    cur.close();
                    return "Cursor count == 0";
                }
                // Use the cursor to step through the returned records
                StringBuilder stringBuilder = new StringBuilder();
                while (cur.moveToNext()) {
                    long calID;
                    String displayName;
                    String accName;
                    String ownerName;
                    // Get the field values
                    calID = cur.getLong(PROJECTION_ID_INDEX);
                    displayName = cur.getString(PROJECTION_DISPLAY_NAME_INDEX);
                    accName = cur.getString(PROJECTION_ACCOUNT_NAME_INDEX);
                    ownerName = cur.getString(PROJECTION_OWNER_ACCOUNT_INDEX);
                    Timber.d("calID:%s, displayName:%s, accountName:%s, ownerName:%s",
                            calID, displayName, accName, ownerName);
                    // Each row becomes one line, e.g. a calendar with ID 7 yields "7, " followed
                    // by its display name, account name and owner, then a newline; the last line
                    // keeps its trailing newline.
                    stringBuilder.append(calID).append(", ").append(displayName).append(", ")
                            .append(accName).append(", ").append(ownerName).append("\n");
                }
                cur.close();
                return stringBuilder.toString();
            }
            // The provider returned no cursor, so there is nothing to close.
            return "Cursor == null";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("onSubscribe");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Timber.d("onSuccess %s", s);
                        liveStatus.postValue(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        // Any exception thrown by the query lands here, and its message becomes
                        // the status; getLocalizedMessage may return null.
                        liveStatus.postValue(e.getLocalizedMessage());
                    }
                });
    }
}
