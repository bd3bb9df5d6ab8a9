/*
 * Collects parse errors as text, one line per error; start empties the buffer, so only the latest
 * parse's errors are kept.
 */
package com.calvorio.api.internal.parser.json;

/**
 * <p>
 * The message listener which buffers the caught error messages with their positions.
 * </p>
 */
public class BufferErrorListener implements JSONErrorListener {

    protected StringBuilder buffer = new StringBuilder();

    /**
     * Clears the messages of an earlier parse.
     */
    @Override
    public void start(String parseText) {
        buffer.setLength(0);
    }

    @Override
    public void error(String message, int position) {
        // For example, error("Unexpected end", 8) appends "JSON error at position 8: Unexpected
        // end" and a newline.
        buffer.append("JSON error at position ").append(position).append(": ").append(message).append('\n');
    }

    @Override
    public void end() {
    }
}
