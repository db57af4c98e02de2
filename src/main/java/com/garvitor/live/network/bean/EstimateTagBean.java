package com.garvitor.live.network.bean;

import java.util.List;

/**
 * The tags offered for one band of the end-of-call rating (assets message_json_1..3).
 */
public class EstimateTagBean {
    private List<Tag> tags;

    public List<Tag> getTags() {
        return tags;
    }

    public static class Tag {
        private String name;

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
