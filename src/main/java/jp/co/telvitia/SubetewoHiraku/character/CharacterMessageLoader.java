/*
 * Picks character messages for a category from an XML resource, gated by how many days of history
 * the past week holds and by a stored rate state. readMessages parses the resource into a
 * CharactersData kept through a weak reference. getMessages looks up the category, counts history
 * days, chooses a RateData whose week range fits, then uses the previous MessageState to decide
 * whether that rate is active today. The four-argument overload takes and returns the state as a
 * JSON string, and the three-argument overload keeps it in default SharedPreferences, one entry
 * per category.
 */
package jp.co.telvitia.SubetewoHiraku.character;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import androidx.preference.PreferenceManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.history.HistoryPlugin;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.SubetewoHiraku.util.DateUtil;
import jp.co.telvitia.hiraku.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Utility to load character messages.
 */

public final class CharacterMessageLoader {
    private static int sAssetsId = R.xml.characters;
    /**
     * The parsed data is held only weakly, so the garbage collector may drop it, and the next call
     * then parses the resource again.
     */
    private static WeakReference<CharactersData> sMessageCache = new WeakReference<>(null);

    /**
     * Returns messages. Individual messages for each day can be obtained simply by giving the state
     * from the previous call to the state argument.
     * <p>
     * Also, note that the character ID argument is not exactly used to select a character, but is
     * used to select messages. If null is specified as argument, there is no character restriction.
     *
     * @param context       the context
     * @param category      category
     * @param characterName character ID
     * @param state         the state returned from previous call or null
     * @return messages and state
     */
    public static Result getMessages(Context context, String category,
                                     String characterName, String state) {
        final List<MessageData> list = new LinkedList<>();
        // A null state, as on a first call, gives a null MessageState, since Gson returns null for
        // null input.
        MessageState messageState = MessageState.from(state);
        final CharactersData charactersData = readMessages(context);
        final CategoryData categoryData = charactersData.getCategory(category);
        // An unknown or null category gives no messages and a null state, so the three-argument
        // overload removes the stored state for it.
        if (categoryData == null) {
            return new Result(null, list);
        }
        final int weekCount = getWeekCount(context, categoryData.mHistoryCode);
        // A null rate here skips the state logic, leaving only messages that carry no rate
        // attribute.
        RateData currentRate = categoryData.getRate(weekCount);
        if (currentRate != null) {
            // Replacing currentRate with this default, whose rate is empty, lets only messages
            // with no rate or an empty rate pass the filter below.
            final RateData rateData = new RateData();
            final int today = DateUtil.getYmd(TimeManager.initInstance(context).getDate());
            // Without a previous state, start from an empty rate dated today, so diff is 0.
            MessageState nextState = messageState != null ? messageState : new MessageState("", today);
            final long diff = DateUtil.diffDays(
                    DateUtil.fromYmd(nextState.mDay),
                    DateUtil.fromYmd(today));
            // A stored day in the future, or more than 30 days back, resets the state instead.
            if (0 <= diff && diff <= 30) {
                final int wait;
                // The same rate as last time waits mRepeat days, and a different rate waits mWait
                // days. Example: with state ("a", 5 days ago), current rate "a" with repeat 7
                // gives 5 < 7, so rate messages are held back. Current rate "b" with wait 3 gives
                // 5 >= 3, so the state becomes ("b", today).
                if (currentRate.mRate.equals(nextState.mRate)) {
                    wait = currentRate.mRepeat;
                } else {
                    wait = currentRate.mWait;
                }
                // A negative wait never passes the day check, but on a first call an empty-rate
                // entry still takes effect.
                if ((wait >= 0 && diff >= wait) ||
                        // at first time
                        (messageState == null && currentRate.mRate.isEmpty())) {
                    nextState = new MessageState(currentRate.mRate, today);
                } else {
                    // Not due yet, so the old state stays and rate-specific messages are
                    // suppressed.
                    currentRate = rateData;
                }
            } else {
                nextState = new MessageState("", today);
                currentRate = rateData;
            }
            // An existing state is always replaced. Without one, the new state is kept only if
            // HistoryPlugin.getSummary is nonzero; otherwise null is returned and the next call
            // again counts as the first.
            if (messageState != null) {
                messageState = nextState;
            } else if (categoryData.mHistoryCode != null &&
                    0 != HistoryPlugin.getSummary(context, categoryData.mHistoryCode)) {
                // no previous state, but history data exists
                messageState = nextState;
            }
        }
        // Filters in XML order by character ID, then by rate match, then by week range.
        for (MessageData messageData : charactersData.getMessages(category)) {
            if (characterName != null && !characterName.equals(messageData.mCharacter.mId)) {
                continue;
            }
            // Messages that carry a rate appear only when it equals the active rate, while
            // messages without one ignore rates.
            if (messageData.mRate != null &&
                    (currentRate == null || !currentRate.mRate.equals(messageData.mRate))) {
                continue;
            }
            if (messageData.mWeekCount.inRange(weekCount)) {
                list.add(messageData);
            }
        }
        return new Result(messageState != null ? messageState.toData() : null, list);
    }

