// Stand-in for MPAndroidChart (JitPack only, not served by the registry): the data a PieChart draws.
package com.github.mikephil.charting.data;

public class PieData {
  private final PieDataSet dataSet;

  public PieData(PieDataSet dataSet) {
    this.dataSet = dataSet;
  }

  public PieDataSet getDataSet() {
    return dataSet;
  }

  /** True when no slice has a value above zero. */
  public boolean isEmpty() {
    for (PieEntry entry : dataSet.getEntries()) {
      if (entry.getValue() > 0f) return false;
    }
    return true;
  }
}
