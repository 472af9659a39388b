/*
 * Stores chat bot messages in the chat_bot table of the shared GymDBHelper database and reads back
 * the most recent ones. Inserts and reads both use one writable handle taken in the constructor.
 * getChatList flips the descending query so callers receive messages in chronological order.
 */
package com.dralerio.phone.utils.shared.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dralerio.phone.utils.shared.vo.Chat;

import java.util.ArrayList;
import java.util.List;

public class ChatBotMessageDatabase {
    private static final String TAG = "ChatBotMessageDatabase";
    private final Context context;

    private SQLiteDatabase sqLiteDatabase;

    public ChatBotMessageDatabase(final Context context) {
        this.context = context;
        // The handle comes from the singleton helper and is kept for the object's lifetime;
        // nothing here closes it.
        sqLiteDatabase = GymDBHelper.getInstance(context).getWritableDatabase();
    }

    public void insertIntoDatabase(final Chat chat) {

        final ContentValues contentValues = new ContentValues();
        contentValues.put("message", chat.getMesssge());
        contentValues.put("time", chat.getTime());
        contentValues.put("send_receive", chat.getSendRecive());

        sqLiteDatabase.insert("chat_bot", null, contentValues);
        Log.d(TAG, "insertIntoDatabase: Successful");
    }

    public List<Chat> getChatList() {
        final List<Chat> chatArrayList = new ArrayList<>();
        final String[] columns = new String[]{"message", "time", "send_receive"};
        // Reads the newest 100 rows by chat_id and returns them oldest first.
        final Cursor cursor = sqLiteDatabase.query("chat_bot", columns, null, null, null, null,
                "chat_id DESC", "100");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                final Chat chat = new Chat();
                chat.setMesssge(cursor.getString(cursor.getColumnIndex("message")));
                chat.setSendRecive(cursor.getString(cursor.getColumnIndex("send_receive")));
                chat.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                // Inserting at index 0 turns the cursor's newest-first order into oldest-first;
                // for example, rows with chat_id 7, 6, 5 end up as 5, 6, 7.
                chatArrayList.add(0, chat);
            }
            while (cursor.moveToNext());
        }
        // The cursor is closed even when it had no rows, so an empty table still returns an empty
        // list.
        if (cursor != null) {
            cursor.close();
        }
        return chatArrayList;
    }

}
