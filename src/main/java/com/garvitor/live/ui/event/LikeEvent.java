package com.garvitor.live.ui.event;

/**
 * Posted on EventBus when a user is liked or unliked from a list card or a profile: the row
 * position, whether the user was liked before the tap (so the tap unlikes), the user, whether the
 * list still has to send the request (a profile sends its own) and the list's country id.
 */
public class LikeEvent {

    private final int position;
    private final boolean liked;
    private final long momentId;
    private final boolean needRequest;
    private final int countryId;

    public LikeEvent(int position, boolean liked, long momentId) {
        this(position, liked, momentId, false, 0);
    }

    public LikeEvent(int position, boolean liked, long momentId, boolean needRequest, int countryId) {
        this.position = position;
        this.liked = liked;
        this.momentId = momentId;
        this.needRequest = needRequest;
        this.countryId = countryId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLiked() {
        return liked;
    }

    public long getMomentId() {
        return momentId;
    }

    public boolean needRequest() {
        return needRequest;
    }

    public int getCountryId() {
        return countryId;
    }
}
