/*
 * Holds one user's profile as decoded from JSON by Gson. Each @SerializedName maps a JSON key to a
 * field, and a key that is missing leaves the field at its Java default: 0, false or null. The
 * nested types form a tree below the user. ReceivedGift lists gifts, TagTitleModel groups TagModel
 * entries under a title, and LabelModel carries counted labels. All members are read-only getters,
 * so an instance stays as decoded. Room fields are declared near the bottom, but their getters sit
 * with the rest.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class UserDetail implements Serializable {
    @SerializedName("userId")
    private long   userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("country")
    private String country;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("age")
    private int    age;
    @SerializedName("sex")
    private int    sex;
    @SerializedName("realPic")
    private String realPic;
    @SerializedName("nationalFlag")
    private String nationalFlag;
    /**
     * The getter returns this same array rather than a copy, so a caller that writes into it
     * changes this object.
     */
    @SerializedName("album")
    private String[] album;
    /**
     * Decoded from the JSON key "tagsV2". Each element is a titled group, and the individual tags
     * sit inside its tagList.
     */
    @SerializedName("tagsV2")
    private ArrayList<TagTitleModel> tags;
    @SerializedName("isOnLine")
    private boolean isOnLine;
    @SerializedName("isLiked")
    private boolean isLiked;
    @SerializedName("receivedGifts")
    private ArrayList<ReceivedGift> receivedGifts;// 收到的礼物
    @SerializedName("description")
    private String  description;
    @SerializedName("voiceUrl")
    private String  voiceUrl;
    /**
     * Stored as an int, unlike the boolean online and liked flags, so a missing key reads as 0.
     */
    @SerializedName("isSayHi")
    private int  isSayHi;
    /**
     * Filled from the JSON key "type", although the field and its getter are named userType.
     */
    @SerializedName("type")
    private int userType;
    @SerializedName("anchorScore")
    private String anchorScore;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("likeMeCount")
    private int likeMeCount;
    /**
     * The field is spelled labeJsons, the JSON key is "labelJson", and the getter is
     * getLabelJsons. A search on any one of these names misses the other two.
     */
    @SerializedName("labelJson")
    private ArrayList<LabelModel> labeJsons;
    @SerializedName("anchorLevel")
    private String anchorLevel;//用户等级
    @SerializedName("pullBlack")
    private boolean pullBlack;//是否被对方拉黑了
    /**
     * A single TagModel, not a list, read from the JSON key "iwant".
     */
    @SerializedName("iwant")
    private TagModel iWantModel;
    /** 1 for a VIP. */
    @SerializedName("membership")
    private int membership;
    /** The voice room the user is in (with roomId). */
    @SerializedName("roomName")
    private String roomName;

    public long getUid() {
        return userId;
    }

    public boolean isVip() {
        return membership == 1;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getIsSayHi() {
        return isSayHi;
    }

    public int getAge() {
        return age;
    }

    public String[] getAlbum() {
        return album;
    }

    public String getAnchorScore() {
        return anchorScore;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<LabelModel> getLabelJsons() {
        return labeJsons;
    }

    public int getLikeMeCount() {
        return likeMeCount;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public String getRealPic() {
        return realPic;
    }

    public ArrayList<ReceivedGift> getReceivedGifts() {
        return receivedGifts;
    }

    /**
     * Reads roomId, which is declared further down the class. It returns 0 when the response had
     * no "roomId" key.
     */
    public long getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getSex() {
        return sex;
    }

    public ArrayList<TagTitleModel> getTags() {
        return tags;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * The output is labelled "DetailsResponse". It covers only the fields up to userType, so
     * description, gifts, labels, room, video, score, level, pullBlack and iWantModel never appear
     * in this text.
     */
    @Override
    public String toString() {
        return "DetailsResponse{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", country='" + country + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", age=" + age +
                ", sex=" + sex +
                ", realPic='" + realPic + '\'' +
                ", nationalFlag='" + nationalFlag + '\'' +
                ", album=" + Arrays.toString(album) +
                ", tags=" + tags +
                ", isOnLine=" + isOnLine +
                ", isLiked=" + isLiked +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", isSayHi=" + isSayHi +
                ", userType=" + userType +
                '}';
    }

    /**
     * This nested class is static, so it holds no reference to a UserDetail and can be built on
     * its own.
     */
    public static class ReceivedGift implements Serializable {
        @SerializedName("diamond")
        private String diamond;// 钻石数量
        @SerializedName("giftId")
        private int    giftId; //礼物 id
        @SerializedName("giftImage")
        private String giftImage;//礼物图片
        /**
         * The three-argument constructor does not set num, so an object built that way reports
         * getNum() as 0.
         */
        @SerializedName("num")
        private long   num;

        public String getGiftImage() {
            return giftImage;
        }

        public long getNum() {
            return num;
        }

        public ReceivedGift() {
        }

        /**
         * Sets diamond, giftId and giftImage, and leaves num at 0. Only giftImage and num have
         * getters, so the other two values cannot be read back through this class.
         */
        public ReceivedGift(
                String diamond, int giftId, String giftImage
        ) {
            this.diamond = diamond;
            this.giftId = giftId;
            this.giftImage = giftImage;
        }
    }
    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
    @SerializedName("roomId")
    private long   roomId;
    @SerializedName("roomType")
    private int    roomType;


    /**
     * This is a non-static inner class, so each instance refers to an enclosing UserDetail, and
     * Java serialization writes that enclosing object along with it. Its toString leaves out
     * tagTitle.
     */
    public class TagModel implements Serializable{
        @SerializedName("id")
        private int id;
        @SerializedName("tagName")
        private String tagName;
        @SerializedName("tagType")
        private int tagType;
        @SerializedName("tagTitle")
        private String tagTitle;

        public int getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        public int getTagType() {
            return tagType;
        }

        @Override
        public String toString() {
            return "TagModel{" +
                    "id=" + id +
                    ", tagName='" + tagName + '\'' +
                    ", tagType=" + tagType +
                    '}';
        }
    }

    public TagModel getIWantModel() {
        return iWantModel;
    }

    /**
     * Groups a list of TagModel entries under a tagTitle and a tagType. It is an inner class, so
     * it also keeps a reference to its enclosing UserDetail.
     */
    public class TagTitleModel  implements Serializable{
        @SerializedName("tagType")
        private int tagType;
        @SerializedName("tagList")
        private ArrayList<TagModel> tagList;//标签列表
        @SerializedName("tagTitle")
        private String tagTitle;

        public ArrayList<TagModel> getTagList() {
            return tagList;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        public int getTagType() {
            return tagType;
        }

        @Override
        public String toString() {
            return "TagTitleModel{" +
                    "tagType=" + tagType +
                    ", tagList=" + tagList +
                    ", tagTitle='" + tagTitle + '\'' +
                    '}';
        }
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public boolean getIsOnLine() {
        return isOnLine;
    }

    /**
     * The count is stored as a String, so numeric use needs parsing. This class has no toString,
     * so list printing shows the default object form.
     */
    public class LabelModel implements Serializable{

        @SerializedName("id")
        private int id;
        @SerializedName("label")
        private String label;
        @SerializedName("count")
        private String count;

        public String getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }

    public boolean getPullBlack() {
        return pullBlack;
    }
}
