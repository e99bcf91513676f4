/*
 * Bundles the settings for one client: an account, requested scopes, a combined scope set, package
 * name, attribution tag and sign-in configuration. The constructor stores these values and wraps
 * the scopes read-only. The nested builder collects the common values and builds with the default
 * sign-in configuration.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ClientSettings {
    public final Account account;
    public final Set<Scope> scopes;
    public final Set<Scope> allScopes;
    public final Map<ApiDescriptor<?>, ApiOptionsMarker> apiOptions;
    public final String packageName;
    public final String attributionTag;
    public final SignInConfig signInConfig;
    public Integer requestId;

    public ClientSettings(Account account, Set scopes, Map apiOptions, int gravity, View view, String packageName, String attributionTag, SignInConfig signInConfig) {
        this.account = account;
        // A null scope set becomes an empty set. Otherwise the caller's set is wrapped as a
        // read-only view, so later changes the caller makes to it still show through.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        // The passed map is not used.
        this.apiOptions = Collections.emptyMap();
        this.packageName = packageName;
        this.attributionTag = attributionTag;
        this.signInConfig = signInConfig;
        // allScopes starts as a copy taken now, so unlike scopes it does not follow later changes
        // to the caller's set.
        Set combined = new HashSet<>(this.scopes);
        // The options map is always empty, so this loop adds nothing.
        for (ApiOptionsMarker options : this.apiOptions.values()) {
            Objects.requireNonNull(options);
            combined.addAll(null);
        }
        this.allScopes = Collections.unmodifiableSet(combined);
    }

    public static final class ClientSettingsBuilder {
        public Account account;
        public ArraySet<Scope> scopes;
        public String packageName;
        public String attributionTag;

        public final ClientSettings build() {
            // Builder scopes left null end up as an empty set in the built settings.
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.packageName, this.attributionTag, SignInConfig.DEFAULT);
        }
    }

    public static final class ApiOptionsMarker {}
}
