/*
 * Stores chat messages and cached users in one SQLite database at schema version 2. getInstance
 * returns null until init has run, and init replaces any earlier instance. Writes use
 * insertWithOnConflict with REPLACE, so saving an existing key overwrites the row. Every message
 * read maps cursor rows back to ChatMessage through find. ConversationStore and SessionManager
 * build their lists from findConversations, findLast and countUnread, all of which query on the
 * calling thread.
 */
package com.cloud.im.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cloud.im.model.ImMessage;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.NewMessage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat messages on this device (SQLite). A message is keyed by its msgId and direction.
 * Beside them it keeps the chat users (IMUserCache), one JSON row per uin.
 */
public class MessageDbManager extends SQLiteOpenHelper {

    private static final String TABLE = "message";
    private static final String USERS = "im_user";
    /**
     * Shared helper, set only by init and null before it.
     */
    private static MessageDbManager instance;

    private MessageDbManager(Context context) {
        // Schema version 2 is the one that adds the user table; onUpgrade runs when a version 1
        // database is opened.
        super(context, "im_message.db", null, 2);
    }

    /**
     * Closing the previous helper releases its connection before it is replaced; the application
     * context is kept so the helper holds no activity.
     */
    public static synchronized void init(Context context) {
        if (instance != null) {
            instance.close();
        }
        instance = new MessageDbManager(context.getApplicationContext());
    }

    public static synchronized MessageDbManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key (msg_id, direction) lets one msgId exist once as sent and once as received on
        // this device.
        db.execSQL("CREATE TABLE " + TABLE + " (msg_id TEXT NOT NULL, seq INTEGER, conv_id INTEGER,"
                + " from_id INTEGER, to_id INTEGER, direction INTEGER, msg_type INTEGER, status INTEGER,"
                + " content TEXT, ext TEXT, create_time INTEGER, PRIMARY KEY (msg_id, direction))");
        // A new database goes through the same upgrade step, so fresh installs and version 1
        // databases both end up with the im_user table.
        onUpgrade(db, 1, 2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each schema step runs only for databases older than it.
        if (oldVersion < 2) {
            db.execSQL("CREATE TABLE " + USERS + " (uin INTEGER PRIMARY KEY, data TEXT)");
        }
    }

    public void saveUser(ImMessage user) {
        ContentValues v = new ContentValues();
        // uin is the primary key, so saving a user again replaces the earlier JSON as a whole.
        v.put("uin", user.uin);
        v.put("data", new Gson().toJson(user));
        getWritableDatabase().insertWithOnConflict(USERS, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ImMessage findUser(long uin) {
        try (Cursor c = getReadableDatabase().query(USERS, new String[]{"data"}, "uin = ?",
                new String[]{String.valueOf(uin)}, null, null, null)) {
            // The first row, if any, decodes back from its Gson JSON; an unknown uin gives null.
            return c.moveToFirst() ? new Gson().fromJson(c.getString(0), ImMessage.class) : null;
        }
    }

    public void save(NewMessage m) {
        ContentValues v = new ContentValues();
        v.put("msg_id", m.msgId);
        v.put("seq", m.seq);
        v.put("conv_id", m.convId);
        v.put("from_id", m.fromId);
        v.put("to_id", m.toId);
        // direction is stored as the enum ordinal and read back through values(), so reordering
        // ChatDirection constants would change the meaning of stored rows. msg_type and status use
        // their value() codes instead.
        v.put("direction", m.direction.ordinal());
        v.put("msg_type", m.msgType.value());
        v.put("status", m.status.value());
        v.put("content", m.content);
        v.put("ext", m.ext);
        v.put("create_time", m.createTime);
        // On a clash of (msg_id, direction), REPLACE swaps in the new row, so every column takes
        // the new message's values.
        getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ChatMessage findByMsgId(String msgId) {
        // msg_id alone is not unique: if a sent and a received row share the id, whichever row the
        // query yields first is returned.
        return findOne("msg_id = ?", new String[]{msgId}, null);
    }

    public ChatMessage findLast(long convId) {
        // The newest message by create_time, or null for a conversation with no rows.
        return findOne("conv_id = ?", new String[]{String.valueOf(convId)}, "create_time DESC");
    }

    /** The messages of a conversation, oldest first. */
    public List<ChatMessage> findConversation(long convId) {
        return find("conv_id = ?", new String[]{String.valueOf(convId)}, "create_time", null);
    }

    /** The picture messages of a conversation, oldest first. */
    public List<ChatMessage> findPictures(long convId) {
        return find("conv_id = ? AND msg_type = ?", new String[]{String.valueOf(convId),
                String.valueOf(ChatType.IMAGE.value())}, "create_time", null);
    }

    /**
     * Sets the status of a sent message; a seq below 0 leaves the stored seq as it is.
     */
    public void updateStatus(String msgId, long seq, ChatStatus status) {
        ContentValues v = new ContentValues();
        v.put("status", status.value());
        // For example, updateStatus(id, -1, s) writes only the status, while a seq of 42 also
        // stores 42.
        if (seq >= 0) {
            v.put("seq", seq);
        }
        // Only SEND rows match, so a received message with the same msgId is never changed.
        getWritableDatabase().update(TABLE, v, "msg_id = ? AND direction = ?",
                new String[]{msgId, String.valueOf(ChatDirection.SEND.ordinal())});
    }

    public void markRead(long convId) {
        ContentValues v = new ContentValues();
        v.put("status", ChatStatus.RECV_READED.value());
        // Every unread row of the conversation turns RECV_READED, whatever its direction.
        getWritableDatabase().update(TABLE, v, "conv_id = ? AND status = ?",
                new String[]{String.valueOf(convId), String.valueOf(ChatStatus.RECV_UNREADED.value())});
    }

    public int countUnread() {
        // queryNumEntries returns a long, narrowed here to int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "direction = ? AND status = ?",
                new String[]{String.valueOf(ChatDirection.RECV.ordinal()), String.valueOf(ChatStatus.RECV_UNREADED.value())});
    }

    /** The received messages of one conversation not read yet. */
    public int countUnread(long convId) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "conv_id = ? AND direction = ? AND status = ?",
                new String[]{String.valueOf(convId), String.valueOf(ChatDirection.RECV.ordinal()),
                        String.valueOf(ChatStatus.RECV_UNREADED.value())});
    }

