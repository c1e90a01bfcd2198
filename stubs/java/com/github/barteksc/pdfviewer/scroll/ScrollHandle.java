package com.github.barteksc.pdfviewer.scroll;

/** Stand-in for the PDF viewer's scroll handle, a view that shows where in the document one is. */
public interface ScrollHandle {
}
