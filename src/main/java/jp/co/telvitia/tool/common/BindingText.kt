/*
 * Closed set of text values that can be joined with plus, which accepts a nullable operand.
 */
package jp.co.telvitia.tool.common

sealed interface BindingText : ToStringWithContext {
    operator fun plus(other: BindingText?): BindingText
}
