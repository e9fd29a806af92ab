package cn.ralvefen.commonlibrary.ui.dialog;

/**
 * 等待框
 *
 * @param <T> the dialog that shows it
 */
public interface WaitingDialog<T> {
    WaitingDialog setMessage(int resId);

    WaitingDialog setMessage(CharSequence message);

    WaitingDialog setCancelable(boolean cancelable);

    void show();

    boolean isShowing();

    void dismiss();

    T getDialog();
}
