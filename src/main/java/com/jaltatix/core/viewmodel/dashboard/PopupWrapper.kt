package com.jaltatix.core.viewmodel.dashboard

/**
 * A notification popup prepared for the intercepting screen (MenuViewState.interceptionPopUp).
 */
class PopupWrapper
