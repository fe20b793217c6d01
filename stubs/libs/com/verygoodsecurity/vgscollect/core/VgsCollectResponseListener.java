// Stand-in for VGS Collect (not served by the registry): the listener of vault answers.
package com.verygoodsecurity.vgscollect.core;

import com.verygoodsecurity.vgscollect.core.model.network.VGSResponse;

public interface VgsCollectResponseListener {
  void onResponse(VGSResponse response);
}
