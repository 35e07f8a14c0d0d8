package com.welnefen.ultimate_unicorn.custom;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.io.FileUtils;

/**
 * A skin image: taken from its cache file, or first downloaded into it. Once the image is read the
 * callback is run, so the horse info can pick up the image and its bytes.
 */
@OnlyIn(Dist.CLIENT)
public class BetterDownloadingTexture extends SimpleTexture {
	private final File cacheFile;
	private final String imageUrl;
	private final Runnable onDone;
	private NativeImage nativeImage;
	private ByteBuffer byteBuffer;

	public BetterDownloadingTexture(File cacheFile, String imageUrl, ResourceLocation textureResourceLocation, Runnable onDone) {
		super(textureResourceLocation);
		this.cacheFile = cacheFile;
		this.imageUrl = imageUrl;
		this.onDone = onDone;
	}

	@Override
	public void m_6704_(ResourceManager resourceManager) throws IOException {
		// Downloads only when no cache file exists; a cached file is never fetched again.
		if (!cacheFile.isFile()) {
			FileUtils.copyInputStreamToFile(new URL(imageUrl).openConnection(Minecraft.m_91087_().m_91096_()).getInputStream(), cacheFile);
		}
		// One byte array backs both the decoded image and the wrapped buffer, with no copy.
		byte[] bytes = FileUtils.readFileToByteArray(cacheFile);
		nativeImage = NativeImage.m_85058_(new ByteArrayInputStream(bytes));
		byteBuffer = ByteBuffer.wrap(bytes);
		// Runs only after both fields are set. If reading or decoding throws, the callback is not
		// run.
		onDone.run();
	}

	public NativeImage getNativeImage() {
		return nativeImage;
	}

	public ByteBuffer getByteBuffer() {
		return byteBuffer;
	}
}
