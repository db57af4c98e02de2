package com.garvitor.live.ui.me.bean;

import java.io.Serializable;

/**
 * Small beans of the profile screens that AppSettings stores.
 */
public class UserBeans {

    /** The app version information from the server. */
    public static class VersionInfo implements Serializable {
    }

    /** One profile tag of the server's tag list. */
    public static class TagItem implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
