package com.github.barteksc.pdfviewer.listener;

/** Stand-in for the PDF viewer's scroll listener: told the page scrolled to and the offset. */
public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
