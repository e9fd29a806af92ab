/*
 * Central helper for screen navigation. It starts activities, and it adds, replaces, looks up and
 * pops fragments and dialog fragments, either in a given FragmentManager or in a BaseFragment's
 * child manager. Before a child is committed, its parent link is set through setBaseFragment.
 * Child entries use the class simple name as both tag and back-stack name, and getFragment and the
 * named finishFragment look them up by that name. Screens opened in FragmentManagerActivity
 * receive a serialized Build under the MODEL_DATA extra key, and the static methods keep no state
 * of their own.
 */
package com.ls.conga1990.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ls.conga1990.R;
import com.ls.conga1990.activity.FragmentManagerActivity;
import com.ls.conga1990.base.BaseDialogFragment;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.utils.ClickUtils;

import java.io.Serializable;

public class NavigationManager {

    /**
     * Intent extra key shared by both senders: startActivity nests its Bundle under it and
     * startFragmentManager stores the Build under it, so a receiver reads the same key in either
     * case.
     */
    public static final String MODEL_DATA = "ModelData";
    public static final String MAP_DATA = "MapData";
    public static final String MAP_ID = "MapID";
    public static final String DEV_ID = "devId";
    public static final String PID = "pid";
    public static final String TYPE = "type";

    /**
     * Fragment name strings. The tags set in this class are class simple names, so one of these
     * strings finds a fragment through getFragment only where it equals that fragment's simple
     * class name.
     */
    public static final String SelectedTimeFragment = "SelectedTimeFragment";
    public static final String ChargingFragment = "ChargingFragment";
    public static final String SoundFragment = "SoundFragment";
    public static final String ControlFragment = "ControlFragment";
    public static final String QuickCleanFragment = "QuickCleanFragment";
    public static final String HelpFragment = "HelpFragment";
    public static final String ManualControlFragment = "ManualControlFragment";
    public static final String RobotsFragment = "RobotsFragment";
    public static final String ESeriesAppmtFragment = "ESeriesAppmtFragment";
    public static final String AddESeriesAppmtFragment = "AddESeriesAppmtFragment";
    public static final String MaterialLifeFragment = "MaterialLifeFragment";
    public static final String MaterialLifeDetFragment = "MaterialLifeDetFragment";
    public static final String VirtualAssistantsFragment = "VirtualAssistantsFragment";
    public static final String AmazonAlexaFragment = "AmazonAlexaFragment";
    public static final String AmazonAlexaDetailFragment = "AmazonAlexaDetailFragment";
    public static final String AmazonAlexaSkillFragment = "AmazonAlexaSkillFragment";
    public static final String GoogleActionFragment = "GoogleActionFragment";
    public static final String GoogleActionDetailFragment = "GoogleActionDetailFragment";
    public static final String GoogleActionVinculacionFragment = "GoogleActionVinculacionFragment";
    public static final String SettingFragment = "SettingFragment";
    public static final String RobotsSettingFragment = "RobotsSettingFragment";
    public static final String EditNameFragment = "EditNameFragment";
    public static final String TimeZoneFragment = "TimeZoneFragment";
    public static final String OTAUpdateFragment = "OTAUpdateFragment";
    public static final String OTAFirmwareFragment = "OTAFirmwareFragment";
    public static final String PushNotificationFragment = "PushNotificationFragment";
    public static final String CleaningRecordFragment = "CleaningRecordFragment";
    public static final String RobotsDetFragment = "RobotsDetFragment";
    public static final String ClearModelSettingFragment = "ClearModelSettingFragment";
    public static final String APPSettingFragment = "APPSettingFragment";
    public static final String NotificationFragment = "NotificationFragment";
    public static final String CarpetTurboFragment = "CarpetTurboFragment";


    /**
     * 启动activity
     */
    public static void startActivity(Context context, Class<?> clazz, Bundle b) {
        // The Bundle is nested as a single extra under MODEL_DATA rather than merged into the
        // intent's extras, so the receiver reads it with getBundleExtra(MODEL_DATA); a null bundle
        // adds no extra at all.
        Intent intent = new Intent(context, clazz);
        if (b != null)
            intent.putExtra(MODEL_DATA, b);
        context.startActivity(intent);
    }

