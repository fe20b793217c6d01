// Stand-in for VGS Collect (com.verygoodsecurity:vgscollect, not served by the registry): keeps the
// bound card fields and the response listeners of the add-card screen, with only the members the
// app calls. Nothing is sent to a vault; the app tokenises card numbers through its own API.
package com.verygoodsecurity.vgscollect.core;

import android.content.Context;
import com.verygoodsecurity.vgscollect.widget.VGSCardNumberEditText;
import java.util.ArrayList;
import java.util.List;

public class VGSCollect {

  private final List<VGSCardNumberEditText> fields = new ArrayList<>();
  private final List<VgsCollectResponseListener> listeners = new ArrayList<>();

  private VGSCollect() {}

  public void bindView(VGSCardNumberEditText view) {
    if (!fields.contains(view)) {
      fields.add(view);
    }
  }

  public void addOnResponseListeners(VgsCollectResponseListener listener) {
    listeners.add(listener);
  }

  public static class Builder {
    public Builder(Context context, String vaultId) {}

    public VGSCollect create() {
      return new VGSCollect();
    }
  }
}
