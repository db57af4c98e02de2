// Stand-in for the AppLovin MAX error type (not served); the stand-in loads never fail.
package com.applovin.mediation;

public interface MaxError {
}
