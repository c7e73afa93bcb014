/*
 * Shows one idiom's details from the model and display mode that start() packs into the launching
 * intent; initViews reads both back under the same extra keys. The type value decides which rows
 * are shown and whether a pronunciation is filled in.
 */
package com.belvetro.text.activity

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belvetro.text.ViewIds
import com.belvetro.text.ad.BaseActivity
import com.belvetro.text.entity.idiommodel
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity
import zhaoyizhao.zxs.dabao.R

class IdiomDetailsActivity : BaseActivity() {

    companion object IdiomDetailsLauncher {
        /**
         * A null context does nothing. The model travels as a Serializable extra and is read back
         * by initViews.
         */
        fun start(context: Context?, model: idiommodel, type: Int) {
            context?.run {
                startActivity<IdiomDetailsActivity>(
                    "IdiomModel" to model,
                    "type" to type
                )
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_idiom_details

    override fun initViews() {
        // The type defaults to 0 when the extra is absent, which selects the full layout below.
        val model: idiommodel? = intent.getSerializableExtra("IdiomModel") as idiommodel
        val type = intent.getIntExtra("type", 0)
        findViewById<QMUITopBarLayout>(ViewIds.topbar).also {
            it.setTitle("详情")
            it.addLeftBackImageButton().setOnClickListener { finish() }
        }
        findViewById<TextView>(ViewIds.tv_title).text = model?.title
        findViewById<TextView>(ViewIds.tv_meaning).text = model?.explanation
        // Example and derivation fall back to a fixed placeholder text when the model has no
        // value. Title and meaning are left empty instead.
        findViewById<TextView>(ViewIds.tv_example).text = model?.example ?: "无"
        findViewById<TextView>(ViewIds.tv_provenance).text = model?.derivation ?: "无"
        // Any non-zero type hides the ll2 and ll3 rows, relabels tv1 and leaves the pronunciation
        // unset. Type 0 makes ll2 visible and fills in the pinyin.
        if (type != 0) {
            findViewById<LinearLayout>(ViewIds.ll2).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.ll3).visibility = View.GONE
            findViewById<TextView>(ViewIds.tv1).text = "提示问题"
        } else {
            findViewById<LinearLayout>(ViewIds.ll2).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.ll2).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tv_pronounce).text = model?.pinyin
        }
    }

}
