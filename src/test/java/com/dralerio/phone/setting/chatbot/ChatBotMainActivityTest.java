/*
 * Robolectric tests for ChatBotMainActivity, opened by tapping the dashboard's chat-bot icon and
 * then starting the intent the app fired. The first test seeds a last session and today's lifelog
 * and checks several things: the bot greets once about that session, answers two questions from
 * the stored figures, and keeps the whole conversation in ChatBotMessageDatabase so that reopening
 * lists it again. The others check that a long stored history still shows the newly sent message,
 * and that a blank message is refused with a toast and never stored.
 */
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
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.lifelog.LifelogTestSupport;
import com.dralerio.phone.utils.shared.constant.DBConstants;
import com.dralerio.phone.utils.shared.database.ChatBotMessageDatabase;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.vo.Chat;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The chat bot, opened from the dashboard's icon: it answers from the lifelog and the last session. */
@RunWith(RobolectricTestRunner.class)
public class ChatBotMainActivityTest {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts from a signed-in user.
        HomeTestData.signedIn(app);
    }

    /** Taps the dashboard's chat-bot icon and opens the screen from the intent the app starts. */
    private static ChatBotMainActivity open(PhoneHomeActivity home) {
        // Clearing the recorded starts makes LoginScreens.next pick up the activity this tap
        // starts, not an earlier one.
        shadowOf(home).clearNextStartedActivities();
        HomeTestData.tap(home.findViewById(R.id.chatBot_ImageView));
        return LoginScreens.next(home, ChatBotMainActivity.class);
    }

    @Test
    public void botSpeaksOfLastSessionOnceAnswersFromTheLifelogAndKeepsTheConversation() {
        HomeTestData.session(app, "r1", "Leg day", 1, 1_700_000_000_000L);
        SharedPreferences spfUser = app.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // Google Fit turned on in the settings, so the dashboard shows its lifelog card.
        spfUser.edit().putString("result_id_chat_bot", "r1").putBoolean("googleFitEnable", true).apply();

        LifelogTestSupport.freshStores(0);
        LifelogTestSupport.bindableService();
        // Reached from the dashboard's chat-bot icon.
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Today's lifelog, which the dashboard's Google Fit card stores for the bot when a sync ends.
        new LifeLogTrackTable(app).insertEntity(new LifeLogTrack(LifelogTestSupport.todayMidnight(),
                LifelogTestSupport.todayKey(), "6400", "4100", "900", "80", "80"));
        app.sendBroadcast(new Intent("com.dralerio.v2.dashboard.StopAnimation"));
        // Idling delivers the broadcast before the chat opens.
        shadowOf(Looper.getMainLooper()).idle();
        ChatBotMainActivity activity = open(home);
        List<Chat> chats = new ChatBotMessageDatabase(app).getChatList();
        // Only the greeting exists yet, received from the bot and naming the session; the key
        // pointing at it has been consumed.
        assertEquals(1, chats.size());
        assertEquals(DBConstants.RECEIVE, chats.get(0).getSendRecive());
        assertTrue(chats.get(0).getMesssge().contains("Leg day"));
        assertFalse(spfUser.contains("result_id_chat_bot"));

        ((EditText) activity.findViewById(R.id.message_EditText)).setText("  How many calories should I eat to lose 2 kg?  ");
        HomeTestData.tap(activity.findViewById(R.id.send_ImageView));
        ((EditText) activity.findViewById(R.id.message_EditText)).setText("What is a good resting heart rate?");
        HomeTestData.tap(activity.findViewById(R.id.send_ImageView));
        chats = new ChatBotMessageDatabase(app).getChatList();
        // Greeting plus two question-and-answer pairs: 1 + 2 × 2 = 5.
        assertEquals(5, chats.size());
        assertEquals("How many calories should I eat to lose 2 kg?", chats.get(1).getMesssge());
        assertEquals(DBConstants.SEND, chats.get(1).getSendRecive());
        assertEquals(DBConstants.RECEIVE, chats.get(2).getSendRecive());
        // 15400 kcal for 2 kg is 7700 kcal per kg. The 900 kcal comes from today's lifelog row
        // inserted above.
        assertEquals("Losing 2 kg takes a deficit of about 15400 kcal. Today you burned 900 kcal; your last session, 250.5 kcal.",
                chats.get(2).getMesssge());
        assertEquals(DBConstants.RECEIVE, chats.get(4).getSendRecive());
        assertEquals("Your last session, Leg day, averaged 120 bpm.", chats.get(4).getMesssge());
        RecyclerView shown = activity.findViewById(R.id.chat_RecyclerView);
        // The screen shows every stored message, not only the new ones.
        assertEquals(5, shown.getAdapter().getItemCount());

        // Reopened: the stored conversation is listed, and the last session is not spoken of again.
        ChatBotMainActivity again = open(home);
        RecyclerView list = again.findViewById(R.id.chat_RecyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void aLongConversationShowsWhatWasJustSent() {
        ChatBotMessageDatabase stored = new ChatBotMessageDatabase(app);
        // A hundred earlier questions make the list far longer than the screen.
        for (int i = 0; i < 100; i++) {
            stored.insertIntoDatabase(new Chat(null, "Earlier question " + i, i, DBConstants.SEND));
        }
        ChatBotMainActivity activity = open(Robolectric.buildActivity(PhoneHomeActivity.class).setup().get());
        ((EditText) activity.findViewById(R.id.message_EditText)).setText("How many steps did I walk?");
        HomeTestData.tap(activity.findViewById(R.id.send_ImageView));
        RecyclerView shown = activity.findViewById(R.id.chat_RecyclerView);
        // Idling lets the list scroll and lay out before holders are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        int last = shown.getAdapter().getItemCount() - 1;
        // The question sits just before the bot's reply at the end. A holder exists only for a
        // laid-out position, so a null here (meaning the list did not reach the end) fails the
        // test.
        assertEquals("How many steps did I walk?", ((ChatBotMainActivity.ChatAdapter.ChatViewHolder)
                shown.findViewHolderForAdapterPosition(last - 1)).message_TextView.getText().toString());
    }

    @Test
    public void emptyMessageIsRefused() {
        ChatBotMainActivity activity = open(Robolectric.buildActivity(PhoneHomeActivity.class).setup().get());
        ((EditText) activity.findViewById(R.id.message_EditText)).setText("   ");
        // The spaces-only text must be refused before anything is sent.
        activity.findViewById(R.id.send_ImageView).performClick();
        assertEquals(app.getString(R.string.chat_bot_empty_message), ShadowToast.getTextOfLatestToast());
        // Nothing is written for a refused message.
        assertTrue(new ChatBotMessageDatabase(app).getChatList().isEmpty());
    }
}