    public void deleteConversation(long convId) {
        getWritableDatabase().delete(TABLE, "conv_id = ?", new String[]{String.valueOf(convId)});
    }

    /**
     * The chat partners (conversation ids), the latest conversation first: those whose last message
     * is older than before (all of them for 0), or only those with a message not read yet.
     */
    public List<Long> findConversations(long before, boolean unreadOnly) {
        List<Long> found = new ArrayList<>();
        // With unreadOnly, the WHERE keeps only received unread rows before grouping, so
        // MAX(create_time) and the order follow each conversation's latest unread message.
        String where = unreadOnly ? " WHERE direction = ? AND status = ?" : "";
        // The last two args both carry before, one for each HAVING placeholder; with unreadOnly
        // the first two fill the WHERE.
        String[] args = unreadOnly ? new String[]{String.valueOf(ChatDirection.RECV.ordinal()),
                String.valueOf(ChatStatus.RECV_UNREADED.value()), String.valueOf(before), String.valueOf(before)}
                : new String[]{String.valueOf(before), String.valueOf(before)};
        // rawQuery binds every argument as text, and the CASTs make the HAVING compare numbers.
        // For example, before 0 keeps every group, while before 500 keeps a conversation whose
        // last is 400 and drops one whose last is 600.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT conv_id, MAX(create_time) AS last FROM " + TABLE + where
                + " GROUP BY conv_id HAVING CAST(? AS INTEGER) = 0 OR last < CAST(? AS INTEGER) ORDER BY last DESC", args)) {
            while (c.moveToNext()) {
                found.add(c.getLong(0));
            }
        }
        return found;
    }

    private ChatMessage findOne(String selection, String[] args, String orderBy) {
        // A limit of "1" fetches at most one row, and an empty result gives null.
        List<ChatMessage> found = find(selection, args, orderBy, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    private List<ChatMessage> find(String selection, String[] args, String orderBy, String limit) {
        List<ChatMessage> found = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                ChatMessage m = new ChatMessage();
                m.msgId = c.getString(c.getColumnIndexOrThrow("msg_id"));
                m.seq = c.getLong(c.getColumnIndexOrThrow("seq"));
                m.convId = c.getLong(c.getColumnIndexOrThrow("conv_id"));
                m.fromId = c.getLong(c.getColumnIndexOrThrow("from_id"));
                m.toId = c.getLong(c.getColumnIndexOrThrow("to_id"));
                m.direction = ChatDirection.values()[c.getInt(c.getColumnIndexOrThrow("direction"))];
                m.msgType = ChatType.forValue(c.getInt(c.getColumnIndexOrThrow("msg_type")));
                m.status = ChatStatus.forValue(c.getInt(c.getColumnIndexOrThrow("status")));
                m.content = c.getString(c.getColumnIndexOrThrow("content"));
                m.ext = c.getString(c.getColumnIndexOrThrow("ext"));
                m.createTime = c.getLong(c.getColumnIndexOrThrow("create_time"));
                // Each row passes through readExt, as toMessage does for messages from the
                // network.
                found.add(m.readExt());
            }
        }
        return found;
    }
}
