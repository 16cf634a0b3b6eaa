/*
 * Character picked for month scores of 30 or more. It stores the data for the base class and
 * supplies its own message lines and image.
 */
package jp.co.telvitia.hiraku.checklist.character;

import java.util.List;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.checklist.DataDate;

/**
 * タブレットマンのデータです。
 * 
 */
public class CharacterTabletMan extends ACharacter{
  /**
   * メッセージ用のキャラクター生成。
   * @param dateList 日付ごとのデータ
   * @param nowDay 今日の日付
   */
  public CharacterTabletMan(List<DataDate> dateList, int nowDay){
    mDateList = dateList;
    mNowDay = nowDay;
  }

  @Override
  public void addMessageDefault() {
    // The two defaults are always in the pool, alongside any conditional lines.
    mMessageList.add("タブレットマン参上!!\nでございます");
    mMessageList.add("よく頑張っているからポイントが増えてきたであります");
  }

  @Override
  public void addMessageRateOver50() {
    mMessageList.add("いつもご苦労さまでございます");
  }

  @Override
  public void addMessageRateOver75() {
    mMessageList.add("毎日おつとめ素晴らしいであります");
  }

  /**
   * Adds nothing, so a low rate gives no extra line for this character.
   */
  @Override
  public void addMessageRateUnder20() {
  }

  @Override
  public void addMessagePerfect() {
    mMessageList.add("おつとめパーフェクトでございます！");
  }

  @Override
  public void addMessageNoRecent() {
    mMessageList.add("最近おつとめしてくれなくて寂しいでございます");
  }

  @Override
  public void addMessageMorning() {
    mMessageList.add("おはようございます!!\n今日も一緒におつとめするであります");
  }

  @Override
  public void addMessageNight() {
    mMessageList.add("今日もよく頑張ったでございます");
  }

  @Override
  public int getCharacterImageResId() {
    // Image resource shown for this character.
    return R.drawable.tabman;
  }
  
}
