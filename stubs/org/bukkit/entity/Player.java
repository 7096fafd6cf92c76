// Stand-in for the Bukkit API's Player: keeps and prints what it receives.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;

public class Player {
	public final List<String> received = new ArrayList<>();
	private String name;
	private Location location;
	private boolean op;
	
	public Player(String name, Location location, boolean op){
		this.name = name;
		this.location = location;
		this.op = op;
	}
	
	public String getName(){
		return name;
	}
	
	public World getWorld(){
		return location.getWorld();
	}
	
	public Location getLocation(){
		return location;
	}
	
	public boolean isOp(){
		return op;
	}
	
	public void sendMessage(String message){
		received.add(message);
		System.out.println(name + " <- " + message);
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch){
		// Bukkit plays this sound; the stub just records "sound NAME" as a received message.
		sendMessage("sound " + sound);
	}
}
