package jp.co.telvitia.tool.common

object ActionCounter {
    private var lastTag = ""
    private var lastTime = 0L
    private var count = 0

    // Counts consecutive calls with the same tag, each within threshold ms of the previous one,
    // and reports whether needsCount has been reached.
    fun fired(tag: String, needsCount: Int, threshold: Long = 1000L): Boolean {
        val now = System.currentTimeMillis()
        if (tag == lastTag) {
            // A negative gap, as when the clock moves backwards, falls outside the range, so the
            // count restarts at 1 just as for a new tag.
            if ((now - lastTime) in 0..threshold) count++
            else {
                lastTag = tag
                count = 1
            }
        } else {
            lastTag = tag
            count = 1
        }
        lastTime = now
        return count >= needsCount
    }
}
