/*
 * Supplies a client-side horse texture whose image location, title and powers come from a
 * per-letter index that maps horse names to definition strings. The first letter of the name picks
 * the index URL and its cached .txt file. loadIndex returns this name's entry, from the cache
 * unless its SHA3-256 hash is reported as different, otherwise from the server. The entry passes
 * through ServerThreadDownloadHorse.deOb and loadTitleAndPowers, and a daemon thread then builds a
 * BetterDownloadingTexture and pushes results into the shared CustomHorseInfo. Until that texture
 * exists, the overridden texture methods do nothing.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.UpdateChecker;
import com.welnefen.ultimate_unicorn.gui.TextUtil;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@OnlyIn(Dist.CLIENT)
public class ThreadDownloadHorseImage extends SimpleTexture {
	private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * Shared across instances so each downloader thread gets a distinct number in its name,
	 * starting at 1.
	 */
	private static final AtomicInteger TEXTURE_DOWNLOADER_THREAD_ID = new AtomicInteger(0);
	@Nullable
	private final File cacheFile;
	private String imageUrl;
	@Nullable
	private final File indexCacheFile;
	private final String indexUrl;
	@Nullable
	private Thread imageThread;
	private boolean textureUploaded;
	private CustomHorseInfo chi;
	private String name;
	private String firstLetter = null;
	private String title = null;
	private int[] powers = null;
	private NativeImage nativeImage;
	
	/**
	 * Written by the downloader thread and read by other callers, hence volatile; it stays null
	 * until an index entry has been parsed, and every delegate below checks for that.
	 */
	volatile BetterDownloadingTexture downloadingTexture;
	
	public ThreadDownloadHorseImage(String nameIn, ResourceLocation textureResourceLocation, CustomHorseInfo chi) {
		super(textureResourceLocation);
		if( null == nameIn || nameIn.length() < 1) {
			//We have an empty name, default to z.txt
			firstLetter = "z";
		} else {
			firstLetter = nameIn.substring(0,1);
			// Any first character outside lowercase a-z also maps to z: "Bolt" gives "B", which
			// matches [^a-z], so the z index is used.
			if(firstLetter.matches("[^a-z]")) {
				firstLetter = "z";
			}
		}
		// Below is the index URL, the text file
		indexUrl = IndexUrls.urls.get(firstLetter);
		// One index cache file per letter, shared by every horse whose name maps to that letter.
		indexCacheFile = new File(Config.downloadDir, firstLetter+".txt");
		// This is the image url, that we will receive from the index file, parsed in loadTitleAndPowers
		imageUrl = null;
		this.chi = chi;
		name = nameIn;
		// The image cache is keyed by the path-safe form of the full name, not by letter.
		cacheFile = new File(Config.downloadDir, TextUtil.getPathSafeName(name) +".png");
	}

   @Override
   public void m_6704_(ResourceManager resourceManager) throws IOException {
		// Only acts while this instance has not started a downloader thread.
		if (imageThread == null) {
		         // With a cached image, the index is still read here on the calling thread, and a
		         // null entry after deOb marks the horse defunct and stops.
		         if (cacheFile != null && cacheFile.isFile()) {
		            LOGGER.debug("Loading http texture from local cache ({})", cacheFile);
		
		            try {
		            		String def = loadIndex();
		            		String deObDef = ServerThreadDownloadHorse.deOb(def);
			            	if (null == deObDef) {
			            		chi.setDefunct(true);
			            		return;
			            	}
		            		loadTitleAndPowers(deObDef);
		            		if (downloadingTexture != null) {
		            			downloadingTexture.m_6704_(resourceManager);
		            		} else {
		            			// No texture yet, so the server path runs; it starts a thread that
		            			// reads and parses the index again.
		            			loadTextureFromServer(resourceManager);
		            		}
		            		chi.setTitle(title);
		            		chi.setPowers(powers);
		            		return;
		            } catch (IOException ioexception) {
		               LOGGER.error("Couldn't load skin {}", cacheFile, ioexception);
		            } catch (NumberFormatException numberformatexception) {
		               // A malformed index entry marks the horse defunct, as on the download thread.
		               chi.setDefunct(true);
		               return;
		            }
		         }
		
		         // No cached image, so go straight to the downloader thread.
		         loadTextureFromServer(resourceManager);
		      }
   }

	/**
	 * Splits a decoded entry: part 0 is the image URL, an optional non-numeric title follows, and
	 * each remaining part must parse as an int. Example: "u,Swift,3,5" gives title Swift and
	 * powers [3,5]; "u,4" leaves title unchanged and gives [4]; "u" gives an empty array. A
	 * non-numeric part after the title throws NumberFormatException.
	 */
	private void loadTitleAndPowers(String def) {
		String[] parts = def.split(",");
		imageUrl = parts[0];
		int i = 1;
		// A purely numeric second part is taken as the first power rather than a title.
		if (parts.length > i && !Pattern.matches("^\\d+$", parts[i])) {
			title = parts[i];
			i++;
		}
		int start = i;
		int[] powers = new int[parts.length - i];
		for(;i < parts.length; i++) {
			powers[i-start] = Integer.parseInt(parts[i]);
		}
		this.powers = powers;
	}
	
   protected void loadTextureFromServer(ResourceManager resourceManager) {
		// The thread redoes the index lookup and parse so imageUrl is set before the texture is
		// built from it.
		imageThread = new Thread("Texture Downloader #" + TEXTURE_DOWNLOADER_THREAD_ID.incrementAndGet()) {
			@Override
			public void run() {
				LOGGER.debug("Downloading http texture from {} to {}", imageUrl, cacheFile);

				try {
					String def = loadIndex();
					String deObDef = ServerThreadDownloadHorse.deOb(def);
					if (null == deObDef) {
						chi.setDefunct(true);
						return;
					}
					loadTitleAndPowers(deObDef);

					LOGGER.info("Setting BetterDownloadingTexture for {} with cachefile {}", name, cacheFile.getAbsolutePath());
					// The callback publishes the image and its buffer to chi and flags it ready;
					// it reads downloadingTexture, so it relies on the field already holding this
					// instance.
					downloadingTexture = new BetterDownloadingTexture(cacheFile, imageUrl, f_118129_, () -> {
						chi.setReady(true);
						chi.setNativeImage(downloadingTexture.getNativeImage());
						chi.setByteBuffer(downloadingTexture.getByteBuffer());
					});

					downloadingTexture.m_6704_(resourceManager);
					chi.setTitle(title);
					chi.setPowers(powers);
					return;
				} catch (Exception exception) {
					LOGGER.error("Couldn't download http texture", exception);
					chi.setDefunct(true);
				}
			}
		};
		// Daemon, so a pending download does not keep the JVM running.
		this.imageThread.setDaemon(true);
		this.imageThread.start();
	}
   
	/**
	 * Returns the index value for this horse's name, or null if the name has no entry or the fetch
	 * fails.
	 */
	public String loadIndex() throws IOException {
		if (indexCacheFile != null && indexCacheFile.isFile()) {
			LOGGER.debug("Loading index from local cache ({})", indexCacheFile);
			try {
				MessageDigest digest = MessageDigest.getInstance("SHA3-256");
				// Hashes the whole cached file so UpdateChecker can compare it for this letter.
				byte[] hashbytes = digest.digest(FileUtils.readFileToByteArray(indexCacheFile));
                String sha3Hex = UpdateChecker.bytesToHex(hashbytes);
                
                // Compare and get the new index file if hashes do not match
                if (UpdateChecker.isHashDifferent(firstLetter, sha3Hex)) {
                	return loadIndexFromServer();
                }
			} catch (NoSuchAlgorithmException e) {
				// Without SHA3-256 the hash check is skipped and the cached file is used as is.
				e.printStackTrace();
			}
			try (FileReader reader = new FileReader(indexCacheFile)) {
				Properties plainProps = new Properties();
				plainProps.load(reader);
				return plainProps.getProperty(name );
			} catch (IOException ioexception) {
				// A read failure falls through to the server fetch below.
				LOGGER.error("Couldn't load index {}", indexCacheFile, ioexception);
			}
		}

		return loadIndexFromServer();
	}

	   /**
	    * Opens the index URL with the value from Minecraft.m_91087_().m_91096_(), overwrites the
	    * cache file with the response, then reads the name's entry from that file; returns null on
	    * a non-2xx status or any exception.
	    */
	   protected String loadIndexFromServer() {
		      HttpURLConnection httpurlconnection = null;
		      LOGGER.debug("Downloading http index from {} to {}", indexUrl, indexCacheFile);
		
		      try {
		         httpurlconnection = (HttpURLConnection)(new URL(indexUrl)).openConnection(Minecraft.m_91087_().m_91096_());
		         httpurlconnection.setDoInput(true);
		         httpurlconnection.setDoOutput(false);
		         httpurlconnection.connect();
		         
		         
		         // Integer division groups status codes: 200 and 204 give 2 and continue, 404
		         // gives 4 and returns null.
		         if (httpurlconnection.getResponseCode() / 100 != 2) {
		             return null;
		          } else {
		             
		            if (indexCacheFile != null) {
		             FileUtils.copyInputStreamToFile(httpurlconnection.getInputStream(), indexCacheFile);
		             Properties plainProps = new Properties();
					 	try (FileReader reader = new FileReader(indexCacheFile)) {
					 		plainProps.load(reader);
					 	}
					 	return plainProps.getProperty(name);
		             
		             
		             }
		            Properties plainProps = new Properties();
					try (FileReader reader = new FileReader(indexCacheFile)) {
						plainProps.load(reader);
					}
					return plainProps.getProperty(name );
		          }
		      } catch (Exception exception) {
		         LOGGER.error("Couldn't download http index: " + indexUrl, exception);
		         return null;
		      } finally {
		         // Runs on every path, including the early returns above.
		         if (httpurlconnection != null) {
		            httpurlconnection.disconnect();
		         }
		
		      }
		   }

	@Override
	public void m_117960_(boolean blurIn, boolean mipmapIn) {		
		// Like the other overrides below, this is a no-op until the downloading texture exists.
		if (this.downloadingTexture != null)
		this.downloadingTexture.m_117960_(blurIn, mipmapIn);
	}

	@Override
	public void setBlurMipmap(boolean blur, boolean mipmap) {
		if (this.downloadingTexture != null)
		this.downloadingTexture.setBlurMipmap(blur, mipmap);
	}

	@Override
	public void restoreLastBlurMipmap() {
		if (this.downloadingTexture != null)
		this.downloadingTexture.restoreLastBlurMipmap();
	}

	@Override
	public int m_117963_() {
		// Returns 0 until a downloading texture exists.
		if (this.downloadingTexture != null)
		return this.downloadingTexture.m_117963_();
		else return 0;
	}

	@Override
	public void m_117964_() {
		if (this.downloadingTexture != null)
		this.downloadingTexture.m_117964_();
	}

	@Override
	public void m_117966_() {
		if (this.downloadingTexture != null)
		this.downloadingTexture.m_117966_();
	}

	@Override
	public void m_6479_(TextureManager textureManagerIn, ResourceManager resourceManagerIn,
			ResourceLocation resourceLocationIn, Executor executorIn) {
		if (this.downloadingTexture != null)
		this.downloadingTexture.m_6479_(textureManagerIn, resourceManagerIn, resourceLocationIn, executorIn);       
	}
	
}
