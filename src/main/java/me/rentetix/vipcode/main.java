/*
 * Runs a Bukkit plugin where staff generate one-time VIP codes and players redeem them to get a
 * group. The /vipcode command creates and lists codes, and the /vip command redeems one. Each code
 * lives in the plugin config under a numeric ID with a Code value and a used flag of "no" or
 * "yes", and all three handlers scan IDs 0 up to 99999.
 */
package me.rentetix.vipcode;

import java.security.SecureRandom;
import java.util.Random;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin
{
	
	
	public String prefix = "§3[VIP-Code]§7 ";
	public String path = "Config.Codes.";
	public String cnf = prefix + "§cCommand not found!";
	
	public String help1 = "§3---- Help for VIP-Code by Marlow ----";
	public String help2 = "§7[1] /vipcode gen - Generate a code";
	public String help3 = "§7[2] /vipcode list - List all generated codes";
	public String help4 = "§7[3] /vip <code> - Use a code";
	
	
	public String error = "Error!";
	
public void onEnable()
{
	System.out.println("VIP-Code enabled!");
}
public void onDisable()
{
	System.out.println("VIP-Code disabled!");
}

public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
{
	// An empty argument list only gets this message, so every branch below can read args[0]
	// safely.
	if (args.length == 0) 
	{
		sender.sendMessage(prefix + "Please enter arguments!");
	}
	else
	{

	if(cmd.getName().equalsIgnoreCase("vipcode"))
	{
		if(args[0].equalsIgnoreCase("help"))
		{
			if (sender.hasPermission("vipcode.help"))
			{
			sender.sendMessage(help1);
			sender.sendMessage(help2);
			sender.sendMessage(help3);
			sender.sendMessage(help4);
			}
		}
	}
	
	
	if(cmd.getName().equalsIgnoreCase("vipcode") && args[0].equalsIgnoreCase("gen") && sender.hasPermission("vipcode.gen"))
	{
				// Each digit is 1 to 9 inclusive, so zero never appears in a code.
				int c1 = makeRandom(1, 9);
				int c2 = makeRandom(1, 9);
				int c3 = makeRandom(1, 9);
				int c4 = makeRandom(1, 9);
				int c5 = makeRandom(1, 9);
				int c6 = makeRandom(1, 9);
				int c7 = makeRandom(1, 9);
				int c8 = makeRandom(1, 9);
				int c9 = makeRandom(1, 9);
				int c10 = makeRandom(1, 9);
				int c11 = makeRandom(1, 9);
				int c12 = makeRandom(1, 9);
				int c13 = makeRandom(1, 9);
				int c14 = makeRandom(1, 9);
				int c15 = makeRandom(1, 9);
				int c16 = makeRandom(1, 9);
				

				// This joins the digits into four groups of four, for example
				// "3817-2945-6612-9384".
				String code = ""+c1+c2+c3+c4+ "-" +c5+c6+c7+c8+ "-" +c9+c10+c11+c12+ "-" +c13+c14+c15+c16;
				
				// The loop stores the code under the lowest unset ID, so with IDs 0 and 1 taken it
				// goes to 2; setting ID to 99999 ends the loop after one store.
				int ID=0;
				// store the code under the first free ID
				while(ID < 99999)
				{
				if(getConfig().isSet(path +ID)) 
				{
				ID++;	
				}
				else 
				{
				getConfig().addDefault(path + ID+".Code", code);
				getConfig().addDefault(path + ID+".used", "no");
				// Turning on copyDefaults makes the defaults just added part of the config, so
				// saveConfig writes them out.
				getConfig().options().copyDefaults(true);
				saveConfig();
				
				ID = 99999;
				
				sender.sendMessage(prefix + "Code successfully generated!");
				sender.sendMessage(prefix + "Code: " + code);
				
				// This adds a group default of "vip" only when none is set; the /vip handler
				// passes this group to manuadd.
				if(!getConfig().isSet(".group")) 
				{
					getConfig().addDefault(".group", "vip");
					saveConfig();
					sender.sendMessage(prefix + "Config generated! " + "/plugins/VIP-Code/config.yml");
				}
				}
				}	
	}
	
	
	else if(cmd.getName().equalsIgnoreCase("vipcode") && args[0].equalsIgnoreCase("list") && sender.hasPermission("vipcode.list"))
	{
		
			// Only codes whose used flag is "no" are printed, and all 99999 IDs are checked each
			// time.
			int ID=0;
			sender.sendMessage(prefix + "Generated Codes:");
			
			
			while(ID < 99999) 
			{
				if(getConfig().isSet(path + ID)) 
				{
					if (getConfig().get(path + ID + ".used").equals("no"))  
					{
						 sender.sendMessage("§7" + getConfig().get(path + ID+".Code"));
						 ID++;
					}
					else
					{
						ID++;
					}
				}
				else 
				{
					ID++;
				}
				
			}	

	}
	
	
	else if(cmd.getName().equalsIgnoreCase("vip"))
	{	
			// The first stored code equal to the input ends the scan. It is marked "yes" and saved
			// before the console runs manuadd, so the same code cannot be redeemed again.
			String codeinput = args[0];
			int ID=0;
			boolean found = false;
					
			while(ID < 99999) 
			{
				if(codeinput.equals(getConfig().get(path + ID+".Code"))) 
				{
					found = true;
					if (getConfig().get(path + ID+".used").equals("no"))
					{
						sender.sendMessage(prefix + "§aCode successfully used!");
						getConfig().set(path + ID+".used", "yes");
						saveConfig();
						
						getServer().dispatchCommand(getServer().getConsoleSender(), "manuadd " + sender.getName() + " " + getConfig().get(".group"));
						sender.sendMessage(prefix + "§aCongratulations! Your group has been set!");
						
						ID = 99999;
					}
					else
					{
						sender.sendMessage(prefix + "§cThe code has already been used!");
						ID = 99999;
					}
				}
				else 
				{
				     ID++;
				}
				
			}	

			// no stored code matched the input
			if (!found && sender instanceof Player)
			{
				Player p = (Player)sender;
			     p.kickPlayer("§cThis code is false!");
			}

	}

	}
	
	
	// Returning true stops Bukkit from showing the command's usage text, even for unknown
	// arguments.
	return true;
}

public static int makeRandom(int min, int max){
    Random rand = new SecureRandom();
    // nextInt(max - min + 1) gives 0 to 8 for (1, 9), and adding min shifts that to 1 to 9, so
    // both bounds are included.
    return min + rand.nextInt(max - min + 1);
}

 

}
