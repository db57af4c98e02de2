package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * One wallet level and what it requires.
 */
public class WalletCriteria implements Serializable {
}
