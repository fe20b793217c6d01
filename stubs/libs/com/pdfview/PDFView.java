// Stand-in for the com.pdfview PDF view library (not served by the registry): renders the pages
// of a PDF file with the platform PdfRenderer, one image per page, with only the members the app
// calls.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;

public class PDFView extends ScrollView {

  private final LinearLayout pages;
  private File file;

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
    pages = new LinearLayout(context);
    pages.setOrientation(LinearLayout.VERTICAL);
    addView(pages);
  }

  public PDFView fromFile(File file) {
    this.file = file;
    return this;
  }

  /** Renders every page of the file given to fromFile; a file that can't be read shows nothing. */
  public PDFView show() {
    pages.removeAllViews();
    if (file == null) {
      return this;
    }
    int width = getResources().getDisplayMetrics().widthPixels;
    try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
         PdfRenderer renderer = new PdfRenderer(fd)) {
      for (int i = 0; i < renderer.getPageCount(); i++) {
        try (PdfRenderer.Page page = renderer.openPage(i)) {
          int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
          Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          bitmap.eraseColor(Color.WHITE);
          page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
          ImageView image = new ImageView(getContext());
          image.setAdjustViewBounds(true);
          image.setImageBitmap(bitmap);
          pages.addView(image);
        }
      }
    } catch (IOException | RuntimeException e) {
      pages.removeAllViews();
    }
    return this;
  }

  public PDFView load() {
    return show();
  }
}
