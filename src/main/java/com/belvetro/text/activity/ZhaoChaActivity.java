package com.belvetro.text.activity;

import android.content.ContentValues;
import android.os.Bundle;

import com.belvetro.text.entity.DataModel;
import com.belvetro.text.entity.WordModel;

import org.litepal.LitePal;

import java.util.List;

/**
 * 文字找茬 over the 40 levels of WordModel.getZc(), opened by PickFragment with "type" and "pos".
 * Solving a level unlocks the next level's DataModel row.
 */
public class ZhaoChaActivity extends WordPickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // WordPickActivity plays the level it finds under "model".
        getIntent().putExtra("model", WordModel.getZc().get(getIntent().getIntExtra("pos", 0)));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void saveSolved(int pos) {
        List<DataModel> rows = LitePal.findAll(DataModel.class);
        if (pos + 1 < rows.size()) {
            ContentValues values = new ContentValues();
            values.put("isLock", 1);
            LitePal.update(DataModel.class, values, rows.get(pos + 1).id);
        }
    }
}
