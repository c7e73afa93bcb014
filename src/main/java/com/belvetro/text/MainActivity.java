/*
 * Switches seven tab fragments in one container as the bottom RadioGroup's checked button changes.
 * A fragment is added on first show and afterwards only hidden or shown, so its views survive
 * while other tabs are visible.
 */
package com.belvetro.text;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belvetro.text.fragment.BrainsFrament;
import com.belvetro.text.fragment.PickFragment;
import com.belvetro.text.fragment.SetFragment;
import com.belvetro.text.fragment.SettingFragment;
import com.belvetro.text.fragment.Tab3Frament;
import com.belvetro.text.fragment.WordFrament;
import com.belvetro.text.fragment.WordPickFragment;

import zhaoyizhao.zxs.dabao.R;

/**
 * The main screen: the seven tabs, one fragment each, switched by the bottom bar.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Array order must match the order of the radio buttons in rg_tabs, since a button's child
     * index picks the fragment; the third button, index 2, shows BrainsFrament.
     */
    private final Fragment[] fragments = {new WordFrament(), new Tab3Frament(), new BrainsFrament(),
            new PickFragment(), new WordPickFragment(), new SetFragment(), new SettingFragment()};
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.rg_tabs);
        // Set before the first button is checked, so checking it runs showTab(0) and shows the
        // first tab.
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        ((RadioButton) tabs.getChildAt(0)).setChecked(true);
    }

    private void showTab(int index) {
        Fragment fragment = fragments[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment);
        }
        transaction.commit();
        current = fragment;
    }
}
