// Stand-in for the server API's Command, not the real thing.
package org.bukkit.command;

public interface Command
{
	String getName();
}
