/*
 * Base list adapter for exam items, diffed by ExamItemDiffCallback.
 */
package jp.co.telvitia.hiraku.exam

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ExamListAdapter<VH : RecyclerView.ViewHolder> :
    ListAdapter<ExamItem, VH>(ExamItemDiffCallback)
