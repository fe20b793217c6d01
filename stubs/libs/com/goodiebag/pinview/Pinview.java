// Stand-in for com.goodiebag:pinview (not served by the registry): a row of one-character
// EditText cells with only the members the app calls.
package com.goodiebag.pinview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jaltatix.lyft.R;

public class Pinview extends LinearLayout {

  public enum InputType { TEXT, NUMBER }

  public interface PinViewEventListener {
    void onDataEntered(Pinview pinview, boolean fromUser);
  }

  private InputType inputType = InputType.TEXT;
  private PinViewEventListener listener;
  private boolean settingValue;

  public Pinview(Context context) {
    this(context, null);
  }

  public Pinview(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Pinview);
    int length = a.getInt(R.styleable.Pinview_pinLength, 4);
    a.recycle();
    for (int i = 0; i < length; i++) {
      EditText cell = new EditText(context);
      cell.setGravity(Gravity.CENTER);
      cell.setEms(1);
      cell.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1)});
      cell.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        // Focus stays in this cell after typing, unlike the library, which moves on to the next
        // cell.
        @Override public void afterTextChanged(Editable s) {
          if (!settingValue) onCellChanged(true);
        }
      });
      addView(cell);
    }
  }

  private void onCellChanged(boolean fromUser) {
    String value = getValue();
    if (listener != null && value.length() == getChildCount()) {
      listener.onDataEntered(this, fromUser);
    }
  }

  /** The characters of all cells, in order. */
  public String getValue() {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < getChildCount(); i++) {
      sb.append(((EditText) getChildAt(i)).getText());
    }
    return sb.toString();
  }

  /** Puts one character of value in each cell; the cells past its end are cleared. */
  public void setValue(String value) {
    settingValue = true;
    for (int i = 0; i < getChildCount(); i++) {
      ((EditText) getChildAt(i)).setText(
          value != null && i < value.length() ? String.valueOf(value.charAt(i)) : "");
    }
    settingValue = false;
    onCellChanged(false);
  }

  public InputType getInputType() {
    return inputType;
  }

  public void setInputType(InputType inputType) {
    this.inputType = inputType;
    int type = inputType == InputType.NUMBER
        ? android.text.InputType.TYPE_CLASS_NUMBER
        : android.text.InputType.TYPE_CLASS_TEXT;
    for (int i = 0; i < getChildCount(); i++) {
      ((EditText) getChildAt(i)).setInputType(type);
    }
  }

  public void setPinBackgroundRes(int res) {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setBackgroundResource(res);
    }
  }

  public void setPinViewEventListener(PinViewEventListener listener) {
    this.listener = listener;
  }
}
