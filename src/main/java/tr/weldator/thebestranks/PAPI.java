/*
 * Registers PlaceholderAPI placeholders under the identifier "thebestranks". %thebestranks_rank%
 * shows the prefix of the player's current rank, and %thebestranks_nextrank% shows the prefix of
 * the next rank. Rank ids come from "<uuid>.rank" in plugin.c2 and prefixes from "<id>.prefix" in
 * plugin.c3, with & turned into §.
 */
package tr.weldator.thebestranks;

import java.util.UUID;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class PAPI extends PlaceholderExpansion {

    private Ana plugin;

  
    public PAPI(Ana plugin)
    {
        this.plugin = plugin;
    }
    
    public boolean persist()
    {
        return true;
    }
    
    public boolean canRegister()
    {
        return true;
    }
    
    public String getAuthor()
    {
        return this.plugin.getDescription().getAuthors().toString();
    }
    
    public String getIdentifier()
    {
        return "thebestranks";
    }
    
    public String getVersion()
    {
        return this.plugin.getDescription().getVersion();
    }
    
    public String onPlaceholderRequest(Player player, String identifier)
    {
        // With no player there is no rank to look up, so an empty string is shown.
        if (player == null) {
            return "";
        }
        if (identifier.equals("rank"))
        {
            UUID uid = player.getUniqueId();
            String uuid = uid.toString();
            // Example: rank 2 reads "2.prefix" from c3, and the nextrank branch below reads
            // "3.prefix".
            int rankid = this.plugin.c2.getInt(uuid + ".rank");
            String rankprefix = this.plugin.c3.getString(rankid + ".prefix");
   
             return rankprefix.replaceAll("&", "§");
        }
        if (identifier.equals("nextrank"))
        {
            UUID uid = player.getUniqueId();
            String uuid = uid.toString();
            int rankid = this.plugin.c2.getInt(uuid + ".rank");
            int nextrankid = rankid + 1;
            // The next rank's prefix is read from c3, keyed by the current rank plus one; a missing
            // entry shows "X".
            String rankprefix = this.plugin.c3.getString(nextrankid + ".prefix");
            if (rankprefix == null)
              return "X";
            return rankprefix.replaceAll("&", "§");
            
        }
        // null tells PlaceholderAPI the identifier is not handled here, so the placeholder text is
        // left as typed.
        return null;
    }
}
