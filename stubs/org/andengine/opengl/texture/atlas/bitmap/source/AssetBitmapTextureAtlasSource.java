// Stand-in for AndEngine's asset bitmap source (no decoding): opens an image asset and reads only its
// width and height from the file header (PNG IHDR, or the JPEG frame header). A missing asset throws.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private static final byte[] PNG_SIGNATURE = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' };

	private final int mTextureWidth;
	private final int mTextureHeight;

	public AssetBitmapTextureAtlasSource(final String pAssetPath, final int pTextureWidth, final int pTextureHeight) {
		this.mTextureWidth = pTextureWidth;
		this.mTextureHeight = pTextureHeight;
	}

	/** Opens the asset and reads its size; throws IllegalArgumentException if it is missing or not a PNG/JPEG. */
	public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath) {
		InputStream in = null;
		try {
			in = pAssetManager.open(pAssetPath);
			final int[] size = readImageSize(new DataInputStream(new BufferedInputStream(in)), pAssetPath);
			return new AssetBitmapTextureAtlasSource(pAssetPath, size[0], size[1]);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed to load bitmap asset: '" + pAssetPath + "'", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (final IOException e) {
					// nothing to do
				}
			}
		}
	}

	private static int[] readImageSize(final DataInputStream pIn, final String pAssetPath) throws IOException {
		final byte[] head = new byte[8];
		pIn.readFully(head, 0, 2);
		if ((head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8) {
			return readJpegSize(pIn, pAssetPath);
		}
		pIn.readFully(head, 2, 6);
		for (int i = 0; i < PNG_SIGNATURE.length; i++) {
			if (head[i] != PNG_SIGNATURE[i]) {
				throw new IOException("Not a PNG or JPEG image: '" + pAssetPath + "'");
			}
		}
		pIn.readInt(); // chunk length
		final byte[] type = new byte[4];
		pIn.readFully(type);
		if (type[0] != 'I' || type[1] != 'H' || type[2] != 'D' || type[3] != 'R') {
			throw new IOException("PNG without IHDR chunk: '" + pAssetPath + "'");
		}
		final int width = pIn.readInt();
		final int height = pIn.readInt();
		if (width <= 0 || height <= 0) {
			throw new IOException("Bad PNG size " + width + "x" + height + ": '" + pAssetPath + "'");
		}
		return new int[] { width, height };
	}

	private static int[] readJpegSize(final DataInputStream pIn, final String pAssetPath) throws IOException {
		try {
			while (true) {
				int marker = pIn.readUnsignedByte();
				if (marker != 0xFF) {
					throw new IOException("Bad JPEG marker in '" + pAssetPath + "'");
				}
				while (marker == 0xFF) {
					marker = pIn.readUnsignedByte();
				}
				if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD8)) {
					continue; // markers without a length
				}
				if (marker == 0xD9 || marker == 0xDA) {
					break; // end of image or start of scan before any frame header
				}
				final int length = pIn.readUnsignedShort();
				if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
					pIn.readUnsignedByte(); // sample precision
					final int height = pIn.readUnsignedShort();
					final int width = pIn.readUnsignedShort();
					return new int[] { width, height };
				}
				pIn.skipBytes(length - 2);
			}
		} catch (final EOFException e) {
			// fall through
		}
		throw new IOException("JPEG without frame header: '" + pAssetPath + "'");
	}

	@Override
	public int getTextureWidth() {
		return this.mTextureWidth;
	}

	@Override
	public int getTextureHeight() {
		return this.mTextureHeight;
	}
}
