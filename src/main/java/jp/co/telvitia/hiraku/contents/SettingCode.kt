/*
 * Maps each setting to a lowercase code string plus three flags that default to false or empty.
 * Only Ak1 to Ak6 and Sm are typeAOnly, only Ak2 and Ah2 require the switch code check, and only
 * Ot and Sm carry containsCode lists.
 */
package jp.co.telvitia.hiraku.contents

enum class SettingCode(
    val code: String,
    val typeAOnly: Boolean = false,
    val requiresSwitchCodeCheck: Boolean = false,
    val containsCode: List<String> = emptyList()
) {
    An1("an1"),
    An2("an2"),
    An3("an3"),
    An4("an4"),
    An5("an5"),
    An6("an6"),
    An7("an7"),

    Ak1("ak1", typeAOnly = true),
    Ak2("ak2", typeAOnly = true, requiresSwitchCodeCheck = true),
    Ak3("ak3", typeAOnly = true),
    Ak4("ak4", typeAOnly = true),
    Ak5("ak5", typeAOnly = true),
    Ak6("ak6", typeAOnly = true),

    Go("go"),

    Bu("bu"),

    Ot("ot", containsCode = listOf("np", "om9")),

    Sm("sm", typeAOnly = true, containsCode = listOf("cv5", "cv6")),

    Ah2("ah2", requiresSwitchCodeCheck = true),
}
