package com.calvorio.api.internal.util.codec;

/**
 * <p>
 * Provides the highest level abstraction for the encoding process.
 * </p>
 * <p>
 * This is the sister interface of {@link Decoder}. Every implementation of Encoder provides this
 * common generic interface which allows a user to pass a generic Object to any Encoder implementation in the codec package.
 * </p>
 * 
 */
public interface Encoder {
    /**
     * Encode an object into its transmission safe form.
     * @param pObject The object to encode
     * @return An "encoded" Object
     * @throws EncoderException An encoder exception can be thrown for any number of reasons. Some good candidates are that
     * the parameter passed to this method is null, a param cannot be cast to the appropriate type for a specific encoder.
     */
    Object encode( Object pObject ) throws EncoderException;
}
