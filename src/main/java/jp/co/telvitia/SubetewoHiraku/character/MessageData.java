/*
 * One message item: its speaker, category and text, an optional path, the week-count range it
 * applies to and an optional rate it requires.
 */
package jp.co.telvitia.SubetewoHiraku.character;

import jp.co.telvitia.SubetewoHiraku.Utility;

public final class MessageData {
    public final CharacterData mCharacter;
    public final String mCategory;
    /**
     * Not final, because the parser fills it from the item's text after construction.
     */
    String mMessage;
    final String mPath;
    final IntRange mWeekCount;
    final String mRate;

    public MessageData(CharacterData character, String category,
                       String path, String weekCount, String rate) {
        mCharacter = character;
        mCategory = category;
        mPath = path;
        mWeekCount = new IntRange(weekCount);
        mRate = rate;
    }

    public String getMessage() {
        return Utility.nonNull(mMessage);
    }

    /**
     * Falls back to the character's path when the item has none.
     */
    public String getPath() {
        return mPath != null ? mPath : mCharacter.mPath;
    }

    @Override
    public String toString() {
        return "MessageData{" +
                "mCharacter=" + mCharacter +
                ", mCategory='" + mCategory + '\'' +
                ", mMessage='" + mMessage + '\'' +
                ", mPath='" + mPath + '\'' +
                ", mWeekCount=" + mWeekCount +
                ", mState='" + mRate + '\'' +
                '}';
    }
}
