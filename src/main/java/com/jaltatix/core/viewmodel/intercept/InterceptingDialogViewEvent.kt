package com.jaltatix.core.viewmodel.intercept

sealed class InterceptingDialogViewEvent {

}
