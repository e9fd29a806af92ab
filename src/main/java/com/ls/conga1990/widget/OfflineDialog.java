package com.ls.conga1990.widget;

import android.os.Bundle;
import android.view.View;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseDialogFragment;

/**
 * Tells the user the robot is offline. Confirm closes it and calls Confirm() on the host: the
 * parent fragment, or else the activity, whichever implements FragmentInteraction.
 */
public class OfflineDialog extends BaseDialogFragment {

    public interface FragmentInteraction {
        void Confirm();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_offline;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            Object host = getParentFragment() instanceof FragmentInteraction ? getParentFragment() : getActivity();
            if (host instanceof FragmentInteraction) {
                ((FragmentInteraction) host).Confirm();
            }
            dismissDialog();
        });
    }
}
