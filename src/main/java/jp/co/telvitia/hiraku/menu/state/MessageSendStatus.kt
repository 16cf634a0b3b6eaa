package jp.co.telvitia.hiraku.menu.state

enum class MessageSendStatus {
    /**
     * Not yet started; only receivers in this state can send.
     */
    Wait,
    Sending,   // 送信中
    Sent,      // 送信済み
    Failed,    // 送信失敗
}
