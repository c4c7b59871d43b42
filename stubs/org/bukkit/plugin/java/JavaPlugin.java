// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
  /**
   * Folder named after the class; Bukkit uses the plugin.yml name.
   */
  private final File file = new File("plugins/" + getClass().getSimpleName(), "config.yml");
  private FileConfiguration config;

  public abstract void onEnable();

  public abstract void onDisable();

  public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

  public FileConfiguration getConfig()
  {
    if (config == null){
      reloadConfig();
    }
    return config;
  }

  public void saveConfig()
  {
    getConfig().save(file);
  }

  public void reloadConfig()
  {
    config = new FileConfiguration(file, getClass().getResourceAsStream("/config.yml"));
  }
}
