package com.dralerio.phone.app;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of ApplicationClass (its "Test" + name rule). Before the app's own onCreate it
 * installs the manifest's content providers (WorkManager, lifecycle, Firebase, Facebook), as the framework does and
 * Robolectric does not, after clearing what the previous test's application left in those libraries' statics.
 */
public class TestApplicationClass extends ApplicationClass {

    @Override
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        try {
            for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
                Field f = WorkManagerImpl.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
            // view models of the previous test's application would otherwise be made for this one
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            // a click whose re-enable task the previous test never ran would swallow every later click
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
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
}
