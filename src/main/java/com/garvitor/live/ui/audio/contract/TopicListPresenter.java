package com.garvitor.live.ui.audio.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * Loads the rooms of one topic for the room grid, a page at a time.
 */
public interface TopicListPresenter extends BasePresenter<TopicListView> {

    /**
     * Asks for page (from 1) of size rooms of topicType in the country countryId (any country
     * when empty); refresh: the grid starts again with them.
     */
    void requestTopics(int topicType, String countryId, int page, int size, boolean refresh);
}
