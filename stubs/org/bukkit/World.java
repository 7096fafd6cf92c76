// Stand-in for the Bukkit API's World.
package org.bukkit;

public class World {
}
