/* Stand-in for the chat bot service that answers the chat bot screen (an outside service, not to be had
 * here). It is given the question and the context the app keeps for the bot: the lifelog summary that
 * GoogleFitFragment stores under Keys.KEY_lIFELOG_FOR_CHAT_BOT ("Steps n", "Calories n", "Distance x") and
 * the last session as the screen speaks of it ("..., name: n kcal, average heart rate n bpm"). It knows a
 * few topics by the question's words (heart rate, calories or weight, steps or distance, the last session),
 * computes its reply from the numbers in the question and the context (or says nothing is known yet), and
 * hands it to the ChatBotEventListener on the main thread, as a reply arriving. */
package chatbot;

import android.os.Handler;
import android.os.Looper;

import com.dralerio.phone.utils.shared.ChatBotEventListener;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatBot {
    private static final Pattern STEPS = Pattern.compile("Steps (\\d+)");
    private static final Pattern BURNED = Pattern.compile("Calories (\\d+)");
    private static final Pattern DISTANCE = Pattern.compile("Distance (\\S+)");
    private static final Pattern SESSION = Pattern.compile("session, (.+): (\\S+) kcal, average heart rate (\\d+) bpm");
    private static final Pattern KG = Pattern.compile("(\\d+(?:\\.\\d+)?) ?kg");
    private static final int KCAL_PER_KG = 7700;

    private ChatBot() {
    }

    public static void ask(String question, String context, ChatBotEventListener listener) {
        String reply = answer(question, context);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(reply));
    }

    private static String answer(String question, String context) {
        String q = question.toLowerCase(Locale.ENGLISH);
        Matcher session = SESSION.matcher(context);
        boolean hasSession = session.find();
        if (asks(q, "\\b(heart|pulse|bpm)")) {
            return hasSession ? "Your last session, " + session.group(1) + ", averaged " + session.group(3) + " bpm."
                    : "I know no heart rate of yours yet: finish a session with a strap.";
        }
        if (asks(q, "\\b(calor|kcal|eat|weigh|los)|kg\\b")) {
            Matcher kg = KG.matcher(q);
            Matcher burned = BURNED.matcher(context);
            String goal = kg.find() ? "Losing " + kg.group(1) + " kg takes a deficit of about "
                    + Math.round(Float.parseFloat(kg.group(1)) * KCAL_PER_KG) + " kcal. " : "";
            return goal + (burned.find() ? "Today you burned " + burned.group(1) + " kcal"
                    : "I don't know today's calories yet") + (hasSession ? "; your last session, "
                    + session.group(2) + " kcal." : ".");
        }
        if (asks(q, "\\b(step|walk|distance|km)")) {
            Matcher steps = STEPS.matcher(context);
            Matcher distance = DISTANCE.matcher(context);
            return steps.find() ? "Today you walked " + steps.group(1) + " steps"
                    + (distance.find() ? ", " + distance.group(1) + "." : ".") : "I don't know today's steps yet.";
        }
        if (asks(q, "\\b(session|workout|training|exercise)")) {
            return hasSession ? "Your last session was " + session.group(1) + ": " + session.group(2) + " kcal, "
                    + session.group(3) + " bpm on average." : "I know of no session of yours yet.";
        }
        return "I can't tell about \"" + question + "\" yet; ask me about calories, heart rate, steps or your last session.";
    }

    /** Whether the (lower-case) question has one of the topic's words. */
    private static boolean asks(String question, String words) {
        return Pattern.compile(words).matcher(question).find();
    }
}
