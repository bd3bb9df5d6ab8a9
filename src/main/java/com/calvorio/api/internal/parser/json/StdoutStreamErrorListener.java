package com.calvorio.api.internal.parser.json;

/**
 * <p>
 * The message listener which output the caught error messages to console.
 * </p>
 * 
 *
 */
public class StdoutStreamErrorListener extends BufferErrorListener {
    /**
     * This method outputs the buffered error messages to the console.
     */
    @Override
    public void end() {
        // Prints all messages buffered since start in one call, with no trailing newline added.
        System.out.print(buffer.toString());
    }

}
