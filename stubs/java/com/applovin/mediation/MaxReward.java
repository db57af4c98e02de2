// Stand-in for the AppLovin MAX reward type (not served).
package com.applovin.mediation;

public interface MaxReward {
}
