// Stand-in for the FaceUnity beauty SDK's effect store (not served; its obfuscated name as the app
// calls it): b() is the store, j() drops the effects loaded for a session. It loads none.
package com.faceunity.fulive.entity;

public class a {

    private static final a INSTANCE = new a();

    public static a b() {
        return INSTANCE;
    }

    public void j() {
    }
}
