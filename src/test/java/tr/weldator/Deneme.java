package tr.weldator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

import standin.Sunucu;

/** The stand-in server on a copy of the built plug-in jars (target/plugins) in a folder of the test's own. */
public class Deneme {
	private final ByteArrayOutputStream cikti = new ByteArrayOutputStream();
	public final File klasor;
	public final Sunucu sunucu;

	public Deneme(File klasor) throws Exception {
		this.klasor = klasor;
		// listFiles gives null when target/plugins does not exist, so the plug-in jars must be
		// built before any test runs.
		for (File jar : new File("target/plugins").listFiles((d, n) -> n.endsWith(".jar")))
			Files.copy(jar.toPath(), new File(klasor, jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Autoflush is on so every printed line reaches cikti before yap reads it.
		sunucu = new Sunucu(klasor, new PrintStream(cikti, true, "UTF-8"));
		sunucu.start();
	}

	/** Runs console lines; gives what was printed since the last call. */
	public String yap(String... satirlar) {
		// Each call returns only the lines printed for its own commands.
		cikti.reset();
		for (String s : satirlar)
			sunucu.line(s);
		return new String(cikti.toByteArray(), StandardCharsets.UTF_8);
	}

	public YamlConfiguration yml(String yol) {
		return YamlConfiguration.loadConfiguration(new File(klasor, yol));
	}

	/** A data file, written before the server starts. */
	public static void yaz(File klasor, String yol, String icerik) throws Exception {
		File f = new File(klasor, yol);
		// The plug-in's folder may not exist yet, because the server has not started.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), icerik.getBytes(StandardCharsets.UTF_8));
	}

	public static String uuid(String oyuncu) {
		// Bukkit derives offline-mode player UUIDs the same way, so these are the keys the
		// plug-ins write to storage.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + oyuncu).getBytes(StandardCharsets.UTF_8)).toString();
	}
}
