/*
 * Holds one user's full profile as decoded by Gson: identity, location, media URLs, level, package
 * and account fields. Only the basic identity and picture fields have getters. The rest can be
 * read only through toString, which prints every field. Keys that are missing leave numbers at 0
 * and strings at null.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeckoningUser implements Serializable {
    @SerializedName("age")
    private  int     age;
    @SerializedName("city")
    private  String city;
    @SerializedName("country")
    private  String    country;
    @SerializedName("headPic")
    private  String headPic;
    @SerializedName("nationalFlag")
    private  String nationalFlag;
    @SerializedName("realPic")
    private  String realPic;
    @SerializedName("videoUrl")
    private  String videoUrl;
    /**
     * Like type, this is a plain int whose values are not defined here.
     */
    @SerializedName("sex")
    private  int  sex;
    @SerializedName("type")
    private  int  type;
    @SerializedName("userName")
    private  String userName;
    @SerializedName("voiceUrl")
    private  String voiceUrl;
    @SerializedName("birthday")
    private String birthday;
    /**
     * A long here, while UserProfile stores "gagaId" as an int.
     */
    @SerializedName("gagaId")
    private  long gagaId;
    @SerializedName("position")
    private  int   position;
    @SerializedName("status")
    private  int   status;
    @SerializedName("countryCode")
    private  String countryCode;
    @SerializedName("description")
    private  String description;
    @SerializedName("supportBoost")
    private  int   supportBoost;
    @SerializedName("level")
    private  int    level;
    /**
     * packageType, organic, anchorLevel, level and supportBoost have no getters.
     */
    @SerializedName("packageType")
    private  int    packageType;//用户包类型
    @SerializedName("organic")
    private  int    organic;
    @SerializedName("anchorLevel")
    private  int anchorLevel;
    @SerializedName("mediaSource")
    private  String mediaSource;


    /**
     * userId and the fields after it are declared apart from the others but map from their keys
     * just the same.
     */
    @SerializedName("userId")
    private  long   userId;
    @SerializedName("language")
    private  String language;//用户系统语言
    @SerializedName("email")
    private  String email;

    public int getAge() {
        return age;
    }

    public long getUserId() {
        return userId;
    }
    /**
     * Returns null when the response has no "videoUrl" key.
     */
    public String getVideoUrl() {
        return videoUrl;
    }
    public String getUserName() {
        return userName;
    }

    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getCountry() {
        return country;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public String getRealPic() {
        return realPic;
    }

    /**
     * The output is labelled "HeartbeatResponse". It is the only place where fields without a
     * getter, such as birthday, email and status, can be seen.
     */
    @Override
    public String toString() {
        return "HeartbeatResponse{" +
                "videoUrl='" + videoUrl + '\'' +
                ", userId=" + userId +
                ", gagaId=" + gagaId +
                ", userName='" + userName + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", headPic='" + headPic + '\'' +
                ", realPic='" + realPic + '\'' +
                ", age=" + age +
                ", sex=" + sex +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", birthday='" + birthday + '\'' +
                ", nationalFlag='" + nationalFlag + '\'' +
                ", type=" + type +
                ", position=" + position +
                ", countryCode='" + countryCode + '\'' +
                ", description='" + description + '\'' +
                ", supportBoost=" + supportBoost +
                ", level=" + level +
                ", packageType=" + packageType +
                ", organic=" + organic +
                ", anchorLevel=" + anchorLevel +
                ", mediaSource='" + mediaSource + '\'' +
                ", status=" + status +
                ", language='" + language + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
