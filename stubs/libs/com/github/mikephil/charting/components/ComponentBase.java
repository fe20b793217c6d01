// Stand-in for MPAndroidChart (JitPack only, not served by the registry): a chart part (description,
// legend) that can be switched off.
package com.github.mikephil.charting.components;

public class ComponentBase {
  private boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
