/*
 * Request body pairing one set of device-wide fields with a list of events; the class has only
 * setters, so nothing here reads the fields back.
 */
package com.garvitor.stats.net.model.event;

import com.garvitor.stats.analytics.bean.AnalyticsEvent;

import java.io.Serializable;
import java.util.List;

public class EventBatch implements Serializable {
    private EventCommon common;
    private List<AnalyticsEvent> events;

    public void setCommon(EventCommon common) {
        this.common = common;
    }

    public void setEvents(List<AnalyticsEvent> events) {
        this.events = events;
    }
}
