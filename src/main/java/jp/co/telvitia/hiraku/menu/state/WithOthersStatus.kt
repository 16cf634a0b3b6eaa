/*
 * Lists three lending choices, where withOthers is true for every choice except NONE.
 */
package jp.co.telvitia.hiraku.menu.state

enum class WithOthersStatus(val withOthers: Boolean) {
  /**
   * 他団体貸出が未選択
   */
  NONE(false),

  /**
   * 現在と一緒に使用予約
   */
  NOW(true),

  /**
   * 本日貸出済みを一緒に使用予約
   */
  ALREADY(true);
}
