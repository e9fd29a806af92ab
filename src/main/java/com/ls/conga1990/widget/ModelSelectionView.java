/*
 * Draws a horizontal row of tappable tiles for picking a suction or water level and highlights the
 * chosen one. The host calls setDeviceSeries and then setModelType to pick the icon arrays,
 * optionally with the hidden tile, height and start position. Tiles are built once, in onMeasure,
 * when the width is first known. After that, a tap reports its index to the listener and, unless
 * no-select mode is on, highlights that tile through setModel.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ls.conga1990.R;
import com.ls.conga1990.utils.LogUtil;

public class ModelSelectionView extends LinearLayout {
    /**
     * These are level values of different ranges sharing one class. SUCTION and DRAG_WATER are the
     * two values setModelType checks.
     */
    public static final int FAN_CLOSE = 0;
    public static final int FAN_MAX = 3;
    public static final int FAN_SILENCE = 0;
    public static final int WATER_E_CLOSE = 0;
    public static final int WATER_E_MAX = 3;
    public static final int WATER_S_MIN = 0;
    public static final int WATER_S_MAX = 2;
    public static final int E_SERIES = 1;
    public static final int S_SERIES = 0;
    public static final int FAN_NORMAL = 2;
    public static final int FAN_SILENT = 1;
    public static final int WATER_S_NORMAL = 1;
    public static final int WATER_E_MIN = 1;
    public static final int WATER_E_NORMAL = 2;
    public static final int SUCTION = 0;
    public static final int DRAG_WATER = 1;
    private Context mContext;
    private int[] mSelectedIconArray;
    private int[] mUnselectedIconArray;
    /**
     * In dp, converted with dip2px when the tiles are built.
     */
    private int modelViewHeight = 28;
    private int selectedBackground = R.drawable.model_selected;
    private int unSelectedBackground = R.drawable.model_un_selected;
    private boolean isAppointment;
    private int modelType;
    private int deviceSeries = S_SERIES;
    /**
     * The value -1 means no tile is highlighted.
     */
    private int selectionPosition = -1;
    private OnModeSelectionSelected onModeSelectionSelected;
    private boolean isClick = false;
    private boolean isEnabled = true;
    private int viewWidth;
    /**
     * Index of a tile to build with visibility GONE, or -1 to show all. It also reduces the
     * divisor used for tile width.
     */
    private int childHide = -1;
    /**
     * When true, taps still reach the listener but do not change the highlight.
     */
    private boolean isNoSelected = false;


    public void setOnModeSelectionSelected(OnModeSelectionSelected onModeSelectionSelected) {
        this.onModeSelectionSelected = onModeSelectionSelected;
    }

    public ModelSelectionView(Context context) {
        super(context);
        this.mContext = context;
    }

    public ModelSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public ModelSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * Reads deviceSeries, so setDeviceSeries must come first. The suction set and the E water set
     * have four icons, while the S water set has three. Calling this before the first measure is
     * required, because init reads mSelectedIconArray.
     */
    public ModelSelectionView setModelType(int modelType) {
        this.modelType = modelType;
        if (modelType == SUCTION) {
            mSelectedIconArray
                    = new int[]{R.drawable.ic_model_close, R.drawable.ic_model_3_sel, R.drawable.ic_model_4_sel, R.drawable.ic_model_5_sel};
            mUnselectedIconArray
                    = new int[]{R.drawable.ic_model_close, R.drawable.ic_model_3_sel, R.drawable.ic_model_4_sel, R.drawable.ic_model_5_sel};
        } else {
            if (deviceSeries == S_SERIES) {
                mSelectedIconArray
                        = new int[]{R.drawable.ic_water_2_sel, R.drawable.ic_water_3_sel, R.drawable.ic_water_4_sel};
                mUnselectedIconArray
                        = new int[]{R.drawable.ic_water_2_nor, R.drawable.ic_water_3_nor, R.drawable.ic_water_4_nor};
            } else {
                mSelectedIconArray
                        = new int[]{R.drawable.ic_model_close, R.drawable.ic_water_2_sel, R.drawable.ic_water_3_sel, R.drawable.ic_water_4_sel};
                mUnselectedIconArray
                        = new int[]{R.drawable.ic_model_close, R.drawable.ic_water_2_sel, R.drawable.ic_water_3_sel, R.drawable.ic_water_4_sel};
            }
        }
        return this;
    }

    public ModelSelectionView setAppointment(boolean appointment) {
        isAppointment = appointment;
        return this;
    }

    public ModelSelectionView setModelViewHeight(int modelViewHeight) {
        this.modelViewHeight = modelViewHeight;
        return this;
    }

    public ModelSelectionView setSelectionPosition(int selectionPosition) {
        this.selectionPosition = selectionPosition;
        return this;
    }

    public int getSelectionPosition() {
        return selectionPosition;
    }

    /**
     * Returns early until a width has been measured or once tiles already exist. As a result,
     * later changes to type, series or hidden tile do not rebuild the row.
     */
    public void init() {
        if (viewWidth == 0 || getChildCount() != 0) {
            return;
        }
        for (int i = 0; i < mSelectedIconArray.length; i++) {
            LogUtil.e("width", viewWidth + "");
            ImageView imageView = new ImageView(mContext);
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            int w;
            // Width is split among the visible tiles. For example, width 300 px with four icons
            // gives 75 px per tile when childHide is -1, and 100 px when one tile is hidden. Each
            // tile is then 3 dp narrower.
            w = viewWidth / (mSelectedIconArray.length - (childHide == -1 ? 0 : 1));
            // Each tile has a 4 dp right margin except the last one. Each holds a 30 dp icon
            // centred in it.
            LayoutParams params = new LayoutParams(w - dip2px(mContext, 3), dip2px(mContext, modelViewHeight));
            if (i != mSelectedIconArray.length - 1) {
                params.rightMargin = dip2px(mContext, 4);
            }
            relativeLayout.setLayoutParams(params);

            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(dip2px(getContext(), 30), dip2px(getContext(), 30));
            imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(imageViewParams);
            relativeLayout.addView(imageView);

            // The tag carries the tile's index, which the click handler and setModel compare
            // against.
            relativeLayout.setTag(i);
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e("click", isClick + ":" + isEnabled);
                    // Taps do nothing until something has called setClick(true), directly or
                    // through setModel with a position of 0 or more, or after
                    // setEnabledView(false).
                    if (!isClick || !isEnabled) {
                        return;
                    }
                    if (onModeSelectionSelected != null) {
                        onModeSelectionSelected.onSelected((Integer) v.getTag());
                    }
                    if (!isNoSelected) setModel((Integer) v.getTag());
                }
            });
            if (childHide != -1 && i == childHide) {
                relativeLayout.setVisibility(GONE);
            }
            addView(relativeLayout);
        }
        // Applies any position set before the tiles existed. With -1, clicks stay in whatever
        // state they were.
        setModel(selectionPosition);
    }

    /**
     * For setModel(2), setClick(true) enables taps and calls setModel(-1), which clears every
     * tile. Then the position is stored and tile 2 gets the selected background and icon. A
     * position of -1 only clears the highlight and leaves isClick unchanged.
     */
    public void setModel(int position) {
        if (position > -1)
            setClick(true);
        setSelectionPosition(position);
        for (int i = 0; i < getChildCount(); i++) {
            final RelativeLayout relativeLayout = (RelativeLayout) getChildAt(i);
            ImageView imageView = (ImageView) relativeLayout.getChildAt(0);
            if (((Integer) relativeLayout.getTag()) == position) {
                relativeLayout.setBackgroundResource(selectedBackground);
                imageView.setImageResource(mSelectedIconArray[i]);
            } else {
                relativeLayout.setBackgroundResource(unSelectedBackground);
                imageView.setImageResource(mUnselectedIconArray[i]);
            }
        }
    }

    public void setNoSelected(boolean noSelected) {
        isNoSelected = noSelected;
    }

    /**
     * Enables taps and paints every tile unselected. The call to setClick also resets
     * selectionPosition to -1.
     */
    public void setUnModeSelected() {
        setClick(true);
        for (int i = 0; i < getChildCount(); i++) {
            final RelativeLayout relativeLayout = (RelativeLayout) getChildAt(i);
            ImageView imageView = (ImageView) relativeLayout.getChildAt(0);
            relativeLayout.setBackgroundResource(unSelectedBackground);
            imageView.setImageResource(mUnselectedIconArray[i]);
        }
    }

    public ModelSelectionView setChildVisibility(int childHide) {
        this.childHide = childHide;
        return this;
    }

    /**
     * Any call also clears the current highlight through setModel(-1).
     */
    public void setClick(boolean click) {
        isClick = click;
        setModel(-1);
    }

    public ModelSelectionView setDeviceSeries(int deviceSeries) {
        this.deviceSeries = deviceSeries;
        return this;
    }

    public void setEnabledView(boolean enabledView) {
        isEnabled = enabledView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is taken before init, because init splits this width across the tiles.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        init();
    }

    /**
     * Rounds to the nearest pixel. For example, 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75,
     * which truncates to 8.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnModeSelectionSelected {
        void onSelected(int position);
    }

}
