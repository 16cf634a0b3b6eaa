/*
 * Holds the おつとめ report screen state as immutable data and derives display values from it. Up to
 * four speed entries appear as fixed slots, each with an enabled flag and an entry getter that
 * falls back to a default SpeedEntry when the list is too short. The reading flags are true only
 * when readingEnabled and the matching item flag are both set, and readingYes compares flag with
 * the literal "reading". The header title and check-list action are fixed through the
 * MenuHeaderStateImpl constructor.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

/**
 * おつとめ報告状態
 *
 * @param speedEntries おつとめ推進項目の一覧
 * @param ondokusanEnabled 御書拝読のときtrue
 * @param seisokuEnabled 聖訓拝読のときtrue
 * @param okotaeEnabled お応えのときtrue
 * @param dailyEnabled 信行学報告のときtrue
 * @param readingEnabled 今日の実践箇所のときtrue
 * @param flag フラグ (default, reading など)
 */
data class OtsutomeState(
    val speedEntries: List<SpeedEntry> = emptyList(),
    val ondokusanEnabled: Boolean = false,
    val seisokuEnabled: Boolean = false,
    val okotaeEnabled: Boolean = false,
    val dailyEnabled: Boolean = false,
    val readingEnabled: Boolean = false,
    val flag: String = "default",
): MenuHeaderStateImpl(
    R.string.menu_otsutome_title,
    MenuAction(
        Text(R.string.menu_check_list),
        R.drawable.menu_icon_record_layered,
    )
) {
    /** おつとめ推進項目1があるときtrue */
    val speed1Enabled: Boolean get() = speedEntries.isNotEmpty()
    /**
     * Index 0. An empty list gives a default SpeedEntry here, so check speed1Enabled before
     * showing it.
     */
    val speed1Entry: SpeedEntry get() = speedEntries.getOrElse(0) { SpeedEntry() }

    /** おつとめ推進項目2があるときtrue */
    val speed2Enabled: Boolean get() = speedEntries.size >= 2
    /**
     * Index 1. A list of size 1 gives a default SpeedEntry here, and speed2Enabled is false.
     */
    val speed2Entry: SpeedEntry get() = speedEntries.getOrElse(1) { SpeedEntry() }

    /** おつとめ推進項目3があるときtrue */
    val speed3Enabled: Boolean get() = speedEntries.size >= 3
    /**
     * Index 2. This returns a real entry only when the list has at least three items.
     */
    val speed3Entry: SpeedEntry get() = speedEntries.getOrElse(2) { SpeedEntry() }

    /** おつとめ推進項目4があるときtrue */
    val speed4Enabled: Boolean get() = speedEntries.size >= 4
    /**
     * Index 3. Entries after the fourth have no slot in this class and are never shown.
     */
    val speed4Entry: SpeedEntry get() = speedEntries.getOrElse(3) { SpeedEntry() }

    /** お応えと該当行拝読を表示するときtrue */
    val okotaeReadingEnabled: Boolean get() = readingEnabled && okotaeEnabled

    /** 聖訓と該当箇所拝読を表示するときtrue */
    val seisokuReadingEnabled: Boolean get() = readingEnabled && seisokuEnabled

    /** 今日の実践箇所ではいが選択されているときtrue */
    val readingYes: Boolean get() = flag == "reading"
}
