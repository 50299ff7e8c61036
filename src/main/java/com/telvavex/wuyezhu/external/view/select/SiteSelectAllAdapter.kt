/*
 * Builds a vertical list whose first row is a header of nine clickable site labels. Each remaining
 * row shows one LocationAllInfo: its code as a title and its cityList in a nested list driven by
 * SiteSelectAllItemAdapter. Constructing the adapter attaches it to the given RecyclerView, so no
 * separate setup call is needed. Every click, on a header label or on a nested city, ends at
 * host.onClick with the clicked text, so the host handles both sources the same way.
 */
package com.telvavex.wuyezhu.external.view.select

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.ItemSiteselectallTitleBinding
import com.telvavex.wuyezhu.databinding.ItemSiteselectallTopBinding

class SiteSelectAllAdapter(recyclerView: RecyclerView,
                           val activity: Activity,
                           private val infos: List<LocationAllInfo>,
                           private val host: Item) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        recyclerView.layoutManager = LinearLayoutManager(activity).apply { orientation = RecyclerView.VERTICAL }
        recyclerView.adapter = this
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentHolder) {
            // position 0 is the hint header, so content rows are shifted by one
            val info = infos[position - 1]
            holder.binding.let {
                it.titleView.text = info.code
                @Suppress("BooleanLiteralArgument")
                it.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                // A new nested adapter is created on every bind, including when a recycled holder
                // is reused. cityList must be an ArrayList at runtime for the cast to succeed.
                SiteSelectAllItemAdapter(it.recyclerView, activity, info.cityList as ArrayList<String>, host)
            }
        }
        if (holder is HintHolder) {
            holder.binding.let {
                // The holder itself is the listener for all nine labels, so its single onClick
                // covers each of them.
                it.siteView1.setOnClickListener(holder)
                it.siteView6.setOnClickListener(holder)
                it.siteView3.setOnClickListener(holder)
                it.siteView7.setOnClickListener(holder)
                it.siteView8.setOnClickListener(holder)
                it.siteView4.setOnClickListener(holder)
                it.siteView5.setOnClickListener(holder)
                it.siteView2.setOnClickListener(holder)
                it.siteView9.setOnClickListener(holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns 0 only for position 0, so only the first row inflates the header
        // layout.
        return if (viewType == 0) {
            activity.layoutInflater.inflate(R.layout.item_siteselectall_top, parent, false).let {
                HintHolder(ItemSiteselectallTopBinding.bind(it), it as LinearLayout)
            }
        } else {
            activity.layoutInflater.inflate(R.layout.item_siteselectall_title, parent, false).let {
                ContentHolder(ItemSiteselectallTitleBinding.bind(it), it as LinearLayout)
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the header; with an empty infos list only the header is shown.
        return infos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    inner class ContentHolder(val binding: ItemSiteselectallTitleBinding, view: LinearLayout) : RecyclerView.ViewHolder(view)

    inner class HintHolder(val binding: ItemSiteselectallTopBinding, view: LinearLayout) : RecyclerView.ViewHolder(view), View.OnClickListener {
        override fun onClick(v: View?) {
            // The cast requires each label registered in onBindViewHolder to be a TextView, and
            // the label's displayed text is what the host receives.
            host.onClick((v as TextView).text.toString())
        }
    }

    interface Item {
        fun onClick(name: String)
    }

}
