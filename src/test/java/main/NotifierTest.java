/*
 * Drives the plugin end to end through the Bukkit stubs. Each test writes a config.yml and reloads
 * the plugin, which also empties the shared player list. It then seats three players, lets Alice
 * chat and compares what each player received. One expected string spells out every message and
 * sound per player, in arrival order. Settings are checked through their effect on chat and, in
 * one test, through the file saved back.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Test;

public class NotifierTest {
	File config = new File("target/plugins/Notifier/config.yml");
	
	//Alice, Bob and the op Steve (nether) join, Alice chats
	public String chat(String yml, String message) throws Exception{
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), yml.getBytes());
		Bukkit.load(new File("target/plugins"));
		World world = new World();
		List<Player> players = Bukkit.getOnlinePlayers();
		players.add(new Player("Alice", new Location(world, 0, 0, 0), false));
		// Bob stands 5 from Alice (a 3-4-5 triangle), so a range or radius of 4 leaves him out.
		players.add(new Player("Bob", new Location(world, 3, 0, 4), false));
		// A separate World instance puts Steve in another world, since Location compares worlds by
		// reference.
		players.add(new Player("Steve", new Location(new World(), 0, 0, 0), true));
		Bukkit.chat(players.get(0), message);
		String heard = "";
		for(Player p : players){
			// List.toString prints [a, b], so a player who got nothing shows as Name[].
			heard += p.getName() + p.received + " ";
		}
		return heard;
	}
	
	@Test
	public void configKeepsValuesAndGetsMissingKeys() throws Exception{
		chat("Notify:\n  range: 7\n", "hi");
		String yml = new String(Files.readAllBytes(config.toPath()));
		assertTrue(yml.contains("Notify:\n  range: 7\n"));
		// Ten lines means the missing settings were written in around the kept range of 7.
		assertEquals(10, yml.split("\n").length);
	}
	
	@Test
	public void mentionIsBoldAndSounds() throws Exception{
		assertEquals("Alice[[Alice]: hi Bob there] Bob[[Alice]: hi \u00a7lBob there , sound BLOCK_NOTE_PLING] Steve[[Alice]: hi Bob there] ", chat("", "hi Bob there"));
	}
	
	@Test
	public void nameNotBoldedStaysPlain() throws Exception{
		assertEquals("Alice[[Alice]: Steve hi] Bob[[Alice]: Steve hi] Steve[[Alice]: Steve hi ] ", chat("Notify:\n  canNotifyOPs: false\n", "Steve hi"));
		assertEquals("Alice[[Alice]: \u00a7lAlice Bob , sound BLOCK_NOTE_PLING] Bob[[Alice]: Alice Bob ] Steve[[Alice]: Alice Bob] ", chat("Notify:\n  useRange: true\n  range: 4\n", "Alice Bob"));
	}
	
	@Test
	public void perWorldChatAndChatRadius() throws Exception{
		assertEquals("Alice[[Alice]: hi] Bob[[Alice]: hi] Steve[] ", chat("General:\n  perWorldChat: true\n", "hi"));
		assertEquals("Alice[[Alice]: hi] Bob[] Steve[] ", chat("General:\n  chatRadius: true\n  radius: 4\n", "hi"));
		assertEquals("Alice[[Alice]: hi Bob] Bob[] Steve[] ", chat("General:\n  chatRadius: true\n  radius: 4\n", "hi Bob"));
	}
	
	@Test
	public void disableLeavesNormalChat() throws Exception{
		// The "<Alice>" form comes only from the stub's broadcast, which runs only when the event
		// is left uncancelled.
		assertEquals("Alice[<Alice> hi Bob] Bob[<Alice> hi Bob] Steve[<Alice> hi Bob] ", chat("Notify:\n  disable: true\n", "hi Bob"));
	}
}
