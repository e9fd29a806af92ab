/*
 * Connects a MachineActivity to its layout through Butter Knife. The constructor fills twenty-four
 * typed fields on the activity from resource IDs. It attaches a debounced click listener to
 * fifteen views, and each of those listeners calls the activity's single onClick, which must
 * branch on the View it receives. Eleven clicked views also have activity fields and four are
 * bound only for clicks. All fifteen are kept here so unbind can detach their listeners after
 * nulling the activity's fields, and unbind may run only once.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.MapView;

public class MachineActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    private MachineActivity target;

    /**
     * These fifteen references exist only so unbind can remove the listeners; ivSettingView,
     * layDesignCleaningView, layModelView and layPointingView have no activity field to fall back
     * on.
     */
    private View ibBackView;

    private View ivMapView;

    private View ivCleanView;

    private View ivUpView;

    private View ivLeftView;

    private View ivRightView;

    private View ivDownView;

    private View layAppointView;

    private View layWaterView;

    private View layBorderView;

    private View layChargeView;

    private View ivSettingView;

    private View layDesignCleaningView;

    private View layModelView;

    private View layPointingView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * before this runs.
     */
    public MachineActivity_ViewBinding(MachineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException on the first missing or wrongly typed view, quoting
     * the description string. Fields assigned before the failure stay set and no later listener is
     * attached.
     */
    public MachineActivity_ViewBinding(final MachineActivity target, View source) {
        this.target = target;

        View view;
        // The view is found untyped first so the same reference can both be cast into mIbBack and
        // be kept for unbinding.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onClick'");
        target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
        ibBackView = view;
        // The debouncing listener ignores a click until the previous one has been released on the
        // main thread, so a rapid double tap sends one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        // The iv_map ID is cast to ImageView into the field mMapLayout; castView throws if the
        // layout element is another type.
        view = Utils.findRequiredView(source, R.id.iv_map, "field 'mMapLayout' and method 'onClick'");
        target.mMapLayout = Utils.castView(view, R.id.iv_map, "field 'mMapLayout'", ImageView.class);
        ivMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'mTvBattery'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_clean_area, "field 'mTvArea'", TextView.class);
        target.mTvCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_clean_time, "field 'mTvCleanTime'", TextView.class);
        target.mLayArea = Utils.findRequiredViewAsType(source, R.id.lay_area, "field 'mLayArea'", RelativeLayout.class);
        // The iv_clean ID must be a LinearLayout in the layout, because castView checks the type
        // against mCleanLayout's class.
        view = Utils.findRequiredView(source, R.id.iv_clean, "field 'mCleanLayout' and method 'onClick'");
        target.mCleanLayout = Utils.castView(view, R.id.iv_clean, "field 'mCleanLayout'", LinearLayout.class);
        ivCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four direction views each get their own listener, and all four call the same
        // onClick, which must tell them apart by ID.
        view = Utils.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onClick'");
        target.mIvUp = Utils.castView(view, R.id.iv_up, "field 'mIvUp'", ImageView.class);
        ivUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onClick'");
        target.mIvDown = Utils.castView(view, R.id.iv_down, "field 'mIvDown'", ImageView.class);
        ivDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'mTvClean'", TextView.class);
        // The tv_dock ID fills the field mTvCharge; the field name and the ID differ, so changes
        // to either have to be made here together.
        target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'mTvCharge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_appoint, "field 'mLayAppoint' and method 'onClick'");
        target.mLayAppoint = Utils.castView(view, R.id.lay_appoint, "field 'mLayAppoint'", RelativeLayout.class);
        layAppointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // lay_suction gets a field but no listener here, so clicks on it never reach onClick
        // through this binding.
        target.mLaySuction = Utils.findRequiredViewAsType(source, R.id.lay_suction, "field 'mLaySuction'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lay_water, "field 'mLayWater' and method 'onClick'");
        target.mLayWater = Utils.castView(view, R.id.lay_water, "field 'mLayWater'", RelativeLayout.class);
        layWaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_border, "field 'mLayBorder' and method 'onClick'");
        target.mLayBorder = Utils.castView(view, R.id.lay_border, "field 'mLayBorder'", RelativeLayout.class);
        layBorderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for display only and not clickable here; the clickable view is lay_border above.
        target.mIvBorder = Utils.findRequiredViewAsType(source, R.id.iv_border, "field 'mIvBorder'", ImageView.class);
        target.mTvDesignCleaning = Utils.findRequiredViewAsType(source, R.id.tv_design_cleaning, "field 'mTvDesignCleaning'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_charge, "field 'mLayCharge' and method 'onClick'");
        target.mLayCharge = Utils.castView(view, R.id.lay_charge, "field 'mLayCharge'", LinearLayout.class);
        layChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for display only; clicks are wired on lay_pointing further down.
        target.ivPointing = Utils.findRequiredViewAsType(source, R.id.iv_pointing, "field 'ivPointing'", ImageView.class);
        target.mCleanMapView = Utils.findRequiredViewAsType(source, R.id.clean_map_view, "field 'mCleanMapView'", MapView.class);
        // The description names only the method because the activity has no field for iv_setting.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_design_cleaning, "method 'onClick'");
        layDesignCleaningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_model, "method 'onClick'");
        layModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last lookup; once it succeeds, every field and listener is in place.
        view = Utils.findRequiredView(source, R.id.lay_pointing, "method 'onClick'");
        layPointingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MachineActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of calling
        // setOnClickListener on already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object itself may still
        // be referenced.
        target.mIbBack = null;
        target.mTvDeviceName = null;
        target.mTvState = null;
        target.mMapLayout = null;
        target.mTvBattery = null;
        target.mTvArea = null;
        target.mTvCleanTime = null;
        target.mLayArea = null;
        target.mCleanLayout = null;
        target.mIvUp = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mIvDown = null;
        target.mTvClean = null;
        target.mTvCharge = null;
        target.mLayAppoint = null;
        target.mLaySuction = null;
        target.mLayWater = null;
        target.mLayBorder = null;
        target.mIvBorder = null;
        target.mTvDesignCleaning = null;
        target.mLayCharge = null;
        target.ivPointing = null;
        target.mCleanMapView = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures the activity.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        ivMapView.setOnClickListener(null);
        ivMapView = null;
        ivCleanView.setOnClickListener(null);
        ivCleanView = null;
        ivUpView.setOnClickListener(null);
        ivUpView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivDownView.setOnClickListener(null);
        ivDownView = null;
        layAppointView.setOnClickListener(null);
        layAppointView = null;
        layWaterView.setOnClickListener(null);
        layWaterView = null;
        layBorderView.setOnClickListener(null);
        layBorderView = null;
        layChargeView.setOnClickListener(null);
        layChargeView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        layDesignCleaningView.setOnClickListener(null);
        layDesignCleaningView = null;
        layModelView.setOnClickListener(null);
        layModelView = null;
        // Each stored view is nulled after its listener is removed, so a failed lookup in the
        // constructor would leave a null here and unbind would throw.
        layPointingView.setOnClickListener(null);
        layPointingView = null;
    }
}
