/*
 * Shows a six-column grid of Chinese characters loaded from a bundled JSON asset on a background
 * thread, then handed to the adapter on the UI thread. Tapping a character only records its
 * position and shows an interstitial ad. When the window is ready again, the recorded position
 * opens TestChineseActivity. The position is then cleared so the screen opens only once per tap.
 */
package com.belvetro.text.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvetro.text.ViewIds
import com.belvetro.text.ad.BaseActivity
import com.belvetro.text.entity.ChineseModel
import com.belvetro.text.pinyin.AssetReader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity
import zhaoyizhao.zxs.dabao.R
import kotlin.concurrent.thread

class LearnChineseActivity : BaseActivity() {

    private lateinit var adapter: ChineseAdapter
    /**
     * Holds -1 when no item is waiting to be opened, otherwise the grid position of the last
     * tapped item.
     */
    private var selectedPosition = -1

    override fun getLayoutId(): Int = R.layout.activity_learn_chinese
    override fun shouldShowAd(): Boolean = false

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topbar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(ViewIds.topbar).setTitle("认识汉字")

        findViewById<RecyclerView>(ViewIds.rv_list).apply {
            layoutManager = GridLayoutManager(this@LearnChineseActivity, 6)
            // The adapter is assigned here, before loadChineseData starts the thread. This keeps
            // the lateinit field initialized by the time the loader calls setList.
            this@LearnChineseActivity.adapter =
                ChineseAdapter(R.layout.item_learn_chinese).apply {
                    setOnItemClickListener { baseAdapter, view, position ->
                        selectedPosition = position
                        showInterstitialAd()
                    }
                }
            adapter = this@LearnChineseActivity.adapter
            LinearSnapHelper().attachToRecyclerView(this)
            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }

        loadChineseData()
    }

    override fun onWindowReady() {
        super.onWindowReady()
        // Only continue when an item was chosen before
        if (selectedPosition == -1) return
        // Posting defers the launch until the top bar's queued work has run. Resetting to -1
        // afterwards stops a later onWindowReady from opening the test screen again.
        findViewById<QMUITopBarLayout>(ViewIds.topbar).post {
            startActivity<TestChineseActivity>("position" to selectedPosition)
            selectedPosition = -1
        }
    }

    private fun loadChineseData() {
        // The loading indicator is dismissed only inside the UI-thread block of ChineseLoadTask,
        // after parsing finishes.
        showLoading("")
        thread(block = ChineseLoadTask())
    }

    /**
     * Runs on the worker thread started by loadChineseData. It does not touch views directly, and
     * it posts its result back with runOnUiThread.
     */
    inner class ChineseLoadTask : () -> Unit {
        override fun invoke() {
            loadChineseJson()
        }

        private fun loadChineseJson() {
            val json = AssetReader.readAsset(this@LearnChineseActivity, "json/chinese_pinyin.json")
            val list = Gson().fromJson<ArrayList<ChineseModel>>(
                json,
                ChineseListType().type
            )
            runOnUiThread {
                dismissLoading()
                adapter.setList(list)
            }
        }

        /**
         * Subclassing TypeToken keeps the generic element type available at runtime. Gson needs it
         * to build ChineseModel objects rather than untyped maps.
         */
        private inner class ChineseListType : TypeToken<ArrayList<ChineseModel>>()
    }

    class ChineseAdapter(
        layoutResId: Int
    ) : BaseQuickAdapter<ChineseModel, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: ChineseModel) {
            holder.setText(R.id.item_tv_name, item.chinese)
        }
    }
}
