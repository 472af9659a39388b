package com.dralerio.phone.app;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;

import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of ApplicationClass (its "Test" + name rule). Before the app's own onCreate it
 * installs the manifest's content providers (WorkManager, lifecycle, Firebase, Facebook), as the framework does and
 * Robolectric does not, after clearing what the previous test's application left in those libraries' statics, and
 * has Retrofit deliver replies on the main thread as on a phone.
 */
public class TestApplicationClass extends ApplicationClass {

    @Override
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        // WorkManager's constraint trackers are one static made on the first application's ConnectivityManager
        Trackers.setInstance(null);
        try {
            clear(WorkManagerImpl.class, "sDefaultInstance", null);
            clear(WorkManagerImpl.class, "sDelegatedInstance", null);
            // view models, databases and Facebook's context of the previous test's application would otherwise serve
            // this one (Facebook's provider initialises the SDK only once per JVM)
            clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
            clear(RoomDB.class, "roomDBHelper", null);
            clear(GymDBHelper.class, "gymDBHelper", null);
            clear(FacebookSdk.class, "applicationContext", this);
            // a click whose re-enable task the previous test never ran would swallow every later click
            clear(DebouncingOnClickListener.class, "enabled", true);
            // on a phone Retrofit hands replies to the main thread; it knows a phone by the VM's name, which this
            // JVM does not give, so its platform is made once under that name
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, getClassLoader());
            System.setProperty("java.vm.name", vm);
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                if (info.authority.contains(";")) {
                    continue; // the FileProvider of two authorities: it is only read through getUriForFile
                }
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance())
                        .attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void clear(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
