/*
 * Checks FileUtil against real files in a JUnit temporary folder, with the app started through
 * AppHost before each test. It checks that a recursive listing includes files in subfolders. It
 * also checks that a leading byte order mark is reported in a ValueHolder and removed from the
 * bytes that are returned.
 */
package fr.pcsoft.wdjava.framework.conversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.BriveTro.the_names_of_god.AppHost;

import java.io.File;
import java.nio.file.Files;

/** Files read and listed by FileUtil, in the running app. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilTest
{
	/**
	 * TemporaryFolder creates a fresh folder for each test and deletes it afterwards, so files
	 * from one test are never seen by another.
	 */
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Before
	public void demarrer() throws Exception
	{
		AppHost.startApp();
	}

	@Test
	public void recursiveListingTakesTheFilesOfSubdirectories() throws Exception
	{
		File haut = dossier.newFile("haut.txt");
		dossier.newFolder("sous");
		File bas = dossier.newFile("sous/bas.txt");
		// With option 0 the listing goes down into "sous", and the test looks for both absolute
		// paths anywhere in the returned text.
		String liste = FileUtil.listFileNames(dossier.getRoot().getPath(), 0);
		assertTrue(liste, liste.contains(haut.getAbsolutePath()));
		assertTrue(liste, liste.contains(bas.getAbsolutePath()));
	}

	@Test
	public void byteOrderMarkGivesTheEncodingAndIsSkipped() throws Exception
	{
		byte[] amen = { 'A', 'm', 'e', 'n' };
		File sans = dossier.newFile("sans.txt");
		Files.write(sans.toPath(), amen);
		ValueHolder<TextEncoding> encodage = new ValueHolder<TextEncoding>();
		assertArrayEquals(amen, FileUtil.readFileBytes(sans.getPath(), encodage));
		// A file with no mark leaves the holder at null, and its bytes come back unchanged.
		assertNull(encodage.get());

		File utf8 = dossier.newFile("utf8.txt");
		Files.write(utf8.toPath(), new byte[] { -17, -69, -65, 'A', 'm', 'e', 'n' });
		// The same holder is reused, so UTF_8 here is the value set by this second read.
		assertArrayEquals(amen, FileUtil.readFileBytes(utf8.getPath(), encodage));
		assertSame(TextEncoding.UTF_8, encodage.get());

		assertSame(TextEncoding.UTF_16_LE, FileUtil.detectEncoding(new byte[] { -1, -2, 'A', 0 }));
		// Both arrays start with the same two-byte mark, so the two bytes after it decide between
		// UTF_16_LE and UTF_32_LE.
		assertSame(TextEncoding.UTF_32_LE, FileUtil.detectEncoding(new byte[] { -1, -2, 0, 0 }));
	}
}
