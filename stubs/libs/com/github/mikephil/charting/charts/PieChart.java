// Stand-in for MPAndroidChart (JitPack only, not served by the registry): draws the slices of its
// PieData as a ring, with only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {

  private static final int[] COLORS = {
      Color.rgb(91, 60, 196), Color.rgb(30, 99, 181), Color.rgb(0, 137, 123),
      Color.rgb(249, 168, 37), Color.rgb(211, 47, 47), Color.rgb(84, 110, 122)};

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF oval = new RectF();
  private final ComponentBase description = new ComponentBase();
  private final ComponentBase legend = new ComponentBase();
  private PieData data;
  private float holeRadius = 50f;
  /**
   * Kept but never drawn, and 0 by default, while the library draws a translucent circle around
   * the hole, 55 percent by default.
   */
  private float transparentCircleRadius;
  private boolean touchEnabled = true;
  private boolean dragDecelerationEnabled = true;
  private float dragDecelerationFrictionCoef = 0.9f;
  private boolean drawCenterText = true;
  private boolean drawEntryLabels = true;
  private boolean usePercentValues;

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PieData getData() {
    return data;
  }

  public void setData(PieData data) {
    this.data = data;
    invalidate();
  }

  public float getHoleRadius() {
    return holeRadius;
  }

  /** Radius of the hole in the middle, in percent of the chart radius. */
  public void setHoleRadius(float holeRadius) {
    this.holeRadius = holeRadius;
    invalidate();
  }

  public void setTransparentCircleRadius(float radius) {
    this.transparentCircleRadius = radius;
  }

  public void setTouchEnabled(boolean enabled) {
    this.touchEnabled = enabled;
  }

  public boolean isDragDecelerationEnabled() {
    return dragDecelerationEnabled;
  }

  public void setDragDecelerationEnabled(boolean enabled) {
    this.dragDecelerationEnabled = enabled;
  }

  public float getDragDecelerationFrictionCoef() {
    return dragDecelerationFrictionCoef;
  }

  public void setDragDecelerationFrictionCoef(float coef) {
    this.dragDecelerationFrictionCoef = coef;
  }

  public void setDrawCenterText(boolean enabled) {
    this.drawCenterText = enabled;
  }

  public void setDrawEntryLabels(boolean enabled) {
    this.drawEntryLabels = enabled;
  }

  public void setUsePercentValues(boolean enabled) {
    this.usePercentValues = enabled;
  }

  public ComponentBase getDescription() {
    return description;
  }

  public ComponentBase getLegend() {
    return legend;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Without data nothing is drawn, where the library shows its no-data text.
    if (data == null || data.isEmpty()) return;
    float total = 0f;
    for (PieEntry entry : data.getDataSet().getEntries()) total += Math.max(0f, entry.getValue());
    float size = Math.min(getWidth(), getHeight());
    oval.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
    float start = -90f;
    int i = 0;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(size / 2f * (1f - holeRadius / 100f));
    float inset = paint.getStrokeWidth() / 2f;
    oval.inset(inset, inset);
    // Only arcs are drawn: no labels, values, center text, description or legend, whatever their
    // flags say.
    for (PieEntry entry : data.getDataSet().getEntries()) {
      float sweep = 360f * Math.max(0f, entry.getValue()) / total;
      // Colours cycle through this fixed list, not the data set's colours as in the library.
      paint.setColor(COLORS[i++ % COLORS.length]);
      canvas.drawArc(oval, start, sweep, false, paint);
      start += sweep;
    }
  }
}
