/*
 * Message event shared by several screens' event sets, holding an Int message id and vararg format
 * arguments, with equality written by hand.
 */
package jp.co.telvitia.hiraku.menu.state

class ShowMessage(
    val message: Int,
    vararg val formatArgs: Any
) : InitialSetupEvent, HistoryDetailEvent, UserSettingsEvent, AdvancedSettingsEvent,
    SupporterSettingsEvent, MessageEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ShowMessage
        if (message != other.message) return false
        // Arrays compare by identity, so contents are compared here; hashCode uses contentHashCode
        // so equal messages hash alike.
        if (!formatArgs.contentEquals(other.formatArgs)) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * message + formatArgs.contentHashCode()
    }
}
