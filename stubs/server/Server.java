// Stand-in for a Bukkit server: runs each input line as a command, by a player if it starts
// with '/', else on the console.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	// args[0]: the type of the item in the player's hand.
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		PluginDescriptionFile pdfFile = new PluginDescriptionFile(
				Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(pdfFile.getMain())
				.getDeclaredConstructor().newInstance();
		plugin.onEnable();
		ItemStack hand = new ItemStack(args.length > 0 ? Material.valueOf(args[0].toUpperCase()) : Material.AIR);
		Player player = new Player(hand);
		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank()) {
				continue;
			}
			boolean chat = line.startsWith("/");
			CommandSender sender = chat ? player : console;
			String[] words = line.substring(chat ? 1 : 0).trim().split(" +");
			String label = words[0];
			// Matches only command names, not the aliases that Bukkit would also accept.
			if (pdfFile.getCommands().keySet().stream().anyMatch(label::equalsIgnoreCase)) {
				// Unlike a Bukkit server, this drops the boolean from onCommand, so a false return
				// sends no usage message.
				plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length));
			} else {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			}
			if (chat) {
				ItemMeta meta = hand.getItemMeta();
				System.out.println("Holding: " + hand.getType() + ", name: " + meta.getDisplayName()
						+ ", lore: " + meta.getLore());
			}
		}
		plugin.onDisable();
	}
}
