/*
 * Holds a list of per-country results, each with a country, a URL and an int skipweb flag. None of
 * the fields has @SerializedName, so Gson matches the JSON keys by the field names themselves,
 * unless its naming policy says otherwise.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;
import java.util.List;

public class FeedbackResponse implements Serializable {

    private List<FeedbackResult> result;

    public static class FeedbackResult implements Serializable {

        private String country;
        /**
         * An int rather than a boolean, so a missing key reads as 0.
         */
        private int skipweb;
        private String url;

        public String getCountry() {
            return country;
        }

        public int getSkipweb() {
            return skipweb;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The output is labelled "ResultBean".
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "country='" + country + '\'' +
                    ", skipweb=" + skipweb +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    public List<FeedbackResult> getResult() {
        return result;
    }

    /**
     * The output is labelled "FeedBackBean", and each element prints through
     * FeedbackResult.toString.
     */
    @Override
    public String toString() {
        return "FeedBackBean{" +
                "result=" + result +
                '}';
    }
}
