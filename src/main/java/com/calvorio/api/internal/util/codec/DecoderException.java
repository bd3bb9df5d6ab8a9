package com.calvorio.api.internal.util.codec;

/**
 * <p>
 * Thrown when there is a failure condition during the decoding process. This exception is thrown when a {@link Decoder} encounters the encoded data.
 * </p>
 * <p>
 * This exception should only be thrown when there is an error condition during decoding that <i>is not</i> a {@link EncoderException}.
 * </p>
 * 
 */
public class DecoderException extends Exception {

    /**
     * Required for serialization support.
     * 
     * @see java.io.Serializable
     */
    private static final long serialVersionUID = -8524444543640582985L;

    /**
     * Creates a new DecoderException.
     * @param pMessage A message with meaning to a human
     */
    public DecoderException( String pMessage ) {
        // Carries only a message; this class has no constructor that takes a cause.
        super( pMessage );
    }
}
