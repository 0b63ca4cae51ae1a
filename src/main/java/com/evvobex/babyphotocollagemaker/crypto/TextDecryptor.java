package com.evvobex.babyphotocollagemaker.crypto;

import java.io.IOException;

/**
 * Not a working decoder: the text stays encoded, so decrypt() gives null.
 */
public class TextDecryptor {

	public TextDecryptor() {
	}

	public byte[] decode(String text) throws IOException {
		throw new IOException("no decoder");
	}
}
