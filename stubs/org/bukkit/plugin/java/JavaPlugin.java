// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private FileConfiguration config;
	
	public void onEnable(){
	}
	
	public void load(File dataFolder) throws IOException{
		// Unlike Bukkit, no defaults come from the jar's config.yml.
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}
	
	public FileConfiguration getConfig(){
		return config;
	}
	
	public void saveConfig(){
		try{
			config.save();
		} catch(IOException e){
			e.printStackTrace();
		}
	}
}
