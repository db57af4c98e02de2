package com.garvitor.live.ui.message;

import com.cloud.im.model.ImMessage;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.store.dao.IMUserCache;
import com.garvitor.live.api.model.BeckoningUser;
import com.garvitor.live.api.model.CallUser;
import com.garvitor.live.api.model.InviteTarget;
import com.garvitor.live.api.model.LiveItem;
import com.garvitor.live.api.model.NearbyUser;
import com.garvitor.live.api.model.SimpleUserInfo;
import com.garvitor.live.api.model.SquareUser;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.ui.anchor.model.AnchorInfo;
import com.garvitor.live.ui.me.bean.UserInfo;

/**
 * Turns the users of the lists, profiles and rooms into the chat user (ImMessage) that the chat,
 * the calls and the events carry. Several names stand for the same conversion, as the callers
 * name them.
 */
public class ChatHelper {

    private static ImMessage user(long uin, String nickname, String avatar, int age, int userType) {
        ImMessage user = new ImMessage();
        user.uin = uin;
        user.nickname = nickname;
        user.avatar = avatar;
        user.age = String.valueOf(age);
        user.userType = userType;
        return user;
    }

    /** A profile, with its block state. */
    public static ImMessage toChatUser(UserDetail detail) {
        ImMessage user = user(detail.getUserId(), detail.getUserName(), detail.getRealPic(), detail.getAge(), detail.getUserType());
        user.blocked = detail.getPullBlack();
        return user;
    }

    public static ImMessage toTargetUser(UserDetail detail) {
        return toChatUser(detail);
    }

    /** The signed-in user. */
    public static ImMessage toChatUser(UserInfo info) {
        ImMessage user = new ImMessage();
        user.uin = info.getUserId();
        user.nickname = info.getUserName();
        user.avatar = info.getHeadPic();
        user.userType = info.getUserType();
        return user;
    }

    public static ImMessage fromUser(UserInfo info) {
        return toChatUser(info);
    }

    public static ImMessage toChatUser(BeckoningUser item) {
        return user(item.getUserId(), item.getUserName(), item.getHeadPic(), item.getAge(), item.getType());
    }

    public static ImMessage fromSquareUser(com.garvitor.live.ui.anchor.model.SquareUser item) {
        return user(item.getUserId(), item.getUserName(), item.getHeadPic(), item.getAge(), item.getType());
    }

    public static ImMessage fromAnchorInfo(AnchorInfo item) {
        return user(item.getUserId(), item.getUserName(), item.getHeadPic(), item.getAge(), item.getType());
    }

    public static ImMessage toImMessage(SquareUser item) {
        return user(item.getUserId(), item.getUserName(), item.getHeadPic(), item.getAge(), item.getType());
    }

    public static ImMessage buildMessage(SquareUser item) {
        return toImMessage(item);
    }

    public static ImMessage fromNearbyUser(NearbyUser item) {
        return user(item.getUserId(), item.getUserName(), item.getRealPic(), item.getAge(), item.getType());
    }

    public static ImMessage toInviteUser(InviteTarget item) {
        return user(item.getUserId(), item.getUserName(), item.getHeadPic(), item.getAge(), item.getType());
    }

    /** The viewer connecting to this anchor's live, as far as the user cache knows it. */
    public static ImMessage fromConnectNotify(IMLiveVideoConnectNotify notify) {
        ImMessage user = IMUserCache.getInstance().getUser(notify.fromUin);
        if (user == null) {
            user = new ImMessage();
            user.uin = notify.fromUin;
        }
        return user;
    }

    /** The peer of a video call or live (LiveActivity). */
    public static ImMessage toConversation(CallUser user) {
        ImMessage chatUser = new ImMessage();
        chatUser.uin = user.getUin();
        chatUser.nickname = user.getName();
        chatUser.avatar = user.getAvatar();
        chatUser.age = user.getAge();
        return chatUser;
    }

    /** The peer of a video or voice call. */
    public static ImMessage toChatUser(LiveItem item) {
        return user(item.getUserId(), item.getNickname(), item.getAvatar(), item.getAge(), 0);
    }

    /** A host of the live feed (GodGrilAdapter's join). */
    public static ImMessage getChatInfo(com.garvitor.live.api.model.feed.GodGrilItem item) {
        return user(item.getId(), item.getUserName(), item.getAvatar(), item.getAge(), 0);
    }

    /** A seat's occupant (SeatInfo.toSeatModel). */
    public static ImMessage toSeatUser(SimpleUserInfo info) {
        return user(info.getUserId(), info.getUserName(), info.getHeadPic(), info.getAge(), info.getType());
    }
}
