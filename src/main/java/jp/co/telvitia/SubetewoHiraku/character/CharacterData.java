/*
 * Immutable character record whose path is the fallback that MessageData.getPath returns when an
 * item has no path of its own.
 */
package jp.co.telvitia.SubetewoHiraku.character;

public final class CharacterData {
    public final String mId;
    public final String mName;
    final String mPath;

    public CharacterData(String id, String name, String path) {
        mId = id;
        mName = name;
        mPath = path;
    }

    @Override
    public String toString() {
        return "CharacterData{" +
                "mId='" + mId + '\'' +
                ", mName='" + mName + '\'' +
                ", mPath='" + mPath + '\'' +
                '}';
    }
}
