/*
 * Presenter contract that loads channels by an int type for a ChannelView.
 */
package com.garvitor.live.ui.pay.gemcontract;

import com.garvitor.live.base.BasePresenter;

public interface ChannelPresenter extends BasePresenter<ChannelView> {

    void loadChannels(int type);
}
