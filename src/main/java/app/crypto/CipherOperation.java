/*
 * Defines a single byte-array transform whose behaviour depends on an int mode.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CipherOperation {
    /**
     * Any of the six checked JCA exceptions may escape, so every caller has to handle or declare
     * them.
     */
    byte[] transform(int mode, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

}
