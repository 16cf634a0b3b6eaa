package jp.co.telvitia.tool.common.report

/**
 * One error report: the title groups reports of one kind ("HomeApCrash", ...), the message holds
 * the time and the text or stack trace.
 */
data class ErrorReport(val title: String, val message: String)
