package fr.pcsoft.wdjava.framework.ihm.image;

import java.io.IOException;
import java.io.InputStream;

/** Recognises the format of an image from its first bytes. */
public class ImageFormat
{
	/** The format (mode 1: as a file extension) of the image the stream starts with ("jpg", "png", "gif", "bmp", "webp"), "" when unknown; the stream is read. */
	public static String detect(InputStream input, int mode) throws IOException
	{
		byte[] b = new byte[12];
		int n = 0, r;
		while (n < b.length && (r = input.read(b, n, b.length - n)) > 0)
			n += r;
		if (n >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF)
			return "jpg";
		if (n >= 4 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
			return "png";
		if (n >= 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F')
			return "gif";
		if (n >= 2 && b[0] == 'B' && b[1] == 'M')
			return "bmp";
		if (n >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P')
			return "webp";
		return "";
	}
}
