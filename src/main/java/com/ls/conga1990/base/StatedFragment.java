package com.ls.conga1990.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment that keeps its own state across view recreation (back stack) and process death: the
 * state bundle filled by onSaveState is kept in the fragment's arguments (if it has any) and in
 * savedInstanceState, and handed back to onRestoreState.
 */
public abstract class StatedFragment extends Fragment {
    private static final String KEY_STATE = "stated_fragment_state";

    private Bundle savedState;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle state = getArguments() != null ? getArguments().getBundle(KEY_STATE) : null;
        if (state == null && savedInstanceState != null) {
            state = savedInstanceState.getBundle(KEY_STATE);
        }
        if (state != null) {
            savedState = state;
            onRestoreState(state);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState();
        if (savedState != null) {
            outState.putBundle(KEY_STATE, savedState);
        }
    }

    @Override
    public void onDestroyView() {
        saveState();
        super.onDestroyView();
    }

    /**
     * Collects the state while the view still exists and keeps it in the arguments.
     */
    private void saveState() {
        if (getView() != null) {
            savedState = new Bundle();
            onSaveState(savedState);
        }
        if (savedState != null && getArguments() != null) {
            getArguments().putBundle(KEY_STATE, savedState);
        }
    }

    /**
     * Put the state to keep into the bundle.
     */
    protected void onSaveState(Bundle bundle) {
    }

    /**
     * Restore the state saved by onSaveState.
     */
    protected void onRestoreState(Bundle bundle) {
    }
}
