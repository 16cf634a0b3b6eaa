/*
 * Character picked for month scores of 1–19. It stores the trimmed list and today's day for the
 * base class, then supplies its own message lines and image for the base-class hooks to collect.
 */
package jp.co.telvitia.hiraku.checklist.character;

import java.util.List;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.checklist.DataDate;

/**
 * タブちゃんのデータです。
 * 
 */
public class CharacterTabChan extends ACharacter {
  /**
   * メッセージ用のキャラクター生成。
   * @param dateList 日付ごとのデータ
   * @param nowDay 今日の日付
   */
  public CharacterTabChan(List<DataDate> dateList, int nowDay){
    mDateList = dateList;
    mNowDay = nowDay;
  }

  @Override
  public void addMessageDefault() {
    mMessageList.add("ポイント増えたでしゅ");
    mMessageList.add("一緒におつとめできて嬉しいでしゅ");
  }

  /**
   * Adds nothing, so a rate of 50–74 gives this character no extra line.
   */
  @Override
  public void addMessageRateOver50() {
  }

  @Override
  public void addMessageRateOver75() {
    mMessageList.add("ほおー いつもおつとめすごいでしゅ");
  }

  @Override
  public void addMessageRateUnder20() {
    mMessageList.add("一緒におつとめ頑張るでしゅ");
  }

  @Override
  public void addMessagePerfect() {
    // The embedded newline splits the message over two lines.
    mMessageList.add("ほおー すごいー\nパーフェクトでしゅ");
  }

  @Override
  public void addMessageNoRecent() {
    mMessageList.add("最近かまってくれなくて寂しいよぉ");
  }

  @Override
  public void addMessageMorning() {
    mMessageList.add("おはようでしゅ\n今日も一緒におつとめしてほしいでしゅ");
  }

  @Override
  public void addMessageNight() {
    mMessageList.add("今日もありがとうでしゅ");
  }

  @Override
  public int getCharacterImageResId() {
    return R.drawable.tabchan;
  }
  
}
