/*
 * Shows a stack of ToolInfo as a vertical list, one item binding per entry, and passes a tap on a
 * row's tool view to item. The fragment must be attached when the adapter is built, since
 * requireContext throws otherwise. Rows read tools by position, so later changes to the stack show
 * only after the adapter is notified.
 */
package com.special.universal.layer.clayer.tool.join

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.special.purpose.databinding.UniItemToolBinding

import java.util.Stack

class ToolAdapter(
    val fragment: Fragment,
    recyclerView: RecyclerView,
    val tools: Stack<ToolInfo>,
    val item: Item,
) : RecyclerView.Adapter<ToolAdapter.ContentHolder>() {

    /**
     * Constructing the adapter is enough, because it installs itself and a vertical layout manager
     * on the list.
     */
    init {
        recyclerView.layoutManager =
            LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = this
    }

    class ContentHolder(val binding: UniItemToolBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return tools.size
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val tool = tools[position]
        holder.binding.info = tool
        // Captures this row's tool, so a recycled holder's listener is replaced with one for its
        // new item.
        holder.binding.tool.setOnClickListener { item.onItemClick(tool) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(UniItemToolBinding.inflate(fragment.layoutInflater, parent, false))
    }

    interface Item {
        fun onItemClick(info: ToolInfo)
    }
}
