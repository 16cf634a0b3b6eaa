/*
 * Chooses one of three characters from a month of daily check scores and returns a random message
 * from it. newInstance trims the list so it starts at the first entry whose day of month is 1 and
 * ends at the last entry whose day is 10 or later. It then sums the scores and picks a subclass by
 * score band. On the first getMessage call, the subclass hooks fill the message list according to
 * the achievement rate, recent checks and the current hour. Each later call draws from that same
 * list.
 */
package jp.co.telvitia.hiraku.checklist.character;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.telvitia.hiraku.checklist.DataDate;

/**
 * 派生キャラクターにより抽象になっているクラスです。
 * 
 */
public abstract class ACharacter {
  
  /**
   * Trimmed daily entries from extractionMonthData; index 0 is the first entry whose day of month
   * is 1.
   */
  List<DataDate> mDateList;
  
  /**
   * Today's day number, or 0 when built through the one-argument newInstance; 0 makes getRate use
   * the whole list and skips the under-20 and no-recent checks.
   */
  int mNowDay;
  
  /**
   * Null until the first getMessage, then built once and reused, so later changes to rate or time
   * do not refresh it.
   */
  List<String> mMessageList;
  
  /**
   * メッセージ一覧の追加・初期化を行います。
   */
  private void createMessageList(){
    // The hooks append to this list, so it must exist before any of them run.
    mMessageList = new ArrayList<String>();
    addMessageDefault();
    
    // The thresholds add up: a rate of 80 adds both the over-50 and over-75 lines, and 100 also
    // adds the perfect line.
    final int rate = getRate();
    if(50 <= rate){
      addMessageRateOver50();
    }
    if(75 <= rate){
      addMessageRateOver75();
    }
    if(rate == 100){
      addMessagePerfect();
    }
    
    if(mNowDay != 0){
      if(rate < 20){
        addMessageRateUnder20();
      }
      
      if(isNoRecent()){
        addMessageNoRecent();
      }
    }
    
    if(isMorning()){
      addMessageMorning();
    }
    
    if(isNight()){
      addMessageNight();
    }
  }
  
  /**
   * デフォルトのメッセージを追加する。
   */
  public abstract void addMessageDefault();
  
  /**
   * 達成率50%以上時に出すメッセージを追加する。
   */
  public abstract void addMessageRateOver50();
  
  /**
   * 達成率75%以上時に出すメッセージを追加する。
   */
  public abstract void addMessageRateOver75();
  
  /**
   * 達成率20%未満時に出すメッセージを追加する。
   */
  public abstract void addMessageRateUnder20();
  
  /**
   * 達成率100%時に出すメッセージを追加する。
   */
  public abstract void addMessagePerfect();
  
  /**
   * 直近5日のチェックが少ない場合に出すメッセージを追加する。
   */
  public abstract void addMessageNoRecent();
  
  /**
   * 朝4-10時に出すメッセージを追加する。
   */
  public abstract void addMessageMorning();
  
  /**
   * 夜18時-翌1時に出すメッセージを追加する。
   */
  public abstract void addMessageNight();
  
  /**
   * メッセージをランダムで取得する。
   * @return 選んだメッセージ
   */
  public String getMessage(){
    if(mMessageList == null){
      createMessageList();
    }
    
    // random(size) gives an index from 0 to size-1, each equally likely.
    return mMessageList.get(random(mMessageList.size()));
  }
  
  /**
   * キャラクター画像のResIDを取得する。
   * @return 画像ID
   */
  public abstract int getCharacterImageResId();
  
  /**
   * ランダムな値取得。
   * @param num 0以上num未満の数字
   * @return ランダムな値
   */
  private static int random(int num){
    // Math.random is in [0,1), so truncation gives 0..num-1; num 2 yields 0 or 1.
    return (int)(Math.random() * num);
  }
  
