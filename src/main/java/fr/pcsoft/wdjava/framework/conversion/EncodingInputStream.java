package fr.pcsoft.wdjava.framework.conversion;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/** Reads the byte order mark at the start of a stream, keeps its encoding and skips it. */
final class EncodingInputStream extends PushbackInputStream
{
	private TextEncoding encoding = null;

	EncodingInputStream(InputStream in)
	{
		super(in, Math.max(TextEncoding.getMaxLength(), 1));
	}

	void readHeader() throws IOException
	{
		byte[] tete = new byte[TextEncoding.getMaxLength()];
		int n = 0, r;
		while (n < tete.length && (r = read(tete, n, tete.length - n)) > 0)
		{
			n += r;
		}
		byte[] lus = java.util.Arrays.copyOf(tete, n);
		encoding = FileUtil.detectEncoding(lus);
		int bom = encoding != null ? encoding.length() : 0;
		if (n > bom)
		{
			unread(lus, bom, n - bom);
		}
	}

	TextEncoding getEncoding()
	{
		return encoding;
	}
}
