package tr.weldator.otoduyuru;

import java.io.File;
import java.io.IOException;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Ana extends JavaPlugin {

	//EKLENTİ BİLGİSİ
	public PluginDescriptionFile pl;
	public String yzr;

	//ENABLE
	@Override
	public void onEnable() {
		pl = getDescription();
		// plugin.yml must name at least one author, or get(0) throws and enabling stops here.
		yzr = pl.getAuthors().get(0);
		getCommand("otoduyuru").setExecutor(new Yenile(this));
		// The announcements are read from the data folder's copy, which admins edit.
		saveResource("otoduyuru.txt", false);
		File d = new File(getDataFolder(), "otoduyuru.txt");
		// Every aralik seconds (20 ticks each) the next line is broadcast.
		OTODuyuru.tid = getServer().getScheduler().scheduleSyncRepeatingTask(this, () -> {
			try {
				OTODuyuru.otoDuyuru(d.getPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}, OTODuyuru.aralik * 20L, OTODuyuru.aralik * 20L);
	}
}
