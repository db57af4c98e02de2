package com.garvitor.live.call.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * LiveActivity's presenter: the account of a call or live connect to peerUin (source: where it was
 * placed), the end of the anchor's live, and the room's resource once a viewer connects.
 */
public interface LiveCallPresenter extends BasePresenter<LiveCallView> {

    void loadCallAccount(long peerUin, String source);

    void closeLive(long streamId);

    void onLiveConnected();
}
