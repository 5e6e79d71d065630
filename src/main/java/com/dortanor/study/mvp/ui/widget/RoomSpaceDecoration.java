/*
 * Adds left spacing to the items of a three-column RecyclerView grid: space1 before the second
 * column and space2 before the third.
 */
package com.dortanor.study.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RoomSpaceDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = "GridSpaceItemDecoration";
    int space1, space2;

    public RoomSpaceDecoration(int space1, int space2) {
        this.space1 = space1;
        this.space2 = space2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The column comes from the adapter position modulo 3, so the first column gets no offset;
        // a detached view's NO_POSITION gives -1 and also gets none.
        int position = parent.getChildAdapterPosition(view) % 3;
        if (position == 2) {
            outRect.left = space2;
        } else if (position == 1) {
            outRect.left = space1;
        }

    }
}
