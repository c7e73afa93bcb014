/*
 * Sets per-item offsets for a grid RecyclerView so columns share horizontal spacing evenly and
 * each row after the first gets a top gap.
 */
package com.belvetro.text.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;//ให้เบนทีละกี่รายการของบรรทัดนั้นๆ
    private int topOffset;//ระยะห่างจากบรรทัดก่อน
    private int spacing;//ระยะห่างของเนื้อหา

    public GridSpacingItemDecoration(int spanCount, int topOffset, int spacing) {
        this.spanCount = spanCount;
        this.topOffset = topOffset;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);//ตำแหน่งหมายเลข
        // spanCount must be positive; zero makes this division throw.
        int column = position % spanCount;  //คอลัมน์ที่ดูตำแหน่งตัวเลข

        outRect.left = spacing * column / spanCount;//ระยะด้านซ้ายตามคอลัมน์
        // With spanCount 3 and spacing 30, columns get left/right 0/20, 10/10 and 20/0, so each
        // gap between neighbours is 30.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        if (position >= spanCount) {
            outRect.top = topOffset;//ชั้นบน
        }

    }
}
