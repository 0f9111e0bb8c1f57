package com.welnotix.widget.widget.calendar.item;

import j7.b_2;

/**
 * Getters cover every field except the description.
 */
public class ItemEvent {
    @b_2("Description")
    private String Description;

    @b_2("allDay")
    private int allDay;

    @b_2("color")
    private int color;

    @b_2("endDate")
    private long endDate;

    @b_2("startDate")
    private long startDate;

    @b_2("title")
    private String title;

    public final int getAllDay() {
        return allDay;
    }

    public final int getColor() {
        return color;
    }

    public final long getEndDate() {
        return endDate;
    }

    public final long getStartDate() {
        return startDate;
    }

    public final String getTitle() {
        return title;
    }

    public ItemEvent(String title, String description, long startDate, long endDate, int allDay, int color) {
        this.title = title;
        Description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.allDay = allDay;
        this.color = color;
    }

    /**
     * In this short form allDay is -1, both dates stay 0 and the description stays null. So -1
     * marks an entry built from title and color only.
     */
    public ItemEvent(String title, int color) {
        this.title = title;
        allDay = -1;
        this.color = color;
    }
}
