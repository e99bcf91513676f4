package com.google.android.gms.signin.internal;

import java.util.List;

/**
 * Stand-in for play-services-base's com.google.android.gms.signin.internal.zag (not served here):
 * the sign-in response that unnamed.SignInResponseCreator reads from a parcel, holding the granted
 * scopes (field 1) and the token (field 2).
 */
public final class zag {
    public final List<String> grantedScopes;
    public final String token;

    public zag(List<String> grantedScopes, String token) {
        this.grantedScopes = grantedScopes;
        this.token = token;
    }
}
