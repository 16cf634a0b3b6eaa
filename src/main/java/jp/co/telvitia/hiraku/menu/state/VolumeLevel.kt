package jp.co.telvitia.hiraku.menu.state

/**
 * 音量
 * @property value 0-Level0, 1-Level1, 25-Level2, 50-Level3, 75-Level4, 100-Level5
 * @property toSettingValue ボリューム設定値に変換する
 */
enum class VolumeLevel(private val value: Int) {
  Level0(0), // 0
  Level1(1), // 1
  Level2(25),
  Level3(50),
  Level4(75),
  Level5(100),
  Unknown(0); // Invalid level is treated as level 0

  /**
   * With maxValue 15, Level2 gives 3, Level3 gives 7 and Level4 gives 11. The values 0 and 1 pass
   * through unscaled.
   */
  fun toSettingValue(maxValue: Int) =
    when (value) {
      0, 1 -> value
      100 -> maxValue
      else -> maxValue * value / 100
    }

  companion object {
    fun fromSettingValue(settingValue: Int, maxValue: Int): VolumeLevel {
      // maxValue must be non-zero. With max 15, 5 gives 33 (Level2), 10 gives 66 (Level3) and 14
      // gives 93 (Level4).
      val n = settingValue * 100 / maxValue

      return if (settingValue == 0) Level0 else if (settingValue == 1) Level1 else if (n < 34) Level2 else if (n < 67) Level3 else if (n < 100) Level4 else Level5
    }
  }
}
