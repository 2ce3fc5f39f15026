/*
 * Handles the adafly command. Only a player holding the xserisipluginpaketi.adafly permission,
 * with the aktif flag on and standing on an island by ASkyBlockAPI.playerIsOnIsland, gets flight
 * turned on; every other case gets a message looked up by key, with & replaced by the § colour
 * code.
 */
package tr.weldator.xserisiadafly.cmds;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tr.weldator.xserisiadafly.Ana;

public class AdaflyCMD implements CommandExecutor {
    private Ana plugin;
    public AdaflyCMD(Ana plugin) {
        this.plugin = plugin;
    }
    public boolean onCommand(CommandSender gonderen,Command komut,String label,String[] args){
        if(komut.getName().equalsIgnoreCase("adafly")){
            // Non-players are turned away first, so the cast to Player below cannot fail.
            if(!(gonderen instanceof Player)){
                gonderen.sendMessage(plugin.c.getString("sadece-oyun-ici").replaceAll("&","§"));
                return true;
            }
            if(!gonderen.hasPermission("xserisipluginpaketi.adafly")){
                gonderen.sendMessage(plugin.c.getString("izin-yok").replaceAll("&","§"));
                return true;
            }
            ASkyBlockAPI asbapi = ASkyBlockAPI.getInstance();
            Player o = (Player) gonderen;
            if(plugin.c.getBoolean("aktif")){
                if(asbapi.playerIsOnIsland(o)){
                    // Flight must be allowed before setFlying(true), or Bukkit throws an
                    // IllegalArgumentException.
                    o.setAllowFlight(true);
                    o.setFlying(true);
                    gonderen.sendMessage(plugin.c.getString("aktif-edildi").replaceAll("&","§"));
                    return true;
                }else{
                    gonderen.sendMessage(plugin.c.getString("adada-olmalisin").replaceAll("&","§"));
                    return true;
                }
            }else{
                gonderen.sendMessage(plugin.c.getString("ozellik-kapali").replaceAll("&","§"));
                return true;
            }

        }
        // Returning false makes Bukkit show the command's usage text.
        return false;
    }
}
