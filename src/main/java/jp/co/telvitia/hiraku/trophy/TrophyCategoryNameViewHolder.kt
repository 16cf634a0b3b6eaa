/*
 * Displays one trophy category name row in the list. create inflates the row layout without
 * attaching it to the parent, as RecyclerView requires. bind puts the category into the binding,
 * and the layout displays it from there.
 */
package jp.co.telvitia.hiraku.trophy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemTrophyCategoryNameBinding

internal class TrophyCategoryNameViewHolder(
        private val binding: ItemTrophyCategoryNameBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
            item: TrophyCategory
    ) {
        binding.item = item
    }

    companion object {
        fun create(
                parent: ViewGroup
        ) : TrophyCategoryNameViewHolder {
            val binding = ItemTrophyCategoryNameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )

            return TrophyCategoryNameViewHolder(binding)
        }
    }
}
