/*
 * Holds one calendar event as a Gson-mapped record: title, description, start and end times, an
 * all-day flag and a colour, with getters for all but the description.
 */
package com.welnotix.widget.widget.calendar.item;

import com.google.gson.annotations.SerializedName;

public class ItemEvent {
    @SerializedName("Description")
    private String Description;

    @SerializedName("allDay")
    private int allDay;

    @SerializedName("color")
    private int color;

    @SerializedName("endDate")
    private long endDate;

    @SerializedName("startDate")
    private long startDate;

    @SerializedName("title")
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
     * This title-and-colour form sets allDay to -1. Both dates stay 0 and the description stays
     * null.
     */
    public ItemEvent(String title, int color) {
        this.title = title;
        allDay = -1;
        this.color = color;
    }
}
