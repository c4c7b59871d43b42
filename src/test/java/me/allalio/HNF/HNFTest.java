/*
 * Runs the HNF plugin against the Bukkit stubs and compares everything printed, with the plugin
 * tag removed, to an expected transcript. Each test starts with no config file and a freshly
 * enabled plugin. One test types commands through the stub server's main, which makes and enables
 * its own plugin instance. The other calls onCommand directly to check reloading and what
 * onDisable leaves in the file.
 */
package me.allalio.HNF;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.junit.*;

public class HNFTest
{
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final Path file = Paths.get("plugins/HNF/config.yml");
  private final HNF plugin = new HNF();

  @Before
  public void enable() throws IOException
  {
    // Removes leftovers so onEnable never sees the previous test's file.
    Files.deleteIfExists(file);
    plugin.onEnable();
    // Set after onEnable, so nothing printed while enabling is compared.
    System.setOut(new PrintStream(out));
  }

  private String read(Path path) throws IOException
  {
    return new String(Files.readAllBytes(path));
  }

  private void run(CommandSender sender, String command)
  {
    assertTrue(plugin.onCommand(sender, new Command(command), command, new String[0]));
  }

  @Test
  public void serverRunsTheCommandsOverAnOlderConfig() throws Exception
  {
    Files.write(file, "Combine_Heal_And_Feed: true".getBytes());
    System.setIn(new ByteArrayInputStream(("ann heal\nann heal bob\nann feed\nann feed bob\nann heal carol\n"
        + "bob heal\nbob heal ann\nbob feed\nbob feed ann\n").getBytes()));
    // ann holds all four hnf heal and feed permissions; bob holds none.
    org.bukkit.Server.main(new String[] {"ann:hnf.heal,hnf.heal.other,hnf.feed,hnf.feed.other", "bob"});
    assertEquals("ann health 20.0\nann food 20\nann: Healed and fed.\nbob health 20.0\nann: Player healed.\n"
        + "bob: Healed.\nann food 20\nann: Fed.\nbob food 20\nann: Player fed.\nbob: Fed.\nann: Not online.\n"
        + "bob: Can't heal.\nbob: Can't heal others.\nbob: Can't feed.\n"
        + "bob: Can't feed others.\n", out.toString().replace("[Heal'N'Feed] ", ""));
    assertEquals(read(Paths.get("src/main/resources/config.yml")).replace("Feed: false", "Feed: true"), read(file));
  }

  @Test
  public void reloadRereadsTheFile() throws IOException
  {
    Player ann = new Player("ann", "hnf.heal", "hnf.feed", "hnf.reload");
    Files.write(file, "Disabled: true\nConsole_Sender: Bye".getBytes());
    // bob lacks hnf.reload, and the transcript expects no line from him.
    run(new Player("bob"), "hnf-reload");
    run(ann, "heal");
    run(ann, "hnf-reload");
    run(new CommandSender("console"), "heal");
    run(ann, "heal");
    run(ann, "feed");
    String disabled = "ann: I am sorry, but this plugin is disabled!\n";
    assertEquals("ann health 20.0\nann: Healed.\nann: CONFIG RELOADED! NO UNDO!\nconsole: Bye\n"
        + disabled + disabled, out.toString().replace("[Heal'N'Feed] ", ""));
    Files.write(file, "Disabled: false\n".getBytes());
    // onDisable must leave the file just written untouched.
    plugin.onDisable();
    assertEquals("Disabled: false\n", read(file));
  }
}
