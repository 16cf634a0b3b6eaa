package jp.co.telvitia.tool.common

object RepeatActionChecker {
    private var enabled = true
    private var lastTime = 0L

    // Returns true when called again within threshold ms of the last accepted call
    fun repeated(threshold: Long = 500L): Boolean {
        if (enabled.not()) return false
        val now = System.currentTimeMillis()
        return ((now - lastTime) in 0..threshold).also {
            // Only non-repeated calls move lastTime, so repeats inside the window don't extend it.
            if (it.not()) lastTime = now
        }
    }
}
