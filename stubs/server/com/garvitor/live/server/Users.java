// Part of the backend stand-in (BackendServer): how the feeds, ranks and profile endpoints read a
// user out of the state. The profile keys read here: nickname, headPic (else avatar), age, gender
// (1 male, 2 female), userType (5 anchor), countryCode, vipStatus (1 VIP), lat and lng (degrees),
// cover, album (a list of picture urls), description, voiceUrl, videoUrl, live (true while the
// user is live) and tagNames (the user's tag by language code).
package com.garvitor.live.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Users {

    static int num(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? 0 : (int) Double.parseDouble(String.valueOf(value));
    }

    static String text(State.Account account, String key) {
        Object value = account.profile.get(key);
        return value == null ? null : String.valueOf(value);
    }

    static String avatar(State.Account account) {
        return text(account, "headPic") != null ? text(account, "headPic") : text(account, "avatar");
    }

    static boolean isAnchor(State.Account account) {
        return num(account.profile.get("userType")) == 5;
    }

    static boolean isVip(State.Account account) {
        return num(account.profile.get("vipStatus")) == 1;
    }

    static boolean isOnline(State.Account account) {
        return System.currentTimeMillis() - account.lastSeen < State.ONLINE_MS;
    }

    /** The country of the code, null when the server has none. */
    static Map<String, Object> country(State state, String code) {
        for (Map<String, Object> country : state.countries) {
            if (country.get("countryCode").equals(code)) {
                return country;
            }
        }
        return null;
    }

    /** Diamonds of the gifts the user received (or sent) since the given time. */
    static int received(State state, long userId, long since) {
        return state.gifts.stream().filter(g -> g.to == userId && g.time >= since).mapToInt(g -> g.diamond).sum();
    }

    static int sent(State state, long userId, long since) {
        return state.gifts.stream().filter(g -> g.from == userId && g.time >= since).mapToInt(g -> g.diamond).sum();
    }

    /** How many users like this one. */
    static int likers(State state, long userId) {
        return (int) state.accounts().stream().filter(a -> a.likes.contains(userId)).count();
    }

    /** Kilometres between the two users' positions, -1 when either has none. */
    static double distance(State.Account a, State.Account b) {
        if (text(a, "lat") == null || text(b, "lat") == null) {
            return -1;
        }
        double lat1 = Math.toRadians(Double.parseDouble(text(a, "lat")));
        double lat2 = Math.toRadians(Double.parseDouble(text(b, "lat")));
        double dLng = Math.toRadians(Double.parseDouble(text(b, "lng")) - Double.parseDouble(text(a, "lng")));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /**
     * A user as the lists show it to the viewer, under the keys of every bean that reads one
     * (api.model.SquareUser, NearbyUser, BeckoningUser, LiveItem, AnchorInfo, UserDetail).
     */
    static Map<String, Object> card(State state, State.Account viewer, State.Account user) {
        Map<String, Object> card = new LinkedHashMap<>();
        String code = text(user, "countryCode");
        Map<String, Object> country = code == null ? null : country(state, code);
        Object album = user.profile.get("album");
        card.put("userId", user.userId);
        card.put("userName", text(user, "nickname"));
        card.put("nickname", text(user, "nickname"));
        card.put("headPic", avatar(user));
        card.put("avatar", avatar(user));
        card.put("realPic", avatar(user));
        card.put("age", num(user.profile.get("age")));
        card.put("sex", num(user.profile.get("gender")));
        card.put("gender", num(user.profile.get("gender")));
        card.put("type", num(user.profile.get("userType")));
        card.put("countryCode", code);
        card.put("country", country == null ? code : country.get("countryName"));
        card.put("nationalFlag", country == null ? null : country.get("nationalFlag"));
        card.put("isOnLine", isOnline(user));
        card.put("isLiked", viewer.likes.contains(user.userId));
        card.put("liked", viewer.likes.contains(user.userId));
        card.put("isSayHi", viewer.greeted.contains(user.userId) ? 1 : 0);
        card.put("hiStatus", viewer.greeted.contains(user.userId) ? 1 : 0);
        card.put("album", album);
        card.put("photos", album);
        card.put("description", text(user, "description"));
        card.put("voiceUrl", text(user, "voiceUrl"));
        card.put("videoUrl", text(user, "videoUrl"));
        card.put("membership", num(user.profile.get("vipStatus")));
        return card;
    }

    static List<Map<String, Object>> cards(State state, State.Account viewer, Collection<State.Account> users) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Account user : users) {
            list.add(card(state, viewer, user));
        }
        return list;
    }

    /** Page (from 1) of the list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The start of today, or of this week. */
    static long since(boolean week) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (week) {
            start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
        }
        return start.getTimeInMillis();
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    private Users() {
    }
}
