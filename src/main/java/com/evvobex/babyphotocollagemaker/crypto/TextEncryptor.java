/*
 * Turns bytes into standard Base64 text on a single unwrapped line.
 */
package com.evvobex.babyphotocollagemaker.crypto;

import android.util.Base64;

public class TextEncryptor {

	public TextEncryptor() {
	}

	public String encode(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
