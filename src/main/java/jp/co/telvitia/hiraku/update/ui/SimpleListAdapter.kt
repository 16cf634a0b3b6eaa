/*
 * Lists plain strings in RecyclerView rows using the platform simple_list_item_1 layout, diffing
 * them with StringDiffCallback. An optional textSize, a dimension resource id, overrides the row
 * font size once per holder at creation rather than on every bind.
 */
package jp.co.telvitia.hiraku.update.ui

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class SimpleListAdapter(
    val textSize: Int? = null,
) : ListAdapter<String, SimpleListAdapter.ViewHolder>(
    StringDiffCallback
) {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById<TextView>(android.R.id.text1)!!

        init {
            // getDimension returns pixels, hence COMPLEX_UNIT_PX; when textSize is null the
            // layout's default size stays.
            textSize?.let {
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textView.context.resources.getDimension(it)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = getItem(position)
    }
}
