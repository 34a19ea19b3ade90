// Stand-in for pdfium-android's PdfDocument (part of the com.shockwave.pdfium stand-in, see
// PdfiumCore): the page count and page sizes (in PDF points) read from the file.
package com.shockwave.pdfium;

import android.graphics.RectF;

public class PdfDocument {

    final int pageCount;
    /** Width and height of each page in points. */
    final float[][] pageSizes;

    PdfDocument(int pageCount, float[][] pageSizes) {
        this.pageCount = pageCount;
        this.pageSizes = pageSizes;
    }

    public static class Meta {
    }

    public static class Bookmark {
    }

    public static class Link {
        private RectF bounds;
        private Integer destPageIdx;
        private String uri;

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
