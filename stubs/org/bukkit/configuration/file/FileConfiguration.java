// Stand-in for the Bukkit API's FileConfiguration, over a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private File file;
	private Map<String, Object> root = new LinkedHashMap<>();
	
	public FileConfiguration(File file) throws IOException{
		this.file = file;
		Object map = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()))) : null;
		if(map instanceof Map)
			root = (Map<String, Object>) map;
	}
	
	public void save() throws IOException{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(options).dump(root).getBytes());
	}
	
	public FileConfiguration options(){
		return this;
	}
	
	/**
	 * Ignored here: unlike Bukkit, defaults are never copied into the saved file, so only values
	 * passed to set are added.
	 */
	public FileConfiguration copyDefaults(boolean value){
		return this;
	}
	
	public boolean contains(String path){
		return get(path) != null;
	}
	
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}
	
	public int getInt(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	
	public void set(String path, Object value){
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++){
			if(!(map.get(keys[i]) instanceof Map))
				map.put(keys[i], new LinkedHashMap<>());
			map = (Map<String, Object>) map.get(keys[i]);
		}
		map.put(keys[keys.length - 1], value);
	}
	
	private Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
}
