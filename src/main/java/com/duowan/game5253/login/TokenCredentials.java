/*
 * Immutable value: the uid and both strings are final, set once by the constructor exactly as
 * given, nulls included, with no checks.
 */
package com.duowan.game5253.login;

/**
 * What the sign-in SDK gives on a good login: the YY uid, its access token and cookie.
 */
public class TokenCredentials {
    private final long yyuid;
    private final String accessToken;
    private final String cookie;

    public TokenCredentials(long yyuid, String accessToken, String cookie) {
        this.yyuid = yyuid;
        this.accessToken = accessToken;
        this.cookie = cookie;
    }

    public long getYyuid() {
        return yyuid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCookie() {
        return cookie;
    }
}
