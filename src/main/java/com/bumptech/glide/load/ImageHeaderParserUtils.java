package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.BufferPool;
import streams.MarkableInputStream;

/**
 * Each method tries the parsers in list order and returns the first known answer.
 */
public final class ImageHeaderParserUtils {
    /**
     * Returns -1 if the stream is null or every parser returns -1.
     */
    public static int getOrientation(BufferPool arrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return -1;
        }
        // Each parser is undone with reset(), so a stream without mark support is wrapped first.
        if (!is.markSupported()) {
            is = new MarkableInputStream(is, arrayPool);
        }
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        is.mark(5242880);
        int size = parsers.size();
        for (int i10 = 0; i10 < size; i10++) {
            ImageHeaderParser parser = parsers.get(i10);
            try {
                int result = parser.getOrientation(is, arrayPool);
                if (result != -1) {
                    return result;
                }
            } finally {
                // Reset runs in finally so the next parser starts at the marked start, even if
                // this parser throws.
                is.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(BufferPool arrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new MarkableInputStream(is, arrayPool);
        }
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        is.mark(5242880);
        int size = parsers.size();
        for (int i10 = 0; i10 < size; i10++) {
            ImageHeaderParser parser = parsers.get(i10);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same search over a ByteBuffer; rewinding replaces mark and reset, and a null buffer gives
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i10 = 0; i10 < size; i10++) {
            ImageHeaderParser parser = parsers.get(i10);
            try {
                ImageHeaderParser.ImageType type = parser.getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                buffers.BufferUtils.rewind(buffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
