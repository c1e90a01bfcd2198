package com.github.barteksc.pdfviewer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Counts the pages of a PDF document from its bytes: the page objects ({@code /Type /Page}) in
 * the file and in its deflated streams, where compressed object streams keep them.
 */
final class PdfPageCounter {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("stream\\r?\\n");
    private static final Pattern ENCRYPT = Pattern.compile("/Encrypt\\b");

    private PdfPageCounter() {
    }

    /** The number of pages; refuses what is no PDF, has no pages, or is encrypted without a password. */
    static int count(byte[] pdf, String password) throws IOException {
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF document");
        }
        if (password == null && ENCRYPT.matcher(text).find()) {
            throw new IOException("the document needs a password");
        }
        int pages = count(PAGE.matcher(text));
        Matcher stream = STREAM.matcher(text);
        while (stream.find()) {
            int end = text.indexOf("endstream", stream.end());
            if (end < 0) {
                break;
            }
            String inflated = inflate(pdf, stream.end(), end - stream.end());
            if (inflated != null) {
                pages += count(PAGE.matcher(inflated));
            }
        }
        if (pages == 0) {
            throw new IOException("the document has no pages");
        }
        return pages;
    }

    private static int count(Matcher matcher) {
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /** The stream's content inflated, or null where it is not deflated data. */
    private static String inflate(byte[] pdf, int offset, int length) {
        Inflater inflater = new Inflater();
        inflater.setInput(pdf, offset, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            return out.toString("ISO-8859-1");
        } catch (DataFormatException e) {
            return null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            inflater.end();
        }
    }
}
