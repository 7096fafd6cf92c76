// Stand-in for the Bukkit API's Bukkit and for a server run from the console.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static PluginManager pluginManager;
	private static List<Player> players = new ArrayList<>();
	
	public static PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public static List<Player> getOnlinePlayers(){
		return players;
	}
	
	public static void load(File plugins) throws Exception{
		pluginManager = new PluginManager();
		players.clear();
		Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.load(new File(plugins, yml.get("name")));
		plugin.onEnable();
	}
	
	public static void chat(Player player, String message) throws Exception{
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		if(!event.isCancelled()){
			for(Player p : players){
				// Unlike Bukkit, where the event's format and recipient set shape the broadcast,
				// this stub sends "<name> message" to every online player unless the event is
				// cancelled.
				p.sendMessage("<" + player.getName() + "> " + message);
			}
		}
	}
	
	//console lines: "join NAME WORLD X Y Z OP" or "NAME MESSAGE"
	public static void main(String[] args) throws Exception{
		load(new File("plugins"));
		Map<String, World> worlds = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String line = in.nextLine();
			String[] w = line.split(" ");
			if(w[0].equals("join")){
				Location at = new Location(worlds.computeIfAbsent(w[2], k -> new World()), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]));
				players.add(new Player(w[1], at, Boolean.parseBoolean(w[6])));
			}
			for(Player p : players){
				if(p.getName().equals(w[0]) && w.length > 1)
					chat(p, line.substring(w[0].length() + 1));
			}
		}
	}
}
