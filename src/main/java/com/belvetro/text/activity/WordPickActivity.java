/*
 * Runs one find-the-character round, timed by a Chronometer: a grid built from the target
 * character of the passed WordModel and its similar characters. loadNewWords fills the grid and
 * records correctIndex, and the answerRevealed flag then decides how taps are handled. A correct
 * tap saves the level as solved, reveals the answer and shows the result, while a wrong tap marks
 * that cell. Once the answer is revealed by a hint or a win, any tap offers a new grid or exit.
 */
package com.belvetro.text.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetro.text.ad.AdBaseActivity;
import com.belvetro.text.adapter.WordAdapter;
import com.belvetro.text.decoration.GridSpacingItemDecoration;
import com.belvetro.text.entity.RefreshEvent;
import com.belvetro.text.entity.WordData;
import com.belvetro.text.entity.WordModel;
import com.belvetro.text.entity.WordZC;
import com.belvetro.text.pinyin.PinyinData;
import com.belvetro.text.pinyin.SharedPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/**
 * 文字找茬
 */
public class WordPickActivity extends AdBaseActivity {

    private List<WordZC> wordList;
    private WordModel currentWord;
    private WordAdapter adapter;
    /**
     * Index of the target in wordList, set by loadNewWords; tapped positions are compared against
     * it.
     */
    private int correctIndex;

    /**
     * True once the answer is shown. After that, taps only offer to refresh or quit, so a revealed
     * round cannot be solved again.
     */
    private boolean answerRevealed = false;

    public static void start(Context context, WordModel model, int position) {
        Intent intent = new Intent(context, WordPickActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("pos", position);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ch_time)
    Chronometer timer;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_pick;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        topBar.setTitle("文字找茬");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked());
        // The model extra is required; without it currentWord is null and the next line throws.
        currentWord = getIntent().getParcelableExtra("model");
        tv_level.setText(currentWord.title);
        tv_title.setText(" 请找出" + currentWord.word + "字");

        initList();
    }

    private void initList() {
        // The spacing decoration is given the same column count of 10, so change both together.
        list.setLayoutManager(new GridLayoutManager(context, 10));
        list.addItemDecoration(new GridSpacingItemDecoration(10, QMUIDisplayHelper.dp2px(context, 2), QMUIDisplayHelper.dp2px(context, 2)));
        adapter = new WordAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClicked(quickAdapter, view, position));
        loadNewWords();
    }

    private void onBackClicked() {
        finish();
    }

    @OnClick(R.id.qib_hint)
    public void onClick(View view) {
        if (view.getId() == R.id.qib_hint) {
            showHint();
        }
    }

    private void onRefreshDataClicked(QMUIDialog dialog, int index) {
        loadNewWords();
        dialog.dismiss();
    }

    private void onExitDataClicked(QMUIDialog dialog, int index) {
        finish();
        dialog.dismiss();
    }

    private void onRefreshResultClicked(QMUIDialog dialog, int index) {
        loadNewWords();
        dialog.dismiss();
    }

    private void onExitResultClicked(QMUIDialog dialog, int index) {
        finish();
        dialog.dismiss();
    }

    private void showResultDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setTitle("恭喜您，回答正确,用时" + timer.getText().toString());
        builder.setMessage("");
        builder.addAction("刷新", (dialog, index) -> {
            onRefreshResultClicked(dialog, index);
        });
        builder.addAction("结束", (dialog, index) -> {
            onExitResultClicked(dialog, index);
        });
        builder.show();
    }

    private void onItemClicked(BaseQuickAdapter quickAdapter, View view, int position) {
        if (answerRevealed) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setTitle("是否刷新数据?");
            builder.setMessage("");
            builder.addAction("刷新", (dialog, index) -> {
                onRefreshDataClicked(dialog, index);
            });
            builder.addAction("结束", (dialog, index) -> {
                onExitDataClicked(dialog, index);
            });
            builder.show();
            return;
        }
        // Example: with correctIndex 42, tapping cell 42 wins and any other cell is marked wrong;
        // the round goes on until a win or a hint.
        if (position == correctIndex) {
            // This is -1 when no position was passed, and it is then saved under the key "-1".
            int pos = getIntent().getIntExtra("pos", -1);
            saveSolved(pos);
            // showHint stops the timer first, so the time that showResultDialog reads is frozen at
            // the moment of the win.
            showHint();
            // Posted so the dialog opens after the click handling and the mark on the correct cell
            // have been processed.
            list.post(() -> {
                showResultDialog();
            });
        } else {
            adapter.markItem(position, false);
            showTip("回答错误");
        }
    }

    /**
     * Records the level at pos as solved; ZhaoChaActivity records its own levels instead.
     */
    protected void saveSolved(int pos) {
        // Solved state lives in the "sp" preferences, keyed by the level position as text, where 1
        // means solved. Example: the first win at pos 3 writes key "3" as 1 and posts one
        // RefreshEvent; later wins at pos 3 write and post nothing.
        SharedPrefs prefs = new SharedPrefs(context, "sp");
        int solved = prefs.getInt("" + pos, 0);
        if (solved == 0) {
            prefs.putInt("" + pos, 1);
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    private void loadNewWords() {
        // Resets the round: clearing the flag makes taps count again, and setting the timer base
        // to now restarts the display from zero.
        answerRevealed = false;
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        // 99 is passed as the choice count; WordData returns the shuffled list together with the
        // index where the target landed.
        WordData data = PinyinData.buildShuffledChoices(currentWord.word, currentWord.similar, 99);
        wordList = data.getData();
        correctIndex = data.getIndex();
        // Marks are cleared before the new list is set, so no highlight from the last round shows
        // on the new grid.
        adapter.clearMarks();
        adapter.setList(wordList);
    }

    private void showHint() {
        // Stopping the timer and setting answerRevealed together end the round, so a hint counts
        // as giving up and the next tap offers a refresh.
        timer.stop();
        answerRevealed = true;
        adapter.markItem(correctIndex, true);
    }
}
