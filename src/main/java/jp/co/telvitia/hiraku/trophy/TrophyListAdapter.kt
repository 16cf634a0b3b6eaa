/*
 * Feeds a RecyclerView with a mixed list of category headings and trophy rows, diffing updates
 * through TrophyListDiffCallback. Each entry's layout resource id doubles as its view type, so
 * getItemViewType and onCreateViewHolder must stay in step: every type one returns must be handled
 * by the other.
 */
package jp.co.telvitia.hiraku.trophy

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.R

class TrophyListAdapter(
    private val model: TrophyViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<TrophyListItem, RecyclerView.ViewHolder>(TrophyListDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // Sealed subtypes make this when exhaustive, so adding a list item type forces a branch
        // here.
        return when (getItem(position)) {
            is TrophyCategory -> R.layout.item_trophy_category_name
            is TrophyRow -> R.layout.item_trophy_row
            null -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Row holders also receive the model and lifecycle owner so they can load images
        // asynchronously.
        when (val item = getItem(position)) {
            is TrophyCategory -> (holder as TrophyCategoryNameViewHolder).bind(item)
            is TrophyRow -> (holder as TrophyRowViewHolder).bind(item, model, lifecycleOwner)
            else -> throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_trophy_category_name -> TrophyCategoryNameViewHolder.create(parent)
            R.layout.item_trophy_row -> TrophyRowViewHolder.create(parent)
            else -> throw IllegalStateException()
        }
    }
}
