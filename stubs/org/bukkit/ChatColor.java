// Stand-in for the Bukkit API's ChatColor.
package org.bukkit;

public enum ChatColor {
	BOLD;
	
	public String toString(){
		return "\u00a7l";
	}
}
