/*
 * Handles the rank command. With no arguments it opens anaMenu for a player, "list" calls
 * rutbeList, and "up" tries to promote the player to the next rank number. For "up" the target is
 * the rank stored in c2 under the player's UUID plus one, and that rank's requirements in c3 are
 * checked in a fixed order. Each failing check except money adds the player's name to the plugin's
 * shared basarisizlar collection, and the method removes the name again before it returns. The
 * balance is withdrawn and rutbeAtlat is called only when every check passes.
 */
package tr.weldator.thebestranks.cmds;

import com.songoda.skyblock.api.SkyBlockAPI;
import com.songoda.skyblock.api.island.IslandManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

import tr.weldator.thebestranks.Ana;

public class RankCMD implements CommandExecutor{
	private Ana plugin;
	public RankCMD(Ana plugin) {
		this.plugin = plugin;
	}
	/**
	 * Returns only the direct children of source that are themselves sections, in getKeys order.
	 * Plain values are skipped, so a source with no child sections gives an empty list.
	 */
	public static List<ConfigurationSection> getSections(ConfigurationSection source) {
	        List<ConfigurationSection> nodes = new ArrayList<ConfigurationSection>();
	        for(String key : source.getKeys(false)) {
	            if(source.isConfigurationSection(key)) {
	                nodes.add(source.getConfigurationSection(key));
	            }
	        }
	        return nodes;
	    }
	@Override
	public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
		if(komut.getName().equalsIgnoreCase("rank")) {
			if(!gonderen.hasPermission("thebestranks.command.rank")) {
				gonderen.sendMessage(plugin.c.getString("msg.no-perm").replaceAll("&", "§"));
				return false;
			}
			// The permission check comes first, so a console without the permission gets no-perm
			// rather than only-in-game.
			if(args.length == 0) {
				if(!(gonderen instanceof Player)) {
					gonderen.sendMessage(plugin.c.getString("msg.only-in-game").replaceAll("&", "§"));
					return false;
				}
				Player o = (Player)gonderen;
				plugin.anaMenu(o);
				return true;
			}
			if(args.length == 1 && args[0].equalsIgnoreCase("up")) {
				if(!(gonderen instanceof Player)) {
					gonderen.sendMessage(plugin.c.getString("msg.only-in-game").replaceAll("&", "§"));
					return false;
				}
				Player o = (Player)gonderen;
				UUID uid = o.getUniqueId();
				String uuid = uid.toString();
				// getInt reads 0 when nothing is stored, so a new player is treated as rank 0 and
				// aims for rank 1. A stored rank of 3 makes the lookup below read "4.prefix".
				int orutbe = plugin.c2.getInt(uuid+".rank");
				int yrutbe = orutbe+1;
				String sonrakirank = String.valueOf(yrutbe);
				// A missing or empty prefix marks the end of the rank chain, and nothing is
				// checked or charged.
				if(plugin.c3.getString(sonrakirank+".prefix") == null) {
					o.sendMessage(plugin.c.getString("msg.no-greater-rank").replaceAll("&", "§"));
					return false;
				}
				if("".equals(plugin.c3.getString(sonrakirank+".prefix"))) {
					o.sendMessage(plugin.c.getString("msg.no-greater-rank").replaceAll("&", "§"));
					return false;
				}
				// A rank with no requirements section promotes at once, and no money is withdrawn.
				if(!plugin.c3.isConfigurationSection(sonrakirank+".requirements")) {
					plugin.rutbeAtlat(o);
					return true;
				}
				// players failing any requirement are collected in basarisizlar
				Set<String> keys = plugin.c3.getConfigurationSection(sonrakirank+".requirements").getKeys(false);
				// Each key under placeholderapi is resolved for the player and parsed as a number;
				// a placeholder that resolves to text (or stays unresolved) counts as 0.
				if(keys.contains("placeholderapi")) {
					plugin.c3.getConfigurationSection(sonrakirank+".requirements.placeholderapi").getKeys(false).forEach(placeholder -> {
						String place = PlaceholderAPI.setPlaceholders(o, placeholder); 
						int gerekliolan = plugin.c3.getInt(sonrakirank+".requirements.placeholderapi."+placeholder+".required");
						double sahipolunan = Ana.sayiOku(place);
						if(gerekliolan>sahipolunan) {
							// The deny-message is filled with both numbers, so a required value of
							// 50 against 12.0 reads "50" and "12.0". Only placeholder failures
							// send their own message here.
							gonderen.sendMessage(plugin.c3.getString(sonrakirank+".requirements.placeholderapi."+placeholder+".deny-message").replace("%required%", gerekliolan+"").replace("%your%", sahipolunan+"").replaceAll("&", "§"));
							if(!plugin.basarisizlar.contains(o.getName())) {
								plugin.basarisizlar.add(o.getName());
							}
						}
					});
				}
				// Island level counts only when FabledSkyBlock is loaded, and a player with no
				// island always fails this check.
				if(plugin.pm.getPlugin("FabledSkyBlock") != null) {
					if(keys.contains("fabledskyblock-island-level")) {
						double adaseviye = 0;
						int gerekliadaseviyesi = plugin.c3.getInt(sonrakirank+".requirements.fabledskyblock-island-level.required");
						if(!IslandManager.hasIsland(o)) {
							adaseviye = 0;
							if(!plugin.basarisizlar.contains(o.getName())) {
								plugin.basarisizlar.add(o.getName());
							}
						}
						else {
							// The island level is a double, so a required level of 10 fails at
							// 9.5.
							adaseviye = SkyBlockAPI.getIslandManager().getIsland(o).getLevel().getLevel();
							if(gerekliadaseviyesi>adaseviye) {
								if(!plugin.basarisizlar.contains(o.getName())) {
									plugin.basarisizlar.add(o.getName());
								}
							}
						}
					}
				}
				if(keys.contains("kill")) {
					int kill = plugin.c3.getInt(sonrakirank+".requirements.kill");
					// A missing kill counter reads 0, so any positive requirement then fails.
					int kilsayi = plugin.c2.getInt(uuid+".kill");
					if(kilsayi<kill) {
						if(!plugin.basarisizlar.contains(o.getName())) {
							plugin.basarisizlar.add(o.getName());
						}
					}
				}
				if(keys.contains("level")) {
					int lvl = o.getLevel();
					int rlvl = plugin.c3.getInt(sonrakirank+".requirements.level");
					if(rlvl>lvl) {
						if(!plugin.basarisizlar.contains(o.getName())) {
							plugin.basarisizlar.add(o.getName());
						}
					}
				}
				if(keys.contains("hour")) {
					int rhour = plugin.c3.getInt(sonrakirank+".requirements.hour");
					long oy = plugin.c2.getLong(uuid+".time");
					// toHours truncates, so 7,199,999 ms counts as 1 hour and fails a requirement
					// of 2.
					long saat = TimeUnit.MILLISECONDS.toHours(oy);
					if(saat<rhour) {
						if(!plugin.basarisizlar.contains(o.getName())) {
							plugin.basarisizlar.add(o.getName());
						}
					}
				}
				if(keys.contains("permission")) {
					String rperm = plugin.c3.getString(sonrakirank+".requirements.permission");
					if(!o.hasPermission(rperm)) {
						if(!plugin.basarisizlar.contains(o.getName())) {
							plugin.basarisizlar.add(o.getName());
						}
					}
				}
				if(keys.contains("block-break")) {
					 // Each block key is compared with its own counter under the player's UUID,
					 // and a block never counted reads 0.
					 Set<String> bloks = plugin.c3.getConfigurationSection(sonrakirank+".requirements.block-break").getKeys(false);
					 bloks.forEach(block -> {
						int sayi = plugin.c2.getInt(uuid+".block-break."+block);
						int rsayi = plugin.c3.getInt(sonrakirank+".requirements.block-break."+block+".required");
						if(rsayi>sayi) {
							if(!plugin.basarisizlar.contains(o.getName())) {
							plugin.basarisizlar.add(o.getName());
							}
						}
					});
				}
				if(keys.contains("block-place")) {
					plugin.c3.getConfigurationSection(sonrakirank+".requirements.block-place").getKeys(false).forEach(block -> {
						int sayi = plugin.c2.getInt(uuid+".block-place."+block);
						int rsayi = plugin.c3.getInt(sonrakirank+".requirements.block-place."+block+".required");
						if(sayi<rsayi) {
							if(!plugin.basarisizlar.contains(o.getName())) {
							plugin.basarisizlar.add(o.getName());
							}
						}
					});
				}

				// Money is checked last, and a shortfall returns at once with its own message, after
				// clearing the shared fail set. Without an economy the balance reads as 0.
				double alinacakpara = 0;
				if(keys.contains("money")) {
					// The requirement is read with getInt, so only its whole part is compared and
					// later withdrawn.
					double gereklipara = plugin.c3.getInt(sonrakirank+".requirements.money");
					double obakiye = plugin.econ != null ? plugin.econ.getBalance(o) : 0;
					if(gereklipara>obakiye) {
						o.sendMessage(plugin.c.getString("msg.not-enough-money").replace("%required%", gereklipara+"").replace("%your%", obakiye+"").replaceAll("&", "§"));
						// Removing the name here keeps failures from earlier checks from carrying
						// over to the next attempt.
						plugin.basarisizlar.remove(o.getName());
						return true;
					}
					alinacakpara=gereklipara;
				}
				// Earlier failures are reported together only after the money check has passed,
				// and nothing is withdrawn.
				if(plugin.basarisizlar.contains(o.getName())) {
					gonderen.sendMessage(plugin.c.getString("msg.you-do-not-afford-the-requirements").replaceAll("&", "§"));
					plugin.basarisizlar.remove(o.getName());
					return true;
				}
				else {
					if(plugin.econ != null) {
						// alinacakpara stays 0 when the rank has no money requirement, so the
						// withdrawal then takes nothing.
						plugin.econ.withdrawPlayer(o, alinacakpara);
					}
					// Promotion runs after the withdrawal, so the money is taken before rutbeAtlat
					// is called.
					plugin.rutbeAtlat(o);
					return true;
				}
			}
			
			// This is reached only with at least one argument. "up" with extra arguments also
			// falls here and then returns false.
			if(args[0].equalsIgnoreCase("list")) {
				if(!(gonderen instanceof Player)) {
					// Unlike the other branches, this message is fixed text and not read from c.
					gonderen.sendMessage("only in game");
					return true;
				}
				Player o = (Player)gonderen;
				plugin.rutbeList(o);
				return true;
			}
		}
		// An unknown subcommand returns false.
		return false;
	}

}
