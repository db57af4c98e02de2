package com.garvitor.live.api.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The gifts sent in a voice room, newest first (the room's gift records, GiftRecordAdapter).
 */
public class GiftRecordModel implements Serializable {
    private List<GiftRecordItem> records;

    public List<GiftRecordItem> getRecords() {
        return records;
    }

    public static class GiftRecordItem implements Serializable {
        private long userId;
        private String userName;
        private String headPic;
        private String giftIcon;
        private long time;
        private int giftCount;

        public String getUserName() {
            return userName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        /** When it was sent, as hours and minutes. */
        public String getTime() {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        }

        public int getGiftCount() {
            return giftCount;
        }
    }
}
