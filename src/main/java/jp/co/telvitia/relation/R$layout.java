/*
 * Layout resource ids for the two relation layouts, assigned at class load.
 */
package jp.co.telvitia.relation;

public final class R$layout {
  public static int fragment_relation;

  public static int fragment_relation_item;

  static {
    fragment_relation = 2131492954;
    fragment_relation_item = 2131492955;
  }
}
