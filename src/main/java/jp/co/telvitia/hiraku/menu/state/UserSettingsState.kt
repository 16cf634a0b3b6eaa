package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.App
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.BindingText
import jp.co.telvitia.tool.common.Text

/**
 * 設定の状態
 *
 * @property volume 音量
 * @property brightness 明度
 * @property easyMode かんたんモード
 * @property deviceName 端末ID
 * @property tabletNumber 線表端末No
 * @property appVersion アプリバージョン
 * @property lastUpdate アプリバージョンのアップデート日時
 * @property wallpaperEnabled 壁紙の有効状態
 * @property gktSiteEnabled GKTサイトの有効状態
 * @property orientationChangeable 画面方向設定変更時の状態
 * @property orientationChangeEnabled 画面方向設定変更の有効状態
 * @property volume0 volume == Level0
 * @property volume1 volume == Level1
 * @property volume2 volume == Level2
 * @property volume3 volume == Level3
 * @property volume4 volume == Level4
 * @property volume5 volume == Level5
 * @property brightness0 brightness == Level0
 * @property brightness1 brightness == Level1
 * @property brightness2 brightness == Level2
 * @property brightness3 brightness == Level3
 * @property brightness4 brightness == Level4
 */
data class UserSettingsState(
    val volume: VolumeLevel = VolumeLevel.Unknown,
    val brightness: BrightnessLevel = BrightnessLevel.Unknown,
    val easyMode: Boolean = false,
    val deviceName: BindingText = Text(" "),
    val tabletNumber: Text = Text(" "),
    val appVersion: Text = Text(" "),
    val lastUpdate: Text = Text(" "),
    val wallpaperEnabled: Boolean = false,
    val gktSiteEnabled: Boolean = false,
    val orientationChangeable: Boolean = false
) : MenuHeaderStateImpl(R.string.user_settings_title) {
    /**
     * Read once at construction, not on each access. As a body property it is left out of equals
     * and of the copy arguments.
     */
    val orientationChangeEnabled = App.canPreventOrientationChange
    /**
     * At most one of these flags is true, and Unknown leaves them all false.
     */
    val brightness0 get() = brightness == BrightnessLevel.Level0
    val brightness1 get() = brightness == BrightnessLevel.Level1
    val brightness2 get() = brightness == BrightnessLevel.Level2
    val brightness3 get() = brightness == BrightnessLevel.Level3
    val brightness4 get() = brightness == BrightnessLevel.Level4
    /**
     * Compared by enum constant, so Unknown is not volume0 even though both hold 0.
     */
    val volume0 get() = volume == VolumeLevel.Level0
    val volume1 get() = volume == VolumeLevel.Level1
    val volume2 get() = volume == VolumeLevel.Level2
    val volume3 get() = volume == VolumeLevel.Level3
    val volume4 get() = volume == VolumeLevel.Level4
    val volume5 get() = volume == VolumeLevel.Level5
}
