// Stand-in for the server API's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{
	void kickPlayer(String message);
}
