/*
 * Shows a list of city names as single clickable title rows and reports the tapped name to the
 * same host interface used by SiteSelectAllAdapter. As with that adapter, constructing it installs
 * a vertical LinearLayoutManager and attaches itself to the given RecyclerView.
 */
package com.telvavex.wuyezhu.external.view.select

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.ItemSiteselectallBinding

class SiteSelectAllItemAdapter(recyclerView: RecyclerView,
                               val activity: Activity,
                               private val cities: ArrayList<String>,
                               private val host: SiteSelectAllAdapter.Item) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        private const val VIEW_TYPE = 0
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(activity).apply { orientation = RecyclerView.VERTICAL }
        recyclerView.adapter = this
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentHolder) {
            // Position maps directly onto cities, since this list has no header row.
            cities[position].let {
                holder.binding.titleView.text = it
                // The listener reads the text at click time rather than capturing the city. Each
                // rebind replaces the previous listener, so a recycled row reports its current
                // name.
                holder.binding.titleView.setOnClickListener {
                    host.onClick(holder.binding.titleView.text.toString())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only one row layout exists, so viewType is not consulted.
        activity.layoutInflater.inflate(R.layout.item_siteselectall, parent, false).let {
            return ContentHolder(ItemSiteselectallBinding.bind(it), it as LinearLayout)
        }
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    inner class ContentHolder(val binding: ItemSiteselectallBinding, view: LinearLayout) : RecyclerView.ViewHolder(view)

}
