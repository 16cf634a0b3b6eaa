/*
 * This test checks CharacterMessageLoader.getMessages, which reads messages by category and
 * character name from the app's characters XML. A named character narrows the list, a null name
 * keeps every character, and an unknown category returns an empty list.
 */
package jp.co.telvitia.SubetewoHiraku.character;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CharacterMessageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void messagesOfACategoryAreReadFromCharactersXml() {
        // The arguments are the category first, then the character name, and this character has 2
        // messages in the category.
        List<MessageData> tabchan = CharacterMessageLoader.getMessages(context, "otsutome", "tabchan");
        assertEquals(2, tabchan.size());
        assertEquals("一緒におつとめ頑張るでしゅ", tabchan.get(0).mMessage);
        assertEquals("タブちゃん", tabchan.get(0).mCharacter.mName);

        // No character name keeps every character's messages.
        assertEquals(4, CharacterMessageLoader.getMessages(context, "otsutome", null).size());
        // An unknown category has none.
        assertTrue(CharacterMessageLoader.getMessages(context, "tabchan", "otsutome").isEmpty());
    }
}
