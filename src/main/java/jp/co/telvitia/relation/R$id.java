/*
 * View ids for the relation bindings, assigned at class load rather than as compile-time
 * constants.
 */
package jp.co.telvitia.relation;

public final class R$id {
  public static int relationCloseDrawer;

  public static int relationHeader;

  public static int relationHeaderDivider;

  static {
    relationCloseDrawer = 2131296987;
    relationHeader = 2131296988;
    relationHeaderDivider = 2131296989;
  }
}
