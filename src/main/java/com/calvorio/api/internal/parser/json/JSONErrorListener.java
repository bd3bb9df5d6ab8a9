package com.calvorio.api.internal.parser.json;

/**
 * The JSON error listener interface.
 * 
 *
 */
public interface JSONErrorListener {

    /**
     * This method is called when starting to listen errors occurred in parsing.
     * 
     * @param parseText the parse text
     */
    void start(String parseText);

    /**
     * This method is called when a new error occurred in parsing.
     * 
     * @param message the error message
     * @param position the position in parsing text where error occurred
     */
    void error(String message, int position);

    /**
     * This method is called when finishing listening errors occurred in parsing.
     */
    void end();
}
