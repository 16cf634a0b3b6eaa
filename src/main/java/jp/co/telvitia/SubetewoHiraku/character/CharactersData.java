/*
 * Index of parsed message data, with categories by name and messages grouped by category.
 * CharacterMessageLoader fills it while parsing and then reads it to select messages.
 */
package jp.co.telvitia.SubetewoHiraku.character;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class CharactersData {
    private final Map<String, CategoryData> mCategoryMap;
    private final Map<String, List<MessageData>> mMessageMap;

    public CharactersData() {
        this.mCategoryMap = new HashMap<>();
        this.mMessageMap = new HashMap<>();
    }

    /**
     * A category with the same name replaces the earlier one.
     */
    public void add(CategoryData category) {
        mCategoryMap.put(category.mCategory, category);
    }

    /**
     * Messages keep insertion order within their category, and a null category is a valid HashMap
     * key that forms its own group.
     */
    public void add(MessageData message) {
        List<MessageData> list = mMessageMap.get(message.mCategory);
        if (list == null) {
            list = new LinkedList<>();
            mMessageMap.put(message.mCategory, list);
        }
        list.add(message);
    }

    public CategoryData getCategory(String category) {
        return category != null ? mCategoryMap.get(category) : null;
    }

    /**
     * Created categories have no history code, so the loader counts 0 weeks for them.
     */
    public CategoryData getCategoryOrPut(String category) {
        CategoryData categoryData = mCategoryMap.get(category);
        if (categoryData == null) {
            categoryData = new CategoryData(category, null);
            mCategoryMap.put(category, categoryData);
        }
        return categoryData;
    }

    /**
     * Returns a new empty list when the category has no messages, so anything added to that list
     * is not stored.
     */
    public List<MessageData> getMessages(final String category) {
        final List<MessageData> list = mMessageMap.get(category);
        return list != null ? list : new LinkedList<MessageData>();
    }

    @Override
    public String toString() {
        return "CharactersData{" +
                "mCategoryList=" + mCategoryMap +
                ", mMessageMap=" + mMessageMap +
                '}';
    }
}
