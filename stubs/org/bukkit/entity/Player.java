//Stand-in für Bukkits Interface Player: Nachrichten erscheinen als "[NAME] TEXT" auf der Konsole.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

public class Player implements Entity {
	
	private final String name;
	private boolean online = true;
	
	public Player(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public boolean isOnline() {
		return online;
	}
	
	public Location getLocation() {
		return new Location();
	}
	
	public void sendMessage(String message) {
		if (online) {
			System.out.println("["+name+"] "+message);
		}
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Prints the sound name instead of playing it.
		sendMessage(sound.name());
	}
	
	//Nach dem Verlassen erreicht dieses Objekt nichts mehr:
	public void leave() {
		online = false;
	}
}
