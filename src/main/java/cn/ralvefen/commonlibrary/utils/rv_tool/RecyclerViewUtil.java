/*
 * Adds even gaps between the items of a linear RecyclerView through an item decoration. The gap
 * can be given in pixels or as a dimension resource.
 */
package cn.ralvefen.commonlibrary.utils.rv_tool;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {

    /**
     * Adds space pixels after each item: below it in a vertical list, right of it in a
     * horizontal one.
     */
    public static void addSpace(RecyclerView recyclerView, LinearLayoutManager layoutManager, int space) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The orientation is read on each layout pass, so a later change of the layout
                // manager's orientation is followed. The last item gets the gap too. RecyclerView
                // adds up the offsets of all decorations, so calling addSpace twice doubles the
                // gap.
                if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
                    outRect.bottom = space;
                } else {
                    outRect.right = space;
                }
            }
        });
    }

    public static void addSpaceByRes(RecyclerView recyclerView, LinearLayoutManager layoutManager, @DimenRes int spaceRes) {
        // For example, an 8dp dimension on a screen with density 2 gives a gap of 16 pixels.
        addSpace(recyclerView, layoutManager, recyclerView.getResources().getDimensionPixelSize(spaceRes));
    }
}
