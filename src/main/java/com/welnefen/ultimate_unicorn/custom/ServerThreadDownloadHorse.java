package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.Config;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.util.Properties;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;

import org.apache.commons.io.FileUtils;

/**
 * Server twin of ThreadDownloadHorseImage, with validation: reads the horse's entry from its first
 * letter's index, checks it and fills the title and powers. No image is downloaded or uploaded.
 * It also holds the index entry decoding (deOb), which the client uses too, since the client-only
 * texture class cannot be loaded on a dedicated server.
 */
public class ServerThreadDownloadHorse {
	private final String name;
	private final String firstLetter;
	private final CustomHorseInfo chi;

	public ServerThreadDownloadHorse(String nameIn, ResourceLocation textureResourceLocation, CustomHorseInfo chi) {
		// Same index choice as the client: a lowercase ASCII first letter keeps its own index,
		// anything else (or an empty name) uses "z".
		firstLetter = (null == nameIn || nameIn.isEmpty() || !nameIn.substring(0, 1).matches("[a-z]")) ? "z" : nameIn.substring(0, 1);
		name = nameIn;
		this.chi = chi;
	}

	/**
	 * Throws when the index cannot be fetched or read, so the caller tries again later. A name the
	 * index does not list, or an entry whose checksum fails or that is malformed, marks the horse
	 * defunct.
	 */
	public void loadTexture() throws IOException {
		File indexCacheFile = new File(Config.downloadDir, firstLetter + ".txt");
		// Fetched on every call, overwriting the cached copy; the connect and read timeouts are
		// both 10 seconds.
		FileUtils.copyURLToFile(new URL(IndexUrls.urls.get(firstLetter)), indexCacheFile, 10000, 10000);
		Properties plainProps = new Properties();
		// Parsed with Properties rules, so separators, '#' comments and backslash escapes in the
		// raw entries are interpreted.
		try (Reader reader = new FileReader(indexCacheFile)) {
			plainProps.load(reader);
		}
		// A name absent from the index gives null here, which deOb passes through.
		String deObDef = deOb(plainProps.getProperty(name));
		if (null == deObDef) {
			chi.setDefunct(true);
			return;
		}
		// Entry layout as on the client: "url[,title][,power...]", the url is not used here.
		String[] parts = deObDef.split(",");
		int i = 1;
		// A second field made only of ASCII digits is taken as a power, so an all-digit title
		// cannot be expressed. Example: "u,Gold,3,3,5" gives title "Gold", normal power 5 and
		// supercharged power 3.
		if (parts.length > i && !Pattern.matches("^\\d+$", parts[i])) {
			// Set before the powers are parsed, so it stays even if the entry is then marked
			// defunct.
			chi.setTitle(parts[i]);
			i++;
		}
		// An entry holding only the url yields an empty powers array.
		int[] powers = new int[parts.length - i];
		try {
			for (int j = 0; j < powers.length; j++) {
				powers[j] = Integer.parseInt(parts[i + j]);
			}
		} catch (NumberFormatException e) {
			// A malformed entry marks the horse defunct, like one whose checksum fails.
			chi.setDefunct(true);
			return;
		}
		chi.setPowers(powers);
	}

	/**
	 * The first three characters are a decimal checksum. The rest is shifted down by 3, then
	 * ROT13'd. Validity requires (sum of decoded char codes) % 997 == preamble. Any parse failure,
	 * short input or mismatch yields null.
	 */
	static String deOb(String ob) {
		if (null == ob) return null;
		try {
			// Input shorter than three characters makes substring throw, which is caught below as
			// null.
			String preamble = ob.substring(0,3);
			String rest = ob.substring(3);
			// The shift must come before ROT13; swapping the two steps changes the result.
			String subbed = sub3(rest);
			String rotated = rot13(subbed);
			int check = Integer.parseInt(preamble);
			// The checksum covers the decoded text, not the stored one. Example: decoded "ab" sums
			// 97 + 98 = 195, so the preamble must read "195".
			int sum = 0;
			for (char c : rotated.toCharArray())
				sum += c;
			// The modulus keeps the sum in 0..996, which fits the three-digit preamble.
			sum = sum % 997;
			if(check != sum) {
				return null;
			}
			return rotated;
		}catch (Exception e) {
			return null;
		}
			
	}

	private static String sub3(String input) {
		StringBuilder sb = new StringBuilder();          
		for (int i = 0; i < input.length(); i++) {
		     char c = input.charAt(i);
		    // No wrap-around, so a character below code 3 becomes a high char value.
		    c = (char) (c - 3);             
		    sb.append(c);
		}
		return sb.toString();
	}
	
	private static String rot13(String input) {
		StringBuilder sb = new StringBuilder();          for (int i = 0; i < input.length(); i++) {
		     char c = input.charAt(i);
		     // Only ASCII letters are rotated; everything else passes through unchanged.
		     if       (c >= 'a' && c <= 'm') c += 13;
		     else if  (c >= 'A' && c <= 'M') c += 13;
		     else if  (c >= 'n' && c <= 'z') c -= 13;
		     else if  (c >= 'N' && c <= 'Z') c -= 13;
		     sb.append(c);
		}
		return sb.toString();
	}

}
