/*
 * Imitates the PDF viewer's view without rendering anything: the library decodes the document on a
 * background thread and draws its pages, while this stub reads and counts the pages on the thread
 * that calls load() and draws only the draw listener's layer over a blank view.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the PDF viewer library's PDFView. There is no PDF renderer here: loading reads the
 * document, counts its pages ({@link PdfPageCounter}) and tells the listeners as the viewer does,
 * on the main thread; the page itself is drawn blank, with the draw listener's layer on top.
 */
public class PDFView extends RelativeLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private int pageCount;
    private int currentPage;
    private OnDrawListener onDrawListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Starts setting up the loading of the document that {@code stream} holds. */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount > 0 && onDrawListener != null) {
            onDrawListener.onLayerDrawn(canvas, getWidth(), getHeight(), currentPage);
        }
    }

    /** How a document is to be loaded and shown; {@link #load()} loads it. */
    public class Configurator {
        private final InputStream stream;
        private int defaultPage;
        private String password;
        private OnDrawListener onDraw;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnPageScrollListener onPageScroll;
        private OnErrorListener onError;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        /** Whether pages change by swiping; there is nothing to swipe here. */
        public Configurator enableSwipe(boolean enable) {
            // The swipe, layout, double-tap, annotation and scroll-handle settings are ignored in
            // this stub; the library applies them.
            return this;
        }

        /** Whether pages lie side by side; there is nothing laid out here. */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        /** Whether a double tap zooms; there is nothing to zoom here. */
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        /** Whether annotations are drawn; nothing is drawn here. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /** The handle that shows the position; there is nothing to scroll here. */
        public Configurator scrollHandle(ScrollHandle handle) {
            return this;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            this.onDraw = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChange = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            this.onPageScroll = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onError = listener;
            return this;
        }

        /** Reads the document (on the calling thread) and reports the outcome on the main thread. */
        public void load() {
            int pages;
            try {
                pages = PdfPageCounter.count(readAll(stream), password);
            } catch (IOException e) {
                main.post(() -> {
                    if (onError != null) {
                        onError.onError(e);
                    }
                });
                return;
            }
            int page = Math.max(0, Math.min(defaultPage, pages - 1));
            main.post(() -> {
                pageCount = pages;
                currentPage = page;
                onDrawListener = onDraw;
                if (onLoad != null) {
                    onLoad.loadComplete(pages);
                }
                if (onPageChange != null) {
                    onPageChange.onPageChanged(page, pages);
                }
                if (onPageScroll != null) {
                    onPageScroll.onPageScrolled(page, 0f);
                }
                invalidate();
            });
        }
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
