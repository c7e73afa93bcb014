/*
 * Runs a pinyin quiz in which a character is shown and the user picks its pinyin from a grid of
 * tone variants. Question data is parsed from a JSON asset on a background thread, appended to
 * listData on the UI thread, and rendered by showCurrentItem, which fills the adapter with one
 * option per tone mark. Tapping an option echoes it, and checkAnswer then compares it with the
 * current model's pinyin and reports the result through a TipsDialog. The position field is shared
 * by all of these steps and indexes listData, so it must point at the question being displayed.
 */
package com.belvetro.text.activity

import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvetro.text.ad.BaseActivity
import com.belvetro.text.entity.ChineseModel
import com.belvetro.text.pinyin.AssetReader
import com.belvetro.text.pinyin.PinyinData
import com.belvetro.text.view.TipsDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import zhaoyizhao.zxs.dabao.R
import kotlin.concurrent.thread

class TestChineseActivity : BaseActivity() {
    /**
     * Index into listData of the question on screen; it starts from the "position" extra and is
     * advanced once when the window is ready.
     */
    private var position = 0
    private val listData = ArrayList<ChineseModel>()
    private lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>
    private val topBar by lazy { findViewById<QMUITopBarLayout>(R.id.topBar) }
    private val rv_list by lazy { findViewById<RecyclerView>(R.id.rv_list) }
    private val tv_text by lazy { findViewById<TextView>(R.id.tv_text) }
    private val tv_correct_pinyin by lazy { findViewById<TextView>(R.id.tv_correct_pinyin) }

    override fun initViews() {
        topBar.setTitle("认识汉字")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        position = intent.getIntExtra("position", 0)
        // The grid shows four options per row.
        rv_list.layoutManager = GridLayoutManager(this, 4)
        adapter = ChineseAdapter(R.layout.item_test_chinese)
        // The tapped option is written into the answer field before checking, so the user still
        // sees their choice while the dialog is up.
        adapter.setOnItemClickListener { _, _, itemPosition ->
            tv_correct_pinyin.text = adapter.getItem(itemPosition)
            checkAnswer(adapter.getItem(itemPosition))
        }
        rv_list.adapter = adapter
        loadPinyinData()
    }

    override fun getLayoutId() = R.layout.activity_test_chinese

    override fun onWindowReady() {
        super.onWindowReady()
        // Posting defers this step until the top bar has been laid out; position is incremented
        // first, so an extra of 2 shows listData[3].
        topBar.post {
            position++
            showCurrentItem()
        }
    }

    private fun loadPinyinData() {
        // Asset reading and JSON parsing run off the main thread, and loadPinyin hands the result
        // back through runOnUiThread.
        thread { loadPinyin() }
    }


    //验证答案
    private fun checkAnswer(answer: String) {
        // Taps made before data has loaded, or past the end of the list, are ignored.
        if (position < listData.size) {
            //得到当前问题
            val chineseModel = listData[position]
            val tips = TipsDialog(this)
            tips.show()
            tips.setListener(object : TipsDialog.TipsListener {
                override fun onNext() {
                    requestNext()
                }

                // Retrying clears the echoed answer so the same options can be chosen again.
                override fun onRetry() {
                    tv_correct_pinyin.text = ""
                }
            })
            // The answer counts as right only on an exact string match with the model's pinyin.
            tips.showResult(chineseModel, chineseModel.pinyin == answer)
        }
    }

    private fun showCurrentItem() {
        if (position < listData.size) {
            val chineseModel = listData[position]
            tv_text.text = chineseModel.chinese
            val symbol = chineseModel.phoneticSymbol
            val pinyin = chineseModel.pinyin
            val symbolIndex = chineseModel.symbolIndex
            // Tone variants are keyed by the phonetic symbol, and the !! below throws if the
            // symbol has no entry.
            val tones = PinyinData.getToneMarks()[symbol]
            // The character at symbolIndex is cut out and each tone mark is put in its place: for
            // pinyin "hao" with symbolIndex 1, before is "h" and after is "o", so each mark t
            // yields "h"+t+"o". symbolIndex must be below the pinyin length.
            val before = pinyin.substring(0, symbolIndex)
            val after = pinyin.substring(symbolIndex + 1)

            val options: MutableList<String> = ArrayList()
            for (tone: String in tones!!) {
                options.add("$before$tone$after")
            }
            adapter.setNewInstance(options)
            // Clears any answer echoed for the previous question.
            tv_correct_pinyin.text = ""
        } else {
            // Past the end, position is clamped to the last index so later answer checks use the
            // final question.
            position = listData.size - 1
            Toast.makeText(this, "已是最后一题了~", Toast.LENGTH_SHORT).show()
        }
    }

    private fun loadPinyin() {
        val json = AssetReader.readAsset(this, "json/chinese_pinyin.json")
        val listType = object : TypeToken<ArrayList<ChineseModel>>() {}.type
        val tempData: ArrayList<ChineseModel> = Gson().fromJson(json, listType)
        // listData is only touched on the UI thread, where showCurrentItem then renders the
        // question at the current position.
        runOnUiThread {
            listData.addAll(tempData)
            showCurrentItem()
        }
    }
}
