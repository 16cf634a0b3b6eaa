package jp.co.telvitia.SubetewoHiraku.util

/**
 * Splits Japanese text into short words, so a label wraps only between them.
 *
 * A word starts where the kind of character changes (kanji, hiragana, katakana, latin, digit,
 * other); hiragana that follow another kind stay with it ("生きる", "仏教の"). Nothing is split
 * inside a match of [wordPatterns], and each pair of [splitPairs] is always split between its two
 * parts.
 */
class TinySegmenter(
    private val wordPatterns: List<Regex>,
    private val splitPairs: List<Pair<String, String>>
) {
    fun segment(text: String): List<String> {
        if (text.isEmpty()) return emptyList()
        val boundaries = sortedSetOf<Int>()
        for (i in 1 until text.length) {
            val prev = kind(text[i - 1])
            val cur = kind(text[i])
            if (prev != cur && cur != Kind.HIRAGANA) {
                boundaries += i
            }
        }
        for (pattern in wordPatterns) {
            pattern.findAll(text).forEach { match ->
                boundaries.removeAll { it > match.range.first && it <= match.range.last }
            }
        }
        for ((first, second) in splitPairs) {
            var index = text.indexOf(first + second)
            while (index >= 0) {
                boundaries += index + first.length
                index = text.indexOf(first + second, index + 1)
            }
        }
        val segments = mutableListOf<String>()
        var start = 0
        for (b in boundaries) {
            segments += text.substring(start, b)
            start = b
        }
        segments += text.substring(start)
        return segments
    }

    private enum class Kind { KANJI, HIRAGANA, KATAKANA, LATIN, DIGIT, OTHER }

    private fun kind(c: Char): Kind = when {
        c in '\u3041'..'\u309F' -> Kind.HIRAGANA
        c in '\u30A0'..'\u30FF' -> Kind.KATAKANA
        c in '\u4E00'..'\u9FFF' || c == '々' || c == '〆' -> Kind.KANJI
        c.isDigit() -> Kind.DIGIT
        c.isLetter() -> Kind.LATIN
        else -> Kind.OTHER
    }
}
