/*
 * Holds the IDs of three array resources; Resources.getStringArray or
 * ArrayAdapter.createFromResource turns one into the items it lists.
 */
package jp.co.telvitia.hiraku;

public final class R$array {
    public static int method_spinner_data = 2130903040;
    public static int quality_spinner_data = 2130903041;
    public static int time_spinner_data = 2130903042;
}
