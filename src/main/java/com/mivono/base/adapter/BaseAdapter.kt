/*
 * A RecyclerView adapter that inflates one layout for every row. Binding, partial updates and
 * recycling are handed to lambdas that run with the view holder as receiver. Assigning data
 * replaces the list and refreshes every row. onBindViewHolder stores the row position in the item
 * view's tag, so the shared onClick can look up the item and call itemClickListener. The nested
 * holder caches child views by id, so repeated lookups skip findViewById.
 */
package com.mivono.base.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

@Suppress("UNCHECKED_CAST")
open class BaseAdapter<T>(
        @LayoutRes private val layoutId: Int
) :
        RecyclerView.Adapter<BaseAdapter.BaseViewHolder<T>>(),
        View.OnClickListener {

    /**
     * Any assignment, even of the same list, calls notifyDataSetChanged, so every row rebinds in
     * full; there is no diffing.
     */
    var data: List<T> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    var itemClickListener: ((position: Int, view: View, data: T) -> Unit)? = null

    var listener: (BaseViewHolder<T>.(data: T) -> Unit) = {}

    private var payloadListener: (BaseViewHolder<T>.(data: T, payloads: MutableList<Any>) -> Unit) =
            { _, _ -> }

    private var recyclerListener: (BaseViewHolder<T>.() -> Unit) = {}

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        itemClickListener?.let {
            // The tag is written only while itemClickListener is set, and onClick ignores views
            // without an Int tag.
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(this)
        }
        holder.listener(data[position])
    }

    override fun onBindViewHolder(
            holder: BaseViewHolder<T>,
            position: Int,
            payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind: super routes back to the two-argument
        // onBindViewHolder above, which runs listener.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.payloadListener(data[position], payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        itemView.setOnClickListener(this)
        return BaseViewHolder(itemView)
    }

    override fun onViewRecycled(holder: BaseViewHolder<T>) {
        super.onViewRecycled(holder)
        holder.recyclerListener()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onClick(v: View) {
        // Views tagged with something other than an Int are skipped, so only positions stored by
        // onBindViewHolder are used to index data.
        if (v.tag == null || v.tag is Int) {
            val position = v.tag as? Int
            if (position != null) {
                itemClickListener?.invoke(position, v, data[position])
            }
        }
    }

    class BaseViewHolder<B>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val views = SparseArray<View>()

        fun <V : View> findView(@IdRes viewId: Int): V? {
            // The first lookup for an id runs findViewById and stores the result; later calls for
            // that id read the SparseArray.
            val view = views[viewId] ?: itemView.findViewById<V>(viewId).also {
                views.put(viewId, it)
            }
            return view as? V
        }

        fun setText(@IdRes viewId: Int, s: String) {
            val view = views[viewId] ?: itemView.findViewById<View>(viewId)?.also {
                views.put(viewId, it)
            }
            (view as? TextView)?.text = s
        }
    }


}
