// Stand-in for the Bukkit API's Location.
package org.bukkit;

public class Location {
	private World world;
	private double x, y, z;
	
	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public World getWorld(){
		return world;
	}
	
	public double distance(Location o){
		// Two null worlds pass this stub's check, unlike Bukkit, which throws.
		if(o.world != world)
			throw new IllegalArgumentException();
		return Math.sqrt(Math.pow(x - o.x, 2) + Math.pow(y - o.y, 2) + Math.pow(z - o.z, 2));
	}
}
