/*
 * Declares the main server's endpoints as a Retrofit interface. Each method is a form POST to the
 * path in its annotation, and each @Field parameter becomes one form field under its given name.
 * Every call returns an RxJava Observable that sends nothing until subscribed, and the ApiResponse
 * envelope must be checked by the subscriber. Callers supply requestId and timestamp themselves,
 * as CreateRoomHelper does with a random UUID and System.currentTimeMillis(). Fields are named in
 * the annotations, so parameter order matters only to Java callers, who pass arguments by
 * position; some methods put requestId and timestamp first, others last. Retrofit leaves a null
 * field value out of the form.
 */
package com.garvitor.live.network.interception;

import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.http.model.IMOnlineBean;
import com.garvitor.live.api.model.AccountResponse;
import com.garvitor.live.api.model.AdConfigResponse;
import com.garvitor.live.api.model.AnchorTaskInfo;
import com.garvitor.live.api.model.Announcement;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.AwardResponse;
import com.garvitor.live.api.model.BannerItem;
import com.garvitor.live.api.model.BeckoningData;
import com.garvitor.live.api.model.ChannelItem;
import com.garvitor.live.api.model.ChatPriceData;
import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.api.model.ContributionRankItem;
import com.garvitor.live.api.model.CountryItem;
import com.garvitor.live.api.model.CountryResponse;
import com.garvitor.live.api.model.CreateRoomResponse;
import com.garvitor.live.api.model.DiamondItem;
import com.garvitor.live.api.model.ExchangeListResponse;
import com.garvitor.live.api.model.FeedResponse;
import com.garvitor.live.api.model.FollowItem;
import com.garvitor.live.api.model.FollowListData;
import com.garvitor.live.api.model.GiftListResponse;
import com.garvitor.live.api.model.GiftRecordModel;
import com.garvitor.live.api.model.GiftItem;
import com.garvitor.live.api.model.InBuyResponse;
import com.garvitor.live.api.model.InviteTarget;
import com.garvitor.live.api.model.LiveStartResult;
import com.garvitor.live.api.model.LuckyPanelInfo;
import com.garvitor.live.api.model.LuckyPanelReward;
import com.garvitor.live.api.model.MessageStatus;
import com.garvitor.live.api.model.NearbyUser;
import com.garvitor.live.api.model.OnlineUsersResponse;
import com.garvitor.live.api.model.OrderResponse;
import com.garvitor.live.api.model.PayChannel;
import com.garvitor.live.api.model.PrepareRoomResponse;
import com.garvitor.live.api.model.QuickReply;
import com.garvitor.live.api.model.RoomConfig;
import com.garvitor.live.api.model.RepayResponse;
import com.garvitor.live.api.model.RoomInfoResponse;
import com.garvitor.live.api.model.RoomListResponse;
import com.garvitor.live.api.model.RoomTopicResponse;
import com.garvitor.live.api.model.SeatListResponse;
import com.garvitor.live.api.model.TabInfo;
import com.garvitor.live.api.model.TaskListResponse;
import com.garvitor.live.api.model.UnlockInfoResponse;
import com.garvitor.live.api.model.UpgradeTaskInfoResponse;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.api.model.VideoResponse;
import com.garvitor.live.api.model.VideoRewardResponse;
import com.garvitor.live.api.model.VideoStatusResponse;
import com.garvitor.live.api.model.WalletCriteria;
import com.garvitor.live.api.model.feed.GodGrilItem;
import com.garvitor.live.ui.adsgetcoin.model.AdRewardConfig;
import com.garvitor.live.ui.adsgetcoin.model.AdWatchConfig;
import com.garvitor.live.ui.adsgetcoin.model.CoinRecord;
import com.garvitor.live.ui.anchor.model.AnchorInfo;
import com.garvitor.live.ui.anchor.model.SquareUser;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.me.bean.WalletBill;
import com.garvitor.live.ui.rank.bean.RankPage;
import com.garvitor.live.ui.register.bean.RegisterResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The endpoints of the main server (ServiceFactory.getServerService()). Every call is a form POST
 * carrying a request id and a timestamp; EncryptionInterceptor encrypts the form and adds the
 * session token. Each reply is an ApiResponse envelope around the data named here.
 */
public interface ServerService {

    // Account and profile

