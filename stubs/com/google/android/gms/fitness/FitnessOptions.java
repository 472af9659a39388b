/* Stand-in for Google Fit's FitnessOptions (play-services-fitness is not served by any registry):
 * the data types and access an app asks the Google account for; a GoogleSignInOptionsExtension so
 * the served GoogleSignIn.hasPermissions/requestPermissions take it. */
package com.google.android.gms.fitness;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopes;

    private FitnessOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("scopes", new ArrayList<>(scopes));
        return bundle;
    }

    @NonNull
    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> list = new ArrayList<>();
        for (String scope : scopes) list.add(new Scope(scope));
        return list;
    }

    public static final class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();

        /** Step and calorie data are activity data: read access, or write access which covers it. */
        @NonNull
        public Builder addDataType(@NonNull DataType dataType, int access) {
            scopes.add(access == ACCESS_WRITE
                    ? "https://www.googleapis.com/auth/fitness.activity.write"
                    : "https://www.googleapis.com/auth/fitness.activity.read");
            return this;
        }

        @NonNull
        public FitnessOptions build() {
            return new FitnessOptions(scopes);
        }
    }
}
