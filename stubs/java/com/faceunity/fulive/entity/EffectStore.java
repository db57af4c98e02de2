// Stand-in for the FaceUnity beauty SDK's effect store (not served): clear() drops the effects
// loaded for a session. It loads none.
package com.faceunity.fulive.entity;

public class EffectStore {

    private static final EffectStore INSTANCE = new EffectStore();

    public static EffectStore getInstance() {
        return INSTANCE;
    }

    public void clear() {
    }
}