    /** Signs in with a sign-in id: 200 with the session, or 2000 when the id has no account yet. */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<ApiResponse<RegisterResponse>> login(@Field("openId") String openId, @Field("loginType") int loginType, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Sends thirteen fields, starting with the same openId and loginType as login. age and gender
     * go as strings, and any null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<ApiResponse<RegisterResponse>> requestRegister(@Field("openId") String openId, @Field("loginType") int loginType, @Field("email") String email, @Field("afOrganic") String afOrganic, @Field("mediaSource") String mediaSource, @Field("campaign") String campaign, @Field("nickname") String nickname, @Field("age") String age, @Field("gender") String gender, @Field("avatar") String avatar, @Field("channel") String channel, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Carries no uid; the only field naming the user is the token that EncryptionInterceptor adds.
     */
    @FormUrlEncoded
    @POST("api/user/info")
    Observable<ApiResponse<UserInfo>> userInfo(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * All six profile fields are strings, and a null one is left out of the form; the reply data
     * is a plain string.
     */
    @FormUrlEncoded
    @POST("api/user/update")
    Observable<ApiResponse<String>> updateInfo(@Field("email") String email, @Field("headPic") String headPic, @Field("nickname") String nickname, @Field("country") String country, @Field("birthday") String birthday, @Field("gender") String gender, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Sends only the email; updateInfo can also carry an email field.
     */
    @FormUrlEncoded
    @POST("api/user/email")
    Observable<ApiResponse<String>> addEmail(@Field("email") String email, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Here requestId and timestamp come before the about text, so positional callers must keep
     * that order.
     */
    @FormUrlEncoded
    @POST("api/user/about")
    Observable<ApiResponse<String>> profileMeAbout(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("about") String about);

    /**
     * isOpen is an int, not a boolean, so callers pass a number.
     */
    @FormUrlEncoded
    @POST("api/user/message/auth")
    Observable<ApiResponse<String>> requestAuthMessage(@Field("isOpen") int isOpen, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Takes an int type and answers a MessageStatus.
     */
    @FormUrlEncoded
    @POST("api/user/message/status")
    Observable<ApiResponse<MessageStatus>> messageStatus(@Field("type") int type, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** The latest announcement. */
    @FormUrlEncoded
    @POST("api/user/message/announcement")
    Observable<ApiResponse<Announcement>> announcement(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** The user's intro video and its review state. */
    @FormUrlEncoded
    @POST("api/user/video")
    Observable<ApiResponse<VideoResponse>> videoCheck(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Another user's details, keyed by a long uid. messageAdd, by contrast, sends its user id as a
     * string.
     */
    @FormUrlEncoded
    @POST("api/user/details")
    Observable<ApiResponse<UserDetail>> getDetails(@Field("uid") long uid, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Sends the reported user's fuid, free-text content and an int reason code.
     */
    @FormUrlEncoded
    @POST("api/user/report")
    Observable<ApiResponse<String>> addReport(@Field("fuid") long fuid, @Field("content") String content, @Field("reason") int reason, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Takes an int type, placed after the timestamp; its counterpart removeConcerns sends only the
     * uid.
     */
    @FormUrlEncoded
    @POST("api/user/concern/create")
    Observable<ApiResponse<String>> createConcerns(@Field("uid") long uid, @Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/user/concern/remove")
    Observable<ApiResponse<String>> removeConcerns(@Field("uid") long uid, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Paged by page and size, and the data is a bare list, while getFollowMe wraps its page in
     * FollowListData.
     */
    @FormUrlEncoded
    @POST("api/user/follow")
    Observable<ApiResponse<ArrayList<FollowItem>>> getFollow(@Field("page") int page, @Field("size") int size, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/user/follow/me")
    Observable<ApiResponse<FollowListData>> getFollowMe(@Field("page") int page, @Field("size") int size, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    // Config and lists

    @FormUrlEncoded
    @POST("api/config/ad")
    Observable<ApiResponse<AdConfigResponse>> requestAdConfig(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Takes nothing beyond requestId and timestamp and answers one ConfigInfo.
     */
    @FormUrlEncoded
    @POST("api/config/info")
    Observable<ApiResponse<ConfigInfo>> requestConfig(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Banners of an int type, answered as a List rather than the ArrayList most list calls use.
     */
    @FormUrlEncoded
    @POST("api/config/banner")
    Observable<ApiResponse<List<BannerItem>>> bannerList(@Field("type") int type, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Answers CountryItem entries, while the square and live country calls below answer
     * CountryResponse.
     */
    @FormUrlEncoded
    @POST("api/config/country")
    Observable<ApiResponse<ArrayList<CountryItem>>> getCountryList(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/config/country/square")
    Observable<ApiResponse<ArrayList<CountryResponse>>> requestSquareCountry(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Same form and reply type as requestSquareCountry, on the live path.
     */
    @FormUrlEncoded
    @POST("api/config/country/live")
    Observable<ApiResponse<ArrayList<CountryResponse>>> requestLiveCountry(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    // Feeds, lists and ranks

    @FormUrlEncoded
    @POST("api/feed/hot")
    Observable<ApiResponse<FeedResponse>> getHotList(@Field("page") int page, @Field("size") int size, @Field("countryId") int countryId, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * queryIds is a single string, so several ids must be packed into it by the caller.
     */
    @FormUrlEncoded
    @POST("api/feed/live")
    Observable<ApiResponse<ArrayList<GodGrilItem>>> requestLiveFeed(@Field("page") int page, @Field("queryIds") String queryIds, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Pages nearby users by page and size only.
     */
    @FormUrlEncoded
    @POST("api/feed/location")
    Observable<ApiResponse<ArrayList<NearbyUser>>> getLocationList(@Field("page") int page, @Field("size") int size, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Same path as getSquareList, but size comes before page and an extra name field is sent. It
     * answers the anchor package's SquareUser, while getSquareList answers the api model class of
     * the same name.
     */
    @FormUrlEncoded
    @POST("api/feed/square")
    Observable<ApiResponse<ArrayList<SquareUser>>> getSquareN(@Field("size") int size, @Field("page") int page, @Field("type") int type, @Field("name") String name, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** The square tab's lists: type 0 nearby, 1 latest, 2 hot, 3 recommend (as getSquareN). */
    @FormUrlEncoded
    @POST("api/feed/square")
    Observable<ApiResponse<ArrayList<com.garvitor.live.api.model.SquareUser>>> getSquareList(@Field("page") int page, @Field("size") int size, @Field("type") int type, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Answers GiftItem entries, with no paging fields.
     */
    @FormUrlEncoded
    @POST("api/feed/active")
    Observable<ApiResponse<ArrayList<GiftItem>>> activeUsers(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Pages AnchorInfo entries by page and size.
     */
    @FormUrlEncoded
    @POST("api/feed/rich")
    Observable<ApiResponse<ArrayList<AnchorInfo>>> richList(@Field("page") int page, @Field("size") int size, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Takes only requestId and timestamp and answers one BeckoningData.
     */
    @FormUrlEncoded
    @POST("api/feed/beckoning")
    Observable<ApiResponse<BeckoningData>> beckoningStart(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * The four rank calls share one form and the RankPage reply; they differ only in path (heros
     * or charmers, weekly or daily).
     */
    @FormUrlEncoded
    @POST("api/rank/heros/weekly")
    Observable<ApiResponse<RankPage>> getHerosWeekly(@Field("page") int page, @Field("size") int size, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/rank/heros/daily")
    Observable<ApiResponse<RankPage>> getHerosDaily(@Field("page") int page, @Field("size") int size, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/rank/charmers/weekly")
    Observable<ApiResponse<RankPage>> getCharmersWeekly(@Field("page") int page, @Field("size") int size, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/rank/charmers/daily")
    Observable<ApiResponse<RankPage>> getCharmersDaily(@Field("page") int page, @Field("size") int size, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * target and gift are both sent as strings.
     */
    @FormUrlEncoded
    @POST("api/gift/tab")
    Observable<ApiResponse<ArrayList<TabInfo>>> giftTabList(@Field("target") String target, @Field("gift") String gift, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * timeType and type are strings, targetGender is an int, and a single pagination number
     * replaces page and size.
     */
    @FormUrlEncoded
    @POST("api/gift/rank")
    Observable<ApiResponse<RankPage>> giftRankDex(@Field("target") String target, @Field("timeType") String timeType, @Field("type") String type, @Field("targetGender") int targetGender, @Field("pagination") int pagination, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    // Matching, calls and lives

    @FormUrlEncoded
    @POST("api/match/anchor")
    Observable<ApiResponse<AnchorInfo>> fastMatch(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Answers a UserInfo, where fastMatch answers an AnchorInfo.
     */
    @FormUrlEncoded
    @POST("api/match/user")
    Observable<ApiResponse<UserInfo>> userFastMatch(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Takes only requestId and timestamp and answers a LiveStartResult.
     */
    @FormUrlEncoded
    @POST("api/live/start")
    Observable<ApiResponse<LiveStartResult>> requestLiveStart(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** The anchor ends the live of streamId. */
    @FormUrlEncoded
    @POST("api/live/close")
    Observable<ApiResponse<String>> closeLive(@Field("streamId") long streamId, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** The resource the anchor's stream plays once a viewer connects. */
    @FormUrlEncoded
    @POST("api/live/config")
    Observable<ApiResponse<RoomConfig>> roomConfig(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** What a call to uid (type 1 voice, 2 video; source: where it was placed) needs: its room, price and the peer's clip. */
    @FormUrlEncoded
    @POST("api/call/info")
    Observable<ApiResponse<AccountResponse>> callInfo(@Field("uid") long uid, @Field("type") int type, @Field("source") String source, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * The reply uses the IM library's IMGiftList model, not an app model.
     */
    @FormUrlEncoded
    @POST("api/gift/list")
    Observable<ApiResponse<IMGiftList>> requestGiftAllList(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Reads ChatPriceData; updateChatPrice sends a new int price placed after the timestamp.
     */
    @FormUrlEncoded
    @POST("api/live/price")
    Observable<ApiResponse<ChatPriceData>> getChatPrice(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/live/price/update")
    Observable<ApiResponse<String>> updateChatPrice(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("price") int price);

    /**
     * userId, rate and tags all go as strings, so several tags must be joined into one value by
     * the caller.
     */
    @FormUrlEncoded
    @POST("api/live/estimate")
    Observable<ApiResponse<String>> messageAdd(@Field("userId") String userId, @Field("rate") String rate, @Field("tags") String tags, @Field("remark") String remark, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    // Chat

    /** Greets a user: the greeting's text, or a refusal when this user greeted them before. */
    @FormUrlEncoded
    @POST("api/chat/sayhi")
    Observable<ApiResponse<String>> sayHi(@Field("uid") long uid, @Field("type") int type, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** The free translation of a chat text into lang (a day's free ones are limited). */
    @FormUrlEncoded
    @POST("api/chat/translate/free")
    Observable<ApiResponse<String>> clientTranslate(@Field("lang") String lang, @Field("text") String text, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** The paid translation of a chat text into lang: it uses one translation bought before (translateBuy). */
    @FormUrlEncoded
    @POST("api/chat/translate")
    Observable<ApiResponse<String>> translate(@Field("text") String text, @Field("userType") int userType, @Field("lang") String lang, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** Buys one paid translation with gems: true when bought, false when the gems are too few. */
    @FormUrlEncoded
    @POST("api/chat/translate/buy")
    Observable<ApiResponse<Boolean>> translateBuy(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** Whether a user is online now. */
    @FormUrlEncoded
    @POST("api/user/online")
    Observable<ApiResponse<IMOnlineBean>> isOnline(@Field("uid") long uid, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** The answer picked to a chat's question message. */
    @FormUrlEncoded
    @POST("api/chat/question/report")
    Observable<ApiResponse<Object>> questionReport(@Field("conversationId") long conversationId, @Field("question") String question, @Field("answerId") long answerId, @Field("scriptMessageId") long scriptMessageId, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Names the picture by conversationId, fileId and msgId, all placed after the timestamp, and
     * answers an UnlockInfoResponse.
     */
    @FormUrlEncoded
    @POST("api/chat/picture/unlock")
    Observable<ApiResponse<UnlockInfoResponse>> unlockPic(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("conversationId") long conversationId, @Field("fileId") String fileId, @Field("msgId") String msgId);

    /**
     * Sends msg after the timestamp and answers one InviteTarget.
     */
    @FormUrlEncoded
    @POST("api/chat/invite")
    Observable<ApiResponse<InviteTarget>> inviteRecommend(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("msg") String msg);

    /**
     * Lists the quick replies of one int tabId, sent after the timestamp.
     */
    @FormUrlEncoded
    @POST("api/chat/reply/list")
    Observable<ApiResponse<ArrayList<QuickReply>>> QuickReplyList(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("tabId") int tabId);

    /**
     * Adds one reply's content; the reply data is a plain string.
     */
    @FormUrlEncoded
    @POST("api/chat/reply/add")
    Observable<ApiResponse<String>> addQuickReply(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("content") String content);

    /**
     * ids is a single string, so several replies are removed in one call by packing their ids into
     * it.
     */
    @FormUrlEncoded
    @POST("api/chat/reply/delete")
    Observable<ApiResponse<String>> QuickReplyDelete(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("ids") String ids);

    // Voice rooms

    @FormUrlEncoded
    @POST("api/room/topics")
    Observable<ApiResponse<ArrayList<RoomTopicResponse>>> getTopics(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("type") int type);

    /**
     * countryId is a string here, while getHotList sends countryId as an int.
     */
    @FormUrlEncoded
    @POST("api/room/list")
    Observable<ApiResponse<RoomListResponse>> getRoomList(@Field("topicType") int topicType, @Field("countryId") String countryId, @Field("page") int page, @Field("size") int size, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** One's own room (roomId 0 when one has none) and the topics to open one with. */
    @FormUrlEncoded
    @POST("api/room/prepare")
    Observable<ApiResponse<PrepareRoomResponse>> prepareRoom(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * CreateRoomHelper sends the trimmed name, which may be empty, and the selected topic's type,
     * or 0 when none is selected.
     */
    @FormUrlEncoded
    @POST("api/room/create")
    Observable<ApiResponse<CreateRoomResponse>> createRoom(@Field("name") String name, @Field("topicType") int topicType, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * roomInfo, seatList and onlineUsers each take only a long roomId besides requestId and
     * timestamp.
     */
    @FormUrlEncoded
    @POST("api/room/info")
    Observable<ApiResponse<RoomInfoResponse>> roomInfo(@Field("roomId") long roomId, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/room/seats")
    Observable<ApiResponse<SeatListResponse>> seatList(@Field("roomId") long roomId, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/room/online")
    Observable<ApiResponse<OnlineUsersResponse>> onlineUsers(@Field("roomId") long roomId, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Takes no room id, unlike giftRecords below.
     */
    @FormUrlEncoded
    @POST("api/room/gifts")
    Observable<ApiResponse<GiftListResponse>> roomGifts(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/room/gift/record")
    Observable<ApiResponse<GiftRecordModel>> giftRecords(@Field("roomId") long roomId, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * daily and weekly take the same fields in the same order: roomId, page and size, all after
     * the timestamp.
     */
    @FormUrlEncoded
    @POST("api/room/contribution/daily")
    Observable<ApiResponse<ArrayList<ContributionRankItem>>> daily(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("roomId") long roomId, @Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("api/room/contribution/weekly")
    Observable<ApiResponse<ArrayList<ContributionRankItem>>> weekly(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("roomId") long roomId, @Field("page") int page, @Field("size") int size);

    // Coins, rewards, tasks and wallet

    @FormUrlEncoded
    @POST("api/reward/ad/status")
    Observable<ApiResponse<AdWatchConfig>> getStatus(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Like getStatus, takes only requestId and timestamp.
     */
    @FormUrlEncoded
    @POST("api/reward/ad")
    Observable<ApiResponse<AdRewardConfig>> getAdReward(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * videoStatus and videoReward likewise send no other fields.
     */
    @FormUrlEncoded
    @POST("api/reward/video/status")
    Observable<ApiResponse<VideoStatusResponse>> videoStatus(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/reward/video")
    Observable<ApiResponse<VideoRewardResponse>> videoReward(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * The lucky panel's info and reward calls each send no other fields.
     */
    @FormUrlEncoded
    @POST("api/reward/lucky/info")
    Observable<ApiResponse<LuckyPanelInfo>> requestNineLuckyPanelInfo(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/reward/lucky")
    Observable<ApiResponse<LuckyPanelReward>> requestNineLuckyPanelReward(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/task/list")
    Observable<ApiResponse<TaskListResponse>> taskList(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * taskId is an int placed after the timestamp, and the reply is an AwardResponse.
     */
    @FormUrlEncoded
    @POST("api/task/claim")
    Observable<ApiResponse<AwardResponse>> taskClaim(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("taskId") int taskId);

    /**
     * Answers AnchorTaskInfo; rewardAnchorTask sends an int taskId and gets a plain string back.
     */
    @FormUrlEncoded
    @POST("api/task/anchor")
    Observable<ApiResponse<AnchorTaskInfo>> getAnchorTask(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("api/task/anchor/reward")
    Observable<ApiResponse<String>> rewardAnchorTask(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("taskId") int taskId);

    /**
     * Takes only requestId and timestamp.
     */
    @FormUrlEncoded
    @POST("api/task/upgrade")
    Observable<ApiResponse<UpgradeTaskInfoResponse>> getUpgradeTaskInfo(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Answers WalletCriteria entries, with no paging.
     */
    @FormUrlEncoded
    @POST("api/wallet/criteria")
    Observable<ApiResponse<ArrayList<WalletCriteria>>> getWalletCriteriaList(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * Paged by page and size, with a date string sent last, after the timestamp.
     */
    @FormUrlEncoded
    @POST("api/wallet/bill")
    Observable<ApiResponse<ArrayList<WalletBill>>> getWalletBill(@Field("page") int page, @Field("size") int size, @Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("date") String date);

    /**
     * Coin records paged by page and size; NameUtil.getName looks up a local name for a record's
     * bizType.
     */
    @FormUrlEncoded
    @POST("api/wallet/coins")
    Observable<ApiResponse<ArrayList<CoinRecord>>> getAccountBill(@Field("page") int page, @Field("size") int size, @Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /**
     * fromType comes after the timestamp, as in getGemProducts.
     */
    @FormUrlEncoded
    @POST("api/subscription/products")
    Observable<ApiResponse<ArrayList<DiamondItem>>> getSubscriptionProduct(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("fromType") int fromType);

    /**
     * Answers the offers whose int id the exchange call takes.
     */
    @FormUrlEncoded
    @POST("api/wallet/exchange/list")
    Observable<ApiResponse<ExchangeListResponse>> getExchangeList(@Field("requestId") String requestId, @Field("timestamp") long timestamp);

    /** Exchanges one offer of the exchange list: 200, or 1011 when the balance it spends is short. */
    @FormUrlEncoded
    @POST("api/wallet/exchange")
    Observable<ApiResponse<String>> exchange(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("id") int id);

    // Payments: channels, products, orders. Paid state is never set by the app: the server
    // verifies each purchase and the user info carries the new balances and VIP status.

    /** The payment channels of a shop: type 1 the gem shop, 2 the VIP shop. */
    @FormUrlEncoded
    @POST("api/pay/channels")
    Observable<ApiResponse<ChannelItem>> getPayChannels(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("type") int type);

    /**
     * Gem products for one fromType, answered as InBuyResponse entries.
     */
    @FormUrlEncoded
    @POST("api/pay/products")
    Observable<ApiResponse<ArrayList<InBuyResponse>>> getGemProducts(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("fromType") int fromType);

    /** Creates a web-channel order for gems and answers its pay page. */
    @FormUrlEncoded
    @POST("api/pay/order")
    Observable<ApiResponse<PayChannel>> createGemOrder(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("platformProductId") String platformProductId, @Field("price") int price, @Field("source") String source, @Field("showDialog") int showDialog, @Field("browserType") int browserType);

    /** Hands a Google Play purchase to the server, which verifies it and credits the account. */
    @FormUrlEncoded
    @POST("api/pay/google/verify")
    Observable<ApiResponse<String>> verifyGooglePurchase(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("productId") String productId, @Field("purchaseToken") String purchaseToken, @Field("orderId") String orderId);

    /**
     * Order history, paged by page and size placed after the timestamp.
     */
    @FormUrlEncoded
    @POST("api/pay/orders")
    Observable<ApiResponse<ArrayList<OrderResponse>>> getOrderRecords(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("page") int page, @Field("size") int size);

    /**
     * orderId is an int here, while verifyGooglePurchase sends orderId as a string.
     */
    @FormUrlEncoded
    @POST("api/pay/repay")
    Observable<ApiResponse<RepayResponse>> repayOrder(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("orderId") int orderId);

    /** Buys VIP with gems: 200, or 1003 when the gems are short. */
    @FormUrlEncoded
    @POST("api/subscription/gem")
    Observable<ApiResponse<String>> buyVipWithGems(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("productId") int productId);

    /** Creates a web-channel order for VIP and answers its pay page. */
    @FormUrlEncoded
    @POST("api/subscription/order")
    Observable<ApiResponse<PayChannel>> createVipOrder(@Field("requestId") String requestId, @Field("timestamp") long timestamp, @Field("platformProductId") String platformProductId, @Field("productId") int productId, @Field("source") String source, @Field("keepVip") int keepVip, @Field("browserType") int browserType);

    /**
     * Uploads a chat file (a picture or voice message) to the upload server, through the service
     * ServiceFactory.getServerServiceWithInterceptor builds on it; the data is the file's URL.
     */
    @Multipart
    @POST("api/file/upload")
    Observable<ApiResponse<String>> uploadFile(@Part MultipartBody.Part file);
}
