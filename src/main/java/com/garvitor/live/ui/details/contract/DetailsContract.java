package com.garvitor.live.ui.details.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The profile's presenter: the user's details, and liking or unliking the user.
 */
public interface DetailsContract extends BasePresenter<DetailsView> {

    void loadDetails(long uid);

    /** type: where the like was made (the page's source). */
    void addConcerns(long uid, int type);

    void removeConcerns2(long uid);
}
