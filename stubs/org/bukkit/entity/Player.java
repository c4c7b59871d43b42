// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
  private final List<String> permissions;

  public Player(String name, String... permissions)
  {
    super(name);
    this.permissions = Arrays.asList(permissions);
  }

  public boolean hasPermission(String permission)
  {
    return permissions.contains(permission);
  }

  public void setHealth(double health)
  {
    // Only prints; Bukkit rejects health outside zero to the maximum.
    System.out.println(name + " health " + health);
  }

  public void setFoodLevel(int food)
  {
    System.out.println(name + " food " + food);
  }
}
