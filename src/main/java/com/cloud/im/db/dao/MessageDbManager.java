package com.cloud.im.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.NewMessage;

/**
 * The chat messages on this device (SQLite). A message is keyed by its msgId and direction.
 */
public class MessageDbManager extends SQLiteOpenHelper {

    private static final String TABLE = "message";
    private static MessageDbManager instance;

    private MessageDbManager(Context context) {
        super(context, "im_message.db", null, 1);
    }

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
        db.execSQL("CREATE TABLE " + TABLE + " (msg_id TEXT NOT NULL, seq INTEGER, conv_id INTEGER,"
                + " from_id INTEGER, to_id INTEGER, direction INTEGER, msg_type INTEGER, status INTEGER,"
                + " content TEXT, ext TEXT, create_time INTEGER, PRIMARY KEY (msg_id, direction))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(NewMessage m) {
        ContentValues v = new ContentValues();
        v.put("msg_id", m.msgId);
        v.put("seq", m.seq);
        v.put("conv_id", m.convId);
        v.put("from_id", m.fromId);
        v.put("to_id", m.toId);
        v.put("direction", m.direction.ordinal());
        v.put("msg_type", m.msgType.value());
        v.put("status", m.status.value());
        v.put("content", m.content);
        v.put("ext", m.ext);
        v.put("create_time", m.createTime);
        getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public NewMessage findByMsgId(String msgId) {
        return findOne("msg_id = ?", new String[]{msgId}, null);
    }

    public NewMessage findLast(long convId) {
        return findOne("conv_id = ?", new String[]{String.valueOf(convId)}, "create_time DESC");
    }

    /**
     * Sets the status of a sent message; a seq below 0 leaves the stored seq as it is.
     */
    public void updateStatus(String msgId, long seq, ChatStatus status) {
        ContentValues v = new ContentValues();
        v.put("status", status.value());
        if (seq >= 0) {
            v.put("seq", seq);
        }
        getWritableDatabase().update(TABLE, v, "msg_id = ? AND direction = ?",
                new String[]{msgId, String.valueOf(ChatDirection.SEND.ordinal())});
    }

    public void markRead(long convId) {
        ContentValues v = new ContentValues();
        v.put("status", ChatStatus.RECV_READED.value());
        getWritableDatabase().update(TABLE, v, "conv_id = ? AND status = ?",
                new String[]{String.valueOf(convId), String.valueOf(ChatStatus.RECV_UNREADED.value())});
    }

    public int countUnread() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "direction = ? AND status = ?",
                new String[]{String.valueOf(ChatDirection.RECV.ordinal()), String.valueOf(ChatStatus.RECV_UNREADED.value())});
    }

    private NewMessage findOne(String selection, String[] args, String orderBy) {
        try (Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, orderBy, "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            NewMessage m = new NewMessage();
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
            return m;
        }
    }
}
