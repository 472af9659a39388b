package com.dralerio.phone.setting.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dralerio.phone.R;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.shared.constant.DBConstants;
import com.dralerio.phone.utils.shared.database.ChatBotMessageDatabase;
import com.dralerio.phone.utils.shared.vo.Chat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The chat bot, opened from the dashboard's icon. */
@RunWith(RobolectricTestRunner.class)
public class ChatBotMainActivityTest {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HomeTestData.signedIn(app);
    }

    @Test
    public void botSpeaksOfLastSessionOnceAndKeepsTheConversation() {
        HomeTestData.session(app, "r1", "Leg day", 1, 1_700_000_000_000L);
        SharedPreferences spfUser = app.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        spfUser.edit().putString("result_id_chat_bot", "r1").apply();

        // Reached from the dashboard's chat-bot icon.
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clearNextStartedActivities();
        HomeTestData.tap(home.findViewById(R.id.chatBot_ImageView));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatBotMainActivity.class.getName(), intent.getComponent().getClassName());
        ChatBotMainActivity activity = Robolectric.buildActivity(ChatBotMainActivity.class, intent).setup().get();
        List<Chat> chats = new ChatBotMessageDatabase(app).getChatList();
        assertEquals(1, chats.size());
        assertEquals(DBConstants.RECEIVE, chats.get(0).getSendRecive());
        assertTrue(chats.get(0).getMesssge().contains("Leg day"));
        assertFalse(spfUser.contains("result_id_chat_bot"));

        ((EditText) activity.findViewById(R.id.message_EditText)).setText("  How was it?  ");
        activity.findViewById(R.id.send_ImageView).performClick();
        chats = new ChatBotMessageDatabase(app).getChatList();
        assertEquals(2, chats.size());
        assertEquals("How was it?", chats.get(1).getMesssge());
        assertEquals(DBConstants.SEND, chats.get(1).getSendRecive());

        // Reopened: the stored conversation is listed, and the last session is not spoken of again.
        ChatBotMainActivity again = Robolectric.buildActivity(ChatBotMainActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.chat_RecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyMessageIsRefused() {
        ChatBotMainActivity activity = Robolectric.buildActivity(ChatBotMainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.message_EditText)).setText("   ");
        activity.findViewById(R.id.send_ImageView).performClick();
        assertEquals(app.getString(R.string.chat_bot_empty_message), ShadowToast.getTextOfLatestToast());
        assertTrue(new ChatBotMessageDatabase(app).getChatList().isEmpty());
    }
}