  /**
   * 最初の1日から、末尾側で10日以降となる最後のデータまでを取得
   * @param allMonthData 全ての月のデータ
   * @return 差し替え後データ
   */
  private static List<DataDate> extractionMonthData(List<DataDate> allMonthData){
    int head = 0;
    // Skips leading entries until day of month 1 is found.
    while(getDateInt(allMonthData.get(head)) != 1){
      head++;
    }
    int tail = allMonthData.size() - 1;
    // Walks back past entries with a day below 10; with days ..., 30, 31, 1, 2 at the end, tail
    // stops at 31.
    while(getDateInt(allMonthData.get(tail)) < 10){
      tail--;
    }
    
    final List<DataDate> resultList = new ArrayList<DataDate>();
    // tail is inclusive, hence tail + 1.
    for(int i = head; i < tail + 1; ++i){
      resultList.add(allMonthData.get(i));
    }
    
    return resultList;
  }
  /**
   * 日付から日にち数値を取得する。
   * @param date 日付
   * @return 取得した日にち
   */
  private static int getDateInt(DataDate date){
    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(date.mDate);
    return calendar.get(Calendar.DAY_OF_MONTH);
  }
  /**
   * メッセージランダム取得用のキャラクターを作成して返す。
   * @param allMonthData 全ての月のデータ
   * @param nowDay 今日の日付
   * @return 生成したキャラクター
   */
  private static ACharacter getCharacter(List<DataDate> allMonthData, int nowDay){
    List<DataDate> analyzedDateList = extractionMonthData(allMonthData);
    
    // 月のチェック数取得
    int score = 0;
    for(DataDate dataDate : analyzedDateList){
      score += dataDate.mScore;
    }
    
    // 生成
    if(score == 0){
      // No checks at all gives no character, so callers must handle null.
      return null;
    } else if(score < 10){
      return new CharacterTabChan(analyzedDateList, nowDay);
    } else if(score < 20){
      if(random(2) == 0){
        return new CharacterTabChan(analyzedDateList, nowDay);
      } else {
        return new CharacterTabLin(analyzedDateList, nowDay);
      }
    } else if(score < 30){
      return new CharacterTabLin(analyzedDateList, nowDay);
    } else if(score < 40){
      if(random(2) == 0){
        return new CharacterTabLin(analyzedDateList, nowDay);
      } else {
        return new CharacterTabletMan(analyzedDateList, nowDay);
      }
    } else {
      return new CharacterTabletMan(analyzedDateList, nowDay);
    }
  }
  /**
   * キャラクター生成。
   * @param dateList 日付ごとのデータ
   * @param nowDay 今日の日付
   * @return 生成したキャラクター
   */
  public static ACharacter newInstance(List<DataDate> dateList, int nowDay){
    return getCharacter(dateList, nowDay);
  }
  
  /**
   * キャラクター生成。
   * @param dateList 日付ごとのデータ
   * @return 生成したキャラクター
   */
  public static ACharacter newInstance(List<DataDate> dateList){
    return getCharacter(dateList, 0);
  }
  
  /**
   * 達成率を取得する。
   * @return 達成率
   */
  private int getRate(){
    int length = mNowDay;
    if(length == 0){
      length = mDateList.size();
    }
    
    int total = 0;
    for(int i = 0; i < length; ++i){
      total = total + mDateList.get(i).mScore;
    }
    
    // Two points per day count as full; for example, a total of 15 over 10 days gives 15 / 20 *
    // 100 = 75.
    double rate = (double)total / (double)(length * 2) * 100.0;
    if(rate < 0){
      rate = 0;
    } else if(100 < rate){
      rate = 100;
    }
    
    // Truncates the value, so 74.9 becomes 74.
    return (int)rate;
  }
  
  /**
   * 午前4~9時台を取得する。
   * @return 朝ならtrue
   */
  private boolean isMorning(){
    final Calendar calendar = Calendar.getInstance();
    boolean isAm = calendar.get(Calendar.AM_PM) == Calendar.AM;
    // HOUR uses a 12-hour clock (0–11), so AM with hours 4–9 means 4:00 to 9:59.
    int hour = calendar.get(Calendar.HOUR);
    return isAm && 4 <= hour && hour < 10;
  }
  
  /**
   * 午後6時~午前0時台を取得する。
   * @return 夜ならtrue
   */
  private boolean isNight(){
    final Calendar calendar = Calendar.getInstance();
    boolean isAm = calendar.get(Calendar.AM_PM) == Calendar.AM;
    int hour = calendar.get(Calendar.HOUR);
    // AM hour 0 covers 0:00–0:59, and PM hour 6 or more covers 18:00–23:59.
    return isAm && hour < 1 || !isAm && 6 <= hour;
  }
  
  /**
   * 直近5日間のチェック数が2未満であることを取得する。
   * @return チェックが少なければtrue
   */
  private boolean isNoRecent(){
    // Five entries up to today are needed, so earlier days never count as inactive.
    if(mNowDay < 5){
      return false;
    }
    
    int recent = 0;
    for(int i = 0; i < 5; ++i){
      // Sums today and the four entries before it; for mNowDay 7 that is indices 6 down to 2, and
      // fewer than 2 points in total counts as inactive.
      recent += mDateList.get(mNowDay - 1 - i).mScore;
    }
    
    return recent < 2;
  }
  
}
