// Stand-in for the server API's Player, not the real thing.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{
	void kickPlayer(String message);
}
