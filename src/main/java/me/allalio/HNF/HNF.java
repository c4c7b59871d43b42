/*
 * Bukkit plugin that restores players' health and hunger through commands, with reply texts read
 * from the plugin config. onEnable fills in missing config defaults and writes the file; onDisable
 * rereads and writes it again. onCommand turns away non-player senders, then branches on the
 * command name: heal, feed or hnf-reload. Heal and feed act on the sender when given no argument,
 * or on one named online player when given one, each guarded by its own permission.
 */
package me.allalio.HNF;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class HNF extends JavaPlugin
{
  public static HNF plugin;

  public void onEnable()
  {
    try
    {
      // Adds any default values missing from the loaded config, so the following save writes a
      // file holding every key.
      getConfig().options().copyDefaults(true);

      saveConfig();
    }
    catch (Exception e)
    {
      // A failure here is only printed; the plugin still enables and reads whatever config it has.
      e.printStackTrace();
    }
  }

  public void onDisable()
  {
    // Rereads the file first, so edits made since the last load are kept.
    reloadConfig();
    saveConfig();
  }

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Applies to every command, so the console cannot heal, feed or reload through this handler.
    if(!(sender instanceof Player)){
      sender.sendMessage("[Heal'N'Feed] " + getConfig().getString("Console_Sender"));
      return true;
    }
    Player p = (Player)sender;

    // HEAL COMMAND //
    if (cmd.getName().equalsIgnoreCase("heal")){
      // The Disabled flag blocks heal and feed only; hnf-reload still works while it is set.
      if(getConfig().getBoolean("Disabled") == true){
        p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§4" + "I am sorry, but this plugin is disabled!");
        return true;
      }
      // Two or more arguments match neither branch and end with no message.
      if(args.length == 0){
        if(p.hasPermission("hnf.heal")){
          if(getConfig().getBoolean("Combine_Heal_And_Feed") == true){
            // 20 is the vanilla full value for both health and food level.
            p.setHealth(20);
            p.setFoodLevel(20);
            p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§a" + getConfig().getString("Heal_And_Feed-MSG"));
          }else{
            p.setHealth(20);
            p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§a" + getConfig().getString("Heal-MSG"));
          }
        }
        if(!p.hasPermission("hnf.heal")){
          p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§4" + getConfig().getString("Heal-No_Perm"));
        }
      }
      if(args.length == 1){
        if(p.hasPermission("hnf.heal.other")){
          // Matches online players only, so an offline or unknown name yields null.
          Player target = Bukkit.getServer().getPlayer(args[0]);
          if(target == null){
            p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§4" + getConfig().getString("Player-Not_Found"));
            return true;
          }
          target.setHealth(20);
          p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§a" + getConfig().getString("Heal_Other-MSG"));
          // The target gets the same text as a self-heal.
          target.sendMessage("§c§l" + "[Heal'N'Feed] " + "§a" + getConfig().getString("Heal-MSG"));
        }
        if(!p.hasPermission("hnf.heal.other")){
          p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§4" + getConfig().getString("Heal_Other-No_Perm-MSG"));
        }
      }
    }

    // FEED COMMAND //
    if (cmd.getName().equalsIgnoreCase("feed")){
      if(getConfig().getBoolean("Disabled") == true){
        p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§4" + "I am sorry, but this plugin is disabled!");
        return true;
      }
      if(args.length == 0){
        if(p.hasPermission("hnf.feed")){
          p.setFoodLevel(20);
          p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§a" + getConfig().getString("Feed-MSG"));
        }
        if(!p.hasPermission("hnf.feed")){
          p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§4" + getConfig().getString("Feed-No_Perm-MSG"));
        }
      }
      if(args.length == 1){
        if(p.hasPermission("hnf.feed.other")){
          Player target = Bukkit.getServer().getPlayer(args[0]);
          if(target == null){
            p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§4" + getConfig().getString("Player-Not_Found"));
            return true;
          }
          // Only the food level is set here, even when Combine_Heal_And_Feed is on.
          target.setFoodLevel(20);
          p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§a" + getConfig().getString("Feed_Other-MSG"));
          target.sendMessage("§c§l" + "[Heal'N'Feed] " + "§a" + getConfig().getString("Feed-MSG"));
        }
        if(!p.hasPermission("hnf.feed.other")){
          p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§4" + getConfig().getString("Feed_Other-No_Perm-MSG"));
        }
      }
    }

    // CONFIG RELOAD //
    if (cmd.getName().equalsIgnoreCase("hnf-reload")){
      if (!p.hasPermission("hnf.reload")){
        // Players lacking the permission get no message at all.
        return true;
      }
      // Replaces the in-memory config with the file on disk and does not save first.
      this.reloadConfig();
      p.sendMessage("§c§l" + "[Heal'N'Feed] " + "§a" + "CONFIG RELOADED! NO UNDO!");
    }
    // Returning false would make Bukkit show the command's usage text.
    return true;
  }
}
