package com.calvorio.api.internal.util.codec;

/**
 * <p>
 * Provides the highest level abstraction for decoding.
 * </p>
 * <p>
 * This is the sister interface of {@link Encoder}. All decoders implement this common generic interface.
 * </p>
 *
 */
public interface Decoder {
    /**
     * Decodes an object.
     * @param pObject The object to decode
     * @return A decoded object
     * @throws DecoderException a decoder exception can be thrown for any number of reasons. Some good candidates are that
     * the parameter passed to this method is null, a param cannot be cast to the appropriate type for a specific encoder.
     */
    Object decode( Object pObject ) throws DecoderException;
}
