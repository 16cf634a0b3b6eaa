package jp.co.telvitia.SubetewoHiraku.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import jp.co.telvitia.hiraku.R

/**
 * （連想）Key，Value持ち、表示の人
 */
class KeyValueArrayAdapter(context: Context, private val mResourceId: Int, private val items: List<Pair<String, Int>>) : ArrayAdapter<Pair<String, Int>>(context, mResourceId, items) {
    private val mInflater: LayoutInflater
    public override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast needs the root of the mResourceId layout to be a TextView. getView also looks
        // up R.id.textView in that layout, so the root TextView should carry that id.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.text = items[position].first
        return view
    }

    /**
     * Items match on the key (first) alone, so the first item whose key equals item's key wins. A
     * null item or no match gives -1.
     */
    public override fun getPosition(item: Pair<String, Int>?): Int {
        if (item == null) return -1
        for (i in items.indices) {
            if (items[i].first == item.first) {
                return i
            }
        }
        return -1
    }

    public override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (null == convertView) {
            convertView = mInflater.inflate(mResourceId, null)
        }
        val textView = convertView!!.findViewById<View>(R.id.textView) as TextView
        textView.text = items[position].first
        return convertView
    }

    /**
     * 指定したresourceIdのLayoutを生成するクラスの引数付きコンストラクタ
     *
     * @param context ArrayAdapterに設定したいコンテキスト
     * @param mResourceId 設定したいリソースid
     * @param items 表示したいKey，Valueのリスト
     */
    init {
        mInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
