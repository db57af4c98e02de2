package com.garvitor.live.ui.me.bean;

import java.io.Serializable;

/**
 * One entry of the wallet bill.
 */
public class WalletBill implements Serializable {
}
