/*
 * Shows a seven-page swipeable guide with page backgrounds chosen by the device language, and
 * closes the guide when the go button is tapped. initViewData reads the caller's isFrom extra and
 * inflates the seven page layouts. It sets each page's RelativeLayout background from the drawable
 * set that matches the language code, then hands the pages to the banner. initViewEvent wires the
 * go button, whose handler reads isFrom, so initViewData must have run before the button is
 * clicked. The bound view fields are filled by GuidePageActivity_ViewBinding.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GuidePageActivity extends BaseActivity {


    /**
     * Banner that pages through the seven inflated guide views; initViewData fills it once through
     * setData.
     */
    @BindView(R.id.banner_guide_background)
    BGABanner bannerGuideBackground;
    /**
     * Go button; initViewEvent installs its click listener.
     */
    @BindView(R.id.iv_go)
    ImageView ivGo;
    /**
     * Caller marker taken from the launching intent's extras; the value "welcome" makes the go
     * button open HomeActivity before closing.
     */
    private String isFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the guide pages and stores isFrom; the go button handler uses isFrom later.
     */
    @Override
    public void initViewData() {
        super.initViewData();

        // Only the language part of the configuration locale is used, so pt_BR and pt_PT both give
        // "pt" and share one image set.
        Locale locale = getResources().getConfiguration().locale;
        String languageCode = locale.getLanguage();

        // Reads the launching intent's extras; callers pass an isFrom string under this key.
        Bundle bundle = getIntent().getExtras();
        isFrom = bundle.getString("isFrom");

        // Pages in display order; the banner shows them in the order they are added below.
        List<View> views = new ArrayList<>();

        // Each page is inflated from its own layout with no parent. Only its root RelativeLayout
        // (rl_1 to rl_7) is kept, to receive the localized background image.
        View view1 = View.inflate(this, R.layout.layout_indicator_1, null);
        RelativeLayout guide_1 = view1.findViewById(R.id.rl_1);

        View view2 = View.inflate(this, R.layout.layout_indicator_2, null);
        RelativeLayout guide_2 = view2.findViewById(R.id.rl_2);

        View view3 = View.inflate(this, R.layout.layout_indicator_3, null);
        RelativeLayout guide_3 = view3.findViewById(R.id.rl_3);

        View view4 = View.inflate(this, R.layout.layout_indicator_4, null);
        RelativeLayout guide_4 = view4.findViewById(R.id.rl_4);

        View view5 = View.inflate(this, R.layout.layout_indicator_5, null);
        RelativeLayout guide_5 = view5.findViewById(R.id.rl_5);

        View view6 = View.inflate(this, R.layout.layout_indicator_6, null);
        RelativeLayout guide_6 = view6.findViewById(R.id.rl_6);

        View view7 = View.inflate(this, R.layout.layout_indicator_7, null);
        RelativeLayout guide_7 = view7.findViewById(R.id.rl_7);


        // Spanish uses the unsuffixed splash_N drawables, while the other listed languages use
        // splash_N_<code>. For example, a "de" device gets splash_1_de to splash_7_de, and an
        // unlisted code such as "ja" falls through to the _en set.
        if (languageCode.equals("es")) {
            guide_1.setBackground(getResources().getDrawable(R.drawable.splash_1));
            guide_2.setBackground(getResources().getDrawable(R.drawable.splash_2));
            guide_3.setBackground(getResources().getDrawable(R.drawable.splash_3));
            guide_4.setBackground(getResources().getDrawable(R.drawable.splash_4));
            guide_5.setBackground(getResources().getDrawable(R.drawable.splash_5));
            guide_6.setBackground(getResources().getDrawable(R.drawable.splash_6));
            guide_7.setBackground(getResources().getDrawable(R.drawable.splash_7));

        } else if (languageCode.equals("cs")) {
            guide_1.setBackground(getResources().getDrawable(R.drawable.splash_1_cs));
            guide_2.setBackground(getResources().getDrawable(R.drawable.splash_2_cs));
            guide_3.setBackground(getResources().getDrawable(R.drawable.splash_3_cs));
            guide_4.setBackground(getResources().getDrawable(R.drawable.splash_4_cs));
            guide_5.setBackground(getResources().getDrawable(R.drawable.splash_5_cs));
            guide_6.setBackground(getResources().getDrawable(R.drawable.splash_6_cs));
            guide_7.setBackground(getResources().getDrawable(R.drawable.splash_7_cs));

        } else if (languageCode.equals("de")) {
            guide_1.setBackground(getResources().getDrawable(R.drawable.splash_1_de));
            guide_2.setBackground(getResources().getDrawable(R.drawable.splash_2_de));
            guide_3.setBackground(getResources().getDrawable(R.drawable.splash_3_de));
            guide_4.setBackground(getResources().getDrawable(R.drawable.splash_4_de));
            guide_5.setBackground(getResources().getDrawable(R.drawable.splash_5_de));
            guide_6.setBackground(getResources().getDrawable(R.drawable.splash_6_de));
            guide_7.setBackground(getResources().getDrawable(R.drawable.splash_7_de));

        } else if (languageCode.equals("fr")) {
            guide_1.setBackground(getResources().getDrawable(R.drawable.splash_1_fr));
            guide_2.setBackground(getResources().getDrawable(R.drawable.splash_2_fr));
            guide_3.setBackground(getResources().getDrawable(R.drawable.splash_3_fr));
            guide_4.setBackground(getResources().getDrawable(R.drawable.splash_4_fr));
            guide_5.setBackground(getResources().getDrawable(R.drawable.splash_5_fr));
            guide_6.setBackground(getResources().getDrawable(R.drawable.splash_6_fr));
            guide_7.setBackground(getResources().getDrawable(R.drawable.splash_7_fr));

        } else if (languageCode.equals("it")) {
            guide_1.setBackground(getResources().getDrawable(R.drawable.splash_1_it));
            guide_2.setBackground(getResources().getDrawable(R.drawable.splash_2_it));
            guide_3.setBackground(getResources().getDrawable(R.drawable.splash_3_it));
            guide_4.setBackground(getResources().getDrawable(R.drawable.splash_4_it));
            guide_5.setBackground(getResources().getDrawable(R.drawable.splash_5_it));
            guide_6.setBackground(getResources().getDrawable(R.drawable.splash_6_it));
            guide_7.setBackground(getResources().getDrawable(R.drawable.splash_7_it));

        } else if (languageCode.equals("nl")) {
            guide_1.setBackground(getResources().getDrawable(R.drawable.splash_1_nl));
            guide_2.setBackground(getResources().getDrawable(R.drawable.splash_2_nl));
            guide_3.setBackground(getResources().getDrawable(R.drawable.splash_3_nl));
            guide_4.setBackground(getResources().getDrawable(R.drawable.splash_4_nl));
            guide_5.setBackground(getResources().getDrawable(R.drawable.splash_5_nl));
            guide_6.setBackground(getResources().getDrawable(R.drawable.splash_6_nl));
            guide_7.setBackground(getResources().getDrawable(R.drawable.splash_7_nl));

        } else if (languageCode.equals("pl")) {
            guide_1.setBackground(getResources().getDrawable(R.drawable.splash_1_pl));
            guide_2.setBackground(getResources().getDrawable(R.drawable.splash_2_pl));
            guide_3.setBackground(getResources().getDrawable(R.drawable.splash_3_pl));
            guide_4.setBackground(getResources().getDrawable(R.drawable.splash_4_pl));
            guide_5.setBackground(getResources().getDrawable(R.drawable.splash_5_pl));
            guide_6.setBackground(getResources().getDrawable(R.drawable.splash_6_pl));
            guide_7.setBackground(getResources().getDrawable(R.drawable.splash_7_pl));

        } else if (languageCode.equals("pt")) {
            guide_1.setBackground(getResources().getDrawable(R.drawable.splash_1_pt));
            guide_2.setBackground(getResources().getDrawable(R.drawable.splash_2_pt));
            guide_3.setBackground(getResources().getDrawable(R.drawable.splash_3_pt));
            guide_4.setBackground(getResources().getDrawable(R.drawable.splash_4_pt));
            guide_5.setBackground(getResources().getDrawable(R.drawable.splash_5_pt));
            guide_6.setBackground(getResources().getDrawable(R.drawable.splash_6_pt));
            guide_7.setBackground(getResources().getDrawable(R.drawable.splash_7_pt));

        } else {
            // Fallback for English and for every language code not matched above.
            guide_1.setBackground(getResources().getDrawable(R.drawable.splash_1_en));
            guide_2.setBackground(getResources().getDrawable(R.drawable.splash_2_en));
            guide_3.setBackground(getResources().getDrawable(R.drawable.splash_3_en));
            guide_4.setBackground(getResources().getDrawable(R.drawable.splash_4_en));
            guide_5.setBackground(getResources().getDrawable(R.drawable.splash_5_en));
            guide_6.setBackground(getResources().getDrawable(R.drawable.splash_6_en));
            guide_7.setBackground(getResources().getDrawable(R.drawable.splash_7_en));
        }

        // The order of addition fixes the page order: view1 is shown first and view7 last.
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        views.add(view5);
        views.add(view6);
        views.add(view7);

        // Hands the seven-page list to the banner, which displays the pages from this list.
        bannerGuideBackground.setData(views);
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();

        // The listener reads isFrom at click time, so it sees the value stored by initViewData.
        ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "welcome" caller is forwarded to HomeActivity; for any other caller the
                // guide simply closes.
                if (isFrom.equals("welcome")) {
                    startActivity(HomeActivity.class);
                }
                // Runs for every caller, so the guide closes whether or not HomeActivity was
                // started.
                finishActivity();
            }
        });

    }

    /**
     * Layout holding the banner and the go button that are bound above.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_guide_page;
    }
}
