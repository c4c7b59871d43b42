// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
  private final Map<String, Object> values = new LinkedHashMap<>();
  private final Map<String, Object> withDefaults;
  private boolean copyDefaults;

  public FileConfiguration(File file, InputStream defaults)
  {
    withDefaults = new Yaml().load(defaults);
    try (InputStream in = new FileInputStream(file)){
      values.putAll(new Yaml().load(in));
    }catch (IOException e){
      // No file yet.
    }
    withDefaults.putAll(values);
  }

  public String getString(String key)
  {
    // Top-level keys only; Bukkit follows dotted paths into sections.
    return Objects.toString(withDefaults.get(key), null);
  }

  public boolean getBoolean(String key)
  {
    return Boolean.TRUE.equals(withDefaults.get(key));
  }

  public FileConfiguration options()
  {
    return this;
  }

  public void copyDefaults(boolean copyDefaults)
  {
    this.copyDefaults = copyDefaults;
  }

  public void save(File file)
  {
    file.getParentFile().mkdirs();
    try{
      Files.write(file.toPath(), new Yaml().dumpAsMap(copyDefaults ? withDefaults : values).getBytes("UTF-8"));
    }catch (IOException e){
      // Bukkit's save throws IOException; here it is only printed.
      e.printStackTrace();
    }
  }
}
