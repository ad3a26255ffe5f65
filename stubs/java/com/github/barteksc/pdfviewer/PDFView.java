// Stand-in for the unserved com.github.barteksc.pdfviewer PDFView: pages of a local PDF drawn by PdfRenderer in a vertical list.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;

/**
 * A ListView with one ImageView per page, drawn by the platform PdfRenderer. The library's PDFView
 * is a RelativeLayout that renders pages in the background through its own Pdfium binding, with
 * zoom and swipe.
 */
public class PDFView extends ListView {
    private PdfRenderer renderer;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }

    /** Renders page {@code index} at the view's width, or null once the renderer is closed. */
    private Bitmap renderPage(int index) {
        if (renderer == null) return null;
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        public void load() {
            try {
                renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            } catch (IOException | RuntimeException | LinkageError e) { // a host without PdfRenderer's native part
                Log.e("PDFView", "Cannot open " + file, e);
                return;
            }
            final int pageCount = renderer.getPageCount();
            setAdapter(new BaseAdapter() {
                @Override public int getCount() { return pageCount; }

                @Override public Object getItem(int position) { return position; }

                @Override public long getItemId(int position) { return position; }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView page = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                    page.setAdjustViewBounds(true);
                    page.setImageBitmap(renderPage(position));
                    return page;
                }
            });
        }
    }
}
