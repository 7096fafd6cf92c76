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
		if(o.world != world)
			throw new IllegalArgumentException("different worlds");
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}
}
