package com.garvitor.live.ui.message.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The messages tab's presenter: the active users shown above the conversations.
 */
public interface MessagePresenter extends BasePresenter<MessageView> {

    void loadActiveUsers();
}
