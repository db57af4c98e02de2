/*
 * Holds a total award plus a list of tasks, each task with its own id, title, type, status and
 * award.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskListResponse implements Serializable {

    public int getAward() {
        return award;
    }

    public ArrayList<TaskInfo> getTasks() {
        return tasks;
    }

    /**
     * TaskInfo is a non-static inner class, so each instance belongs to an enclosing
     * TaskListResponse. position is parsed but has no getter.
     */
    public class TaskInfo implements Serializable{
        public int getAward() {
            return award;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        @SerializedName("award")
        private int award;
        @SerializedName("status")
        private int status;
        @SerializedName("title")
        private String title;
        @SerializedName("id")
        private int id;
        @SerializedName("type")
        private int type;
        @SerializedName("position")
        private int position;

    }

    /**
     * This outer award is kept separate from the award field of each task.
     */
    @SerializedName("award")
    private int award;
    @SerializedName("tasks")
    private ArrayList<TaskInfo> tasks;

}
