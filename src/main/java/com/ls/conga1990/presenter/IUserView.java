/*
 * Adds nothing to IBaseView and serves as a distinct view type.
 */
package com.ls.conga1990.presenter;

import com.ls.conga1990.base.IBaseView;

public interface IUserView extends IBaseView {

}
