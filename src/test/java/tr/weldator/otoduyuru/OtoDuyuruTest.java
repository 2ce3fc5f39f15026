/*
 * Checks the announcement plugin: the file it copies on start, the timed broadcast of that file's
 * lines, and the otoduyuru command's permission check.
 */
package tr.weldator.otoduyuru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tr.weldator.Deneme;

public class OtoDuyuruTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void startWritesTheAnnouncementsFile() throws Exception {
		new Deneme(tmp.getRoot());
		assertEquals(3, Files.readAllLines(new File(tmp.getRoot(), "OtoDuyuru/otoduyuru.txt").toPath()).size());
	}

	@Test
	public void eachTurnBroadcastsTheNextLineOfTheEditedFile() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		String o = d.yap("join Ali", "wait 9");
		// After wait 9 nothing has been broadcast; one more unit brings the first line, so the
		// repeating task fires every 10 of them.
		assertTrue(o, !o.contains("[broadcast]"));
		o = d.yap("wait 1");
		assertEquals("[broadcast] §8[§6Duyuru§8] §eSunucumuza hoş geldin!\n", o);
		// The file is rewritten between turns; the next turn reads the new text and gives its
		// second line, so the position carries over while the file is read again.
		Deneme.yaz(tmp.getRoot(), "OtoDuyuru/otoduyuru.txt", "&abir\n&aiki\n&aüç\n");
		assertEquals("[broadcast] §aiki\n", d.yap("wait 10"));
		o = d.yap("wait 30");
		// Thirty more units give the third line and then wrap round to the first.
		assertTrue(o, o.matches("(?s)\\[broadcast\\] §aüç\n.*\\[broadcast\\] §abir\n.*"));
	}

	@Test
	public void otoduyuruShowsTheInfoToThoseAllowed() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		String o = d.yap("join Ali", "/otoduyuru", "Ali /otoduyuru", "perm Ali otoduyuru.komut", "Ali /otoduyuru x");
		assertTrue(o, o.contains("[console] §cEklenti Versiyonu: 1.0\n[console] §cEklenti Yazari: Weldator\n"));
		assertTrue(o, o.contains("[Ali] §cBunun Icin Gerekli Izine Sahip Degilsin!"));
		assertTrue(o, o.endsWith("[Ali] /otoduyuru\n"));
	}
}
