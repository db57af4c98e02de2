/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served). No
 * network: signing in with a Google credential reads the account from the credential's ID token
 * (a JWT: its "sub", "email", "name" and "picture" claims) and makes the signed-in user, whose
 * uid is derived from the Google account id, so one Google account always has the same uid.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String[] parts = credential.idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1],
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8));
            String sub = claims.getString("sub");
            String picture = claims.optString("picture", null);
            FirebaseUser user = new FirebaseUser(uidOf(credential.provider + ":" + sub),
                    claims.optString("email", null), claims.optString("name", null),
                    picture == null ? null : Uri.parse(picture));
            currentUser = user;
            return Tasks.forResult(() -> user);
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("malformed credential", e));
        }
    }

    private static String uidOf(String accountKey) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(accountKey.getBytes(StandardCharsets.UTF_8));
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            uid.append(String.format("%02x", digest[i]));
        }
        return uid.toString();
    }
}
