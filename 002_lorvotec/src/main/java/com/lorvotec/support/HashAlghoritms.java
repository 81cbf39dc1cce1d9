package com.lorvotec.support;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class HashAlghoritms {

	/**
	 * Matching reuses this count, so hashes stored under another count would no longer match.
	 */
	private static final int PBKDF2_ITERATIONS = 65536;

	/**
	 * @param text
	 * @return a new random salt and the PBKDF2 (HMAC SHA-256) hash of the text under it, as "salt:hash"
	 *         in Base64 (69 characters)
	 */
	public static String PBKDF2(String text) {
		// 16 bytes of salt give 24 Base64 characters, and the 32-byte hash gives 44. With the
		// colon that makes 69, the PASSWORD column length.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(PBKDF2(text, salt));
	}

	/**
	 * @param text
	 * @param stored
	 *            "salt:hash" as {@link #PBKDF2(String)} gives it, or null when no password is set
	 * @return whether the text gives the stored hash under the stored salt
	 */
	public static boolean matchesPBKDF2(String text, String stored) {
		if (stored == null)
			return false;
		// Base64 uses no ':', so the split gives exactly salt and hash.
		String[] saltAndHash = stored.split(":");
		byte[] hash = PBKDF2(text, Base64.getDecoder().decode(saltAndHash[0]));
		// isEqual takes the same time wherever the bytes differ.
		return MessageDigest.isEqual(hash, Base64.getDecoder().decode(saltAndHash[1]));
	}

	private static byte[] PBKDF2(String text, byte[] salt) {
		try {
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
					.generateSecret(new PBEKeySpec(text.toCharArray(), salt, PBKDF2_ITERATIONS, 256)).getEncoded();
		} catch (GeneralSecurityException e) {
			// Wrapped unchecked so callers handle no checked exception.
			throw new IllegalStateException(e);
		}
	}
}