    /**
     * 启动activity
     */
    public static void startActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }


    /**
     * 结束activity
     */
    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    /**
     * 启动fragment
     */
    public static void startFragment(FragmentManager fragmentManager, BaseFragment fragment, int containerId) {
        // Replaces whatever is in containerId and records the transaction on the back stack with
        // no name and no tag, so Back reverses it with the two pop animations. The four animations
        // are, in order, enter, exit, pop-enter and pop-exit.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                .replace(containerId, fragment, null)
                .addToBackStack(null)
                .commit();
    }

    /**
     * 启动子fragment
     */
    public static void startFragment(BaseFragment fragment, BaseFragment childFragment, int containerId) {
        // Continues only when ClickUtils.isFastClick() returns true; otherwise the call does
        // nothing.
        if (ClickUtils.isFastClick()) {
            // Adding an instance that is already added would throw, so a repeated request for the
            // same child instance is ignored.
            if (!childFragment.isAdded()) {
                Log.e("getSimpleName", childFragment.getClass().getSimpleName());
                // The parent link is set before commit, so the child already has it when its
                // lifecycle callbacks run.
                childFragment.setBaseFragment(fragment);
                // Uses add rather than replace, so earlier children stay in the container beneath
                // the new one. The tag and the back-stack name are both the simple class name,
                // which lets getFragment find the child and finishFragment(fragment, name) pop
                // back to it.
                fragment.getChildFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                        .add(containerId, childFragment, childFragment.getClass().getSimpleName())
                        .addToBackStack(childFragment.getClass().getSimpleName())//添加到任务栈
                        .commit();
            }
        }
    }


    /**
     * @param context      跳转到FragmentManagerActivity
     * @param build
     */
    public static void startFragmentManager(Context context, Build build) {
        if (ClickUtils.isFastClick()) {
            // Like the child startFragment, this runs only when isFastClick returns true. Build
            // travels as a Serializable extra; its model field is typed Object, and the intent can
            // only be parceled if that object is serializable too.
            Intent intent = new Intent(context, FragmentManagerActivity.class);
            intent.putExtra(NavigationManager.MODEL_DATA, build);
            context.startActivity(intent);
        }
    }

    /**
     * 为FragmentManagerActivity 设置fragment
     */
    public static void addFragment(FragmentManager fragmentManager, BaseFragment fragment) {
        // Replaces the content of R.id.fl_fragment without a back stack entry, so Back does not
        // undo this swap; the simple class name becomes the tag.
        fragmentManager.beginTransaction()
                .replace(R.id.fl_fragment, fragment, fragment.getClass().getSimpleName())
                .commit();
    }


    /**
     * 为fragment添加子fragment
     */
    public static void addFragment(BaseFragment fragment, BaseFragment childFragment) {
        // Does the same replace into R.id.fl_fragment but inside the parent's child manager, so
        // the parent's own layout must contain that id. No back stack entry is added, and the
        // parent link is set before the transaction.
        childFragment.setBaseFragment(fragment);
        fragment.getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment, childFragment, childFragment.getClass().getSimpleName())
                .commit();
    }


    /**
     * 启动dialogFragment
     */
    public static void startDialogFragment(FragmentManager fragmentManager, DialogFragment fragment, int containerId) {
        // Hosts the DialogFragment as an ordinary embedded fragment in containerId, with bottom
        // slide animations, instead of showing it as a separate window. The back stack entry lets
        // Back remove it.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.bottom_in, R.anim.bottom_out, R.anim.bottom_in, R.anim.bottom_out)
                .replace(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commit();
    }


    /**
     * 展示DialogFragment
     */
    public static void showDialogFragment(FragmentManager fragmentManager, DialogFragment dialogFragment) {
        // DialogFragment.show commits this transaction itself, so no commit follows. Every dialog
        // shown through this method gets the fixed tag "df".
        FragmentTransaction localFragmentTransaction = fragmentManager.beginTransaction();
        localFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialogFragment.show(localFragmentTransaction, "df");
    }


    /**
     * 展示子dialogFragment
     */
    public static void showDialogFragment(BaseFragment baseFragment, DialogFragment dialogFragment) {
        // Same as the previous overload but uses the parent's child manager, so the dialog belongs
        // to that fragment and is found with getFragment(baseFragment, "df").
        FragmentTransaction localFragmentTransaction = baseFragment.getChildFragmentManager().beginTransaction();
        localFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialogFragment.show(localFragmentTransaction, "df");
    }


    /**
     * Embedded counterpart for BaseDialogFragment: it sets the parent link first, then replaces
     * containerId in the parent's child manager and adds a back stack entry.
     */
    public static void startDialogFragment(BaseFragment baseFragment, BaseDialogFragment dialogFragment, int containerId) {
        dialogFragment.setBaseFragment(baseFragment);
        baseFragment.getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.bottom_in, R.anim.bottom_out, R.anim.bottom_in, R.anim.bottom_out)
                .replace(containerId, dialogFragment, dialogFragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Looks up a tag in the fragment's child manager and returns null when no child carries that
     * tag.
     */
    public static Fragment getFragment(BaseFragment fragment, String fragmentName) {
        Fragment f = fragment.getChildFragmentManager().findFragmentByTag(fragmentName);
        return f;
    }

    public static Fragment getFragment(BaseDialogFragment fragment, String fragmentName) {
        Fragment f = fragment.getChildFragmentManager().findFragmentByTag(fragmentName);
        return f;
    }

    /**
     * Same tag lookup on an explicit manager, for fragments placed there by addFragment or
     * startDialogFragment.
     */
    public static Fragment getFragment(FragmentManager fragmentManager, String fragmentName) {
        return fragmentManager.findFragmentByTag(fragmentName);
    }


    /**
     * 结束 fragment，根据添加的顺序结束
     */
    public static void finishFragment(BaseFragment fragment) {
        // popBackStack is asynchronous, so the top child entry is removed on a later pass of the
        // main thread. Any exception thrown here is caught and discarded.
        try {
            fragment.getChildFragmentManager().popBackStack();
        } catch (Exception e) {
        }

    }

    /**
     * 结束 fragment，根据添加的顺序结束
     */
    public static void finishFragment(BaseFragment fragment, String fragmentName) {
        try {
            // Pops synchronously down to and including the entry named fragmentName, so every
            // child added after it is removed too. The names are the simple class names given by
            // the child startFragment, and if no entry has that name nothing is popped.
            fragment.getChildFragmentManager().popBackStackImmediate(fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
        }

    }

    /**
     * 结束所有 fragment，根据添加的顺序结束
     */
    public static void finishAllFragment(BaseFragment fragment) {
        try {
            // A null name with the inclusive flag pops every entry on the child back stack at
            // once; an exception is only logged.
            fragment.getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            Log.e("finishAllFragment", "我进来了" + e.getMessage());
        }

    }

    /**
     * 结束dialog fragment fragment，根据添加的顺序结束
     */
    public static void finishFragment(BaseDialogFragment baseFragment) {
        try {
            // Asynchronously pops the top entry of a dialog fragment's child back stack;
            // exceptions are discarded.
            baseFragment.getChildFragmentManager().popBackStack();
        } catch (Exception e) {
        }

    }


    /**
     * Serializable parameter holder passed to FragmentManagerActivity through
     * startFragmentManager. Each setter returns this so calls chain, as in new
     * Build().setDevId(id).setType(1). Unset ints are 0, strings and model are null, and isSendDp
     * is false.
     */
    public static class Build implements Serializable {
        int type;
        String devId;
        String name;
        int size;
        String cleanModel;


        String time;
        String fragmentId;
        Object model;
        boolean isSendDp = false;

        public int getSize() {
            return size;
        }

        public Build setSize(int size) {
            this.size = size;
            return this;
        }

        public String getDevId() {
            return devId;
        }

        public Build setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        public String getName() {
            return name;
        }

        public Build setName(String name) {
            this.name = name;
            return this;
        }

        public String getFragmentId() {
            return fragmentId;
        }

        public Build setFragmentId(String fragmentId) {
            this.fragmentId = fragmentId;
            return this;
        }

        public Object getModel() {
            return model;
        }


        public Build setModel(Object model) {
            this.model = model;
            return this;
        }

        public int getType() {
            return type;
        }

        public Build setType(int type) {
            this.type = type;
            return this;
        }

        public String getTime() {
            return time;
        }

        public Build setTime(String time) {
            this.time = time;
            return this;
        }

        public boolean isSendDp() {
            return isSendDp;
        }

        public Build setSendDp(boolean sendDp) {
            isSendDp = sendDp;
            return this;
        }

        public String getCleanModel() {
            return cleanModel;
        }

        public Build setCleanModel(String cleanModel) {
            this.cleanModel = cleanModel;
            return this;
        }
    }

}
