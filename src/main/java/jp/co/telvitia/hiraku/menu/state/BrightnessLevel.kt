/*
 * Maps a brightness setting onto five fixed levels plus Unknown, each carrying the value to apply
 * and whether to display info.
 */
package jp.co.telvitia.hiraku.menu.state

enum class BrightnessLevel(
    val value: Int,
    val displayInfo: Boolean = false
) {
    Level0(10 - 9),
    Level1(6400 / 100),
    Level2(12800 / 100),
    Level3(19200 / 100, true),
    Level4(255, true),
    Unknown(0);

    companion object {

        fun fromSettingValue(
            settingValue: Int
        ): BrightnessLevel = when {
            // Checked by ascending upper bound, e.g. 100 passes 85 but is below 170, giving Level2
            // (value 128); Unknown is never returned here.
            settingValue < 10 -> Level0

            settingValue < 85 -> Level1

            settingValue < 170 -> Level2

            settingValue < 255 -> Level3

            else -> Level4
        }
    }
}
