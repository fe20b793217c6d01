// Stand-in for MPAndroidChart (JitPack only, not served by the registry): one slice value of a pie.
package com.github.mikephil.charting.data;

public class PieEntry {
  private final float value;
  private final String label;

  public PieEntry(float value) {
    this(value, null);
  }

  public PieEntry(float value, String label) {
    this.value = value;
    this.label = label;
  }

  public float getValue() {
    return value;
  }

  public String getLabel() {
    return label;
  }
}
