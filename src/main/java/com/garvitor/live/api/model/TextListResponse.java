/*
 * Parses a result array of id/content pairs into TextItem objects. The list is null when result is
 * absent, and entries are read-only.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;
import java.util.List;

public class TextListResponse implements Serializable {
    private List<TextItem> result;

    public List<TextItem> getResult() {
        return result;
    }

    public static class TextItem implements Serializable {
        private int id;
        private String content;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }
    }
}
