package main;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Notifier extends JavaPlugin implements Listener {
	
	public void onEnable(){
		Bukkit.getPluginManager().registerEvents(this, this);
		processConfigFile();
	}
	
	@EventHandler
	public void chat(AsyncPlayerChatEvent event){
		
		//if disabled go away
		if(getConfig().getBoolean("Notify.disable"))
			return;
		
		
		// Cancelling stops the normal broadcast, so each recipient gets the line only from the
		// sends below. When Notify.disable is set we return before this and normal chat goes out.
		event.setCancelled(true);
		
		// The sender is among the online players, so they receive their own line through the same
		// rules.
		for(Player p : Bukkit.getOnlinePlayers()){
			// This is a case-sensitive substring test. Bolding happens only for whole words that
			// match the name ignoring case.
			if(event.getMessage().contains(p.getName())){
				
				String newMessage = null;
				// The message is rebuilt word by word with a space after each word. For example,
				// "hi Bob" becomes "hi " + BOLD + "Bob ".
				String[] parts = event.getMessage().split(" ");
				
				
				//get the players world chat and if the player mentioned is not in the same world go cry
				boolean allow = true;
				if(getConfig().getBoolean("General.perWorldChat")){
					if(p.getWorld() != event.getPlayer().getWorld())
						allow = false;
					
				}
				if(getConfig().getBoolean("General.chatRadius")){
					if(p.getWorld() != event.getPlayer().getWorld() || event.getPlayer().getLocation().distance(p.getLocation()) > getConfig().getInt("General.radius"))
						allow = false;
				}
				
				//if all is ok
				if(allow){
					//loop through the message and notify the mentioned player then format the message according to what he wants
					for(String s : parts){
						if(s != null){
							String before = newMessage;
							if(s.equalsIgnoreCase(p.getName())){
								
								//if range is set chck if the player can see this dude if not go on go crying
								if(getConfig().getBoolean("Notify.useRange")){
									int range = getConfig().getInt("Notify.range");
									
									// Bukkit's Location.distance throws when the two locations are
									// in different worlds, so the world check has to come first.
									if(event.getPlayer().getLocation().getWorld() == p.getWorld()){
										double distance = event.getPlayer().getLocation().distance(p.getLocation());
										if(distance <= range){
											
											if(p.isOp()){
												if(getConfig().getBoolean("Notify.canNotifyOPs")){
													//add the bold to message
													if(newMessage == null){
														newMessage = "" + ChatColor.BOLD + s + " ";
													} else {
														newMessage += ChatColor.BOLD + s + " ";
													}
												}
											} else {
												if(newMessage == null){
													newMessage = "" + ChatColor.BOLD + s + " ";
												} else {
													newMessage += ChatColor.BOLD + s + " ";
												}
											}
											
										}
									}
									
								} else {
									if(p.isOp()){
										if(getConfig().getBoolean("Notify.canNotifyOPs")){
											//add the bold to message
											if(newMessage == null){
												newMessage = "" + ChatColor.BOLD + s + " ";
											} else {
												newMessage += ChatColor.BOLD + s + " ";
											}
										}
											
									} else {
										//add the bold to message
										if(newMessage == null){
											newMessage = "" + ChatColor.BOLD + s + " ";
										} else {
											newMessage += ChatColor.BOLD + s + " ";
										}
									}
								}
							}
							//a word that was not bolded stays as plain text
							if(Objects.equals(newMessage, before)){
								if(newMessage == null){
									newMessage = s + " ";
								} else {
									newMessage += s + " ";
								}
							}
						}
						
						
					}
					
					//send the dude his new message 
					p.sendMessage("["+ event.getPlayer().getName() + "]: "+ newMessage);
					//notify dude
					if(getConfig().getBoolean("Notify.soundWhenMentioned") && newMessage.contains("" + ChatColor.BOLD)){
						//if ops can be notified then go ahead notify him
						if(getConfig().getBoolean("Notify.canNotifyOPs")){
							p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1F, 1F);
						} else {
							//if ops are excluded then we will notify the dudes that are not ops
							if(!p.isOp()){
								p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1F, 1F);
							}
						}
					}
				}
			} else {
				//min chat and chat per world
				if(getConfig().getBoolean("General.chatRadius")){
					// With the default radius of 0, only players at distance 0 receive the
					// message, such as the sender.
					int radius = getConfig().getInt("General.radius");
					
					if(event.getPlayer().getLocation().getWorld() == p.getWorld()){
						double distance = event.getPlayer().getLocation().distance(p.getLocation());
						if(distance <= radius){
							p.sendMessage("["+ event.getPlayer().getName() + "]: "+ event.getMessage());
						}
					}
				} else if(!getConfig().getBoolean("General.perWorldChat")){
					p.sendMessage("["+ event.getPlayer().getName() + "]: "+ event.getMessage());
				} else{
					if(p.getWorld() == event.getPlayer().getWorld()){
						p.sendMessage("["+ event.getPlayer().getName() + "]: "+ event.getMessage());
					}
				}
				
			}
		}
		
	}
	
	//get the config file and if any option is missing add it
	public void processConfigFile(){
		Map<String, Object> defParams = new HashMap<String, Object>();
		FileConfiguration config = getConfig();
		config.options().copyDefaults(true);
		
		defParams.put("Notify.disable", false);
		defParams.put("Notify.soundWhenMentioned", true);
		defParams.put("Notify.canNotifyOPs", true);
		defParams.put("Notify.useRange", false);
		defParams.put("Notify.range", 0);
		
		defParams.put("General.chatRadius", false);
		defParams.put("General.radius", 0);
		defParams.put("General.perWorldChat", false);
		
		for( Map.Entry<String, Object> e : defParams.entrySet() ){
			// Only missing keys are filled in, so values the user has edited are kept. saveConfig
			// then writes the completed file.
			if(!config.contains(e.getKey())){
				config.set(e.getKey(), e.getValue());
			}
		}
		
		saveConfig();
	}
}
