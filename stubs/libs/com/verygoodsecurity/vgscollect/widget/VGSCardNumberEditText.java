// Stand-in for VGS Collect (not served by the registry): the card number field, a plain EditText
// that carries the name its value is collected under.
package com.verygoodsecurity.vgscollect.widget;

import android.content.Context;
import android.widget.EditText;

public class VGSCardNumberEditText extends EditText {

  private String fieldName = "";

  public VGSCardNumberEditText(Context context) {
    super(context);
  }

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public String getFieldName() {
    return fieldName;
  }
}
