// Stand-in for the Bukkit API's Command, as handed to a CommandExecutor.
package org.bukkit.command;

public class Command {
}
