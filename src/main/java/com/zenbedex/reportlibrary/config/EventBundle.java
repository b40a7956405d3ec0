/*
 * Collects EventData items in insertion order in one mutable list; the varargs constructor and the
 * chainable addEventData both append to it, and getEventList returns that same list, not a copy.
 */
package com.zenbedex.reportlibrary.config;

import java.util.LinkedList;
import java.util.List;

/**
 * 事件集合
 */
public class EventBundle {
    private final List<EventData> events = new LinkedList<>();

    public EventBundle() {
    }

    public EventBundle(EventData ... datas) {
        this();
        for (EventData d : datas) {
            events.add(d);
        }
    }

    public EventBundle addEventData(EventData data) {
        events.add(data);
        return this;
    }

    public void clear() {
        events.clear();
    }

    public List<EventData> getEventList() {
        return events;
    }
}
