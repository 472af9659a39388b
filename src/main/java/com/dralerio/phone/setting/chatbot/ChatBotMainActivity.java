package com.dralerio.phone.setting.chatbot;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.ChatBotEventListener;
import com.dralerio.phone.utils.shared.constant.DBConstants;
import com.dralerio.phone.utils.shared.constant.Keys;
import com.dralerio.phone.utils.shared.database.ChatBotMessageDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.vo.Chat;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;

import chatbot.ChatBot;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat bot screen, opened from the dashboard's chat bot icon. It lists the conversation kept in
 * ChatBotMessageDatabase (sent messages on the right, received ones on the left), stores what the
 * user sends, and takes the bot's answers through ChatBotEventListener. On opening, the bot speaks
 * about the last finished session, whose result id PhoneHomeActivity leaves under
 * Keys.KEY_RESULT_ID_FOR_CHAT_BOT; the id is taken so that session is spoken of once.
 */
public class ChatBotMainActivity extends AppCompatActivity implements ChatBotEventListener {

    ChatBotMessageDatabase chatBotMessageDatabase;
    RecyclerView chat_RecyclerView;
    EditText message_EditText;
    ChatAdapter adapter;
    SharedPreferences spfUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bot_main);
        chatBotMessageDatabase = new ChatBotMessageDatabase(this);
        spfUser = getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        chat_RecyclerView = findViewById(R.id.chat_RecyclerView);
        message_EditText = findViewById(R.id.message_EditText);
        findViewById(R.id.back_ImageView).setOnClickListener(v -> finish());
        findViewById(R.id.send_ImageView).setOnClickListener(v -> sendMessage());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        chat_RecyclerView.setLayoutManager(layoutManager);
        adapter = new ChatAdapter();
        chat_RecyclerView.setAdapter(adapter);
        refreshChat();

        speakOfLastSession();
    }

    /**
     * Stores the typed message as sent and shows it, and asks the bot with the context kept for it (the
     * lifelog summary and the last stored session); an empty message is refused with a hint.
     */
    void sendMessage() {
        String message = message_EditText.getText().toString().trim();
        if (message.isEmpty()) {
            Toast.makeText(this, R.string.chat_bot_empty_message, Toast.LENGTH_SHORT).show();
            return;
        }
        chatBotMessageDatabase.insertIntoDatabase(new Chat(null, message, System.currentTimeMillis(), DBConstants.SEND));
        message_EditText.setText("");
        refreshChat();
        ChatBot.ask(message, spfUser.getString(Keys.KEY_lIFELOG_FOR_CHAT_BOT, "") + "\n"
                + sessionText(new SummaryTable(this).getLastTimeStamp()), this);
    }

    private void speakOfLastSession() {
        String resultId = spfUser.getString(Keys.KEY_RESULT_ID_FOR_CHAT_BOT, "");
        if (resultId.isEmpty()) return;
        spfUser.edit().remove(Keys.KEY_RESULT_ID_FOR_CHAT_BOT).apply();
        String session = sessionText(resultId);
        if (!session.isEmpty()) onResponse(session);
    }

    /** The stored session told as the bot speaks of it, or "" when there is none. */
    private String sessionText(String resultId) {
        VOSummaryDetail detail = new SummaryTable(this).getDataByResultID(resultId);
        return detail == null ? "" : getString(R.string.chat_bot_last_session, detail.getEventName(), detail.getCalories(), detail.getHeartRate());
    }

    /**
     * A bot answer: stored as received and shown.
     */
    @Override
    public void onResponse(String rawResponse) {
        chatBotMessageDatabase.insertIntoDatabase(new Chat(null, rawResponse, System.currentTimeMillis(), DBConstants.RECEIVE));
        refreshChat();
    }

    private void refreshChat() {
        adapter.setChats(chatBotMessageDatabase.getChatList());
        if (adapter.getItemCount() > 0) {
            chat_RecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    static class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
        private List<Chat> chats = new ArrayList<>();

        void setChats(List<Chat> chats) {
            this.chats = chats;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
            return new ChatViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
            Chat chat = chats.get(position);
            holder.message_TextView.setText(chat.getMesssge());
            boolean sent = DBConstants.SEND.equals(chat.getSendRecive());
            ((LinearLayout) holder.itemView).setGravity(sent ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return chats.size();
        }

        static class ChatViewHolder extends RecyclerView.ViewHolder {
            TextView message_TextView;

            ChatViewHolder(@NonNull View itemView) {
                super(itemView);
                message_TextView = itemView.findViewById(R.id.message_TextView);
            }
        }
    }
}
