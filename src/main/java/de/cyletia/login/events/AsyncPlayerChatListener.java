/*
 * Uses chat messages as password input for any player not in LogIn.logged. The message is hashed,
 * then either compared with the stored hash (login) or stored as a new one (registration). On
 * success the player joins the shared logged list that the other listeners check. The handler is
 * synchronized because chat events arrive off the main thread.
 */
package de.cyletia.login.events;

import de.cyletia.login.general.LogIn;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChatListener implements Listener {
	@EventHandler(priority=EventPriority.HIGHEST)
	public synchronized void on(AsyncPlayerChatEvent event) throws NoSuchAlgorithmException {
		
		Player player = event.getPlayer();
		File playerdata = LogIn.playerdata;
		YamlConfiguration players = LogIn.players;
		String password = players.getString("Spieler."+player.getName()+".Passwort");
		
		//Einloggen
		if ((!LogIn.logged.contains(player)) && (players.contains("Spieler."+player.getName()+".Ist-Registriert"))) {
			// Cancelling keeps the typed password from reaching other players.
			event.setCancelled(true);
			
			// The UTF-8 bytes are hashed with MD5 and hex-encoded into a 32-character lowercase
			// string, the same form the registration branch stores, so the equals check compares
			// like with like.
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(event.getMessage().getBytes(Charset.forName("UTF8")));
			byte[] resultByte = messageDigest.digest();
			String result = new String(Hex.encodeHex(resultByte));
			
			if (result.equals(password)) {
				LogIn.logged.add(player);
				player.sendMessage(LogIn.prefix+LogIn.messagesfile.getString("Nachrichten.ErfolgreichEingeloggt"));
				player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
			} else {
				player.sendMessage(LogIn.messagesfile.getString("Nachrichten.FalscherAccountOderPasswort"));
			}
		}
		
		//Registrieren
		if ((!LogIn.logged.contains(player)) && (!players.contains("Spieler."+player.getName()+".Ist-Registriert"))) {
			event.setCancelled(true);
			
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(event.getMessage().getBytes(Charset.forName("UTF8")));
			byte[] resultByte = messageDigest.digest();
			String result = new String(Hex.encodeHex(resultByte));
			
			try {
				players.set("Spieler."+player.getName()+".Ist-Registriert", true);
				players.set("Spieler."+player.getName()+".Passwort", result);
				// The entries are set in memory before saving, so if save throws they stay in
				// memory and the player's next message goes to the login branch.
				players.save(playerdata);
				
				LogIn.logged.add(player);
				player.sendMessage(LogIn.prefix+LogIn.messagesfile.getString("Nachrichten.ErfolgreichRegistriert"));
				player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
