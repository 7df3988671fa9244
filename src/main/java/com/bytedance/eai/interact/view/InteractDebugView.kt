/*
 * Inflates a debug layout into this frame, wires its buttons and shows appended log lines in a
 * list. Call initViews once after construction to attach the click handlers and the adapter. The
 * toggle button keeps a flag and the panel's visibility in step, the other buttons delegate to
 * singleton listeners, and appendLog feeds the adapter. Child views are always fetched through
 * findCachedView.
 */
package com.bytedance.eai.interact.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrazo.campai.R

class InteractDebugView(context: Context) : FrameLayout(context) {

  private val logAdapter = LogAdapter()
  /**
   * Starts false, so the first tap on the toggle shows the panel.
   */
  var debugPanelVisible = false

  init {
    // Attaching the inflated layout to this view lets findViewById reach its children right away.
    LayoutInflater.from(context).inflate(R.layout.g2, this, true)
  }

  fun initViews() {
    (findCachedView(R.id.gd) as Button).setOnClickListener {
      // On each tap the label, the panel visibility and the flag change together.
      if (debugPanelVisible) {
        (findCachedView(R.id.gd) as Button)
          .apply { text = "显示调试面板" }
        (findCachedView(R.id.p6) as ConstraintLayout)
          .visibility = View.GONE
        debugPanelVisible = false
      } else {
        (findCachedView(R.id.gd) as Button)
          .apply { text = "隐藏调试面板" }
        (findCachedView(R.id.p6) as ConstraintLayout)
          .visibility = View.VISIBLE
        debugPanelVisible = true
      }
    }

    (findCachedView(R.id.g9) as Button).setOnClickListener(AttachListenerClickListener)
    (findCachedView(R.id.g_) as Button).setOnClickListener(ReloadPageClickListener)
    (findCachedView(R.id.gb) as Button).setOnClickListener(OptionsHintClickListener)
    (findCachedView(R.id.gc) as Button).setOnClickListener(SubmitHintClickListener)
    (findCachedView(R.id.g6) as Button).setOnClickListener(NextPageClickListener)

    (findCachedView(R.id.a_9) as RecyclerView).apply {
      layoutManager = LinearLayoutManager(context)
    }
    (findCachedView(R.id.a_9) as RecyclerView).adapter = logAdapter
  }

  fun appendLog(log: String) {
    logAdapter.addLog(log)
  }
  private var viewCache: HashMap<Int, View?>? = null

  /**
   * 用于后续通过id查找对应view来控制
   */
  fun findCachedView(id: Int): View? {
    var view:View?;
    // The map is created on first use. A null lookup is cached too, but because get then returns
    // null, the next call searches again.
    if(viewCache == null) viewCache = hashMapOf()
    view = viewCache?.get(id)
    if(view == null) {
      view = findViewById(id)
      viewCache?.put(id, view)
    }
    return view
  }

  class LogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val logs = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
      val textView = TextView(parent.context)
      textView.setTextColor(Color.WHITE)
      textView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      return LogViewHolder(textView)
    }

    override fun getItemCount(): Int {
      return logs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // The cast holds because onCreateViewHolder only creates LogViewHolder instances.
      val itemView = holder as LogViewHolder
      itemView.setLog(logs[position])
    }

    fun addLog(log: String) {
      logs.add(log)
      // Notifies only the new last row; for example, the third log added goes to position 2.
      notifyItemInserted(logs.size - 1)
    }

  }

  class LogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Relies on the adapter creating every item view as a TextView.
     */
    fun setLog(log: String) {
      (itemView as TextView).text = log
    }
  }

}
