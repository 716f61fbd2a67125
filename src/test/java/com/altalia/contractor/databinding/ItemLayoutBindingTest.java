/*
 * Inflates two list-row layouts through DataBindingUtil under Robolectric, hands each a map
 * through setVariable and reads back the TextViews the binding filled. Each test calls
 * executePendingBindings before asserting, so the binding expressions have already run.
 */
package com.altalia.contractor.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import com.altalia.contractor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * A list row made through DataBindingUtil, as the lists make them, shows its map.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemLayoutBindingTest {

    @Test
    public void finishedOrderRowShowsItsMap() {
        ItemOrderStatus03Binding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_order_status03, null, false);
        Map<String, Object> map = new HashMap<>();
        map.put("order_detail", "钢筋绑扎 3人");
        map.put("prjaddress", "锦江区东大街100号");
        map.put("hiredate", "2026-12-20");
        binding.setVariable(3, map);
        // Without this call the binding runs later, and the texts asserted below could still be
        // empty.
        binding.executePendingBindings();

        assertEquals("钢筋绑扎 3人", binding.describe.getText().toString());
        StringBuilder texts = new StringBuilder();
        // Only the root's direct children are read, and each is cast to TextView; the expected
        // string with three texts means the row must stay a flat group of three TextViews. Each
        // text is followed by "|", hence the trailing bar.
        for (int i = 0; i < ((android.view.ViewGroup) binding.getRoot()).getChildCount(); i++) {
            texts.append(((TextView) ((android.view.ViewGroup) binding.getRoot()).getChildAt(i)).getText()).append("|");
        }
        assertEquals("钢筋绑扎 3人|锦江区东大街100号|2026-12-20|", texts.toString());
    }

    @Test
    public void signUpProgressWithoutAHireCountShowsZeroPercent() {
        ItemBaomingProgressBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_baoming_progress, null, false);
        Map<String, Object> map = new HashMap<>();
        map.put("index", 1);
        map.put("count", 2);
        binding.setVariable(3, map);
        binding.executePendingBindings();
        android.view.ViewGroup row = (android.view.ViewGroup) binding.getRoot();
        // The index 1 from the map comes out as "第1名".
        assertEquals("第1名", ((TextView) row.getChildAt(0)).getText().toString());
        // The map has no hire count, so child 2, the percentage, shows 0%; child 1 is not checked.
        assertEquals("0%", ((TextView) row.getChildAt(2)).getText().toString());
    }
}
