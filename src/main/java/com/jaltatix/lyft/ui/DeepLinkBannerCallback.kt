/*
 * Takes whether a deep link is allowed and, only when true, passes the stored route and the
 * fragment's activity to DeepLinkHandler's logged-out handling.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.lyft.notifications.DeepLinkHandler

class DeepLinkBannerCallback(private val deepLinkRoute:String, private val fragment: WalletFragment): Function1<Boolean, Unit> {

    override fun invoke(isDeepLinkAllowed: Boolean) {
        if(isDeepLinkAllowed){
            DeepLinkHandler().handleDeepLinkInLoggedOutState(deepLinkRoute,
                fragment.requireActivity(),null,null)
        }
    }
}
