/*
 * Runs a rank-up ladder plugin. It keeps three YAML files in memory: config.yml for menu and
 * message texts, storage.yml for per-player data keyed by UUID string, and ranks.yml for rank
 * definitions keyed by consecutive rank numbers from 0. The next rank is always the stored rank
 * plus one. anaMenu reads all three files to build a 27-slot menu showing the current rank and the
 * requirement status for the next one. rutbeAtlat advances the stored rank, saves it and runs that
 * rank's console commands. rutbeList lays out every rank in a menu sized to the rank count.
 * onEnable loads the files before it registers listeners and commands, so handlers always see
 * loaded data.
 */
package tr.weldator.thebestranks;

import com.songoda.skyblock.api.SkyBlockAPI;
import com.songoda.skyblock.api.island.IslandManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.clip.placeholderapi.PlaceholderAPI;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import tr.weldator.thebestranks.cmds.RankCMD;
import tr.weldator.thebestranks.cmds.SetrankCMD;

/**
 * Main plugin class. Listeners, commands and the placeholder expansion receive this instance in
 * their constructors and reach the shared files and maps through its public fields.
 */
public class Ana 
extends JavaPlugin{
	
	/**
	 * Shared logger looked up by the name "Minecraft". Every l() call and the startup warnings go
	 * through it.
	 */
	public static final Logger logcuamca = Logger.getLogger("Minecraft");
	    /**
	     * Captured when the plugin object is constructed. It registers listeners in evnts/evnts2
	     * and looks up other plugins such as PlaceholderAPI and the skyblock plugin.
	     */
	    public PluginManager pm = Bukkit.getServer().getPluginManager();
	    
	    //CONFIG BELLEĞI
	    public File d;
		/**
		 * config.yml as returned by JavaPlugin.getConfig(). The GUI.* and msg.* texts used by the
		 * menus and rank-up messages are read from here.
		 */
		public FileConfiguration c;
	
	  //STORAGE BELLEĞI
	    public File d2;
		/**
		 * Per-player storage. Keys are UUID strings with sub-keys rank, kill, time (milliseconds),
		 * block-break.<MATERIAL> and block-place.<MATERIAL>. In this file only rutbeAtlat writes
		 * to it.
		 */
		public YamlConfiguration c2;
		
		//RANKS BELLEĞI
	    public File d3;
		/**
		 * Rank definitions. Each top-level key is a rank number as text ("0", "1", …) holding
		 * prefix, an optional requirements section and an optional rank-up-commands list.
		 */
		public YamlConfiguration c3;
		
	   //EKONOMİ
	       public Economy econ = null;
	       public static Chat chat = null;
	    //LISTELER
	    public ArrayList<String> basarisizlar = new ArrayList<String>();
	    public HashMap<UUID, Integer> list = new HashMap<>();
	    public HashMap<UUID, Long> time = new HashMap<>();
	    
	    
	    //CONFIGLE İLGİLİ TÜRLÜ TÜRLÜ ŞEYLER
	    public void configYukle(){
		// getConfig also attaches the config.yml bundled in the jar as defaults. saveDefaultConfig
		// writes that file to disk only when it is missing, so an edited config is never
		// overwritten.
		c = getConfig();
		d = new File(getDataFolder(),"config.yml");
		if(!d.exists()) saveDefaultConfig();
	    }
	    //STORAGELE İLGİLİ TÜRLÜ TÜRLÜ ŞEYLER
	    public void storageYukle(){
		d2 = new File(getDataFolder(), "storage.yml");
		// loadConfiguration returns an empty configuration when storage.yml does not exist yet.
		// Every player then reads rank 0 through getInt's default.
		c2 = YamlConfiguration.loadConfiguration(d2);
	    }
	    
	    //RANKSLARLE İLGİLİ TÜRLÜ TÜRLÜ ŞEYLER
	    public void ranksYukle(){
		    d3 = new File(getDataFolder(), "ranks.yml");
		    // The configuration is loaded first so that, if the file exists, its contents are
		    // used. The block below runs only when ranks.yml is absent.
		    c3 = YamlConfiguration.loadConfiguration(d3);
		    
		   // Seeds a sample ladder of ranks 0 to 7 and saves it, so the file exists on later
		   // starts and admin edits survive restarts. Rank 0 has only a prefix, because every
		   // player starts there.
		   if(!d3.exists()){
				   //RANK 1
			   c3.set("0.prefix", "&7[&eStarter Rank&7]");
				   //RANK 2
			   c3.set("1.prefix", "&7[&aOne of Us&7]");
			   // Under placeholderapi, each key is the placeholder text itself. anaMenu resolves
			   // it for the player, compares the result with required, and fills %your% and
			   // %required% in gui-message.
			   c3.set("1.requirements.placeholderapi.%vault_eco_balance%.required", 500);
			   c3.set("1.requirements.placeholderapi.%vault_eco_balance%.gui-message", "&aMoney&7: &e%your%&7/&b%required%");
			   c3.set("1.requirements.placeholderapi.%vault_eco_balance%.deny-message", "&8[&3TBR&8] &7You need &a%required% &7amount of money but you only have &c%your%&7.");
			   c3.set("1.requirements.placeholderapi.%player_level%.required", 10);
			   c3.set("1.requirements.placeholderapi.%player_level%.gui-message", "&aLevel&7: &e%your%&7/&b%required%");
			   c3.set("1.requirements.placeholderapi.%player_level%.deny-message", "&8[&3TBR&8] &7You need to be &a%required% &7level to rank up but you are &c%your% &7yet.");
			   ArrayList<String> cmds = new ArrayList<String>();
			   cmds.add("eco take %player% 500");
			   cmds.add("broadcast &a%player% &7is now %prefix%&7!");
			   // Commands run from the console at rank-up after %player% and %prefix% are
			   // substituted. In this sample the money requirement is charged by an economy
			   // command, because the requirement check itself takes nothing.
			   c3.set("1.rank-up-commands", cmds);
			   //RANK 3
			   c3.set("2.prefix", "&7[&eLord of the Skies&7]");
			   c3.set("2.requirements.placeholderapi.%askyblock_level%.required", 10);
			   c3.set("2.requirements.placeholderapi.%askyblock_level%.gui-message", "&aIsland Level&7: &e%your%&7/&b%required%");
			   c3.set("2.requirements.placeholderapi.%askyblock_level%.deny-message", "&8[&3TBR&8] &7Your island level must be &a%required%&7, but you are only &c%your%&7 level yet.");
			   c3.set("2.requirements.placeholderapi.%askyblock_team_size%.required", 2);
			   c3.set("2.requirements.placeholderapi.%askyblock_team_size%.gui-message", "&aIsland Team Size&7: &e%your%&7/&b%required%");
			   c3.set("2.requirements.placeholderapi.%askyblock_team_size%.deny-message", "&8[&3TBR&8] &7Your island team size must be at least &a%required% &7to rank up!");
		       ArrayList<String> cmds2 = new ArrayList<String>();
		       cmds2.add("broadcast &a%player% &7is now %prefix%&7!");
			   c3.set("2.rank-up-commands", cmds2);
			   //RANK 4
			   c3.set("3.prefix", "&7[&cSkywars Warrior&7]");
			   c3.set("3.requirements.placeholderapi.%skywars_coins%.required", 20);
			   c3.set("3.requirements.placeholderapi.%skywars_coins%.gui-message", "&aSkywars Coins&7: &e%your%&7/&b%required%");
			   c3.set("3.requirements.placeholderapi.%skywars_coins%.deny-message", "&8[&3TBR&8] &7You must have &a%required% &7skywars coins to be able to rank up! But you only have &c%your%&7!");
			   c3.set("3.requirements.placeholderapi.%skywars_stats_kills%.required", 30);
			   c3.set("3.requirements.placeholderapi.%skywars_stats_kills%.gui-message", "&aSkywars Kills&7: &e%your%&7/&b%required%");
			   c3.set("3.requirements.placeholderapi.%skywars_stats_kills%.deny-message", "&8[&3TBR&8] &7You must be the killer of &a%required% &7players to rank up!");
		       ArrayList<String> cmds3 = new ArrayList<String>();
		       cmds3.add("skywars coin take %player% 20");
		       cmds3.add("broadcast &a%player% &7is now %prefix%&7!");
			   c3.set("3.rank-up-commands", cmds3);   
			   //RANK 5
			   c3.set("4.prefix", "&7[&cRoyal Stance&7]");
			   c3.set("4.requirements.placeholderapi.%factions_power%.required", 20);
			   c3.set("4.requirements.placeholderapi.%factions_power%.gui-message", "&aFaction Power&7: &e%your%&7/&b%required%");
			   c3.set("4.requirements.placeholderapi.%factions_power%.deny-message", "&8[&3TBR&8] &7You must have &a%required% &7factions power to be able to rank up! But you only have &c%your%&7!");
		       ArrayList<String> cmds4 = new ArrayList<String>();
		       cmds4.add("broadcast &a%player% &7is now %prefix%&7!");
			   c3.set("4.rank-up-commands", cmds4);   
			   //RANK 6
			   c3.set("5.prefix", "&7[&bArchitect&7]");
			   // Under block-place, keys are material names. Each one is compared with the storage
			   // counter block-place.<MATERIAL> for the player.
			   c3.set("5.requirements.block-place.BRICK.required", 100);
			   c3.set("5.requirements.block-place.BRICK.gui-message", "&aPlace Bricks&7: &e%your%&7/&b%required%");
			   c3.set("5.requirements.block-place.BRICK.deny-message", "&8[&3TBR&8] &7You must place &a%required% &7amount of bricks to rank up!");
			   c3.set("5.requirements.block-place.FENCE.required", 75);
			   c3.set("5.requirements.block-place.FENCE.gui-message", "&aPlace Fences&7: &e%your%&7/&b%required%");
			   c3.set("5.requirements.block-place.FENCE.deny-message", "&8[&3TBR&8] &7You must place &a%required% &7amount of fences to rank up!");
			   c3.set("5.requirements.block-place.STAINED_GLASS_PANE.required", 150);
			   c3.set("5.requirements.block-place.STAINED_GLASS_PANE.gui-message", "&aPlace Stained Glass Panes&7: &e%your%&7/&b%required%");
			   c3.set("5.requirements.block-place.STAINED_GLASS_PANE.deny-message", "&8[&3TBR&8] &7You must place &a%required% &7amount of glass panes to rank up!");
		       ArrayList<String> cmds5 = new ArrayList<String>();
		       cmds5.add("broadcast &a%player% &7is now %prefix%&7!");
			   c3.set("5.rank-up-commands", cmds5);   
			   //RANK 7
			   c3.set("6.prefix", "&7[&dMiner&7]");
			   // Block-break requirements use the same shape and read the storage counters
			   // block-break.<MATERIAL>.
			   c3.set("6.requirements.block-break.COAL_ORE.required", 120);
			   c3.set("6.requirements.block-break.COAL_ORE.gui-message", "&aBreak Coal Ores&7: &e%your%&7/&b%required%");
			   c3.set("6.requirements.block-break.COAL_ORE.deny-message", "&8[&3TBR&8] &7You must break &a%required% &7amount of coal ores to rank up!");
			   c3.set("6.requirements.block-break.IRON_ORE.required", 75);
			   c3.set("6.requirements.block-break.IRON_ORE.gui-message", "&aBreak Iron Ores&7: &e%your%&7/&b%required%");
			   c3.set("6.requirements.block-break.IRON_ORE.deny-message", "&8[&3TBR&8] &7You must break &a%required% &7amount of iron ores to rank up!");
			   c3.set("6.requirements.block-break.GOLD_ORE.required", 150);
			   c3.set("6.requirements.block-break.GOLD_ORE.gui-message", "&aBreak Gold Ores&7: &e%your%&7/&b%required%");
			   c3.set("6.requirements.block-break.GOLD_ORE.deny-message", "&8[&3TBR&8] &7You must break &a%required% &7amount of gold ores to rank up!");
		       ArrayList<String> cmds6 = new ArrayList<String>();
		       cmds6.add("broadcast &a%player% &7is now %prefix%&7!");
			   c3.set("6.rank-up-commands", cmds6);   
			   //RANK 8
			   c3.set("7.prefix", "&c[&7Only Permission&c]");
			   // A permission requirement is a single string, not a section. Rank 7 has no
			   // rank-up-commands, so reaching it dispatches nothing.
			   c3.set("7.requirements.permission", "example.permission");

			   try {
		            // If saving fails, the stack trace is printed and the seeded values still stay
		            // in memory for this run.
		            c3.save(d3);
		          } catch (IOException e) {
		            e.printStackTrace();
		          } 
		}
	    }
	    
	    //PLACEHOLDER DEĞERİNİ SAYIYA ÇEVİRME: sayı olmayan metin (çözülmemiş placeholder da) 0 sayılır
	    public static double sayiOku(String deger){
		// For example, "12.5" gives 12.5, while "1,000", "abc" or an empty string all give 0,
		// because Double.valueOf does not accept thousands separators or text.
		try {
			return Double.valueOf(deger);
		} catch (NumberFormatException e) {
			return 0;
		}
	    }

	    //LOG ATMA
	    public void l(String x){
		// Writes at INFO, so the startup banner lines all appear at the same level.
		logcuamca.log(Level.INFO, x);
	    }
	    
	    
	    //EVENTLER: GIRIS - SOHBET - KILL - BLOK KIRMA
	    public void evnts(){
		// Each listener receives this instance so it can reach c, c2, c3 and the maps.
		// Registration must follow the file loading in onEnable.
		pm.registerEvents(new Giris(this), this);
		pm.registerEvents(new Sohb(this), this);
		pm.registerEvents(new Kill(this), this);
		pm.registerEvents(new BlokKiris(this), this);
	    }
	    //EVENTLER: CIKIS - BLOK KOYMA - MENÜ TIKLAMA - RUTBE LİSTE MENÜ TIKLAMA
	    public void evnts2(){
		// The second group of listeners, registered right after evnts() from onEnable.
		pm.registerEvents(new Cikis(this), this);
		pm.registerEvents(new BlokKoyus(this), this);
		pm.registerEvents(new MenuTik(this), this);
		pm.registerEvents(new ListMenuTik(this), this);
			}
	
	    //COMMANDLAR
	    public void cmds(){
		// The command names must match the commands declared for the plugin. Both executors get
		// this instance.
		getCommand("rank").setExecutor(new RankCMD(this));
		getCommand("setrank").setExecutor(new SetrankCMD(this));
	    }
	 
	   //ECONOMY KURMA ŞEYİ
	    private boolean ekonomiKur()
	    {	
	      // The hook succeeds only if Vault is loaded and some plugin has registered an Economy
	      // provider. Otherwise econ stays null, and the money check in anaMenu treats the balance
	      // as 0.
	      if (getServer().getPluginManager().getPlugin("Vault") == null) {
	            return false;
	        }
	        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().
	        getRegistration(Economy.class);
	        if (rsp == null) {
	            return false;
	        }
	        econ = rsp.getProvider();
	        if(econ == null)return false;
	        else return true;
	    }

	    //ENABLE
	    
	    @Override
	    public  void onEnable(){
	        // Order matters here. The three files are loaded before listeners and commands exist,
	        // so no handler can run against a null c2 or c3.
	        configYukle();
	        storageYukle();
	        ranksYukle();
	        evnts();     
	        evnts2();
	        cmds();
	        // The expansion is registered only when PlaceholderAPI is present, because it depends
	        // on that plugin's classes.
	        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
				     new PAPI(this).register();
		     }
	       l("========== [ The Best Ranks v7.0 ] ==========");
	       l(" ");
	       l("- Activating TBR!");
	       l(" ");
	       l("- Loading config...");
	       l(" ");
	       l("- Loading player data...");
	       l(" ");
	       l("- Loading ranks...");
	       l(" ");
	       l("- Checking Economy...");
	       l(" ");
	         // The economy is hooked after listeners are registered. Any handler that ran before
	         // this point would still see econ as null.
	         if(!ekonomiKur())
	           {
	              logcuamca.log(Level.WARNING, "- Economy couldnt be loaded! Economy features wont work!");
					l(" ");
	            }
	                else
	            {
	                	 l("- Economy is found and loaded!");
							l(" ");
	            }
	        l("- Checking PlaceholderAPI...");
	         // This check only logs. The menu code still calls PlaceholderAPI directly whenever
	         // the next rank has a placeholderapi requirement section.
	         if (pm.getPlugin("PlaceholderAPI") == null) {
	        	  l(" ");
		            logcuamca.log(Level.WARNING, "PlaceholderAPI couldnt be found! All placeholderapi features are not going to work!");
		        } else
		        {	l(" ");
		            l("- PlaceholderAPI is found and connected properly!");
		      }
	         l(" ");
	         l("- The Best Ranks is active and working like a charm!");
	         l(" ");
	        l("========== [ The Best Ranks v7.0 ] ==========");
	    }
	    
	    //ANA MENÜ
	    
	    //GUI|
	    public void anaMenu(Player o){
	    	// The player's UUID string is the storage key for every counter read below.
	    	UUID uid = o.getUniqueId(); //playerın uuidsi
	    	String uuid =  uid.toString(); // playerın uuidsi string
	    	// A player with no entry reads 0, which puts them at the first rank.
	    	int rankno = c2.getInt(uuid + ".rank"); // ranksın numarası
	    	String rank = String.valueOf(rankno); //bunun string hali
	    	
	    	// SONRAKİ RANKLAR
	    	int srank = rankno + 1; //playerın oynadığı rutbeden bir sonraki ranksın numarası
	    	String sonrakirank = String.valueOf(srank); // bunun string hali
	    	String sonrakirutbeprefix = c3.getString(sonrakirank + ".prefix");//bir sonraki ranksın prefixi
	    	
	    	// These suffixes are shared by the money, kill, level, hour and block sections. The
	    	// placeholder and skyblock sections re-read the same config keys inline.
	    	String done = c.getString("GUI.done").replaceAll("&", "§"); //done yazısı
	    	String notdone = c.getString("GUI.not-done").replaceAll("&", "§"); //not doneyazısı
	    	
	    	
	    	// 27 slots make three rows of nine. Slots 0, 8, 9, 17, 18 and 26 are fence borders,
	    	// the top and bottom rows are filled with black panes, slots 10–12 carry the rank-up
	    	// name, 13 shows the current rank, and 14–16 show the requirements.
	    	Inventory inv = Bukkit.getServer().createInventory(o, 27, c.getString("GUI.name").replaceAll("&", "§")); //atılacak envanteri oluşturmak
	    	//siyah cam
	    	ItemStack cam = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
	    	ItemMeta mcam = cam.getItemMeta();
	        // A single space as the display name hides the item's default name in its tooltip, so
	        // filler panes show nothing.
	        mcam.setDisplayName(" ");
	        cam.setItemMeta(mcam);
	        //parmaklık
	        ItemStack parm = new ItemStack(Material.IRON_FENCE, 1);
	    	ItemMeta parmm = parm.getItemMeta();
	        parmm.setDisplayName(" ");
	        parm.setItemMeta(parmm);
	        
	        //ENVANTER OLUŞTURMA
	        
	        // ÜST SATIR
	        
	        //1
	        inv.setItem(0, parm);
	        //2
	        inv.setItem(1, cam);
	        //3
	        inv.setItem(2, cam);
	        //4
	        inv.setItem(3, cam);
	        //5
	        inv.setItem(4, cam);
	        //6
	        inv.setItem(5, cam);
	        //7
	        inv.setItem(6, cam);
	        //8
	        inv.setItem(7, cam);
	        //9
	        inv.setItem(8, parm);
	       
	        //2. SATIR
	        
	        //1
	        inv.setItem(9, parm);
	        
	        //AÇIK MAVİ CAM
	        
	        ItemStack cam3 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 3);
	    	ItemMeta cam3m = cam3.getItemMeta();
	        cam3m.setDisplayName(c.getString("GUI.rank-up-name").replaceAll("&", "§"));
	        cam3.setItemMeta(cam3m);
	        
	      //2
	        inv.setItem(10, cam3);
	      //3
	        inv.setItem(11, cam3);
	      //4
	        inv.setItem(12, cam3);
	      
	      // ANA KAYIT -> RUTBE
	        
	        ItemStack yldz = new ItemStack(Material.NETHER_STAR, 1);
	    	ItemMeta yldzm = yldz.getItemMeta();
	        // %rank% is replaced by the current rank's prefix, with its & codes converted. The
	        // second conversion then handles the codes in the config text around it.
	        yldzm.setDisplayName(c.getString("GUI.your-rank-name").replace("%rank%", c3.getString(rank + ".prefix").replaceAll("&", "§")).replaceAll("&", "§"));
	        yldz.setItemMeta(yldzm);
	        inv.setItem(13, yldz);
	        
	        //AÇIK YEŞİL CAM
	        
	        ItemStack cam14 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	    	ItemMeta cam14m = cam14.getItemMeta();
			   // Whether a next rank exists is judged only by its prefix. Without one, the
			   // requirement panes show the no-greater-rank name instead.
			   if (c3.getString(sonrakirank + ".prefix") == null ||  c3.getString(sonrakirank + ".prefix") == ""){
	           	 c14NoGreater(cam14m);
	           } else {
	        	// %next_rank% is substituted before the & conversion, so the colour codes inside
	        	// the prefix are converted too.
	        	cam14m.setDisplayName(c.getString("GUI.requirements-name").replace("%next_rank%", sonrakirutbeprefix).replaceAll("&", "§")); 
	           }
	        
			   
		    //GEREKSİNİM LORE'U
		        //GEREKLİ EĞER YOKSA
	        ArrayList<String> req = new ArrayList<>();
	        // A next rank without a requirements section, or with an empty one, is free and shows
	        // only the free-rank lore line. Past the highest rank there are no requirement lines.
	        Set<String> keys = c3.isConfigurationSection(sonrakirank + ".requirements") ? c3.getConfigurationSection(sonrakirank + ".requirements").getKeys(false) : new HashSet<String>();
	        // A next rank with no requirements shows the free-rank line. If there is no next rank
	        // at all, the keys are also empty, so control reaches the else branch, where none of
	        // the contains checks match and the lore stays empty.
	        if(keys.size() == 0 && sonrakirutbeprefix != null){
	        req.add(c.getString("GUI.free-rank-lore").replaceAll("&", "§"));
	        } else {
	        	//GEREKLİ SEKLİNDE
	        	 //TEMEL GEREKSİNİMLER
	        	
	        	if (keys.contains("placeholderapi")){
	        		 // Each key is resolved for this player. For example, %player_level% with
	        		 // required 10 might resolve to "7": 10 > 7.0, so the line reads "Level:
	        		 // 7.0/10" followed by the not-done suffix.
	        		 c3.getConfigurationSection(sonrakirank + ".requirements.placeholderapi").getKeys(false).forEach(key ->{
	         			String place = PlaceholderAPI.setPlaceholders(o, key);
	         			 int gerekliolan = c3.getInt(sonrakirank + ".requirements.placeholderapi." + key + ".required");
	         			 // The resolved placeholder is parsed as a number, e.g. "10" or "500.0"; text
	         			 // (or an unresolved placeholder) counts as 0. The required value is read as
	         			 // an int, so a fractional threshold in the file is truncated.
	         			 double sahipolunan = sayiOku(place);
	         			 // The two conditions are exact opposites, so each key adds exactly one
	         			 // line. %your% shows the double form, such as "500.0".
	         			 if(gerekliolan > sahipolunan) req.add(c3.getString(sonrakirank + ".requirements.placeholderapi." + key + ".gui-message").replace("%required%", "" + gerekliolan).replace("%your%", ""+ sahipolunan).replaceAll("&", "§")+ " " + c.getString("GUI.not-done").replaceAll("&", "§"));
	         			 if(sahipolunan >= gerekliolan) req.add(c3.getString(sonrakirank + ".requirements.placeholderapi." + key + ".gui-message").replace("%required%", "" + gerekliolan).replace("%your%", ""+ sahipolunan).replaceAll("&", "§") + " " + c.getString("GUI.done").replaceAll("&", "§"));
	         		});	 	        		
	        	}
	        
	 // The island-level requirement is evaluated only when the skyblock plugin is loaded.
	 // Otherwise that key adds no line at all.
	 if(pm.getPlugin("FabledSkyBlock") != null){
	    	 if(keys.contains("fabledskyblock-island-level")){
	    		double adaseviye = 0;
	    		int gerekliadaseviyesi = c3.getInt(sonrakirank + ".requirements.fabledskyblock-island-level.required");
	    		// A player without an island is shown level 0 and not done, and the island lookup
	    		// is skipped.
	    		if(!IslandManager.hasIsland(o)){ 
	    			adaseviye = 0; 
	    	    req.add(c3.getString(sonrakirank + ".requirements.fabledskyblock-island-level.gui-message").replaceAll("&", "§").replace("%required%", gerekliadaseviyesi + "").replace("%your%", adaseviye + "")  + " " + c.getString("GUI.not-done").replaceAll("&", "§") );	
	    		} else{
	    		// The island level is taken as a double, so the comparison with the int
	    		// requirement is numeric, not textual.
	    		adaseviye = SkyBlockAPI.getIslandManager().getIsland(o).getLevel().getLevel();
	    		if(gerekliadaseviyesi > adaseviye) req.add(c3.getString(sonrakirank + ".requirements.fabledskyblock-island-level.gui-message").replaceAll("&", "§").replace("%required%", gerekliadaseviyesi + "").replace("%your%", adaseviye + "") + " " + c.getString("GUI.not-done").replaceAll("&", "§") );
	    		if(adaseviye >= gerekliadaseviyesi) req.add(c3.getString(sonrakirank + ".requirements.fabledskyblock-island-level.gui-message").replaceAll("&", "§").replace("%required%", gerekliadaseviyesi + "").replace("%your%", adaseviye + "") + " " + c.getString("GUI.done").replaceAll("&", "§") );
	    		}
	    	 }
	    	 
	       }
	        	
	     //PARAYA BAKMAK
    		 if (keys.contains("money")){
 	        	
 	        	// The amount is read with getInt, so a fractional requirement is truncated. For
 	        	// example, 500 against a balance of 320.5 gives the not-done line "500.0/320.5".
 	        	double gereklipara = c3.getInt(sonrakirank + ".requirements.money");
 	        	// With no economy hooked, the balance counts as 0, so any positive money
 	        	// requirement shows as not done.
 	        	double obakiye = econ != null ? econ.getBalance(o) : 0;
 	        	if(gereklipara > obakiye) req.add(c.getString("GUI.money-msg").replaceAll("&", "§").replace("%required%", gereklipara + "").replace("%your%", obakiye + "") + " " + notdone );
 	        	if(gereklipara <= obakiye) req.add(c.getString("GUI.money-msg").replaceAll("&", "§").replace("%required%", gereklipara + "").replace("%your%", obakiye + "") + " " + done );
 	        }
 		   
 		   //KILLLERE BAKMAK
 		   if (keys.contains("kill")){
	        
	        	int kill = c3.getInt(sonrakirank + ".requirements.kill");
	        	// The kill count comes from the storage file, not from live statistics, so it only
	        	// reflects what has been written to c2.
	        	int kilsayi = c2.getInt(uuid + ".kill");
	        	if(kilsayi < kill) req.add(c.getString("GUI.kill-msg").replaceAll("&", "§").replace("%required%", kill + "").replace("%your%", kilsayi + "") + " " + notdone );
	        	if(kilsayi >= kill) req.add(c.getString("GUI.kill-msg").replaceAll("&", "§").replace("%required%", kill + "").replace("%your%", kilsayi + "") + " " + done );
	        	
	        }
	        
	        //LEVELE BAKMAK 
	        if (keys.contains("level")){
	        
	        	// The experience level is read live from the player, not from storage.
	        	int lvl = o.getLevel();
	        	int rlvl = c3.getInt(sonrakirank + ".requirements.level");
	        	if(rlvl > lvl) req.add(c.getString("GUI.level-msg").replaceAll("&", "§").replace("%required%", rlvl + "").replace("%your%", lvl + "") + " " + notdone );
	        	if(rlvl <= lvl) req.add(c.getString("GUI.level-msg").replaceAll("&", "§").replace("%required%", rlvl + "").replace("%your%", lvl + "") + " " + done );
	        
	        }
	        
	        //OYUNA SAAT SOKMAK
	        if (keys.contains("hour")){
	        
	        	int rhour = c3.getInt(sonrakirank + ".requirements.hour");
	        	// Play time is stored in milliseconds. toHours truncates, so 5,400,000 ms (1.5
	        	// hours) counts as 1 hour against the requirement.
	        	long oy = c2.getLong(uuid + ".time");
	        	long saat = TimeUnit.MILLISECONDS.toHours(oy);
	        	if(saat < rhour) req.add(c.getString("GUI.hour-msg").replaceAll("&", "§").replace("%required%", rhour + "").replace("%your%", saat + "") + " " + notdone );
	        	if(saat >= rhour) req.add(c.getString("GUI.hour-msg").replaceAll("&", "§").replace("%required%", rhour + "").replace("%your%", saat + "") + " " + done );
	        
	        }
	        
	        
	        //PERMISSION
	         if (keys.contains("permission")){
	        	 
	        	 // Permission lines use their own yes/no messages, and no done or not-done suffix
	        	 // is appended.
	        	 String rperm = c3.getString(sonrakirank + ".requirements.permission");
		 	        	 if(o.hasPermission(rperm)) req.add(c.getString("GUI.yes-perm-msg").replaceAll("&", "§").replace("%required%", rperm + ""));
			        	 if(!o.hasPermission(rperm)) req.add(c.getString("GUI.no-perm-msg").replaceAll("&", "§").replace("%required%", rperm + "") );
	        
	        }
	        
	        //BLOCK KIRMA
	        if(keys.contains("block-break")){
 		        // Each material key is compared with the player's stored counter, which defaults
 		        // to 0. For example, COAL_ORE required 120 with counter 80 gives "80/120" not
 		        // done.
 		        c3.getConfigurationSection(sonrakirank + ".requirements.block-break").getKeys(false).forEach(key -> {
 		        	int rblok = c3.getInt(sonrakirank + ".requirements.block-break." + key + ".required");
 		        	int oblok = c2.getInt(uuid + ".block-break." + key);
 		  	       	if(rblok > oblok) req.add(c3.getString(sonrakirank + ".requirements.block-break." + key + ".gui-message").replaceAll("&", "§").replace("%required%", rblok + "").replace("%your%", oblok + "") + " " + notdone);	        	
 		  	       	if(rblok <= oblok) req.add(c3.getString(sonrakirank + ".requirements.block-break." + key + ".gui-message").replaceAll("&", "§").replace("%required%", rblok + "").replace("%your%", oblok + "") + " " + done);	        	
 		  	        });
	 	        
	        }
	        
	        
	        //BLOCK KOYMA
	         if(keys.contains("block-place")){
 		        // The same comparison for placed blocks, using the block-place counters.
 		        c3.getConfigurationSection(sonrakirank + ".requirements.block-place").getKeys(false).forEach(key -> {
 		        	int rblok = c3.getInt(sonrakirank + ".requirements.block-place." + key + ".required");
 		        	int oblok = c2.getInt(uuid + ".block-place." + key);
 		  	       	if(rblok > oblok) req.add(c3.getString(sonrakirank + ".requirements.block-place." + key + ".gui-message").replaceAll("&", "§").replace("%required%", rblok + "").replace("%your%", oblok + "") + " " + notdone);	        	
 		  	       	if(rblok <= oblok) req.add(c3.getString(sonrakirank + ".requirements.block-place." + key + ".gui-message").replaceAll("&", "§").replace("%required%", rblok + "").replace("%your%", oblok + "") + " " + done);	        	
 		  	        });
	 	        
	        }
	        
		} 
		
		// The lore is set even when the list is empty. One meta object serves all three
		// requirement slots, so slots 14–16 look identical.
		cam14m.setLore(req);
		cam14.setItemMeta(cam14m);
		
		 //2. SATIR DEVAM
        
        //6
        inv.setItem(14, cam14);
        //7
        inv.setItem(15, cam14);
        //8
        inv.setItem(16, cam14);
        
		//9
        inv.setItem(17, parm);
        
        //3. SATIR
        
        inv.setItem(18, parm);
        inv.setItem(19, cam);
        inv.setItem(20, cam);
        inv.setItem(21, cam);
        inv.setItem(22, cam);
        inv.setItem(23, cam);
        inv.setItem(24, cam);
        inv.setItem(25, cam);
        inv.setItem(26, parm);
       
        
        // The inventory is opened here. Reacting to clicks in it is up to the registered
        // listeners.
        o.openInventory(inv);
	    }

	    /**
	     * Used only when the next rank has no prefix, that is, above the highest rank.
	     */
	    private void c14NoGreater(ItemMeta cam14m){
	    	cam14m.setDisplayName(c.getString("GUI.no-greater-rank-name").replaceAll("&", "§") );
	    }
	    
	    //RUTBE ATLATMA
	    
	    public void rutbeAtlat(Player o){
	    	// No requirement is checked in this method. Every call advances the stored rank by one
	    	// and runs that rank's commands.
	    	o.closeInventory();
	    	UUID uid = o.getUniqueId(); //playerın uuidsi
	    	String uuid =  uid.toString(); // playerın uuidsi string
	    	int orutbe = c2.getInt(uuid + ".rank"); //playerın şimdiki rankı
	    	int yrutbe = orutbe + 1; //playerın yeni ranki
	    	// The new rank's prefix feeds both the dispatched commands and the title.
	    	String prefix = c3.getString(yrutbe + ".prefix"); //playerın yeni ranksın prefixi
	    	
	    	// The new rank is written and saved before any command runs, so it persists even if a
	    	// later command fails.
	    	c2.set(uuid + ".rank", yrutbe); //playerın yeni rankını storage kaydetme
	    	
	    	 try {
		            c2.save(d2); // storagi kaydetme
		          } catch (IOException e) {
		            e.printStackTrace();
		          } 
	    	// getStringList returns an empty list when rank-up-commands is missing, so the loop
	    	// then runs zero times.
	    	List<String> liste = c3.getStringList(yrutbe + ".rank-up-commands"); //ranksın  rank atlatma komutlarını içeren liste
	        
	        if(liste != null || liste.size() != 0){
	         for(String cmd : liste) { // her biri için
	            // Commands run as the console, so they do not depend on the player's own
	            // permissions. For example, "eco take %player% 500" becomes "eco take " followed
	            // by the player's name and " 500".
	            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), cmd.replace("%prefix%", prefix.replaceAll("&", "§")).replace("%player%", o.getName()));
	          }
	         }
	        
	        // The title and subtitle both substitute the new rank's prefix, with colour codes
	        // converted in both the config text and the prefix.
	        o.sendTitle(c.getString("msg.rank-up-title").replaceAll("&", "§").replace("%prefix%", prefix.replaceAll("&", "§")), 
	        		c.getString("msg.rank-up-subtitle").replaceAll("&", "§").replace("%prefix%", prefix.replaceAll("&", "§")));
	        
	    }
	    
	    //RUTBE LİSTESİ MENÜ
	    
	    public void rutbeList(Player o){
	    	
	    	// The menu size is chosen from the number of ranks: up to 9 ranks gives 9 slots, 10–18
	    	// gives 18, and 19–27 gives 27. With more than 27 ranks no branch matches and no menu
	    	// opens. The default ladder of 8 ranks gets 9 slots.
	    	Set<String> rankKeys = c3.getKeys(false);
	    	int size = rankKeys.size();
	    	
	    	if(size <= 9){
		    	Inventory inv = Bukkit.getServer().createInventory(o, 9, c.getString("GUI.rank-list-title").replaceAll("&", "§"));
		        
		    	 c3.getKeys(false).forEach(key -> {
		             // Each rank key is parsed as a number and used directly as the slot index, so
		             // rank N sits in slot N and the keys must be plain integers.
		             int sayi = Integer.valueOf(key);
		             String prefix = c3.getString(key + ".prefix");
		             ItemStack item = new ItemStack(Material.NAME_TAG,1);
		             ItemMeta itemmeta = item.getItemMeta();
		             // The display name is the configured number format with %number% filled in,
		             // followed by the rank's coloured prefix.
		             itemmeta.setDisplayName(c.getString("GUI.rank-list-number-format").replaceAll("&", "§").replace("%number%", sayi + "") + " " + prefix.replaceAll("&", "§")); 
		             item.setItemMeta(itemmeta);
		             inv.setItem(sayi, item);
		        });
		    	 
		    	 o.openInventory(inv);
	       }	
	    	if(size <= 18 && size > 9){
		    	// Same layout as the 9-slot case, for 10 to 18 ranks.
		    	Inventory inv = Bukkit.getServer().createInventory(o, 18, c.getString("GUI.rank-list-title").replaceAll("&", "§"));
		        
		    	 c3.getKeys(false).forEach(key -> {
		             int sayi = Integer.valueOf(key);
		             String prefix = c3.getString(key + ".prefix");
		             ItemStack item = new ItemStack(Material.NAME_TAG,1);
		             ItemMeta itemmeta = item.getItemMeta();
		             itemmeta.setDisplayName(c.getString("GUI.rank-list-number-format").replaceAll("&", "§").replace("%number%", sayi + "") + " " + prefix.replaceAll("&", "§")); 
		             item.setItemMeta(itemmeta);
		             inv.setItem(sayi, item);
		        });
		    	 
		    	 o.openInventory(inv);
	       }	
	    	if(size <= 27 && size > 18){
		    	// Same layout again, for 19 to 27 ranks.
		    	Inventory inv = Bukkit.getServer().createInventory(o, 27, c.getString("GUI.rank-list-title").replaceAll("&", "§"));
		        
		    	 c3.getKeys(false).forEach(key -> {
		             int sayi = Integer.valueOf(key);
		             String prefix = c3.getString(key + ".prefix");
		             ItemStack item = new ItemStack(Material.NAME_TAG,1);
		             ItemMeta itemmeta = item.getItemMeta();
		             itemmeta.setDisplayName(c.getString("GUI.rank-list-number-format").replaceAll("&", "§").replace("%number%", sayi + "") + " " + prefix.replaceAll("&", "§")); 
		             item.setItemMeta(itemmeta);
		             inv.setItem(sayi, item);
		        });
		    	 
		    	 o.openInventory(inv);
	       }	
	    	
	    }

	}
