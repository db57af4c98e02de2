package com.garvitor.live.helper;

import android.content.Context;

import com.garvitor.live.SocialApplication;

/**
 * Names in the app's language for ids the server sends with names of its own: a string resource
 * named by the kind and the id ("tag_12"); empty when the app has none, so the caller shows the
 * server's name.
 */
public class NameUtil {

    /** The name of an interest tag. */
    public static String getLocalName(String tagId) {
        return lookup("tag_" + tagId);
    }

    /** The name of a voice room topic, by its type. */
    public static String getTopicName(String topicType) {
        return lookup("topic_" + topicType);
    }

    /** The reason of a coin record, by its bizType. */
    public static String getName(String bizType) {
        return lookup("bill_" + bizType);
    }

    /** The name of a country, by its code. */
    public static String getCountryName(String countryCode) {
        return lookup("country_" + countryCode);
    }

    private static String lookup(String name) {
        Context context = SocialApplication.getAppContext();
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
