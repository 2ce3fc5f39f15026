/*
 * Broadcasts the lines of a text file one per call, in rotation. The static satir holds the index
 * of the next line to send and is shared by every caller. Each call reopens the file, skips satir
 * lines, broadcasts the next one, then counts the file's lines to decide whether to wrap back to
 * the start.
 */
package tr.weldator.otoduyuru;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import org.bukkit.Bukkit;

public class OTODuyuru {
	
	private Ana plugin;
	
    public OTODuyuru(Ana plugin) {
		this.plugin = plugin;
	}
	public static int satir = 0;
	public static int tid = 0;
	public static long aralik = 10L;
	  
	  
	  public static void otoDuyuru(String dosyaAdi) throws IOException {
	    FileInputStream fs = new FileInputStream(dosyaAdi);
	    BufferedReader br = new BufferedReader(new InputStreamReader(fs));
	    // skip the announcements already broadcast
	    for (int i = 0; i < satir; i++)
	    	br.readLine();
	    String line = br.readLine();
	    // Reading past the end, for example after the file was shortened, resets the rotation
	    // without broadcasting anything on this call.
	    if (line == null) {
	      br.close();
	      satir = 0;
	      return; 
	    }
	    br.close();
	    // Turns & colour codes into the § prefix that chat formatting uses.
	    line = line.replaceAll("&", "§");
	    Bukkit.getServer().broadcastMessage(line);
	    LineNumberReader lnr = new LineNumberReader(new FileReader(new File(dosyaAdi)));
	    // Skipping to the end makes getLineNumber count the line terminators, so a file holding
	    // "a\nb\nc\n" gives 3, and after index 2 is sent satir goes back to 0.
	    lnr.skip(Long.MAX_VALUE);
	    int ssatir = lnr.getLineNumber();
	    lnr.close();
	    // Restarts from the first line once the line just broadcast was the last counted one.
	    if (satir + 1 == ssatir) {
	      satir = 0;
	    } else {
	      satir++;
	    } 
	  }
	  
	
}
