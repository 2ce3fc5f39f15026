// Stand-in for a Bukkit 1.8 server and its console (see README): not a real server. It loads every
// plug-in jar of a folder, runs their events, commands and tasks, and prints on standard output what
// the players would see. The console lines stand for what players and the operator do.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.xephi.authme.events.LoginEvent;
import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Acts as the server, plug-in manager, services manager and scheduler in one object, so each of
 * those getters returns this. start loads and enables the jars. main then feeds each console line
 * to line, which sets player state, raises events through callEvent or runs commands through
 * dispatchCommand. The tick advances only on a wait line, so scheduled tasks run only then, not
 * continuously as on a real server.
 */
public class Sunucu implements Server, PluginManager, ServicesManager, BukkitScheduler {
	/** The plug-ins that the stand-in itself stands in for: getPlugin answers for them. */
	static final List<String> HOST_PLUGINS = Arrays.asList("Vault", "PlaceholderAPI", "AuthMe", "FabledSkyBlock", "ASkyBlock");

	private final File folder;
	private final PrintStream out;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}

		public boolean hasPermission(String node) {
			return true;
		}

		public boolean isOp() {
			return true;
		}
	};

	private final Economy economy = new Economy() {
		public double getBalance(Player player) {
			return player.money;
		}

		public void withdrawPlayer(Player player, double amount) {
			player.money -= amount;
		}
	};

	public Sunucu(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		PlaceholderAPI.EXPANSIONS.clear();
		new PlaceholderExpansion() {
			public String getIdentifier() {
				return "player";
			}

			public String onPlaceholderRequest(Player p, String params) {
				return params.equals("level") ? String.valueOf(p.getLevel()) : null;
			}
		}.register();
		new PlaceholderExpansion() {
			public String getIdentifier() {
				return "vault";
			}

			public String onPlaceholderRequest(Player p, String params) {
				return params.equals("eco_balance") ? String.valueOf(p.money) : params.equals("rank") ? p.group : null;
			}
		}.register();
	}

	/** Loads each jar of the folder by its plugin.yml, then enables them in turn. */
	public void start() throws Exception {
		File[] jars = folder.listFiles((d, n) -> n.endsWith(".jar"));
		Arrays.sort(jars);
		for (File jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
			YamlConfiguration yml = new YamlConfiguration();
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				yml.load(in);
			}
			PluginDescriptionFile desc = new PluginDescriptionFile(yml);
			JavaPlugin p = (JavaPlugin) loader.loadClass(desc.getMain()).getDeclaredConstructor().newInstance();
			p.init(this, loader, new File(folder, desc.getName()), desc);
			commands.putAll(desc.commands);
			plugins.put(desc.getName(), p);
		}
		plugins.forEach((name, p) -> {
			try {
				p.onEnable();
				out.println("[server] enabled " + name + " " + p.getDescription().getVersion());
			} catch (Throwable t) {
				t.printStackTrace();
			}
		});
	}

	public void stop() {
		plugins.values().forEach(JavaPlugin::onDisable);
	}

	private Player player(String name) {
		return players.computeIfAbsent(name.toLowerCase(), k -> new Player(name, new Location(getWorld("world"), 0, 64, 0, 0, 0), out));
	}

	/** One console line; see README. */
	public void line(String line) {
		String[] w = line.trim().split(" +");
		try {
			if (w[0].isEmpty()) return;
			if (w[0].startsWith("/")) {
				dispatchCommand(console, line.trim().substring(1));
				return;
			}
			if (w[0].equals("wait")) {
				// wait 3 runs 60 ticks one by one; between other lines no time passes.
				for (long end = tick + 20 * Long.parseLong(w[1]); tick < end;)
					runTasks();
				return;
			}
			if (w.length > 1 && w[1].startsWith("/")) {
				Player p = getPlayer(w[0]);
				if (p == null) out.println("[server] " + w[0] + " is not online");
				else dispatchCommand(p, line.trim().substring(w[0].length()).trim().substring(1));
				return;
			}
			Player p = w.length > 1 ? player(w[1]) : null;
			switch (w[0]) {
			case "op": p.op = true; return;
			case "perm": p.permissions.add(w[2]); return;
			case "level": p.level = Integer.parseInt(w[2]); return;
			case "money": p.money = Double.parseDouble(w[2]); return;
			case "group": p.group = w[2]; return;
			case "island": p.island = Long.parseLong(w[2]); return;
			case "move": p.location = new Location(getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]), 0, 0); return;
			case "join":
				if (p.online) {
					out.println("[server] " + p.getName() + " is already online");
					return;
				}
				p.online = true;
				callEvent(new PlayerLoginEvent(p));
				callEvent(new PlayerJoinEvent(p));
				out.println("[server] " + p.getName() + " joined");
				return;
			}
			if (p == null || !p.online) {
				out.println("[server] not understood, or the player is not online: " + line);
				return;
			}
			switch (w[0]) {
			case "login": callEvent(new LoginEvent(p)); return;
			case "quit":
				callEvent(new PlayerQuitEvent(p));
				p.online = false;
				p.openInventory = null;
				out.println("[server] " + p.getName() + " left");
				return;
			case "chat":
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, line.trim().split(" +", 3)[2]);
				callEvent(e);
				out.println("[chat] " + String.format(e.getFormat(), p.getDisplayName(), e.getMessage()));
				return;
			case "break": callEvent(new BlockBreakEvent(p, new Block(Material.valueOf(w[2].toUpperCase())))); return;
			case "place": callEvent(new BlockPlaceEvent(p, new Block(Material.valueOf(w[2].toUpperCase())))); return;
			case "kill":
				Player victim = getPlayer(w[2]);
				victim.killer = p;
				callEvent(new PlayerDeathEvent(victim));
				return;
			case "click":
				Inventory inv = p.openInventory;
				if (inv == null) {
					out.println("[server] " + p.getName() + " has no inventory open");
					return;
				}
				int slot = Integer.parseInt(w[2]);
				if (slot < 0 || slot >= inv.getSize()) {
					out.println("[server] the inventory has no slot " + slot);
					return;
				}
				InventoryClickEvent c = new InventoryClickEvent(p, inv, slot);
				callEvent(c);
				out.println("[" + p.getName() + "] click " + w[2] + (c.isCancelled() ? ": cancelled" : ""));
				return;
			}
			out.println("[server] not understood: " + line);
		} catch (RuntimeException x) {
			out.println("[server] not understood: " + line + " (" + x + ")");
		}
	}

	private void runTasks() {
		tick++;
		for (int i = 0; i < tasks.size(); i++) {
			Task t = tasks.get(i);
			if (tick < t.next) continue;
			t.next += t.period;
			try {
				t.run.run();
			} catch (Throwable x) {
				x.printStackTrace();
			}
		}
	}

	// Server

	public PluginManager getPluginManager() {
		return this;
	}

	public ServicesManager getServicesManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	/**
	 * The owner is ignored, unlike Bukkit, which keeps it as the inventory's holder.
	 */
	public Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}

	/** A plug-in's command, or the server's own "broadcast"; false from the executor sends the usage. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] w = commandLine.trim().split(" +");
		String[] args = Arrays.copyOfRange(w, 1, w.length);
		if (w[0].equalsIgnoreCase("broadcast")) {
			broadcastMessage(String.join(" ", args));
			return true;
		}
		PluginCommand c = commands.get(w[0].toLowerCase());
		if (c == null || c.executor == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			// No permission from plugin.yml is tested before the executor runs, unlike Bukkit.
			if (!c.executor.onCommand(sender, c, w[0], args)) sender.sendMessage(c.usage.replace("<command>", w[0]));
		} catch (Throwable t) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			t.printStackTrace();
		}
		return true;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Player getPlayer(String name) {
		Player p = players.get(name.toLowerCase());
		// Only an exact name, in any case, is found; Bukkit's getPlayer also matches a name by its
		// start.
		return p != null && p.online ? p : null;
	}

	public int broadcastMessage(String message) {
		out.println("[broadcast] " + message);
		// Printed once rather than sent to each player; the count is of online players with no
		// permission filter.
		return (int) players.values().stream().filter(p -> p.online).count();
	}

	public World getWorld(String name) {
		// Any name makes a world on first use, unlike Bukkit, which gives null for a world not
		// loaded.
		return worlds.computeIfAbsent(name, World::new);
	}

	// PluginManager

	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored, and handlers keep registration order with no priority as
		// Bukkit has.
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) handlers.add(new Object[] { listener, m });
	}

	public Plugin getPlugin(String name) {
		if (plugins.containsKey(name)) return plugins.get(name);
		// A host plug-in gives a new empty Plugin on every call, so two calls never return the
		// same object.
		return HOST_PLUGINS.contains(name) ? new Plugin() {} : null;
	}

	/** Calls each handler whose parameter fits; one that throws is printed and the others still run. */
	public void callEvent(Event event) {
		for (Object[] h : new ArrayList<>(handlers)) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) try {
				m.invoke(h[0], event);
			} catch (InvocationTargetException x) {
				x.getCause().printStackTrace();
			} catch (IllegalAccessException x) {
				x.printStackTrace();
			}
		}
	}

	// ServicesManager: the Vault economy

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		// Only the Economy service is answered; any other class gives null.
		return service == Economy.class ? new RegisteredServiceProvider<>((T) economy) : null;
	}

	// BukkitScheduler

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// The id is the list size after adding, so the first task gets 1; a delay or period below
		// 1 counts as 1.
		tasks.add(new Task(task, tick + Math.max(delay, 1), Math.max(period, 1)));
		return tasks.size();
	}

	/** A repeating task: it runs at tick next, then every period ticks. */
	private static class Task {
		final Runnable run;
		long next;
		final long period;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}

	/** The console: plugins folder as the argument (target/plugins by default), one line at a time from standard input. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Sunucu s = new Sunucu(new File(args.length > 0 ? args[0] : "target/plugins"), out);
		s.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String l; (l = in.readLine()) != null && !l.trim().equals("stop");)
			s.line(l);
		s.stop();
	}
}
