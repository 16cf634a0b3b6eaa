/*
 * Builds error states for items and groups update items under one display key, so the list shows
 * one row per group. mergeItemList keeps groupBy order: keys come in first-seen order, and items
 * stay in input order within each group.
 */
package jp.co.telvitia.hiraku.update.ui

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.update.common.License
import jp.co.telvitia.hiraku.update.common.MergedUpdateListItem
import jp.co.telvitia.hiraku.update.common.OnlineTrophy
import jp.co.telvitia.hiraku.update.common.TabletFile
import jp.co.telvitia.hiraku.update.common.UpdateListItem
import jp.co.telvitia.tool.common.Text

fun ErrorType.asState(cause: Throwable? = null): UpdateListItemState.Error =
    UpdateListItemState.Error(this, cause = cause, errorMessage = null)

/**
 * Unlike the other overload, this one carries a message and no cause.
 */
fun ErrorType.asState(message: String): UpdateListItemState.Error =
    UpdateListItemState.Error(this, cause = null, errorMessage = message)

fun mergeItemList(itemList: List<UpdateListItem>): List<UpdateListItem> =
    itemList.groupBy {
        when (it) {
            is TabletFile -> {
                Text(it.group)
            }
            is License -> {
                Text(R.string.update_list_item_license)
            }
            is OnlineTrophy -> {
                Text(R.string.update_list_item_trophy)
            }
            is MergedUpdateListItem -> {
                it.name
            }
            else -> {
                it.displayName
            }
        }
    }.map {
        // A group of one stays as its own item; three License items and one OnlineTrophy yield one
        // MergedUpdateListItem plus the trophy itself.
        if (it.value.size == 1) {
            it.value.single()
        } else {
            MergedUpdateListItem(it.key, it.value)
        }
    }
