/*
 * Starts the plugins in a temporary folder and checks the Discord menu: its default title, 27
 * slots of black glass with the paper in slot 13, who may open it, and what a click on each slot
 * gives.
 */
package tr.weldator.discorddelikanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tr.weldator.Deneme;

public class DiscordDelikanliTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void startWritesTheDefaultConfig() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		assertEquals("&9&lDiscord", d.yml("DiscordDelikanli/config.yml").getString("GUI.isim"));
	}

	@Test
	public void discordOpensTheMenuForPlayersOnly() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		String o = d.yap("join Ali", "Ali /discord", "/discord");
		assertTrue(o, o.contains("[Ali] sound: CHEST_OPEN\n[Ali] inventory: §9§lDiscord (27)"));
		assertTrue(o, o.contains("13: PAPER:0 \"§9§lDiscord\""));
		assertTrue(o, o.contains("0: STAINED_GLASS_PANE:15 \" \""));
		// The console is not a player, so it gets the refusal instead of a menu.
		assertTrue(o, o.contains("[console] sadece oyun ici"));
	}

	@Test
	public void thePaperSendsTheDiscordLinesAndAFillerNothing() throws Exception {
		Deneme d = new Deneme(tmp.getRoot());
		d.yap("join Ali", "Ali /discord");
		String o = d.yap("click Ali 0");
		// A filler pane only cancels the click and sends nothing.
		assertEquals("[Ali] click 0: cancelled\n", o);
		o = d.yap("click Ali 13");
		assertTrue(o, o.startsWith("[Ali] inventory closed\n[Ali] sound: LEVEL_UP\n[Ali] §7§m---"));
		assertTrue(o, o.contains("[Ali] §9Discord sunucumuza katıl: §bdiscord.gg/ornek"));
		assertTrue(o, o.endsWith("[Ali] click 13: cancelled\n"));
		// No & is left, so every colour code in the sent lines was turned into §.
		assertFalse(o, o.contains("&"));
	}
}
