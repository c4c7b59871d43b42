// Stand-in for the server: runs the plug-in for the given players and typed commands.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
  private final Map<String, Player> players = new HashMap<>();

  public Player getPlayer(String name)
  {
    // Exact, case-sensitive lookup here; Bukkit's getPlayer also matches online names ignoring
    // case and by prefix.
    return players.get(name);
  }

  public static void main(String[] args) throws Exception
  {
    Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
    plugin.onEnable();
    for (String arg : args){
      String[] part = arg.split("[:,]");
      Bukkit.getServer().players.put(part[0], new Player(part[0], Arrays.copyOfRange(part, 1, part.length)));
    }
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine()){
      String[] word = in.nextLine().split(" ");
      CommandSender sender = word[0].equals("console") ? new CommandSender("console") : Bukkit.getServer().getPlayer(word[0]);
      if (sender == null || word.length < 2 || !((Map<?, ?>) yml.get("commands")).containsKey(word[1])){
        System.out.println("No such player or command");
      }else{
        plugin.onCommand(sender, new Command(word[1]), word[1], Arrays.copyOfRange(word, 2, word.length));
      }
    }
    plugin.onDisable();
  }
}
