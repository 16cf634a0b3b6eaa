/*
 * Per-category display state holding the last active rate and the day it began, saved between
 * calls as Gson JSON.
 */
package jp.co.telvitia.SubetewoHiraku.character;

import com.google.gson.Gson;

final class MessageState {
    final String mRate;
    final int mDay;

    public MessageState(String rate, int day) {
        mRate = rate;
        mDay = day;
    }

    /**
     * Null input gives null, which getMessages treats as a first call.
     */
    public static MessageState from(String data) {
        return new Gson().fromJson(data, MessageState.class);
    }

    public String toData() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return "MessageState{" +
                "mRate='" + mRate + '\'' +
                ", mDay=" + mDay +
                '}';
    }
}