    /**
     * Counts the entries HistoryPlugin.getDailySummary returns for seven days ago through
     * yesterday, so today does not count. The result is checked against IntRange week ranges.
     */
    private static int getWeekCount(Context context, String historyCode) {
        if (historyCode == null) {
            return 0;
        }
        final Date now = TimeManager.initInstance(context).getDate();
        final Date weekAgo = DateUtil.addDay(now, -7);
        final Date yesterday = DateUtil.addDay(now, -1);

        return HistoryPlugin.getDailySummary(context, historyCode, weekAgo, yesterday).size();
    }

    /**
     * Pull-parser state machine: start tags set the current character, category and message, and
     * end tags clear them. An item is therefore kept only when nested inside both a character
     * element and a category or messages element.
     */
    private static CharactersData readMessages(Context context) {
        CharactersData charactersData = sMessageCache.get();
        if (charactersData != null) {
            return charactersData;
        }
        charactersData = new CharactersData();
        final XmlResourceParser parser = context.getResources().getXml(sAssetsId);
        try {
            CategoryData category = null;
            CharacterData character = null;
            MessageData message = null;
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                switch (parser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        switch (parser.getName()) {
                            case "character":
                                character = new CharacterData(
                                        Utility.nonNull(parser.getAttributeValue(null, "id")),
                                        Utility.nonNull(parser.getAttributeValue(null, "name")),
                                        parser.getAttributeValue(null, "path"));
                                break;
                            case "messages":
                                // Reuses the category of that name, or creates one with no history
                                // code.
                                category = charactersData.getCategoryOrPut(
                                        parser.getAttributeValue(null, "category"));
                                break;
                            case "rate":
                                if (category != null) {
                                    // Missing wait or repeat attributes default to 0, which makes
                                    // the rate due on the same day.
                                    category.add(new RateData(
                                            parser.getAttributeValue(null, "rate"),
                                            parser.getAttributeValue(null, "weekCount"),
                                            parser.getAttributeIntValue(null, "wait", 0),
                                            parser.getAttributeIntValue(null, "repeat", 0)));
                                }
                                break;
                            case "category":
                                // Always builds a new CategoryData with the history code,
                                // replacing any earlier one of the same name together with its
                                // rates.
                                category = new CategoryData(
                                        parser.getAttributeValue(null, "category"),
                                        parser.getAttributeValue(null, "historyCode"));
                                charactersData.add(category);
                                break;
                            case "item":
                                if (category != null && character != null) {
                                    message = new MessageData(
                                            character,
                                            category.mCategory,
                                            parser.getAttributeValue(null, "path"),
                                            parser.getAttributeValue(null, "weekCount"),
                                            parser.getAttributeValue(null, "rate"));
                                    charactersData.add(message);
                                }
                                break;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        if (message != null) {
                            // Collapses each line break and the indentation after it into a single
                            // newline, then trims. For example, "\n    Hi\n    there\n  " becomes
                            // "Hi\nthere". A later text event inside the same item overwrites an
                            // earlier one.
                            message.mMessage = parser.getText().
                                    replaceAll("\\n\\s*", "\n").
                                    trim();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        switch (parser.getName()) {
                            case "character":
                                character = null;
                                break;
                            case "category":
                                category = null;
                                break;
                            case "messages":
                                category = null;
                                break;
                            case "item":
                                message = null;
                                break;
                            default:
                                break;
                        }
                        break;
                }
                parser.next();
            }
            // The data is cached only after a complete parse.
            sMessageCache = new WeakReference<>(charactersData);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
            // A parse failure returns an empty result that is not cached, so the next call parses
            // again.
            charactersData = new CharactersData();
        } finally {
            parser.close();
        }
        return charactersData;
    }

    /**
     * Returns messages. This method automatically gets the previous state and stores it.
     *
     * @param context       the context
     * @param category      category
     * @param characterName character ID
     * @return messages
     * @see #getMessages(Context, String, String, String)
     */
    public static List<MessageData> getMessages(Context context, String category,
                                                String characterName) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // One state per category, so each category advances independently.
        final String stateKey = "CharacterMessageLoader.STATE." + category;
        final Result result = getMessages(context, category, characterName,
                prefs.getString(stateKey, null));
        // A null state removes the key, since SharedPreferences treats putString with null as a
        // removal.
        prefs.edit().putString(stateKey, result.mState).apply();
        return result.mMessages;
    }

    /**
     * Result of {@link #getMessages(Context, String, String, String)}
     */
    public static final class Result {
        /**
         * state string passed to next call argument of getMessages().
         */
        public final String mState;
        /**
         * messages
         */
        public final List<MessageData> mMessages;

        public Result(String state, List<MessageData> messages) {
            mState = state;
            mMessages = messages;
        }
    }
}
