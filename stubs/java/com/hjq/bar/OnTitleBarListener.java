/* Replacement for com.hjq.bar's OnTitleBarListener (no registry serves it): clicks on the sides of
   a TitleBar; implement the ones needed. */
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
