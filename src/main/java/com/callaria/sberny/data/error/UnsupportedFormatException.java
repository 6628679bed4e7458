/*
 * Unchecked error raised when the data file's format version is not supported.
 */
package com.callaria.sberny.data.error;

public final class UnsupportedFormatException extends RuntimeException {
	public UnsupportedFormatException() {
		super();
	}

	public UnsupportedFormatException(String msg) {
		super(msg);
	}
}
