/*
 * Handles three chat commands that show a help menu, rename the held item, or replace its lore.
 * onCommand dispatches on the typed label and, for renaming and lore, requires a player sender
 * holding a non-air item and exactly one argument. Underscores stand in for spaces because spaces
 * would split the argument, and '&' colour codes are turned into chat colours. The lore path runs
 * through setLore, which builds its single line with lore.
 */
package me.mNome;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Logs through the shared logger named "Minecraft" rather than the plugin's own logger.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Main plugin;

	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info("mNamer" + pdfFile.getVersion() + " habilitado!");
	}

	@Override
	public void onDisable() {
		logger.info("mNamer desligou!");
	}

	// Joins the parts into one colour-coded lore line, with '_' standing for a space.
	public static String lore(String[] parts) {
		// The leading "&r" becomes a reset code, so earlier formatting does not carry into the
		// line.
		String newLore = "&r";
		for (String part : parts) {
			newLore = newLore + part;
		}
		newLore.trim();
		// Colour codes are translated before underscores are replaced. For example,
		// {"&aOla_mundo"} becomes "&r&aOla_mundo", then "§r§aOla_mundo", and finally "§r§aOla
		// mundo". Parts are joined with no separator.
		newLore = ChatColor.translateAlternateColorCodes('&', newLore);
		newLore = newLore.replaceAll("_", " ");
		return newLore;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// This is null for console senders. It is dereferenced only inside the instanceof Player
		// branches below.
		Player player = sender instanceof Player ? (Player) sender : null;
		// Matching is on the label as typed, ignoring case, so each alias must equal one of these
		// three names.
		if (commandLabel.equalsIgnoreCase("mNamer")) {
			if (sender instanceof Player) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD
						+ "Item Namer" + ChatColor.GRAY + "] "
						+ ChatColor.WHITE + "Menu de ajuda mNamer");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD
						+ "Item Namer" + ChatColor.GRAY + "] "
						+ ChatColor.WHITE);
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD
						+ "Item Namer" + ChatColor.GRAY + "] "
						+ ChatColor.WHITE + "/mNamer - abre menu mNamer.");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD
						+ "Item Namer" + ChatColor.GRAY + "] "
						+ ChatColor.WHITE
						+ "/nome <nome> - nomeia o item que voce segura.");
				sender.sendMessage(ChatColor.GRAY
						+ "["
						+ ChatColor.GOLD
						+ "Item Namer"
						+ ChatColor.GRAY
						+ "] "
						+ ChatColor.WHITE
						+ "/descricao <descricao> - edita a descricao do item que voce segura.");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD
						+ "Item Namer" + ChatColor.GRAY + "] "
						+ ChatColor.WHITE + "O caractere \"_\" e usado para espacos.");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD
						+ "Item Namer" + ChatColor.GRAY + "] "
						+ ChatColor.WHITE + "Feito por Zarco");
			} else {
				// Console senders get the same help text on standard output, without colours.
				System.out.println("Menu de ajuda mNamer");
				System.out.println("");
				System.out.println("/mNamer - abre menu mNamer.");
				System.out.println("/nome <nome> - nomeia o item que voce segura.");
				System.out.println("/descricao <descricao> - edita a descricao do item que voce segura.");
				System.out.println("O caractere \"_\" e usado para espacos.");
				System.out.println("Feito por Zarco");
			}
			return true;
		} else if (commandLabel.equalsIgnoreCase("nome")) {
			if (sender instanceof Player) {
				if (player.getItemInHand() != null
						&& !player.getItemInHand().getType()
								.equals(Material.AIR)) {
					// Exactly one argument is accepted. A multi-word name must use '_' between the
					// words.
					if (args.length == 1) {
						ItemStack i = player.getItemInHand();
						// Here underscores are replaced before colours are translated. For
						// example, "&cEspada_Boa" becomes "&r&cEspada Boa", which renders as red
						// "Espada Boa" after a reset.
						String name = "&r" + args[0];
						String spaced = name.replaceAll("_", " ");
						String colorText = ChatColor.translateAlternateColorCodes(
								'&', spaced);
						ItemMeta iMeta = i.getItemMeta();
						iMeta.setDisplayName(colorText);
						i.setItemMeta(iMeta);
						player.sendMessage(ChatColor.GREEN + "Novo nome: "
								+ colorText);
					} else {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD
								+ "mNamer" + ChatColor.GRAY + "] " + ChatColor.RED
								+ "Erro no comando");
					}
				} else {
					player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD
							+ "mNamer" + ChatColor.GRAY + "] " + ChatColor.RED
							+ "Ar nao e um item valido!");
				}
			} else {
				// Console use is only logged as a warning. The sender itself receives no reply.
				logger.warning("Nao pode ser executado por console");
			}
		} else if (commandLabel.equalsIgnoreCase("descricao")) {
			if (sender instanceof Player) {
				if (player.getItemInHand() != null
						&& !player.getItemInHand().getType()
								.equals(Material.AIR)) {
					if (args.length == 1) {
						// This is reached only after the sender is known to be a player holding a
						// non-air item.
						setLore(player, args);
						player.sendMessage(ChatColor.GREEN + "Renomeou!");
					} else {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD
								+ "mNamer" + ChatColor.GRAY + "] " + ChatColor.RED
								+ "Erro");
					}
				} else {
					player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD
							+ "mNamer" + ChatColor.GRAY + "] " + ChatColor.RED
							+ "Ar nao e um item valido!");
				}
			} else {
				logger.warning("Console nao permitido!");
			}
		}
		// The method returns true on every path, including unknown labels and errors, so Bukkit
		// never prints the command's usage text.
		return true;
	}

	/**
	 * Replaces the held item's whole lore with one line built from args by lore. Any existing lore
	 * lines are discarded.
	 */
	public static void setLore(Player player, String[] args) {
		ItemStack i = player.getItemInHand();
		ItemMeta iMeta = i.getItemMeta();
		List<String> list = new ArrayList<String>();
		list.add(lore(args));
		iMeta.setLore(list);
		// The edited meta is stored back onto the held stack so the new lore applies to it.
		i.setItemMeta(iMeta);
	}

}
