/*
 * Runs a guessing round. The "type" extra picks whether the answers come from a database call or
 * from a slice of four entries in a fixed list. Their characters are split, pooled and shuffled
 * into a four-column grid, and the explanation of the current answer is shown. Each tap adds a
 * character to selectedChars. Once a fixed count is reached (one tap in mode 2, four otherwise),
 * the joined string is compared with the current title. A match marks the row solved and advances
 * currentIndex, and the activity finishes when that reaches 4. A miss clears the attempt. The hint
 * button opens a details screen for the current entry.
 */
package com.belvetro.text.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetro.text.ad.BaseActivity;
import com.belvetro.text.adapter.CharAdapter;
import com.belvetro.text.adapter.IdiomAdapter;
import com.belvetro.text.pinyin.CharSplitter;
import com.belvetro.text.pinyin.DatabaseManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvetro.text.entity.idiommodel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import zhaoyizhao.zxs.dabao.R;

public class GuessActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tvtip)
    TextView tvtip;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.hint)
    QMUIAlphaImageButton hint;
    @BindView(R.id.up)
    QMUIAlphaImageButton up;
    @BindView(R.id.tvnext)
    QMUIAlphaImageButton tvnext;
    /**
     * The round's answers in order; currentIndex points into this list.
     */
    private List<idiommodel> idiomList;
    private idiommodel currentIdiom;
    IdiomAdapter idiomAdapter;
    CharAdapter charAdapter;
    /**
     * Index of the entry being asked; it only grows, by one per correct answer.
     */
    private int currentIndex = 0;
    /**
     * Copied from the "type" extra: modes 0 and 1 check after four taps, mode 2 after one tap, and
     * any other value leaves initViews before any data is loaded.
     */
    private int mode = 0;
    /**
     * Taps of the current attempt; after each check it is replaced with a new list rather than
     * cleared.
     */
    private List<String> selectedChars = new ArrayList<>();
    /**
     * The characters of every answer at once, not just the current one, because prepareGame
     * appends each title's characters before shuffling.
     */
    private List<String> shuffledChars = new ArrayList<>();

    /**
     * Must run after idiomList and both adapters are set, because it fills both lists and reads
     * idiomList at currentIndex.
     */
    private void prepareGame() {
        idiomAdapter.setList(idiomList);
        // 随机排列成语中的汉字
        for (idiommodel idiom : idiomList) {
            // For example, a four-character title adds four strings to the pool, so four such
            // titles give a grid of sixteen cells.
            List<String> chars = CharSplitter.split(idiom.title);
            shuffledChars.addAll(chars);
        }
        Collections.shuffle(shuffledChars);
        charAdapter.setList(shuffledChars);
        // 显示第一题解释
        currentIdiom = idiomList.get(currentIndex);
        showExplanation();
    }

    private void showExplanation() {
        tvtip.setText(currentIdiom.explanation);
    }

    /**
     * Puts the mode under the "type" extra that initViews reads; for example, start(context, 2)
     * opens the mode that checks every single tap.
     */
    public static void start(Context context,int type) {
        Intent intent =new Intent(context, GuessActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess;
    }

    @Override
    protected void initViews() {
        // Falls back to mode 0 when the extra is absent.
        mode = getIntent().getIntExtra("type",0);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list.setLayoutManager(new LinearLayoutManager(mContext));
        idiomAdapter = new IdiomAdapter();
        list.setAdapter(idiomAdapter);
        list2.setLayoutManager(new GridLayoutManager(mContext,4));
        charAdapter = new CharAdapter();
        list2.setAdapter(charAdapter);
        // The listener captures this buffer, so it is shared by all clicks; every check path
        // empties it so old text cannot prefix the next attempt.
        StringBuffer answer = new StringBuffer();
        charAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 当字被点击时
                String selectedChar = charAdapter.getItem(position);
                selectedChars.add(selectedChar);
                // 更新 RecyclerView
                charAdapter.selectItem(position);
                Log.i("8989", "onItemClick: "+answer.toString());
                Log.i("8989", "onItemClick: "+selectedChars.size());
                Log.i("8989", "onItemClick:getList "+charAdapter.getList().toString());
                Log.i("8989", "onItemClick: getList2"+charAdapter.getCurrentList().toString());
                // In mode 2 the answer is a single character, so each tap is checked on its own.
                if (mode ==2) {
                    if (selectedChars.size() == 1) {
                        // 检查答案
                        for (String text :selectedChars) {
                            answer.append(text);
                        }
                        Log.i("8989", "onItemClick: "+selectedChars.size());
                        Log.i("8989", "onItemClick: "+answer.toString());
                        // Exact string equality, so tap order matters: taps A, B, C, D form
                        // "ABCD", which matches only a title of exactly "ABCD".
                        if (answer.toString().equals(currentIdiom.title)) {
                            answer.delete(0,answer.length());
                            charAdapter.setDoneList(charAdapter.getList());
                            charAdapter.setCurrentList(new ArrayList<>());
                            idiomAdapter.markSolved(currentIndex);
                            // 移到下一题
                            currentIndex++;
                            // After the fourth correct answer, currentIndex moves from 3 to 4 and
                            // the activity finishes before get(4) is reached.
                            if (currentIndex == 4) {
                                // 结束游戏
                                showSuccessTip(list2,"回答正确");
                                GuessActivity.this.finish();
                                return;
                            }
                            currentIdiom = idiomList.get(currentIndex);
                            // 显示解释
                            showExplanation();
                            showTip(list2,"回答正确");
                            // A fresh list restarts the tap count at zero for the next answer.
                            selectedChars = new ArrayList<>();
                            answer.delete(0,answer.length());
                        } else {
                            // 答案错误处理
                            // 显示错误信息并重置
                            showTip(list2,"回答错误");
                            charAdapter.setCurrentList(new ArrayList<>());
                            selectedChars = new ArrayList<>();
                            answer.delete(0,answer.length());
                        }
                    }
                } else {
                    // In modes 0 and 1 nothing is checked until the fourth tap; a wrong fourth tap
                    // discards all four and the player starts the answer again.
                    if (selectedChars.size() == 4) {
                        // 检查答案
                        for (String text :selectedChars) {
                            answer.append(text);
                        }
                        Log.i("8989", "onItemClick: "+selectedChars.size());
                        Log.i("8989", "onItemClick: "+answer.toString());
                        if (answer.toString().equals(currentIdiom.title)) {
                            answer.delete(0,answer.length());
                            charAdapter.setDoneList(charAdapter.getList());
                            charAdapter.setCurrentList(new ArrayList<>());
                            idiomAdapter.markSolved(currentIndex);
                            // 移到下一题
                            currentIndex++;
                            if (currentIndex == 4) {
                                // 结束游戏
                                showSuccessTip(list2,"回答正确");
                                GuessActivity.this.finish();
                                return;
                            }
                            currentIdiom = idiomList.get(currentIndex);
                            // 显示解释
                            showExplanation();
                            showTip(list2,"回答正确");
                            selectedChars = new ArrayList<>();
                            answer.delete(0,answer.length());
                        } else {
                            // 答案错误处理
                            // 显示错误信息并重置
                            showTip(list2,"回答错误");
                            charAdapter.setCurrentList(new ArrayList<>());
                            selectedChars = new ArrayList<>();
                            answer.delete(0,answer.length());
                        }
                    }

                }

            }
        });
        // start is 0–13, so subList(start, start + 4) needs the source list to hold at least 17
        // entries or it throws IndexOutOfBoundsException. For example, start 13 takes indices
        // 13–16.
        int start = new Random().nextInt(14);
        // The default branch returns before prepareGame, so the lists stay empty and no
        // explanation is shown.
        switch (mode){
            case 0:
                topbar.setTitle("猜成语");
                // Mode 0 takes its entries from DatabaseManager; the other two modes take four
                // consecutive entries from fixed lists starting at the random start.
                idiomList = DatabaseManager.getRandomIdioms();
                break;
            case 1:
                topbar.setTitle("猜谜语");
                idiomList = idiommodel.getlistmy().subList(start,start+4);
                break;
            case 2:
                topbar.setTitle("猜字谜");
                idiomList = idiommodel.getlistzm().subList(start,start+4);
                break;
            default:
                return;
        }
        prepareGame();
    }


    /**
     * All three buttons are routed here, but only hint is handled; clicks on up and tvnext fall
     * through the switch with no effect.
     */
    @OnClick({R.id.hint, R.id.up, R.id.tvnext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hint:
                // Passes the entry being asked and the mode, so the details screen matches the
                // current question.
                IdiomDetailsActivity.IdiomDetailsLauncher.start(mContext,currentIdiom,mode);
                break;
        }
    }
}
