/*
 * Builds an overlay with a text input and send, save and dismiss controls, stacks it over a given
 * host view, and hides it again when one of those controls is tapped. The constructor inflates the
 * layout and routes every wired click to onClick. When a host view is passed, it swaps that view
 * in its parent for a FrameLayout holding the host view and then this overlay. On send, if
 * popWindow is set and the text is not empty, the text is stored as a new memo row dated today and
 * the owning fragment reloads its list before the panel closes. Opening the layer is done by the
 * caller, which sets these same public fields back to visible.
 */
package com.special.universal.custom

import android.content.ContentValues
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.special.purpose.R
import com.special.universal.essential.sql.service.MemoService
import com.special.universal.layer.clayer.memo.MemoPopWindow
import com.special.universal.layer.clayer.memo.join.Memo

import java.text.SimpleDateFormat
import java.util.Date

class SelectLayerMemo(val hostContext: Context, view: View?) : LinearLayout(hostContext), View.OnClickListener {

    /**
     * Its colour moves from Tool.hiddenBackground to Tool.shownBackground when the layer opens and
     * back again when it closes.
     */
    val backdrop: LinearLayout
    val panel: LinearLayout
    val input: EditText
    val dismissView: View

    /**
     * Must be set before a send tap can do anything, because while it is null a send tap returns
     * without saving or closing.
     */
    var popWindow: MemoPopWindow? = null

    init {

        removeAllViews()

        val inflater = LayoutInflater.from(hostContext)
        // With a null root the attach flag has no effect, so the inflated tree is added to this
        // layout at index 0 below.
        val layout = inflater.inflate(R.layout.uni_view_memo_select_layer, null, true)
        backdrop = layout.findViewById(R.id.backdrop)
        panel = layout.findViewById(R.id.panel)
        val send = layout.findViewById<TextView>(R.id.send)
        val save = layout.findViewById<TextView>(R.id.save)
        input = layout.findViewById(R.id.input)
        dismissView = layout.findViewById(R.id.dismissView)

        // Clicks on allLL reach onClick but match none of the handled ids and return at once;
        // having a listener makes allLL clickable, so it takes its own taps.
        layout.findViewById<LinearLayout>(R.id.allLL).setOnClickListener(this)
        send.setOnClickListener(this)
        save.setOnClickListener(this)
        dismissView.setOnClickListener(this)

        this.addView(layout, 0)

        // Wrap the host view in a FrameLayout so this layer can sit on top of it
        if (view != null) {
            // The host's old layout params go to the wrapper so it keeps the host's place and
            // size, and the cast below requires the host to already sit in a ViewGroup.
            val layoutParams = view.layoutParams
            val parent = view.parent as ViewGroup
            val group = FrameLayout(hostContext)
            val index = parent.indexOfChild(view)
            parent.removeView(view)
            parent.addView(group, index, layoutParams)
            // The host is added before this layer, so the overlay is drawn above it.
            group.addView(view)
            group.addView(this)
            parent.invalidate()
        }
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.send) {
            popWindow?.let {
                val content = input.text.toString()
                // Empty text skips the insert, but the let block still yields a non-null result,
                // so the panel still closes below.
                if (content.isNotEmpty()) {
                    // Clears the input through the fragment's selectLayer field, which is this
                    // same layer once the fragment has created it.
                    val fragment = it.fragment;fragment.selectLayer!!.input.setText("")
                    val memoService = MemoService(fragment.requireContext())
                    // The date is stored in the name column as four-digit year, month and day
                    // joined by dots, and the content goes in value.
                    val sdf = SimpleDateFormat("yyyy.MM.dd")
                    val sd = sdf.format(Date())
                    val memo = Memo(0, sd, content)
                    val db = memoService.dbHelper.writableDatabase
                    val values = ContentValues()
                    values.put("name", memo.name)
                    values.put("value", memo.value)
                    // The id column is left out of the values, so SQLite assigns the next
                    // autoincrement id and the 0 passed to Memo is not used.
                    db.insert("memo", null, values)
                    db.close()
                    fragment.loadMemos()
                }
            } ?: return
        } else if (id != R.id.save && id != R.id.dismissView) return
        // Stops a second close from running while the panel is already hidden.
        if (panel.visibility == View.GONE) return
        val manager: InputMethodManager = hostContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard before the panel that owns the input goes away.
        manager.hideSoftInputFromWindow(input.windowToken, 0)
        backdrop.setBackgroundColor(Tool.hiddenBackground)
        // The panel is hidden at once while its exit animation plays, but the layer as a whole
        // stays visible until the dismissView animation ends.
        panel.visibility = View.GONE //panel移除
        panel.startAnimation(AnimationUtils.loadAnimation(hostContext, R.anim.uni_window_out_close))
        val animation = AnimationUtils.loadAnimation(hostContext, R.anim.uni_view_out_close)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                dismissView.visibility = View.GONE //背景view移除
                visibility = View.GONE //背景整体容器移除
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        dismissView.startAnimation(animation)
        // Fades the backdrop from the shown colour to the hidden colour, the reverse of the
        // opening transition in MemoFragment.
        Tool.transitionBackground(backdrop, Tool.shownBackground, Tool.hiddenBackground)
    }

}
