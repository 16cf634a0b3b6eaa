/*
 * Character picked for month scores of 10–39. It stores the data for the base class and supplies
 * its own message lines and image.
 */
package jp.co.telvitia.hiraku.checklist.character;

import java.util.List;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.checklist.DataDate;

/**
 * タブリンのデータです。
 * 
 */
public class CharacterTabLin extends ACharacter {
  /**
   * メッセージ用のキャラクター生成。
   * @param dateList 日付ごとのデータ
   * @param nowDay 今日の日付
   */
  public CharacterTabLin(List<DataDate> dateList, int nowDay){
    mDateList = dateList;
    mNowDay = nowDay;
  }

  @Override
  public void addMessageDefault() {
    // Five default lines, so at low rates the draw mostly returns one of these.
    mMessageList.add("ぼくがいればいつでも聴聞\nご縁がもてて寂しくないよ");
    mMessageList.add("いつもタブリンがそばにいて\n聖人さまと一緒に喜びあえるからね");
    mMessageList.add("ぼくと一緒におつとめしましょう");
    mMessageList.add("一緒に聴聞できて嬉しいです");
    mMessageList.add("ポイント増えてきましたよ");
  }

  @Override
  public void addMessageRateOver50() {
    mMessageList.add("いつも来てくれてありがとう");
  }

  @Override
  public void addMessageRateOver75() {
    mMessageList.add("いつもおつとめ頑張ってますね");
  }

  /**
   * Adds nothing, so a rate below 20 gives this character no extra line.
   */
  @Override
  public void addMessageRateUnder20() {
  }

  @Override
  public void addMessagePerfect() {
    mMessageList.add("毎日欠かさず朝晩のおつとめ素晴らしいです！");
  }

  @Override
  public void addMessageNoRecent() {
    mMessageList.add("最近あまり来てくれないけど何かあった？大丈夫？");
  }

  @Override
  public void addMessageMorning() {
    mMessageList.add("おはようございます\n今日も一日頑張りましょう");
  }

  @Override
  public void addMessageNight() {
    mMessageList.add("今日も一日おつかれさまでした\nまた明日もよろしくね");
  }

  @Override
  public int getCharacterImageResId() {
    // Image resource shown for this character.
    return R.drawable.tablin;
  }
  
}
