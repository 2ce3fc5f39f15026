/*
 * Checks the spawn plugin: the default config holds only cakma-lobi, only an op can set places and
 * only a player can use the commands, saved places are read by a second server on the same folder,
 * and with cakma-lobi true a join goes to the lobby and an AuthMe login to spawn.
 */
package tr.weldator.spawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tr.weldator.Deneme;

public class SpawnTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void startWritesTheDefaultConfig() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		assertEquals("[cakma-lobi]", d.yml("Spawn/config.yml").getKeys(false).toString());
	}

	@Test
	public void onlyAnOpSetsTheSpawnAndTheLobbyWhichOutlastARestart() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		String o = d.yap("join Ali", "move Ali world 1 2 3", "Ali /setspawn", "Ali /setlobi", "/setspawn", "/setlobi");
		assertTrue(o, o.contains("[Ali] §7Sadece yetkili tarafından girilebilir.\n[Ali] §7Sadece yetkili"));
		assertTrue(o, o.contains("[console] Sadece oyun ici\n[console] Sadece oyun ici"));
		// Refused commands must leave config.yml without a spawn section.
		assertFalse(d.yml("Spawn/config.yml").isConfigurationSection("spawn"));
		d.yap("op Ali", "move Ali nether 10 70 -5", "Ali /setspawn", "move Ali world 1 2 3", "Ali /setlobi");
		assertEquals(-5.0, d.yml("Spawn/config.yml").getDouble("spawn.z"), 0);
		assertEquals("world", d.yml("Spawn/config.yml").getString("lobi.world"));
		// A second Deneme on the same folder reads the saved file, showing the places outlast a
		// restart.
		o = new Deneme(tmp.getRoot()).yap("join Bob", "Bob /spawn", "/spawn");
		// Bob's teleport comes before his join message, so the join handler sends a player to
		// spawn.
		assertTrue(o, o.contains("[Bob] teleport: nether 10.0 70.0 -5.0 0.0 0.0\n[Bob] sound: ENDERMAN_TELEPORT\n[server] Bob joined"));
		assertTrue(o, o.endsWith("[Bob] teleport: nether 10.0 70.0 -5.0 0.0 0.0\n[Bob] sound: ENDERMAN_TELEPORT\n[console] sadece oyun ici\n"));
	}

	@Test
	public void joiningBeforeASpawnIsSetLeavesThePlayerWhereHeIs() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		String o = d.yap("join Ali", "Ali /spawn");
		// With no spawn section git returns early, so neither the join nor /spawn teleports.
		assertFalse(o, o.contains("teleport"));
		assertTrue(o, o.contains("[server] Ali joined"));
	}

	@Test
	public void withTheFakeLobbyAJoinGoesToTheLobbyAndTheLoginToSpawn() throws Exception {
		Deneme.yaz(tmp.getRoot(), "Spawn/config.yml",
				"cakma-lobi: true\nspawn: {world: world, x: 5, y: 6, z: 7, yaw: 90.0, pitch: 0}\nlobi: {world: lobi, x: 0.5, y: 1, z: 2}\n");
		Deneme d = new Deneme(tmp.getRoot());
		String o = d.yap("join Ali");
		assertTrue(o, o.startsWith("[Ali] teleport: lobi 0.5 1.0 2.0 0.0 0.0\n"));
		o = d.yap("login Ali");
		assertEquals("[Ali] teleport: world 5.0 6.0 7.0 90.0 0.0\n[Ali] sound: ENDERMAN_TELEPORT\n", o);
	}
}
