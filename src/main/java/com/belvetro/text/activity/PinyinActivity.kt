/*
 * Lists pinyin items for the section named by the launch title and plays each item's sounds in
 * order when it is tapped. A tap splits the item's comma-separated pinyins into pinyinList, resets
 * currentIndex and calls playAudio. Each completion advances the index and plays the next file
 * with a fresh player, and the adapter highlights the playing item until the last sound ends.
 * Leaving the screen releases the player.
 */
package com.belvetro.text.activity

import android.content.Context
import android.media.MediaPlayer
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belvetro.text.ViewIds
import com.belvetro.text.ad.BaseActivity
import com.belvetro.text.adapter.PinyinAdapter
import com.belvetro.text.entity.PinyinModel
import com.belvetro.text.pinyin.PinyinData
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity
import zhaoyizhao.zxs.dabao.R

class PinyinActivity : BaseActivity() {

    companion object PinyinLauncher {
        fun start(context: Context?, title: String) {
            context?.startActivity<PinyinActivity>(
                "paramsTitle" to title
            )
        }
    }

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Index into pinyinList of the sound now playing; it is reset to 0 on every tap.
     */
    private var currentIndex = 0
    private var adapter: PinyinAdapter? = null
    private val pinyinList = ArrayList<String>()

    override fun getLayoutId() = R.layout.activity_pinyin

    override fun initViews() {
        val title = intent.getStringExtra("paramsTitle")
        findViewById<QMUITopBarLayout>(ViewIds.topbar).also {
            it.setTitle(title)
            it.addLeftBackImageButton().setOnClickListener {
                finish()
            }
        }
        // Only the two exact titles in loadPinyinModels pick other data sets. Any other title,
        // including null, shows the initials.
        val models = loadPinyinModels(title)
        adapter = PinyinAdapter(models).apply {
            setOnItemClickListener { baseAdapter, view, position ->
                currentIndex = 0
                pinyinList.clear()
                // For example, pinyins "b,p" give the list [b, p], so pinyin/b.MP3 plays first,
                // then pinyin/p.MP3. An empty string yields one empty name, and its file fails to
                // open inside playAudio's try block.
                pinyinList.addAll(this@PinyinActivity.adapter!!.getItem(position).pinyins.split(","))
                playAudio(position)
            }
        }
        findViewById<RecyclerView>(ViewIds.recycler_pinyin).let {
            it.layoutManager = GridLayoutManager(this, 4)
            it.adapter = adapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        loadAds(
            findViewById<FrameLayout>(ViewIds.ad_container1),
            findViewById<FrameLayout>(ViewIds.ad_container2)
        )
    }

    private fun loadPinyinModels(title: String?): java.util.ArrayList<PinyinModel> {
        return when(title) {
            "汉字认读(1)" -> PinyinData.getWholeSyllables()
            "韵　母" -> PinyinData.getFinals()
            else -> PinyinData.getInitials()
        }
    }

    private fun playAudio(position: Int) {
        try {
            // Every sound gets a new player, so the previous one is stopped and freed first. This
            // includes the player whose completion callback is calling here.
            releasePlayer()
            mediaPlayer = MediaPlayer()
            val fileName = "pinyin/${pinyinList[currentIndex]}.MP3"
            println("play: $fileName")
            assets.openFd(fileName).use { assetFileDescriptor ->
                mediaPlayer?.setDataSource(
                    assetFileDescriptor.fileDescriptor,
                    assetFileDescriptor.startOffset,
                    assetFileDescriptor.declaredLength
                )
            }
            mediaPlayer?.setOnPreparedListener {
                adapter?.setPlayingIndex(position)
            }
            // Recursing with the same position keeps the item highlighted across its sounds. For
            // two sounds, the index goes 0, then 1, then 2, at which point the highlight is
            // cleared with -1.
            mediaPlayer?.setOnCompletionListener {
                // Play the next sound of the item until all are done
                currentIndex ++
                if (currentIndex < pinyinList.size) {
                    playAudio(position)
                } else {
                    adapter?.setPlayingIndex(-1)
                }
            }
            mediaPlayer?.isLooping = false
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun releasePlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Releasing here stops playback when the screen loses focus. A later completion chain cannot
     * continue because the player is gone.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

}
