/*
 * Opens one memo row chosen by the routed fileID, shows its stored value in the edit field, and
 * saves the edited text back to the same row. initView reads the row through a readable database
 * from MemoService, and onClick's save branch writes it through a writable one. After saving,
 * events go to the memo list path and the screen closes. fileID must be set before initView runs,
 * since both the load and the save paths force it non-null.
 */
package com.special.universal.layer.dlayer.edit

import android.content.ContentValues
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.external.ad.ADInfo
import com.special.purpose.R
import com.special.purpose.databinding.UniActivityEditBinding
import com.special.purpose.databinding.UniIncludeEscTitleToolBinding
import com.special.synthesize.common.Tool
import com.special.synthesize.custom.view.Hint
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.special.universal.essential.sql.service.MemoService
import com.special.universal.layer.clayer.memo.join.Memo
import java.text.SimpleDateFormat
import java.util.Date

/** 编辑 */
@Route(path = "/Uni/RDLAYER/Edit")
class EditActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : UniActivityEditBinding, I : BaseInfo>
    : MVPActivity<M, V, P, B, I>(), MVPContract.View, View.OnClickListener {
    /** 布局集合 */
    private lateinit var bindingET: UniIncludeEscTitleToolBinding

    /** 备忘清单主键 */
    @field:Autowired(name = "fileID")
    @JvmField                                                                                                       // 注解
    var fileID: String? = null                                                                              // 变量

    /** 初始化绑定布局的id值 */
    override fun initBindLayout(): Int {                                                           // 绑定布局
        return R.layout.uni_activity_edit
    }

    /** 初始化P层 */
    override fun initPresenter(): MVPContract.Presenter<M, V, I> {                              // P层
        return BasePresenter(context)                                                  // 基础层
    }

    /** 初始化界面 */
    override fun initView() {
        Tool.setFullScreen(this, true)               // 全屏显示
        /** 广告 */
        val rootView = bindingBaseView.root.findViewById<FrameLayout>(com.special.ResideMenu.R.id.fl_ad)
        // The ad container comes from the base view and is force-unwrapped, so a layout without
        // fl_ad throws here.
        val adInfo = ADInfo(this, rootView!!, "")
        // The ad is handed off as an event to the main path under the "AD" key, so this screen
        // only supplies the container.
        EventAny.post("/Irp/Alayer/Main", "AD", adInfo)   // 发送
        /** 标题栏 */
        bindingET = UniIncludeEscTitleToolBinding.bind(binding.root)        // 绑定根视图
        bindingET.image.setOnClickListener(this)
        bindingET.title.text = ""
        bindingET.subtitle.text = "保存"
        bindingET.subtitle.setOnClickListener(this)
        val qService = MemoService(this)                                             // 查询服务
        val cSelectionArgs = arrayOf(fileID!!)
        val db = qService.dbHelper.readableDatabase!!
        // fileID is bound as a query argument. Only the first matching row is read.
        val cursor = db.rawQuery("select * from memo where id=?", cSelectionArgs)            // 查询语句
        var memo: Memo? = null                                                             // 备忘清单
        if (cursor.moveToFirst()) {                                                         // 第一条
            val id = cursor.getInt(cursor.getColumnIndex("id"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val value = cursor.getString(cursor.getColumnIndex("value"))
            // A null name or value column throws here. If no row matches, memo stays null and the
            // edit field keeps its layout default.
            memo = Memo(id, name!!, value!!)
        }
        cursor.close()
        if (memo != null) {                                                                   // 判空
            binding.editText.setText(memo.value)
        }
    }

    /** 点击事件 */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.image -> {
                finishMVPActivity()                                                   // 结束当前页
            }

            R.id.subtitle -> {
                val sService = MemoService(this)                  // 存储服务
                // The "yyyy.MM.dd" pattern gives a four-digit year, then a two-digit month and
                // day, separated by dots. This string replaces the name column on every save,
                // whatever the old name was.
                val cDateTime = SimpleDateFormat("yyyy.MM.dd").format(Date())// 时间转换
                val cWhere = "id=?"
                val cWhereArgs = arrayOf(fileID!!)
                // toInt throws NumberFormatException for a non-numeric fileID. The numeric id is
                // only carried in the Memo, while the update filters on the string form.
                val memo = Memo(fileID!!.toInt(), cDateTime, binding.editText.text.toString())// 备忘清单
                val db = sService.dbHelper.writableDatabase
                val values = ContentValues()
                values.put("name", memo.name)
                values.put("value", memo.value)
                // Only rows whose id matches are changed. If none match, nothing is written, but
                // the success hint and events below still follow.
                db.update("memo", values, cWhere, cWhereArgs)                       // 存储数据
                db.close()
                // The memo list path gets a "Data" event with an empty payload, the hint is shown,
                // and then a "Refresh" event names the same path.
                EventAny.post("/Uni/Clayer/Memo", "Data", "")// 发送
                Hint.show(context, 1, "保存成功")                                  // 提示
                EventAny.post("/Uni/Clayer/Memo", "Refresh", "/Uni/Clayer/Memo")// 发送
                finishMVPActivity()
            }
        }
    }

    /** 触摸 */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {                                    // 触摸
        // The keyboard is hidden only on finger-down, and only when some view holds focus. The
        // event is always passed on to super, so taps still reach the touched view.
        if (ev.action == MotionEvent.ACTION_DOWN) {                                        // 按下
            val v: View? = this.currentFocus
            // 有焦点时关闭键盘
            if (v != null) {                                                                        // 判空
                val manager: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager// 管理器
                manager.hideSoftInputFromWindow(v.windowToken, 0)            // 隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev)                                                      // 返回
    }
}
