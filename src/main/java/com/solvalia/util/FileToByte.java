/*
 * Reads an entire file into one byte array, throwing IOException on failure.
 */
package com.solvalia.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileToByte {

	public static byte[] getBytesFromFile(File file) throws IOException {
		return Files.readAllBytes(file.toPath());
	}
}
