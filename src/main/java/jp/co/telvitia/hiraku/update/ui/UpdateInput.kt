package jp.co.telvitia.hiraku.update.ui

import jp.co.telvitia.tool.common.stateAnd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class UpdateInput(scope: CoroutineScope) {

  /**
   * The whole string must be exactly the digit count, so spaces or separators fail validation.
   */
  val tabletNumber = MutableStateFlow("")
  val codeNumber = MutableStateFlow("")

  // Valid once the tablet number has six digits and the code number seven.
  val valid = tabletNumber.map { it.matches("""\d{6}""".toRegex()) }.stateAnd(
      scope,
      codeNumber.map { it.matches("""\d{7}""".toRegex()) }
  )
}
