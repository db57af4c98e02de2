/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served): makes
 * the credential of a Google account from Google Sign-In's ID token.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken);
    }
}
