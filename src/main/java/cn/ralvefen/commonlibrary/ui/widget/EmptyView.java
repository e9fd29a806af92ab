package cn.ralvefen.commonlibrary.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.ralvefen.commonlibrary.R;

/**
 * 列表为空时显示的提示, shown and hidden by EmptyRecyclerView.bind. Without android:text it says
 * "No data".
 */
public class EmptyView extends AppCompatTextView {
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.common_no_data);
        }
    }
}
