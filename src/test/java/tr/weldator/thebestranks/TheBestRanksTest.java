/*
 * Drives the rank plugin through console lines and reads its storage.yml to check the default
 * ranks.yml, the rank menu and list, rank-up against money, level, kills, hours, permission,
 * island level and block counts, setrank's input checks, per-player statistics, the chat format
 * and the two placeholders. Players are keyed in storage by the offline-mode UUID that Deneme.uuid
 * derives from the name.
 */
package tr.weldator.thebestranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tr.weldator.Deneme.uuid;

import java.io.File;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tr.weldator.Deneme;

public class TheBestRanksTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Ali's offline-mode UUID, the key of his section in storage.yml.
	 */
	private static final String ALI = uuid("Ali");

	private int rank(Deneme d, String oyuncu) {
		// getInt gives 0 for a player with no entry, so 0 also stands for nothing stored.
		return d.yml("TheBestRanks/storage.yml").getInt(uuid(oyuncu) + ".rank");
	}

	@Test
	public void startWritesTheDefaultRanks() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		YamlConfiguration ranks = d.yml("TheBestRanks/ranks.yml");
		assertEquals("[0, 1, 2, 3, 4, 5, 6, 7]", ranks.getKeys(false).toString());
		assertEquals("&7[&aOne of Us&7]", ranks.getString("1.prefix"));
		// A bare start with no player leaves storage.yml unwritten.
		assertFalse(new File(tmp.getRoot(), "TheBestRanks/storage.yml").exists());
	}

	@Test
	public void menuShowsTheNextRanksRequirementsFromRealFigures() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		// With 600 money against 500 and level 3 against 10, the menu marks money done and level
		// not done.
		String o = d.yap("join Ali", "perm Ali thebestranks.command.rank", "money Ali 600", "level Ali 3", "Ali /rank");
		assertTrue(o, o.contains("[Ali] inventory: §8Your Rank (27)"));
		assertTrue(o, o.contains("13: NETHER_STAR:0 \"§7Your rank: §7[§eStarter Rank§7]\""));
		// Slot 14 lists the requirements of rank 1, each as own/required with a Done or Not done
		// tag.
		assertTrue(o, o.contains("14: STAINED_GLASS_PANE:5 \"§aRequirements for §7[§aOne of Us§7]\" [§aMoney§7: §e600.0§7/§b500 §a[Done], "
				+ "§aLevel§7: §e3.0§7/§b10 §c[Not done]]"));
		o = d.yap("join Bob", "Bob /rank", "/rank");
		assertTrue(o, o.contains("[Bob] §8[§3TBR§8] §cYou do not have permission to do that!"));
		assertTrue(o, o.contains("[console] §8[§3TBR§8] §cOnly players can use this command!"));
		// Neither a player without the permission nor the console gets a menu.
		assertFalse(o, o.contains("inventory:"));
	}

	@Test
	public void rankUpGrantsAMetRankAndRefusesAnUnmetOne() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		String o = d.yap("join Bob", "perm Bob thebestranks.command.rank", "money Bob 600", "level Bob 2", "Bob /rank up");
		assertTrue(o, o.contains("[Bob] §8[§3TBR§8] §7You need to be §a10 §7level to rank up but you are §c2.0 §7yet."));
		assertTrue(o, o.contains("[Bob] §8[§3TBR§8] §cYou do not afford the requirements of the next rank!"));
		// Level 2 is short of 10, so the level message and the overall refusal come and the stored
		// rank stays 0.
		assertEquals(0, rank(d, "Bob"));

		// the same player, now level 10, clicks the rank-up pane of the menu
		o = d.yap("level Bob 10", "Bob /rank", "click Bob 10");
		// Clicking slot 10 of the menu ranks up as /rank up does, and the click itself is
		// cancelled.
		assertEquals(1, rank(d, "Bob"));
		assertTrue(o, o.contains("[broadcast] &aBob &7is now §7[§aOne of Us§7]&7!"));
		assertTrue(o, o.contains("[Bob] title: §aRank up! | §7You are now §7[§aOne of Us§7]§7!"));
		assertTrue(o, o.contains("[Bob] click 10: cancelled"));

		// rank 2 reads placeholders that no plug-in here serves: they count as 0
		o = d.yap("Bob /rank", "Bob /rank up");
		assertTrue(o, o.contains("§aIsland Level§7: §e0.0§7/§b10 §c[Not done]"));
		assertTrue(o, o.contains("[Bob] §8[§3TBR§8] §7Your island level must be §a10§7, but you are only §c0.0§7 level yet."));
		assertTrue(o, o.contains("[Bob] §8[§3TBR§8] §cYou do not afford the requirements of the next rank!"));
		assertEquals(1, rank(d, "Bob"));

		// setrank puts Bob at 7, the top rank, after which /rank up refuses and leaves 7.
		o = d.yap("/setrank Bob 7", "Bob /rank up");
		assertTrue(o, o.contains("[Bob] §8[§3TBR§8] §7There is no greater rank than yours!"));
		assertEquals(7, rank(d, "Bob"));
	}

	@Test
	public void everyKindOfRequirementReadsTheStatistics() throws Exception {
		// One rank with every kind of requirement, gui-message texts using %your% and %required%,
		// and a rank-up command using %player% and %prefix%.
		Deneme.yaz(tmp.getRoot(), "TheBestRanks/ranks.yml", "'0': {prefix: '&7Zero'}\n"
				+ "'1':\n  prefix: '&aOne'\n  requirements:\n    money: 100\n    kill: 1\n    permission: rank.one\n    level: 2\n    hour: 1\n"
				+ "    fabledskyblock-island-level: {required: 3, gui-message: 'Island %your%/%required%'}\n"
				+ "    block-break: {STONE: {required: 2, gui-message: 'Stone %your%/%required%'}}\n"
				+ "    block-place: {BRICK: {required: 1, gui-message: 'Brick %your%/%required%'}}\n"
				+ "  rank-up-commands: ['broadcast %player% is %prefix%']\n"
				+ "'2': {prefix: '&bTwo', requirements: {money: 100}}\n");
		// 3600000 of stored time counts as one played hour, so the hour requirement of 1 is met
		// from the start.
		Deneme.yaz(tmp.getRoot(), "TheBestRanks/storage.yml", "'" + ALI + "': {rank: 0, time: 3600000}\n");
		Deneme d = new Deneme(tmp.getRoot());
		String o = d.yap("join Ali", "join Bob", "op Ali", "money Ali 50", "Ali /rank up");
		// With 50 of 100 money the refusal names the money.
		assertTrue(o, o.contains("[Ali] §8[§3TBR§8] §7You need §a100.0 §7money to rank up but you only have §c50.0§7."));

		o = d.yap("money Ali 150", "Ali /rank up", "Ali /rank");
		assertTrue(o, o.contains("You do not afford the requirements"));
		// The menu lists island, money, kills, level, hours, permission, then each block-break and
		// block-place entry; Ali is op and is shown as having rank.one.
		assertTrue(o, o.contains("Island 0.0/3 §c[Not done], §aMoney§7: §e150.0§7/§b100.0 §a[Done], §aKills§7: §e0§7/§b1 §c[Not done], "
				+ "§aLevel§7: §e0§7/§b2 §c[Not done], §aPlayed hours§7: §e1§7/§b1 §a[Done], §aYou have the permission §erank.one, "
				+ "Stone 0/2 §c[Not done], Brick 0/1 §c[Not done]]"));
		assertEquals(0, rank(d, "Ali"));

		// all but the island: a player without one fails the island level
		o = d.yap("kill Ali Bob", "level Ali 2", "break Ali stone", "break Ali STONE", "place Ali brick", "Ali /rank up");
		assertTrue(o, o.contains("You do not afford the requirements"));
		assertEquals(0, rank(d, "Ali"));

		o = d.yap("island Ali 3", "Ali /rank up", "Ali /rank");
		// Meeting every requirement runs the rank-up command with %player% and %prefix% filled in.
		assertTrue(o, o.contains("[broadcast] Ali is §aOne"));
		assertEquals(1, rank(d, "Ali"));
		// the required money was taken
		assertTrue(o, o.contains("§aMoney§7: §e50.0§7/§b100.0 §c[Not done]"));

		// with no economy provider the balance reads as 0
		Object tbr = d.sunucu.getPlugin("TheBestRanks");
		// econ is a public field, set to null here by reflection to take away the economy.
		tbr.getClass().getField("econ").set(tbr, null);
		o = d.yap("Ali /rank", "Ali /rank up");
		assertTrue(o, o.contains("§aMoney§7: §e0.0§7/§b100.0 §c[Not done]"));
		assertTrue(o, o.contains("[Ali] §8[§3TBR§8] §7You need §a100.0 §7money to rank up but you only have §c0.0§7."));
	}

	@Test
	public void theMenuOpensForAFreeRankAndAtTheTop() throws Exception {
		// A rank 1 with no requirements, which is also the top.
		Deneme.yaz(tmp.getRoot(), "TheBestRanks/ranks.yml", "'0': {prefix: '&7Zero'}\n'1': {prefix: '&aOne'}\n");
		Deneme d = new Deneme(tmp.getRoot());
		String o = d.yap("join Ali", "op Ali", "Ali /rank");
		// A rank with no requirements shows the single This rank is free line.
		assertTrue(o, o.contains("14: STAINED_GLASS_PANE:5 \"§aRequirements for §aOne\" [§aThis rank is free!]"));
		o = d.yap("Ali /rank up", "Ali /rank");
		assertEquals(1, rank(d, "Ali"));
		// At the top the pane says there is no greater rank and lists nothing.
		assertTrue(o, o.contains("14: STAINED_GLASS_PANE:5 \"§cThere is no greater rank!\" []"));
	}

	@Test
	public void rankListShowsEachRankInItsSlot() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		String o = d.yap("join Ali", "perm Ali thebestranks.command.rank", "Ali /rank list", "click Ali 3");
		assertTrue(o, o.contains("[Ali] inventory: §8Rank List (9)"));
		// Each rank N sits in slot N of a 9-slot list, shown as #N with its prefix.
		assertTrue(o, o.contains("0: NAME_TAG:0 \"§7#0 §7[§eStarter Rank§7]\""));
		assertTrue(o, o.contains("7: NAME_TAG:0 \"§7#7 §c[§7Only Permission§c]\""));
		assertTrue(o, o.contains("[Ali] click 3: cancelled"));
	}

	@Test
	public void setrankStoresTheRankOrSaysWhatIsWrong() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		// Each bad input gets its own message and none raises an error, so Ali stays at the rank 3
		// of the first, valid line.
		String o = d.yap("join Ali", "/setrank Ali 3", "/setrank Ali 9", "/setrank Ali", "/setrank Bob 1", "/setrank Ali x", "Ali /setrank Ali 1");
		assertTrue(o, o.contains("[console] §8[§3TBR§8] §7The rank of §aAli §7is set to §7[§cSkywars Warrior§7]§7!"));
		assertTrue(o, o.contains("[console] §8[§3TBR§8] §7Usage: §e/setrank <player> <number>"));
		assertTrue(o, o.contains("[console] §8[§3TBR§8] §cThat player is not online!"));
		assertTrue(o, o.contains("[console] §8[§3TBR§8] §cThat is not a valid rank number!"));
		assertTrue(o, o.contains("[Ali] §8[§3TBR§8] §cYou do not have permission to do that!"));
		assertFalse(o, o.contains("internal error"));
		assertEquals(3, rank(d, "Ali"));
	}

	@Test
	public void statisticsAreStoredPerPlayer() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		// Ali quits and rejoins to show a known player keeps his rank; kill Bob Ali credits the
		// kill to Bob.
		d.yap("join Ali", "join Bob", "/setrank Ali 2", "quit Ali", "join Ali", "break Ali coal_ore", "place Ali brick",
				"place Ali brick", "kill Bob Ali", "quit Ali");
		YamlConfiguration s = d.yml("TheBestRanks/storage.yml");
		// a known player keeps his rank on the next login
		assertEquals(2, s.getInt(ALI + ".rank"));
		assertEquals(0, s.getInt(uuid("Bob") + ".rank"));
		// isInt shows Bob's rank 0 is written as a number, not merely absent.
		assertTrue(s.isInt(uuid("Bob") + ".rank"));
		assertEquals(1, s.getInt(ALI + ".block-break.COAL_ORE"));
		// Each place adds one, so two brick places give 2.
		assertEquals(2, s.getInt(ALI + ".block-place.BRICK"));
		assertEquals(1, s.getInt(uuid("Bob") + ".kill"));
		assertEquals(0, s.getInt(ALI + ".kill"));
		// Played time is stored as a number.
		assertTrue(s.get(ALI + ".time") instanceof Number);
	}

	@Test
	public void chatTakesTheRankFormat() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		// Without the coloured-message permission, 100% &cred comes out as 100 cred, losing the %
		// and the &c code; with it &c becomes §c.
		String o = d.yap("join Ali", "chat Ali 100% &cred", "perm Ali thebestranks.chat.coloredmessage", "chat Ali &cred",
				"group Ali admin", "chat Ali hi");
		assertTrue(o, o.contains("[chat] §7[§eStarter Rank§7] §fAli§7: §f100 cred"));
		assertTrue(o, o.contains("[chat] §7[§eStarter Rank§7] §fAli§7: §f§cred"));
		// In group admin an [Admin] tag goes before the rank and the message takes §c.
		assertTrue(o, o.contains("[chat] §c[Admin] §7[§eStarter Rank§7] §fAli§7: §chi"));
	}

	@Test
	public void placeholdersGiveTheRankAndTheNextRank() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		d.yap("join Ali", "/setrank Ali 6");
		String p = "%thebestranks_rank% > %thebestranks_nextrank%";
		// Rank 6 gives its own prefix and rank 7's as the next.
		assertEquals("§7[§dMiner§7] > §c[§7Only Permission§c]", PlaceholderAPI.setPlaceholders(d.sunucu.getPlayer("Ali"), p));
		d.yap("/setrank Ali 7");
		// At rank 7, the top, the next rank reads X.
		assertEquals("§c[§7Only Permission§c] > X", PlaceholderAPI.setPlaceholders(d.sunucu.getPlayer("Ali"), p));
	}
}
