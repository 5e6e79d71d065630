/*
 * Tests BaseListAdapter's list rules through NamesAdapter, which only supplies empty holders. An
 * observer records each inserted range as a start and a count, and the test checks copying on
 * setData, order and positions for appending and prepending, and replacement.
 */
package com.dortanor.study.mvp.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    /** The smallest list adapter: the rules under test are all BaseListAdapter's. */
    private static class NamesAdapter extends BaseListAdapter<RecyclerView.ViewHolder, String> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A plain View is enough here, because binding does nothing.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }
    }

    @Test
    public void pagesReplaceAppendAndPrependWhileTheCallersListStaysItsOwn() {
        NamesAdapter adapter = new NamesAdapter();
        List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Each insert adds a pair, positionStart then itemCount, in call order.
                inserted.add(positionStart);
                inserted.add(itemCount);
            }
        });

        List<String> firstPage = new ArrayList<>(Arrays.asList("a", "b"));
        adapter.setData(firstPage);
        // Clearing the caller's list afterwards must not empty the adapter, so setData has to keep
        // its own list.
        firstPage.clear();
        assertEquals(Arrays.asList("a", "b"), adapter.getData());

        adapter.addData(Arrays.asList("c"));
        adapter.addDataInHead(Arrays.asList("d", "e"));
        // addData appends after a and b, while addDataInHead puts d and e in front of everything.
        assertEquals(Arrays.asList("d", "e", "a", "b", "c"), adapter.getData());
        assertEquals(5, adapter.getItemCount());
        // c went in at 2 (one row), d and e at 0 (two rows)
        assertEquals(Arrays.asList(2, 1, 0, 2), inserted);

        // the live list: a caller removes a row and notifies
        adapter.getData().remove(0);
        // getData returned the adapter's own list, so the removal above edited it directly.
        // setData then replaces all rows whatever the list holds.
        adapter.setData(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), adapter.getData());
    }
}
