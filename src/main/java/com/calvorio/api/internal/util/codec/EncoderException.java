package com.calvorio.api.internal.util.codec;

/**
 * <p>
 * Thrown when there is a failure condition during the encoding process. This exception is thrown when an {@link Encoder} encounters the encoded data.
 * </p>
 * <p>
 * This exception should only be thrown when there is an error condition during encoding that <i>is not</i> a {@link DecoderException}.
 * </p>
 *
 */
public class EncoderException extends Exception {

    /**
     * Required for serialization support.
     * 
     * @see java.io.Serializable
     */
    private static final long serialVersionUID = 639276068312354225L;

    /**
     * Creates a new EncoderException.
     * @param pMessage A message with meaning to a human
     */
    public EncoderException( String pMessage ) {
        // Carries only a message; this class has no constructor that takes a cause.
        super( pMessage );
    }
}
