package com.garvitor.live.network.interception;

/**
 * Retrofit service of the event-report server (UrlConfig.getEventUrl()). The checked-in code
 * calls none of its endpoints yet; the batched analytics go through com.garvitor.stats.
 */
public interface EventService {
}
