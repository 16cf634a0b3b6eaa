/*
 * Exception carrying only a wrapped cause, with no message of its own.
 */
package jp.co.telvitia.hiraku.update.foryou

class NotFoundForYouException(cause: Throwable) : Exception(cause)
