/*
 * Event object published by selectMonth to start choosing a month.
 */
package jp.co.telvitia.hiraku.checklist

data object SelectMonth : CheckListEvent
