// Stand-in for com.zhpan.indicator (viewpagerindicator, not served by the registry): draws one
// bar per page, the current page in the checked colour, with only the members the app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private int normalColor = Color.GRAY;
  private int checkedColor = Color.WHITE;
  private float sliderWidth = 20f;
  private float sliderHeight = 10f;
  private float sliderGap = 10f;
  private int pageSize;
  private int currentPage;
  private float pageOffset;
  private int slideMode;
  private int indicatorStyle;

  public IndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSliderColor(int normalColor, int checkedColor) {
    this.normalColor = normalColor;
    this.checkedColor = checkedColor;
  }

  public void setSliderWidth(float width) {
    this.sliderWidth = width;
  }

  public void setSliderHeight(float height) {
    this.sliderHeight = height;
  }

  public void setSliderGap(float gap) {
    this.sliderGap = gap;
  }

  public void setSlideMode(int slideMode) {
    this.slideMode = slideMode;
  }

  public void setIndicatorStyle(int indicatorStyle) {
    this.indicatorStyle = indicatorStyle;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void notifyDataChanged() {
    requestLayout();
    invalidate();
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    currentPage = position;
    pageOffset = positionOffset;
    invalidate();
  }

  public void onPageSelected(int position) {
    currentPage = position;
    pageOffset = 0f;
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = (int) (pageSize * sliderWidth + Math.max(0, pageSize - 1) * sliderGap);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) sliderHeight, heightMeasureSpec));
  }

  /**
   * Draws each page as a rounded bar and moves the checked colour a whole page at a time, ignoring
   * slideMode, indicatorStyle and pageOffset, unlike the library, whose style picks circle, dash
   * or rounded-rect shapes and whose smooth and worm slide modes animate the move.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    float radius = sliderHeight / 2f;
    for (int i = 0; i < pageSize; i++) {
      float left = i * (sliderWidth + sliderGap);
      rect.set(left, 0f, left + sliderWidth, sliderHeight);
      paint.setColor(i == currentPage ? checkedColor : normalColor);
      canvas.drawRoundRect(rect, radius, radius, paint);
    }
  }
}
