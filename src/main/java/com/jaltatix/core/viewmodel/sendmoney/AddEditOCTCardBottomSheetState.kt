package com.jaltatix.core.viewmodel.sendmoney

/**
 * The bottom sheet the add or edit card screen shows.
 */
enum class AddEditOCTCardBottomSheetState {
    DELETE_OCT_CARD,
    PROVINCE_LIST
}
