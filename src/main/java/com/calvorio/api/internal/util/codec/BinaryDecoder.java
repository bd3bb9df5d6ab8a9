package com.calvorio.api.internal.util.codec;

/**
 * <p>
 * Defines <i>common</i> decoding methods for byte array decoders.
 * </p>
 *
 */
public interface BinaryDecoder extends Decoder {
    /**
     * Decodes a byte array and returns the results as a byte array.
     * @param pArray A byte array which has been encoded with the appropriate encoder
     * @return decoded byte[] array
     * @throws DecoderException A decoder exception is thrown if a Decoder encounters a failure condition during a decode.
     */
    byte[] decode( byte[] pArray ) throws DecoderException;
}
