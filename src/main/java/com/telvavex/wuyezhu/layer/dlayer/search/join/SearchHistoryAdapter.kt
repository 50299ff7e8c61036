/*
 * Shows saved search keywords as a vertical list and turns a tap into a new search. Constructing
 * the adapter is enough to show the list, because init installs the layout manager and the adapter
 * itself. Each bound row copies its keyword into the activity's search field and then calls
 * submitSearch.
 */
package com.telvavex.wuyezhu.layer.dlayer.search.join

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvavex.wuyezhu.databinding.ItemSearchhistoryBinding
import com.telvavex.wuyezhu.external.sql.SearchHistoryInfo
import com.telvavex.wuyezhu.layer.dlayer.search.SearchActivity
import java.util.Stack

/** History rows; a tap searches that keyword again. */
class SearchHistoryAdapter(
    val activity: SearchActivity<*, *, *, *, *>,
    recyclerView: RecyclerView,
    val histories: Stack<SearchHistoryInfo>,
    item: Item
) : RecyclerView.Adapter<SearchHistoryAdapter.ContentHolder>() {

    init {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = this
    }

    class ContentHolder(val binding: ItemSearchhistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = histories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(ItemSearchhistoryBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // Rows follow the stack's index order, so position 0 is the bottom of the stack, which is
        // the first entry pushed.
        val name = histories[position].name
        holder.binding.name.text = name
        holder.binding.root.setOnClickListener {
            activity.binding.name.setText(name)
            activity.submitSearch()
        }
    }

    interface Item
}
