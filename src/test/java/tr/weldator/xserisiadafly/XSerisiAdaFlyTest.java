/*
 * Checks the island-flight command: the default config turns it on, it needs the permission, an
 * island and a player, and with aktif false it refuses even an op on an island.
 */
package tr.weldator.xserisiadafly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tr.weldator.Deneme;

public class XSerisiAdaFlyTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void startWritesTheDefaultConfig() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		assertTrue(d.yml("XSerisiAdaFly/config.yml").getBoolean("aktif"));
	}

	@Test
	public void adaflyStartsFlightOnlyOnTheIslandOfAPermittedPlayer() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		// replaceAll drops everything up to the join line, leaving only the command's reply.
		assertEquals("[Ali] §cBunun için gerekli izne sahip değilsin!\n", d.yap("join Ali", "Ali /adafly").replaceAll("(?s).*joined\n", ""));
		assertEquals("[Ali] §cBunun için adanda olmalısın!\n", d.yap("perm Ali xserisipluginpaketi.adafly", "Ali /adafly"));
		// island Ali 5 gives Ali an island record, which is enough for the on-island check; flight
		// is allowed and switched on before the message.
		assertEquals("[Ali] allow flight: true\n[Ali] flying: true\n[Ali] §aAda uçuşu aktif edildi!\n", d.yap("island Ali 5", "Ali /adafly"));
		assertEquals("[console] §cBu komut sadece oyun içinde kullanılabilir!\n", d.yap("/adafly"));
	}

	@Test
	public void theSwitchTurnsTheFeatureOff() throws Exception {
		new Deneme(tmp.getRoot());
		File f = new File(tmp.getRoot(), "XSerisiAdaFly/config.yml");
		// The file written by the first start is copied with aktif switched off, then a second
		// start reads it.
		Deneme.yaz(tmp.getRoot(), "XSerisiAdaFly/config.yml", new String(Files.readAllBytes(f.toPath()), "UTF-8").replace("aktif: true", "aktif: false"));
		Deneme d = new Deneme(tmp.getRoot());
		assertEquals("[Ali] §cBu özellik şu anda kapalı!\n", d.yap("join Ali", "op Ali", "island Ali 1", "Ali /adafly").replaceAll("(?s).*joined\n", ""));
	}
}
